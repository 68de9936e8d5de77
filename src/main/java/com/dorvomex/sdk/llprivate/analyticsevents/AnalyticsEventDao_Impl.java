/*
 * Stores analytics events in the analyticsEvent table through Room. The constructor builds one
 * prepared-statement adapter per kind of write, and each adapter binds an event's fields in column
 * order. Every write method runs its adapter over the whole array inside one transaction on Room's
 * coroutine executor. getAll reads every row back in id order and rebuilds the events, mapping
 * serverType through the same converter instance the writers use.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnalyticsEventDao_Impl implements AnalyticsEventDao {
  /**
   * Database that every adapter and query runs against; this same instance begins and ends the
   * transaction around each batch.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyticsEvent> __insertionAdapterOfAnalyticsEvent;

  /**
   * Holds no state, so one instance serves both binding and reading; rows hold enum names, so
   * renaming an AnalyticsServerType constant makes older rows fail to convert.
   */
  private final AnalyticsDatabaseConverters __analyticsDatabaseConverters = new AnalyticsDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<AnalyticsEvent> __deletionAdapterOfAnalyticsEvent;

  private final EntityDeletionOrUpdateAdapter<AnalyticsEvent> __updateAdapterOfAnalyticsEvent;

  public AnalyticsEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticsEvent = new EntityInsertionAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an event whose id is 0 is inserted with a NULL id
        // rather than 0; OR ABORT makes a constraint clash throw, which ends the batch before the
        // transaction is marked successful.
        return "INSERT OR ABORT INTO `analyticsEvent` (`serverType`,`accountID`,`jsonString`,`retryCount`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AnalyticsEvent entity) {
        // Parameters 1 to 5 follow the column list in the query; each nullable string goes through
        // bindNull because bindString rejects null.
        final String _tmp = __analyticsDatabaseConverters.analyticsServerTypeToString(entity.getServerType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getAccountID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountID());
        }
        if (entity.getJsonString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getJsonString());
        }
        // retryCount and id are bound as numbers with no null check; an id of 0 is bound as 0, and
        // the nullif in the query then turns it into NULL.
        statement.bindLong(4, entity.getRetryCount());
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfAnalyticsEvent = new EntityDeletionOrUpdateAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so no other field of an event passed to deleteAll affects
        // which row is removed.
        return "DELETE FROM `analyticsEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AnalyticsEvent entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAnalyticsEvent = new EntityDeletionOrUpdateAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `analyticsEvent` SET `serverType` = ?,`accountID` = ?,`jsonString` = ?,`retryCount` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AnalyticsEvent entity) {
        final String _tmp = __analyticsDatabaseConverters.analyticsServerTypeToString(entity.getServerType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getAccountID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountID());
        }
        if (entity.getJsonString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getJsonString());
        }
        statement.bindLong(4, entity.getRetryCount());
        statement.bindLong(5, entity.getId());
        // id is bound twice: parameter 5 rewrites the key with its own value and parameter 6
        // selects the row, so the key never changes; an event whose id matches no row updates
        // nothing and raises no error.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public Object insertAll(final AnalyticsEvent[] analyticsEvents,
      final Continuation<? super Unit> continuation) {
    // true tells Room to run the callable in its transaction context; the returned Object is
    // either Unit or the coroutine suspension marker, as with any suspend function called from
    // Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and commit make the whole array atomic: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsEvent.insert(analyticsEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final AnalyticsEvent[] analyticsEvents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once for each event; the number of rows it changes is
          // not passed back to the caller.
          __updateAdapterOfAnalyticsEvent.handleMultiple(analyticsEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final AnalyticsEvent[] analyticsEvents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Follows the same pattern as updateAll, deleting one event at a time by id; ids that
          // match no row are skipped without error.
          __deletionAdapterOfAnalyticsEvent.handleMultiple(analyticsEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<AnalyticsEvent>> continuation) {
    // Rows come back sorted by ascending id, so repeated calls return them in the same order.
    final String _sql = "SELECT * FROM analyticsEvent ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnalyticsEvent>>() {
      @Override
      public List<AnalyticsEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the loop; if a column is missing the lookup
          // throws, so no field is read from the wrong column.
          final int _cursorIndexOfServerType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverType");
          final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "accountID");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonString");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the cursor's row count, so adding rows never makes it grow.
          final List<AnalyticsEvent> _result = new ArrayList<AnalyticsEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AnalyticsServerType _tmpServerType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerType);
            }
            // The conversion runs for every row; a stored name that matches no enum constant makes
            // valueOf throw, which fails the whole read.
            _tmpServerType = __analyticsDatabaseConverters.fromString(_tmp);
            final String _tmpAccountID;
            if (_cursor.isNull(_cursorIndexOfAccountID)) {
              _tmpAccountID = null;
            } else {
              _tmpAccountID = _cursor.getString(_cursorIndexOfAccountID);
            }
            final String _tmpJsonString;
            if (_cursor.isNull(_cursorIndexOfJsonString)) {
              _tmpJsonString = null;
            } else {
              _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            }
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            // The constructor takes no id, so each event is built first and its key is set from
            // the id column afterwards.
            final AnalyticsEvent _item = new AnalyticsEvent(_tmpServerType,_tmpAccountID,_tmpJsonString,_tmpRetryCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees both even when a
          // column lookup or a conversion throws; since the statement is released here, every
          // getAll call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The empty list means no converter has to be supplied from outside; the one this class uses is
   * created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
