/*
 * Stores and reads MomentDBModel rows in SQLite through a RoomDatabase, implementing MomentDao.
 * The constructor builds every SQL statement object once. Each write method then follows the same
 * order: check the transaction state, acquire a statement, bind its arguments, run it inside a
 * transaction, and release it in a finally block. The two read methods bind a pooled
 * RoomSQLiteQuery, walk the returned cursor and copy each column into the result. The commentUsers
 * list is turned into a single string by a shared CommentUsersConverter on the way in and turned
 * back into a list on the way out.
 */
package app.moment.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovel.module_moment.model.MomentDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds each MomentDao call to SQL on the database it is given. All adapters and shared statements
 * live as long as this instance, so they can be reused across calls.
 */
public final class MomentDaoImpl implements MomentDao {
    /**
     * Every adapter, shared statement and query in this class runs against this one database,
     * which also owns the transactions.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole entity using INSERT OR REPLACE, so an insert that hits an existing key
     * overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<MomentDBModel> __insertionAdapterOfMomentDBModel;

    /**
     * Deletes by recordId alone; no other field of the entity passed in affects which row is
     * removed.
     */
    private final EntityDeletionOrUpdateAdapter<MomentDBModel> __deletionAdapterOfMomentDBModel;

    /**
     * Rewrites all 17 columns of the row whose recordId matches the entity's own recordId.
     */
    private final EntityDeletionOrUpdateAdapter<MomentDBModel> __updateAdapterOfMomentDBModel;

    /**
     * A single instance serves the insert binder, the update binder and the row reader, so a list
     * written by one is parsed back by the same converter.
     */
    private final CommentUsersConverter __commentUsersConverter = new CommentUsersConverter();

    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out again
     * after release. The methods below must release what they acquire, or later calls have to
     * compile a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateActionAndReadStatus;

    private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatusByUser;

