/*
 * Keeps refresh timestamps in the refresh table. upsertDate writes one LastRefresh in a
 * transaction, nuke deletes every row, and getLastRefreshDate reads one row from a coroutine.
 * Dates are stored as ISO strings through CTGTypeConverters: they are turned into text on write
 * and parsed on read, and null maps to SQL NULL in both directions.
 */
package co.dorbetor.data.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dorbetor.data.CTGTypeConverters;
import co.dorbetor.data.entities.LastRefresh;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RefreshDao_Impl implements RefreshDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastRefresh> __insertionAdapterOfLastRefresh;

  // The delete is compiled once and shared. Each acquire must be paired with a release so that
  // later nuke calls can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public RefreshDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastRefresh = new EntityInsertionAdapter<LastRefresh>(__db) {
      @Override
      public String createQuery() {
        // A uid of 0 is bound as NULL through nullif, and a collision on a unique key replaces the
        // existing row.
        return "INSERT OR REPLACE INTO `refresh` (`uid`,`date`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastRefresh value) {
        stmt.bindLong(1, value.getUid());
        final String _tmp;
        _tmp = CTGTypeConverters.INSTANCE.toIsoString(value.getDate());
        // A null from toIsoString, for example for a null date, is stored as SQL NULL instead of
        // as a string.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM refresh";
        return _query;
      }
    };
  }

  @Override
  public void upsertDate(final LastRefresh time) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastRefresh.insert(time);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count it returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so it goes back to the shared slot
      // even when the delete throws.
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public Object getLastRefreshDate(final Continuation<? super LastRefresh> $completion) {
    // Rows are sorted by their stored date text in ascending order, and LIMIT 1 takes the first
    // one; an empty table gives null.
    final String _sql = "SELECT * from refresh ORDER BY date LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable runs outside a write transaction, and the cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastRefresh>() {
      @Override
      public LastRefresh call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final LastRefresh _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmp;
            // A NULL date column becomes a null string, which is passed to fromIsoString
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = CTGTypeConverters.INSTANCE.fromIsoString(_tmp);
            _result = new LastRefresh(_tmpUid,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released inside the Callable, after its cursor has closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
