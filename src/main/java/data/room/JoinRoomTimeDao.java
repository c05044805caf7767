/*
 * Stores and reads model.Announcement objects as rows of the JoinRoomTime table, with columns
 * roomId and time, through the Room persistence library. The constructor prepares an insert
 * adapter, a delete-by-roomId adapter and a reusable clear-all statement on the given database.
 * The write methods run these inside a transaction, and getItemsAt queries rows by roomId and
 * rebuilds objects from the cursor.
 */
package data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JoinRoomTimeDao
     implements ItemCollection
{
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<model.Announcement> __insertionAdapterOfJoinRoomTime;

  private final EntityDeletionOrUpdateAdapter<model.Announcement> __deletionAdapterOfJoinRoomTime;

  private final SharedSQLiteStatement __preparedStmtOfClearItems;

  public JoinRoomTimeDao(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes an insert that collides with an existing key overwrite that row instead of
    // failing. roomId is bound as a long, and a null time is stored as SQL NULL.
    this.__insertionAdapterOfJoinRoomTime = new EntityInsertionAdapter<model.Announcement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JoinRoomTime` (`roomId`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final model.Announcement entity) {
        final int roomId = entity.getRoomId();
        statement.bindLong(1, roomId);
        final String textValue = entity.getTime();
        if (textValue == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, textValue);
        }
      }
    };
    // Deletion matches on roomId alone, so the time value of each passed object is ignored.
    this.__deletionAdapterOfJoinRoomTime = new EntityDeletionOrUpdateAdapter<model.Announcement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `JoinRoomTime` WHERE `roomId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final model.Announcement entity) {
        final int roomId = entity.getRoomId();
        statement.bindLong(1, roomId);
      }
    };
    this.__preparedStmtOfClearItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JoinRoomTime";
        return _query;
      }
    };
  }

  /**
   * Empty because both columns map directly to int and String without type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addItems(final model.Announcement... items) {
    // Room's assertion rejects this blocking call inside a suspending transaction. All items are
    // written in one transaction: an exception skips setTransactionSuccessful, so endTransaction
    // rolls back the whole batch.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfJoinRoomTime.insert(items);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void removeItems(final model.Announcement... items) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfJoinRoomTime.handleMultiple(items);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void clearItems() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearItems.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearItems.release(_stmt);
    }
  }

  @Override
  public List<model.Announcement> getItemsAt(final int userID) {
    // The userID argument is bound to the roomId placeholder; when no rows match, an empty list is
    // returned.
    final String _sql = "SELECT * FROM JoinRoomTime WHERE roomId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    this.__db.assertNotSuspendingTransaction();
    // The query runs outside a transaction, and both the cursor and the pooled query object are
    // freed in finally.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<model.Announcement> _result = new ArrayList<model.Announcement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final model.Announcement _item;
        final int roomId;
        roomId = _cursor.getInt(_cursorIndexOfRoomId);
        final String time;
        // A NULL time column comes back as null rather than as an empty string.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          time = null;
        } else {
          time = _cursor.getString(_cursorIndexOfTime);
        }
        _item = new model.Announcement(roomId,time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
