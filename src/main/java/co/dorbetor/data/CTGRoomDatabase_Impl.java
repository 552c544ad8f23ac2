/*
 * Implements the Room database with three tables, badges, refresh and app_version, at schema
 * version 1. createOpenHelper builds the SQLite helper, whose callback creates, drops, validates
 * and opens the schema. createInvalidationTracker watches the same three tables so that observed
 * queries rerun after writes. Each DAO getter lazily builds one DAO bound to this database, and
 * clearAllTables empties every table in one transaction, then compacts the file.
 */
package co.dorbetor.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import co.dorbetor.data.daos.AppVersionDao;
import co.dorbetor.data.daos.AppVersionDao_Impl;
import co.dorbetor.data.daos.BadgesDao;
import co.dorbetor.data.daos.BadgesDao_Impl;
import co.dorbetor.data.daos.RefreshDao;
import co.dorbetor.data.daos.RefreshDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CTGRoomDatabase_Impl extends CTGRoomDatabase {
  // The DAO fields are volatile so that a DAO built under the lock in its getter is seen fully
  // built by threads that read it without the lock.
  private volatile BadgesDao _badgesDao;

  private volatile RefreshDao _refreshDao;

  private volatile AppVersionDao _appVersionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. RoomOpenHelper also gets an identity hash and a
    // legacy hash string, and on open it compares them with the hash stored in room_master_table
    // to decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullability here must match onValidateSchema below: compliance, reservations,
        // instructions, next_update and badge_color are the only nullable badge columns, and id is
        // the autoincrement key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `badges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `compliance` TEXT, `reservations` TEXT, `instructions` TEXT, `organization_uid` TEXT NOT NULL, `person_type` TEXT NOT NULL, `badge_status` TEXT NOT NULL, `organization_name` TEXT NOT NULL, `title` TEXT NOT NULL, `certifications` TEXT NOT NULL, `next_update` TEXT, `qr_code_url` TEXT NOT NULL, `badge_color` TEXT, `person_uid` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `refresh` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_version` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versionCode` INTEGER NOT NULL)");
        // room_master_table holds a single row, id 42, whose hash is read back on later opens;
        // INSERT OR REPLACE keeps it to one row if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c60088a674d0b35411c1e6af5b05db91')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped and room_master_table stays; callbacks then get
        // onDestructiveMigration after the drop.
        db.execSQL("DROP TABLE IF EXISTS `badges`");
        db.execSQL("DROP TABLE IF EXISTS `refresh`");
        db.execSQL("DROP TABLE IF EXISTS `app_version`");
        // mCallbacks is copied to a local before the null check, so the loop walks the same list
        // it checked.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This runs after createAllTables on a new file, so callbacks find the tables already in
        // place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is initialised on this connection before
        // any user onOpen callback runs, so those callbacks can already query and observe.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration and removes FTS sync triggers; onPostMigrate below is empty,
        // so nothing is added back afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what the file holds; the
        // first table that differs ends validation with a message showing both. Column arguments
        // are name, type, not-null flag, primary-key position (1 for the key, 0 otherwise) and
        // default value.
        final HashMap<String, TableInfo.Column> _columnsBadges = new HashMap<String, TableInfo.Column>(14);
        _columnsBadges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("compliance", new TableInfo.Column("compliance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("reservations", new TableInfo.Column("reservations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("organization_uid", new TableInfo.Column("organization_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("person_type", new TableInfo.Column("person_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("badge_status", new TableInfo.Column("badge_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("organization_name", new TableInfo.Column("organization_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("certifications", new TableInfo.Column("certifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("next_update", new TableInfo.Column("next_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("qr_code_url", new TableInfo.Column("qr_code_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("badge_color", new TableInfo.Column("badge_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("person_uid", new TableInfo.Column("person_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the badges table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadges = new TableInfo("badges", _columnsBadges, _foreignKeysBadges, _indicesBadges);
        // TableInfo.read inspects the live table, and comparing whole TableInfo objects checks the
        // names, types, nullability and key positions of every column together.
        final TableInfo _existingBadges = TableInfo.read(db, "badges");
        if (!_infoBadges.equals(_existingBadges)) {
          // The failure text names the table and its entity class, followed by the expected and
          // found layouts, so a mismatch can be traced to the field that differs.
          return new RoomOpenHelper.ValidationResult(false, "badges(co.dorbetor.data.entities.badges.Badge).\n"
                  + " Expected:\n" + _infoBadges + "\n"
                  + " Found:\n" + _existingBadges);
        }
        // refresh holds an autoincrement uid and a nullable date text.
        final HashMap<String, TableInfo.Column> _columnsRefresh = new HashMap<String, TableInfo.Column>(2);
        _columnsRefresh.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefresh.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefresh = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRefresh = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRefresh = new TableInfo("refresh", _columnsRefresh, _foreignKeysRefresh, _indicesRefresh);
        final TableInfo _existingRefresh = TableInfo.read(db, "refresh");
        if (!_infoRefresh.equals(_existingRefresh)) {
          return new RoomOpenHelper.ValidationResult(false, "refresh(co.dorbetor.data.entities.LastRefresh).\n"
                  + " Expected:\n" + _infoRefresh + "\n"
                  + " Found:\n" + _existingRefresh);
        }
        // app_version holds an autoincrement uid and a non-null integer versionCode.
        final HashMap<String, TableInfo.Column> _columnsAppVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsAppVersion.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersion.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppVersion = new TableInfo("app_version", _columnsAppVersion, _foreignKeysAppVersion, _indicesAppVersion);
        final TableInfo _existingAppVersion = TableInfo.read(db, "app_version");
        if (!_infoAppVersion.equals(_existingAppVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "app_version(co.dorbetor.data.entities.AppVersion).\n"
                  + " Expected:\n" + _infoAppVersion + "\n"
                  + " Found:\n" + _existingAppVersion);
        }
        // Reached only when all three tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c60088a674d0b35411c1e6af5b05db91", "fa217a14800ef17eadbfcb09753b4854");
    // The helper factory from the configuration builds the SQLite helper for config.name, with the
    // Room callback above handling create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only writes to
    // the three named tables notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "badges","refresh","app_version");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // the checkpoint and VACUUM all touch disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `badges`");
      _db.execSQL("DELETE FROM `refresh`");
      _db.execSQL("DELETE FROM `app_version`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even when a delete throws; then a full WAL checkpoint moves
      // logged pages into the main file before VACUUM rebuilds it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when the caller has one
      // open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // when the database is built that they were registered.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BadgesDao.class, BadgesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RefreshDao.class, RefreshDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppVersionDao.class, AppVersionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto migrations for this schema, so both
    // collections are returned empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BadgesDao badgesDao() {
    // Double-checked lazy creation: once the DAO exists, the first read skips the lock. Inside the
    // lock, the second check stops two racing threads from each building one, so every caller gets
    // the same instance.
    if (_badgesDao != null) {
      return _badgesDao;
    } else {
      synchronized(this) {
        if(_badgesDao == null) {
          _badgesDao = new BadgesDao_Impl(this);
        }
        return _badgesDao;
      }
    }
  }

  @Override
  public RefreshDao refreshDao() {
    // Same pattern as badgesDao, giving one RefreshDao per database.
    if (_refreshDao != null) {
      return _refreshDao;
    } else {
      synchronized(this) {
        if(_refreshDao == null) {
          _refreshDao = new RefreshDao_Impl(this);
        }
        return _refreshDao;
      }
    }
  }

  @Override
  public AppVersionDao appVersionDao() {
    // Same pattern again for the single AppVersionDao.
    if (_appVersionDao != null) {
      return _appVersionDao;
    } else {
      synchronized(this) {
        if(_appVersionDao == null) {
          _appVersionDao = new AppVersionDao_Impl(this);
        }
        return _appVersionDao;
      }
    }
  }
}
