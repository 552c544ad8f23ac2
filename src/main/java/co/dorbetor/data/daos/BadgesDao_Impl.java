/*
 * Stores, deletes and reads Badge rows in the SQLite table badges through Room, mapping each Badge
 * field to one column and back. The constructor prepares three reusable statements on the shared
 * database: an insert-or-replace adapter, a delete-by-id adapter and a delete-all statement. The
 * suspending write (upsertBadges) and the one-shot reads (loadBadges, badgeForPerson) run through
 * CoroutinesRoom.execute. The blocking writes deleteBadge and nuke run on the caller's thread, and
 * the two Flow methods re-run their query whenever Room reports a change to badges. List,
 * instruction and date columns are stored as text through CTGTypeConverters, while badge status
 * and color go through the private enum mappers at the end, which read back exactly the strings
 * they write.
 */
package co.dorbetor.data.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dorbetor.data.CTGTypeConverters;
import co.dorbetor.data.entities.badges.Badge;
import co.dorbetor.data.entities.badges.BadgeColor;
import co.dorbetor.data.entities.badges.BadgeReservation;
import co.dorbetor.data.entities.badges.Certification;
import co.dorbetor.data.entities.badges.ResultStatus;
import co.dorbetor.data.entities.badges.ScreeningInstruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements BadgesDao against one RoomDatabase. Every read maps columns by name rather than by
 * position, so the physical column order of the table does not matter here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BadgesDao_Impl implements BadgesDao {
  // Shared database handle used by every transaction, query and adapter below, so a write made
  // through one method invalidates the Flows returned by the others.
  private final RoomDatabase __db;

  // Writes whole Badge rows. upsertBadges passes an array, and every element is bound and executed
  // with this one compiled statement.
  private final EntityInsertionAdapter<Badge> __insertionAdapterOfBadge;

  // Deletes by id only; the other Badge fields play no part in matching.
  private final EntityDeletionOrUpdateAdapter<Badge> __deletionAdapterOfBadge;

  // Reusable delete-all statement; each acquire must be paired with a release so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  // The adapters are built here, but each SQL string is only compiled when its statement is first
  // acquired; the anonymous classes capture __db so they work on the same database.
  public BadgesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills its placeholders for one Badge at a time.
    this.__insertionAdapterOfBadge = new EntityInsertionAdapter<Badge>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns are bound by position 1 to 14 in bind below, so adding a column means
        // changing both this list and the indexes. nullif(?, 0) binds NULL in place of an id of 0;
        // for an integer primary key SQLite then assigns a fresh row id. Any other id is stored as
        // given, and OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `badges` (`id`,`compliance`,`reservations`,`instructions`,`organization_uid`,`person_type`,`badge_status`,`organization_name`,`title`,`certifications`,`next_update`,`qr_code_url`,`badge_color`,`person_uid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Badge value) {
        // id is a primitive long, so it is always bound; an id of 0 reaches nullif above and
        // becomes NULL.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL rather than as empty text, so a null field reads
        // back as null.
        if (value.getCompliance() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompliance());
        }
        final String _tmp;
        // The reservation list becomes text through the shared converter; a null result from the
        // converter is bound as SQL NULL.
        _tmp = CTGTypeConverters.INSTANCE.toReservationListString(value.getReservations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Instructions are a single ScreeningInstruction stored as one text value, unlike
        // reservations and certifications, which are lists.
        _tmp_1 = CTGTypeConverters.INSTANCE.toScreeningString(value.getInstructions());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getOrganizationUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganizationUid());
        }
        if (value.getPersonType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonType());
        }
        // The null check comes before the private mapper, which would also return null for null. A
        // non-null constant without a case in the mapper throws IllegalArgumentException and
        // aborts the whole write.
        if (value.getBadgeStatus() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_2;
          _tmp_2 = BadgesDao_Impl.this.resultStatusToString(value.getBadgeStatus());
          stmt.bindString(7, _tmp_2);
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrganizationName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        final String _tmp_3;
        _tmp_3 = CTGTypeConverters.INSTANCE.toCertificationListString(value.getCertifications());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        // The date is stored as the converter's ISO text, and the read paths parse it back with
        // fromIsoString, so the two must agree on the format.
        _tmp_4 = CTGTypeConverters.INSTANCE.toIsoString(value.getNextUpdate());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getQrCodeUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQrCodeUrl());
        }
        // Color is stored as its lowercase constant name; for example BadgeColor.orange is written
        // as "orange" and read back by stringToBadgeColor.
        if (value.getColor() == null) {
          stmt.bindNull(13);
        } else {
          final String _tmp_5;
          _tmp_5 = BadgesDao_Impl.this.badgeColorToString(value.getColor());
          stmt.bindString(13, _tmp_5);
        }
        if (value.getPersonUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPersonUid());
        }
      }
    };
    this.__deletionAdapterOfBadge = new EntityDeletionOrUpdateAdapter<Badge>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone: a Badge whose id is not in the table deletes nothing and raises no
        // error.
        return "DELETE FROM `badges` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Badge value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this clears every row; any open Flow on badges re-runs and emits an
        // empty list or null.
        final String _query = "DELETE FROM badges";
        return _query;
      }
    };
  }

  // Suspends until every badge in the array is written, with all inserts in one transaction. If
  // binding the third of five badges throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back, so none of the five are kept. An empty array commits an empty
  // transaction.
  @Override
  public Object upsertBadges(final Badge[] badge,
      final Continuation<? super Unit> $completion) {
    // Passing true routes the Callable to Room's transaction dispatcher unless the caller is
    // already inside one of its transactions, so the caller's thread is not blocked.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are inserted in array order, so when two elements share a key, the later one
          // replaces the earlier one.
          __insertionAdapterOfBadge.insert(badge);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, which commits only if it was marked successful above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete on the caller's thread. assertNotSuspendingTransaction is Room's check against
  // calling this blocking path from inside a suspending transaction.
  @Override
  public void deleteBadge(final Badge badge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes; the count of deleted rows is discarded, so the caller
      // cannot tell whether a row matched.
      __deletionAdapterOfBadge.handle(badge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same blocking pattern as deleteBadge, but it uses the shared statement: acquired before the
  // transaction and released after endTransaction in finally, so it is returned even when the
  // delete throws.
  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when collected and again each time Room's invalidation
  // tracker reports a write to badges, emitting the full list every time. The query object is
  // acquired once here and reused for every run, so it is released in finalize below rather than
  // after each run.
  @Override
  public Flow<List<Badge>> observeBadges() {
    final String _sql = "SELECT * from badges";
    // Zero argument slots because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array ties this Flow to writes: upsertBadges, deleteBadge and nuke all touch
    // badges and so trigger a re-run.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"badges"}, new Callable<List<Badge>>() {
      @Override
      public List<Badge> call() throws Exception {
        __db.beginTransaction();
        try {
          // The false and null arguments request no cursor copy and pass no cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by column name once per run. getColumnIndexOrThrow throws if a
            // column is missing, so renaming a table column without changing these strings makes
            // every read fail.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "compliance");
            final int _cursorIndexOfReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "reservations");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOrganizationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_uid");
            final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
            final int _cursorIndexOfBadgeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_status");
            final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCertifications = CursorUtil.getColumnIndexOrThrow(_cursor, "certifications");
            final int _cursorIndexOfNextUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_update");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_color");
            final int _cursorIndexOfPersonUid = CursorUtil.getColumnIndexOrThrow(_cursor, "person_uid");
            // Sized by the row count so the list never grows while filling; an empty table yields
            // an empty list, never null.
            final List<Badge> _result = new ArrayList<Badge>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Badge _item;
              final long _tmpId;
              // Read with no NULL check because Badge holds the id as a primitive long.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpCompliance;
              if (_cursor.isNull(_cursorIndexOfCompliance)) {
                _tmpCompliance = null;
              } else {
                _tmpCompliance = _cursor.getString(_cursorIndexOfCompliance);
              }
              final List<BadgeReservation> _tmpReservations;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfReservations)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfReservations);
              }
              // The converter receives null for a NULL cell and decides what to return; this read
              // substitutes no empty list of its own.
              _tmpReservations = CTGTypeConverters.INSTANCE.toReservations(_tmp);
              final ScreeningInstruction _tmpInstructions;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfInstructions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
              }
              _tmpInstructions = CTGTypeConverters.INSTANCE.toScreeningInstruction(_tmp_1);
              final String _tmpOrganizationUid;
              if (_cursor.isNull(_cursorIndexOfOrganizationUid)) {
                _tmpOrganizationUid = null;
              } else {
                _tmpOrganizationUid = _cursor.getString(_cursorIndexOfOrganizationUid);
              }
              final String _tmpPersonType;
              if (_cursor.isNull(_cursorIndexOfPersonType)) {
                _tmpPersonType = null;
              } else {
                _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
              }
              final ResultStatus _tmpBadgeStatus;
              final String _tmp_2;
              // There is no isNull check here: Android's getString returns null for a NULL cell,
              // and stringToResultStatus maps null to null. A stored string other than pass, fail
              // or expired throws, and the whole emission fails.
              _tmp_2 = _cursor.getString(_cursorIndexOfBadgeStatus);
              _tmpBadgeStatus = BadgesDao_Impl.this.stringToResultStatus(_tmp_2);
              final String _tmpOrganizationName;
              if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
                _tmpOrganizationName = null;
              } else {
                _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final List<Certification> _tmpCertifications;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCertifications)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCertifications);
              }
              _tmpCertifications = CTGTypeConverters.INSTANCE.toCertifications(_tmp_3);
              final Date _tmpNextUpdate;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNextUpdate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfNextUpdate);
              }
              // fromIsoString is the inverse of the toIsoString call used in bind.
              _tmpNextUpdate = CTGTypeConverters.INSTANCE.fromIsoString(_tmp_4);
              final String _tmpQrCodeUrl;
              if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                _tmpQrCodeUrl = null;
              } else {
                _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
              }
              final BadgeColor _tmpColor;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfColor);
              // Same null handling as status; any string outside the six color names throws here.
              _tmpColor = BadgesDao_Impl.this.stringToBadgeColor(_tmp_5);
              final String _tmpPersonUid;
              if (_cursor.isNull(_cursorIndexOfPersonUid)) {
                _tmpPersonUid = null;
              } else {
                _tmpPersonUid = _cursor.getString(_cursorIndexOfPersonUid);
              }
              // The arguments follow the Badge constructor's parameter order, which matches the
              // column order of the insert. Many of them are Strings, so swapping two would still
              // compile but would mix up the fields.
              _item = new Badge(_tmpId,_tmpCompliance,_tmpReservations,_tmpInstructions,_tmpOrganizationUid,_tmpPersonType,_tmpBadgeStatus,_tmpOrganizationName,_tmpTitle,_tmpCertifications,_tmpNextUpdate,_tmpQrCodeUrl,_tmpColor,_tmpPersonUid);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; the transaction only reads, so a
            // throw before this point simply ends it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed after every run, but _statement is kept for the next emission.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool only when this Callable is garbage collected,
        // because every re-run of the Flow reuses it.
        _statement.release();
      }
    });
  }

  // One-shot form of observeBadges: the same query and mapping, delivered once through suspension
  // instead of as a stream.
  @Override
  public Object loadBadges(final Continuation<? super List<Badge>> $completion) {
    final String _sql = "SELECT * from badges";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Badge>>() {
      @Override
      public List<Badge> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "compliance");
            final int _cursorIndexOfReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "reservations");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOrganizationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_uid");
            final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
            final int _cursorIndexOfBadgeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_status");
            final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCertifications = CursorUtil.getColumnIndexOrThrow(_cursor, "certifications");
            final int _cursorIndexOfNextUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_update");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_color");
            final int _cursorIndexOfPersonUid = CursorUtil.getColumnIndexOrThrow(_cursor, "person_uid");
            final List<Badge> _result = new ArrayList<Badge>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Badge _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpCompliance;
              if (_cursor.isNull(_cursorIndexOfCompliance)) {
                _tmpCompliance = null;
              } else {
                _tmpCompliance = _cursor.getString(_cursorIndexOfCompliance);
              }
              final List<BadgeReservation> _tmpReservations;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfReservations)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfReservations);
              }
              _tmpReservations = CTGTypeConverters.INSTANCE.toReservations(_tmp);
              final ScreeningInstruction _tmpInstructions;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfInstructions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
              }
              _tmpInstructions = CTGTypeConverters.INSTANCE.toScreeningInstruction(_tmp_1);
              final String _tmpOrganizationUid;
              if (_cursor.isNull(_cursorIndexOfOrganizationUid)) {
                _tmpOrganizationUid = null;
              } else {
                _tmpOrganizationUid = _cursor.getString(_cursorIndexOfOrganizationUid);
              }
              final String _tmpPersonType;
              if (_cursor.isNull(_cursorIndexOfPersonType)) {
                _tmpPersonType = null;
              } else {
                _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
              }
              final ResultStatus _tmpBadgeStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBadgeStatus);
              _tmpBadgeStatus = BadgesDao_Impl.this.stringToResultStatus(_tmp_2);
              final String _tmpOrganizationName;
              if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
                _tmpOrganizationName = null;
              } else {
                _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final List<Certification> _tmpCertifications;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCertifications)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCertifications);
              }
              _tmpCertifications = CTGTypeConverters.INSTANCE.toCertifications(_tmp_3);
              final Date _tmpNextUpdate;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNextUpdate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfNextUpdate);
              }
              _tmpNextUpdate = CTGTypeConverters.INSTANCE.fromIsoString(_tmp_4);
              final String _tmpQrCodeUrl;
              if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                _tmpQrCodeUrl = null;
              } else {
                _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
              }
              final BadgeColor _tmpColor;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfColor);
              _tmpColor = BadgesDao_Impl.this.stringToBadgeColor(_tmp_5);
              final String _tmpPersonUid;
              if (_cursor.isNull(_cursorIndexOfPersonUid)) {
                _tmpPersonUid = null;
              } else {
                _tmpPersonUid = _cursor.getString(_cursorIndexOfPersonUid);
              }
              _item = new Badge(_tmpId,_tmpCompliance,_tmpReservations,_tmpInstructions,_tmpOrganizationUid,_tmpPersonType,_tmpBadgeStatus,_tmpOrganizationName,_tmpTitle,_tmpCertifications,_tmpNextUpdate,_tmpQrCodeUrl,_tmpColor,_tmpPersonUid);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after the single run, unlike in the Flow methods, because this query
            // object is never used again.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the first badge whose person_uid equals uid, or null when no row matches. Unlike the
  // other reads it passes false to execute and opens no transaction, so it is a single plain
  // query.
  @Override
  public Object badgeForPerson(final String uid, final Continuation<? super Badge> $completion) {
    final String _sql = "SELECT * from badges WHERE person_uid = ?";
    // One argument slot for the single ? placeholder; binding indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL. Because person_uid = NULL is never true in SQL, a null uid
    // always resolves to null, even if rows have a NULL person_uid.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Badge>() {
      @Override
      public Badge call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "compliance");
          final int _cursorIndexOfReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "reservations");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfOrganizationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_uid");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
          final int _cursorIndexOfBadgeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_status");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCertifications = CursorUtil.getColumnIndexOrThrow(_cursor, "certifications");
          final int _cursorIndexOfNextUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_update");
          final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_color");
          final int _cursorIndexOfPersonUid = CursorUtil.getColumnIndexOrThrow(_cursor, "person_uid");
          final Badge _result;
          // Only the first row is mapped. If two badges share a person_uid, whichever row SQLite
          // returns first wins, since the query has no ORDER BY; an empty result gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCompliance;
            if (_cursor.isNull(_cursorIndexOfCompliance)) {
              _tmpCompliance = null;
            } else {
              _tmpCompliance = _cursor.getString(_cursorIndexOfCompliance);
            }
            final List<BadgeReservation> _tmpReservations;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReservations)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReservations);
            }
            _tmpReservations = CTGTypeConverters.INSTANCE.toReservations(_tmp);
            final ScreeningInstruction _tmpInstructions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInstructions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
            }
            _tmpInstructions = CTGTypeConverters.INSTANCE.toScreeningInstruction(_tmp_1);
            final String _tmpOrganizationUid;
            if (_cursor.isNull(_cursorIndexOfOrganizationUid)) {
              _tmpOrganizationUid = null;
            } else {
              _tmpOrganizationUid = _cursor.getString(_cursorIndexOfOrganizationUid);
            }
            final String _tmpPersonType;
            if (_cursor.isNull(_cursorIndexOfPersonType)) {
              _tmpPersonType = null;
            } else {
              _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            }
            final ResultStatus _tmpBadgeStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBadgeStatus);
            _tmpBadgeStatus = BadgesDao_Impl.this.stringToResultStatus(_tmp_2);
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<Certification> _tmpCertifications;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCertifications)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCertifications);
            }
            _tmpCertifications = CTGTypeConverters.INSTANCE.toCertifications(_tmp_3);
            final Date _tmpNextUpdate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNextUpdate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNextUpdate);
            }
            _tmpNextUpdate = CTGTypeConverters.INSTANCE.fromIsoString(_tmp_4);
            final String _tmpQrCodeUrl;
            if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
              _tmpQrCodeUrl = null;
            } else {
              _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
            }
            final BadgeColor _tmpColor;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfColor);
            _tmpColor = BadgesDao_Impl.this.stringToBadgeColor(_tmp_5);
            final String _tmpPersonUid;
            if (_cursor.isNull(_cursorIndexOfPersonUid)) {
              _tmpPersonUid = null;
            } else {
              _tmpPersonUid = _cursor.getString(_cursorIndexOfPersonUid);
            }
            _result = new Badge(_tmpId,_tmpCompliance,_tmpReservations,_tmpInstructions,_tmpOrganizationUid,_tmpPersonType,_tmpBadgeStatus,_tmpOrganizationName,_tmpTitle,_tmpCertifications,_tmpNextUpdate,_tmpQrCodeUrl,_tmpColor,_tmpPersonUid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after its one run, as in loadBadges.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow counterpart of badgeForPerson: it emits the first matching badge or null on collection
  // and again on every change to badges, including changes to other people's rows. The uid is
  // bound once here, so every re-run uses the uid given at call time.
  @Override
  public Flow<Badge> badgeForPersonObservable(final String uid) {
    final String _sql = "SELECT * from badges WHERE person_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"badges"}, new Callable<Badge>() {
      @Override
      public Badge call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "compliance");
            final int _cursorIndexOfReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "reservations");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOrganizationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_uid");
            final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
            final int _cursorIndexOfBadgeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_status");
            final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCertifications = CursorUtil.getColumnIndexOrThrow(_cursor, "certifications");
            final int _cursorIndexOfNextUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_update");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_color");
            final int _cursorIndexOfPersonUid = CursorUtil.getColumnIndexOrThrow(_cursor, "person_uid");
            final Badge _result;
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpCompliance;
              if (_cursor.isNull(_cursorIndexOfCompliance)) {
                _tmpCompliance = null;
              } else {
                _tmpCompliance = _cursor.getString(_cursorIndexOfCompliance);
              }
              final List<BadgeReservation> _tmpReservations;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfReservations)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfReservations);
              }
              _tmpReservations = CTGTypeConverters.INSTANCE.toReservations(_tmp);
              final ScreeningInstruction _tmpInstructions;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfInstructions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
              }
              _tmpInstructions = CTGTypeConverters.INSTANCE.toScreeningInstruction(_tmp_1);
              final String _tmpOrganizationUid;
              if (_cursor.isNull(_cursorIndexOfOrganizationUid)) {
                _tmpOrganizationUid = null;
              } else {
                _tmpOrganizationUid = _cursor.getString(_cursorIndexOfOrganizationUid);
              }
              final String _tmpPersonType;
              if (_cursor.isNull(_cursorIndexOfPersonType)) {
                _tmpPersonType = null;
              } else {
                _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
              }
              final ResultStatus _tmpBadgeStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBadgeStatus);
              _tmpBadgeStatus = BadgesDao_Impl.this.stringToResultStatus(_tmp_2);
              final String _tmpOrganizationName;
              if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
                _tmpOrganizationName = null;
              } else {
                _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final List<Certification> _tmpCertifications;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCertifications)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCertifications);
              }
              _tmpCertifications = CTGTypeConverters.INSTANCE.toCertifications(_tmp_3);
              final Date _tmpNextUpdate;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNextUpdate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfNextUpdate);
              }
              _tmpNextUpdate = CTGTypeConverters.INSTANCE.fromIsoString(_tmp_4);
              final String _tmpQrCodeUrl;
              if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                _tmpQrCodeUrl = null;
              } else {
                _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
              }
              final BadgeColor _tmpColor;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfColor);
              _tmpColor = BadgesDao_Impl.this.stringToBadgeColor(_tmp_5);
              final String _tmpPersonUid;
              if (_cursor.isNull(_cursorIndexOfPersonUid)) {
                _tmpPersonUid = null;
              } else {
                _tmpPersonUid = _cursor.getString(_cursorIndexOfPersonUid);
              }
              _result = new Badge(_tmpId,_tmpCompliance,_tmpReservations,_tmpInstructions,_tmpOrganizationUid,_tmpPersonType,_tmpBadgeStatus,_tmpOrganizationName,_tmpTitle,_tmpCertifications,_tmpNextUpdate,_tmpQrCodeUrl,_tmpColor,_tmpPersonUid);
            } else {
              // Emits null when the person has no badge, for example after nuke has cleared the
              // table.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this DAO asks Room for no converter instances; CTGTypeConverters
  // is reached through its INSTANCE field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each ResultStatus constant to its lowercase name for the badge_status column. Null stays
  // null, and a constant with no case here throws IllegalArgumentException.
  private String resultStatusToString(final ResultStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case pass: return "pass";
      case fail: return "fail";
      case expired: return "expired";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Same scheme as resultStatusToString, applied to the six colors stored in badge_color.
  private String badgeColorToString(final BadgeColor _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case green: return "green";
      case red: return "red";
      case orange: return "orange";
      case yellow: return "yellow";
      case blue: return "blue";
      case purple: return "purple";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of resultStatusToString. Matching is exact and case-sensitive, so "Pass" or " pass"
  // throws instead of mapping.
  private ResultStatus stringToResultStatus(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "pass": return ResultStatus.pass;
      case "fail": return ResultStatus.fail;
      case "expired": return ResultStatus.expired;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of badgeColorToString, with the same exact-match rule: "blue" gives BadgeColor.blue,
  // while "Blue" throws.
  private BadgeColor stringToBadgeColor(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "green": return BadgeColor.green;
      case "red": return BadgeColor.red;
      case "orange": return BadgeColor.orange;
      case "yellow": return BadgeColor.yellow;
      case "blue": return BadgeColor.blue;
      case "purple": return BadgeColor.purple;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
