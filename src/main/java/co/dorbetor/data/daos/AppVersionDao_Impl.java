/*
 * Stores and reads rows of the app_version table through one RoomDatabase. The constructor builds
 * a single insertion adapter, and upsertVersion reuses it inside a write transaction.
 * getStoredVersion runs a one-row query and maps the row into an AppVersion. Both methods block
 * the calling thread and use the same database handle.
 */
package co.dorbetor.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dorbetor.data.entities.AppVersion;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppVersionDao_Impl implements AppVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppVersion> __insertionAdapterOfAppVersion;

  public AppVersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppVersion = new EntityInsertionAdapter<AppVersion>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so new AppVersion(0, 42) is written as (NULL, 42)
        // rather than with key 0. OR REPLACE overwrites any existing row that collides on a unique
        // key.
        return "INSERT OR REPLACE INTO `app_version` (`uid`,`versionCode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppVersion value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getVersionCode());
      }
    };
  }

  @Override
  public void upsertVersion(final AppVersion version) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppVersion.insert(version);
      // If insert throws, this line is skipped, so endTransaction in the finally block rolls the
      // insert back and leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppVersion getStoredVersion() {
    // Ascending order with LIMIT 1 picks the row with the smallest versionCode, and an empty table
    // makes the method return null.
    final String _sql = "SELECT * FROM app_version ORDER BY versionCode LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final AppVersion _result;
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result = new AppVersion(_tmpUid,_tmpVersionCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor has closed, and the finally block makes
      // sure this also happens when mapping throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