    /**
     * Its SQL matches on the MyUserId column, not on the userId column.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;


    private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

    public MomentDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMomentDBModel = new EntityInsertionAdapter<MomentDBModel>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a recordId of 0 into NULL before it reaches the table, so an entity
                // whose id was never set is not stored with the literal key 0.
                return "INSERT OR REPLACE INTO `MomentDBModel` (`recordId`,`contentId`,`resourceUrl`,`userId`,`userName`,`content`,`createdAt`,`photo`,`avatarDecoration`,`type`,`commentUsers`,`actionType`,`isRead`,`MyUserId`,`medalUrl`,`age`,`gender`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MomentDBModel entity) {
                // recordId is a primitive long and is always bound. It is also the value nullif
                // tests against 0.
                statement.bindLong(1, entity.getRecordId());
                // Wrapper fields such as contentId are tested for null first, because passing a
                // null Long to bindLong would unbox it and throw a NullPointerException.
                if (entity.getContentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getContentId());
                }
                if (entity.getResourceUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getResourceUrl());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getUserId());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserName());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContent());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCreatedAt());
                }
                if (entity.getPhoto() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPhoto());
                }
                if (entity.getAvatarDecoration() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAvatarDecoration());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getType());
                }
                // The whole commentUsers list goes into one text column. If the converter returns
                // null, the column is stored as NULL.
                final String _tmp = __commentUsersConverter.commentUsersToString(entity.getCommentUsers());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp);
                }
                if (entity.getActionType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getActionType());
                }
                // SQLite has no boolean type, so isRead is stored as 1 or 0. The readers below
                // turn any non-zero value back into true.
                final int _tmp_1 = entity.isRead() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                if (entity.getMyUserId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getMyUserId());
                }
                if (entity.getMedalUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getMedalUrl());
                }
                // age and gender are primitives and are bound with no null check, so each row
                // always gets a number in these columns.
                statement.bindLong(16, entity.getAge());
                statement.bindLong(17, entity.getGender());
            }
        };
        this.__deletionAdapterOfMomentDBModel = new EntityDeletionOrUpdateAdapter<MomentDBModel>(__db) {
            @Override
            public String createQuery() {
                // The single placeholder takes the entity's recordId.
                return "DELETE FROM `MomentDBModel` WHERE `recordId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final MomentDBModel entity) {
                statement.bindLong(1, entity.getRecordId());
            }
        };
        this.__updateAdapterOfMomentDBModel = new EntityDeletionOrUpdateAdapter<MomentDBModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes.
                // The 17 SET placeholders come before the WHERE placeholder, so the binder must
                // fill them in that order.
                return "UPDATE OR ABORT `MomentDBModel` SET `recordId` = ?,`contentId` = ?,`resourceUrl` = ?,`userId` = ?,`userName` = ?,`content` = ?,`createdAt` = ?,`photo` = ?,`avatarDecoration` = ?,`type` = ?,`commentUsers` = ?,`actionType` = ?,`isRead` = ?,`MyUserId` = ?,`medalUrl` = ?,`age` = ?,`gender` = ? WHERE `recordId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final MomentDBModel entity) {
                // Placeholder 1 sets recordId to the value it already has, which leaves the key
                // unchanged.
                statement.bindLong(1, entity.getRecordId());
                if (entity.getContentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getContentId());
                }
                if (entity.getResourceUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getResourceUrl());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getUserId());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserName());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContent());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCreatedAt());
                }
                if (entity.getPhoto() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPhoto());
                }
                if (entity.getAvatarDecoration() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAvatarDecoration());
                }
                if (entity.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getType());
                }
                final String _tmp = __commentUsersConverter.commentUsersToString(entity.getCommentUsers());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp);
                }
                if (entity.getActionType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getActionType());
                }
                final int _tmp_1 = entity.isRead() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                if (entity.getMyUserId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getMyUserId());
                }
                if (entity.getMedalUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getMedalUrl());
                }
                statement.bindLong(16, entity.getAge());
                statement.bindLong(17, entity.getGender());
                // Placeholder 18 is the WHERE recordId; it repeats the value bound at index 1.
                statement.bindLong(18, entity.getRecordId());
            }
        };
        this.__preparedStmtOfUpdateActionAndReadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row changes only when both recordId and MyUserId match. If no row matches, the
                // update touches nothing and raises no error.
                final String _query = "UPDATE momentdbmodel SET actionType = ?, isRead = ? WHERE recordId = ? AND MyUserId = ?";
                return _query;
            }
        };

        this.__preparedStmtOfUpdateReadStatusByUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks every row owned by the given MyUserId at once, whatever its actionType or
                // current read state.
                final String _query = "UPDATE momentdbmodel SET isRead = ? WHERE MyUserId = ?";
                return _query;
            }
        };

        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes all rows whose owner column MyUserId equals the argument.
                final String _query = "DELETE FROM momentdbmodel WHERE MyUserId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows whose contentId is NULL never satisfy contentId = ?, so this statement
                // cannot delete them.
                final String _query = "DELETE FROM momentdbmodel WHERE contentId = ?";
                return _query;
            }
        };
    }

    // This DAO needs no extra classes from the database.
    public static java.util.List<Class<?>> getEmptyClassList() {
        // Collections.emptyList returns a shared list that cannot be changed; a caller that tries
        // to add to it gets UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void insert(final MomentDBModel moment) {
        // Room's guard against running this blocking call while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, so a failure partway through leaves no partial
        // row.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMomentDBModel.insert(moment);
            // Only this flag makes endTransaction commit. If the insert throws, this line is
            // skipped and the work is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, whether it commits or rolls
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public void updateReadStatus(final long userId, final boolean isRead) {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction begins and given back only in the finally
        // block, after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatusByUser.acquire();
        int _argIndex = 1;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed. This method discards that
            // count, so callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction, inside finally, returns the shared statement even
            // when execution throws.
            __preparedStmtOfUpdateReadStatusByUser.release(_stmt);
        }
    }

    @Override
    public void updateActionAndReadStatus(final long callId, final long myUserId,
                                          final int actionType, final boolean isRead) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionAndReadStatus.acquire();
        int _argIndex = 1;
        // Arguments are bound in the order of the placeholders: actionType, isRead, recordId,
        // MyUserId.
        _stmt.bindLong(_argIndex, actionType);
        _argIndex = 2;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // callId is the value compared against recordId.
        _stmt.bindLong(_argIndex, callId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, myUserId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateActionAndReadStatus.release(_stmt);
        }
    }


    @Override
    public void deleteByUserId(final long userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        // The value is bound before the transaction begins. The delete itself runs only inside the
        // try block, so a failure rolls it back.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUserId.release(_stmt);
        }
    }

    @Override
    public void deleteByContentId(long contentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
        int _argIndex = 1;
        // contentId is a primitive here, so a caller cannot ask to delete rows whose contentId is
        // NULL.
        _stmt.bindLong(_argIndex, contentId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByContentId.release(_stmt);
        }
    }

    @Override
    public List<MomentDBModel> getMomentsByUser(final long userId, final int limit,
                                                final int offset) {
        // Rows come back highest recordId first. For example, limit 20 and offset 40 skips the
        // first 40 matches and returns at most the next 20, the 41st to the 60th.
        final String _sql = "SELECT * FROM momentdbmodel WHERE MyUserId = ? ORDER BY recordId DESC LIMIT ? OFFSET ?";
        // Takes a pooled query object with three argument slots. It is handed back in the finally
        // block at the end of the method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name and reused for every row. A missing
            // column throws at once instead of producing wrong data.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
            final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfAvatarDecoration = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarDecoration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCommentUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUsers");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfMyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "MyUserId");
            final int _cursorIndexOfMedalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medalUrl");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            // getCount gives the exact row total, so the list is sized once and never grows.
            final List<MomentDBModel> _result = new ArrayList<MomentDBModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MomentDBModel _item;
                _item = new MomentDBModel();
                final long _tmpRecordId;
                _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final Long _tmpContentId;
                // isNull is checked before reading so that a NULL column becomes a null wrapper
                // value instead of 0.
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
                }
                _item.setContentId(_tmpContentId);
                final String _tmpResourceUrl;
                if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
                    _tmpResourceUrl = null;
                } else {
                    _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
                }
                _item.setResourceUrl(_tmpResourceUrl);
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                _item.setUserName(_tmpUserName);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final String _tmpAvatarDecoration;
                if (_cursor.isNull(_cursorIndexOfAvatarDecoration)) {
                    _tmpAvatarDecoration = null;
                } else {
                    _tmpAvatarDecoration = _cursor.getString(_cursorIndexOfAvatarDecoration);
                }
                _item.setAvatarDecoration(_tmpAvatarDecoration);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmp;
                // A NULL commentUsers column is passed to the converter as null; whatever
                // stringToCommentUsers returns for null becomes the field's value.
                if (_cursor.isNull(_cursorIndexOfCommentUsers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCommentUsers);
                }
                final java.util.List<MomentDBModel.UserInfo> _tmpCommentUsers;
                _tmpCommentUsers = __commentUsersConverter.stringToCommentUsers(_tmp);
                _item.setCommentUsers(_tmpCommentUsers);
                final Integer _tmpActionType;
                if (_cursor.isNull(_cursorIndexOfActionType)) {
                    _tmpActionType = null;
                } else {
                    _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
                }
                _item.setActionType(_tmpActionType);
                final boolean _tmpIsRead;
                final int _tmp_1;
                // Any non-zero value in isRead reads back as true, matching the 1 or 0 written by
                // the binders.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                _item.setRead(_tmpIsRead);
                final Long _tmpMyUserId;
                if (_cursor.isNull(_cursorIndexOfMyUserId)) {
                    _tmpMyUserId = null;
                } else {
                    _tmpMyUserId = _cursor.getLong(_cursorIndexOfMyUserId);
                }
                _item.setMyUserId(_tmpMyUserId);
                final String _tmpMedalUrl;
                if (_cursor.isNull(_cursorIndexOfMedalUrl)) {
                    _tmpMedalUrl = null;
                } else {
                    _tmpMedalUrl = _cursor.getString(_cursorIndexOfMedalUrl);
                }
                _item.setMedalUrl(_tmpMedalUrl);
                final int _tmpAge;
                // age and gender are read straight into primitives with no isNull check.
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                _result.add(_item);
            }
            // If no row matches, the result is an empty list, never null.
            return _result;
        } finally {
            // The cursor is closed and the query is released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countUnread(final boolean isRead, final long myUserId) {
        final String _sql = "SELECT COUNT(*) FROM momentdbmodel WHERE isRead = ? AND MyUserId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The boolean is bound as 1 or 0 so it compares equal to the stored flag.
        final int _tmp = isRead ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, myUserId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns exactly one row, even when no rows match. The 0 fallback covers a
            // cursor that has no first row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are freed, even when reading the count fails.
            _cursor.close();
            _statement.release();
        }
    }
}
