/*
 * Maps UserSyncModel rows in a Room database to and from model objects. The constructor prepares
 * three helpers: an insert-or-replace binder, an update binder that matches on id, and a delete
 * statement keyed on userId and remoteId. Both binders fill the same 13 columns in the same order,
 * bind nullable fields as SQL NULL and store isSelect as 1 or 0. update runs the update binder
 * over every given user inside one transaction, and getOnlineUsers reads the rows whose onlineFlag
 * is 1 back into models, treating any nonzero isSelect as true. Both methods run Room's
 * suspending-transaction guard before touching the database.
 */
package app.moment.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.melnovel.common.entity.moment.UserSyncModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserSyncDaoImpl implements UserSyncDao {
  /**
   * Shared by all three helpers and supplies the transactions used by update.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserSyncModel> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<UserSyncModel> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public UserSyncDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<UserSyncModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; an id of 5 is
        // kept, and with OR REPLACE an existing row with id 5 is replaced.
        return "INSERT OR REPLACE INTO `UserSyncModel` (`id`,`avatarDecoration`,`beautifulNumber`,`goodsType`,`onlineFlag`,`followFlag`,`photo`,`remoteId`,`userId`,`userName`,`userNumber`,`isSelect`,`decorationPag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserSyncModel entity) {
        // The id is bound as it stands; the zero case is handled in the SQL above.
        statement.bindLong(1, entity.getId());
        if (entity.getAvatarDecoration() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarDecoration());
        }
        if (entity.getBeautifulNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBeautifulNumber());
        }
        // goodsType is a nullable Integer, so null goes in as NULL and any other value as a long.
        if (entity.getGoodsType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGoodsType());
        }
        // The two flags are primitive ints and are bound without a null check.
        statement.bindLong(5, entity.getOnlineFlag());
        statement.bindLong(6, entity.getFollowFlag());
        if (entity.getPhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoto());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRemoteId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserId());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserName());
        }
        if (entity.getUserNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserNumber());
        }
        // The boolean is stored as 1 or 0; getOnlineUsers turns it back with a nonzero test.
        final int _tmp = entity.isSelect() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getDecorationPag() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDecorationPag());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserSyncModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches; if no row has that id, nothing
        // changes. OR ABORT stops this statement on a constraint conflict.
        return "UPDATE OR ABORT `UserSyncModel` SET `id` = ?,`avatarDecoration` = ?,`beautifulNumber` = ?,`goodsType` = ?,`onlineFlag` = ?,`followFlag` = ?,`photo` = ?,`remoteId` = ?,`userId` = ?,`userName` = ?,`userNumber` = ?,`isSelect` = ?,`decorationPag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserSyncModel entity) {
        // Unlike the insert, no nullif is applied, so an id of 0 matches only a row whose id is 0.
        statement.bindLong(1, entity.getId());
        if (entity.getAvatarDecoration() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarDecoration());
        }
        if (entity.getBeautifulNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBeautifulNumber());
        }
        if (entity.getGoodsType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGoodsType());
        }
        statement.bindLong(5, entity.getOnlineFlag());
        statement.bindLong(6, entity.getFollowFlag());
        if (entity.getPhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoto());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRemoteId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserId());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserName());
        }
        if (entity.getUserNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserNumber());
        }
        final int _tmp = entity.isSelect() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getDecorationPag() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDecorationPag());
        }
        // Parameter 14 is the WHERE id, bound to the same id as column 1.
        statement.bindLong(14, entity.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes two parameters, userId first and then remoteId; a row is deleted only when both
        // match.
        return "DELETE FROM UserSyncModel WHERE userId = ? AND remoteId = ?";
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a plain string, number or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(UserSyncModel... users) {
    this.database.assertNotSuspendingTransaction();
    // Updates all given users in one transaction; if handleMultiple throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back. For
    // example, when the second of three updates aborts, the first is undone too.
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(users);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<UserSyncModel> getOnlineUsers() {
    final String _sql = "SELECT * FROM UserSyncModel WHERE onlineFlag=1";
    // The query has no bind arguments, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here
      // rather than midway through the rows.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarDecoration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatarDecoration");
      final int _cursorIndexOfBeautifulNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
      final int _cursorIndexOfGoodsType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
      final int _cursorIndexOfOnlineFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "onlineFlag");
      final int _cursorIndexOfFollowFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followFlag");
      final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfRemoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
      final int _cursorIndexOfIsSelect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfDecorationPag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "decorationPag");
      // Sized to the row count; when no user is online the loop does not run and an empty list is
      // returned.
      final List<UserSyncModel> _result = new ArrayList<UserSyncModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserSyncModel _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatarDecoration;
        if (_cursor.isNull(_cursorIndexOfAvatarDecoration)) {
          _tmpAvatarDecoration = null;
        } else {
          _tmpAvatarDecoration = _cursor.getString(_cursorIndexOfAvatarDecoration);
        }
        final String _tmpBeautifulNumber;
        if (_cursor.isNull(_cursorIndexOfBeautifulNumber)) {
          _tmpBeautifulNumber = null;
        } else {
          _tmpBeautifulNumber = _cursor.getString(_cursorIndexOfBeautifulNumber);
        }
        // A NULL goodsType stays null instead of being read as 0.
        final Integer _tmpGoodsType;
        if (_cursor.isNull(_cursorIndexOfGoodsType)) {
          _tmpGoodsType = null;
        } else {
          _tmpGoodsType = _cursor.getInt(_cursorIndexOfGoodsType);
        }
        final int _tmpOnlineFlag;
        // Read without a null check because the model field is a primitive int.
        _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
        final int _tmpFollowFlag;
        _tmpFollowFlag = _cursor.getInt(_cursorIndexOfFollowFlag);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpUserNumber;
        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
          _tmpUserNumber = null;
        } else {
          _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // Any nonzero value counts as true, so a stored 2 also reads as selected.
        _tmpIsSelect = _tmp != 0;
        final String _tmpDecorationPag;
        if (_cursor.isNull(_cursorIndexOfDecorationPag)) {
          _tmpDecorationPag = null;
        } else {
          _tmpDecorationPag = _cursor.getString(_cursorIndexOfDecorationPag);
        }
        // The arguments follow the model constructor's parameter order, which matches the column
        // order used by the binders.
        _item = new UserSyncModel(_tmpId,_tmpAvatarDecoration,_tmpBeautifulNumber,_tmpGoodsType,_tmpOnlineFlag,_tmpFollowFlag,_tmpPhoto,_tmpRemoteId,_tmpUserId,_tmpUserName,_tmpUserNumber,_tmpIsSelect,_tmpDecorationPag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
