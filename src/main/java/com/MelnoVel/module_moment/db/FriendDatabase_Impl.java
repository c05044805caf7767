/*
 * Room database with a single table, UserSyncModel, at schema version 3, reached through a
 * UserSyncDao that is created lazily. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema. The delegate also forwards create, open and
 * destructive-migration events to any registered callbacks. createInvalidationTracker registers
 * the table so observers hear about writes, and clearAllTables empties it off the main thread. No
 * auto-migrations or auto-migration specs are declared, and the only type-converter requirement
 * comes from UserSyncDaoImpl.
 */
package com.melnovel.module_moment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.moment.dao.UserSyncDao;
import app.moment.dao.UserSyncDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FriendDatabase_Impl extends FriendDatabase {
  /**
   * volatile so the unlocked null check in getFriendDao sees a fully built instance published by
   * another thread.
   */
  private volatile UserSyncDao userSyncDao;

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the delete, checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the delete inside a transaction makes it atomic, and lets the invalidation tracker
      // report the change when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserSyncModel`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed even if the delete throws.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main file first, so that VACUUM
      // can then shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer caller still
      // holds one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only changes to the table names listed here reach observers. This schema has no shadow
    // tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserSyncModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 3 is the schema version. Changing the entity means changing this number and both hashes
    // below together, and supplying a migration or a destructive fallback.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The NOT NULL flags here must match the notNull arguments in onValidateSchema. For
        // example, photo is NOT NULL in both places and avatarDecoration is nullable in both, or
        // validation fails on a fresh install.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSyncModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatarDecoration` TEXT, `beautifulNumber` TEXT, `goodsType` INTEGER, `onlineFlag` INTEGER NOT NULL, `followFlag` INTEGER NOT NULL, `photo` TEXT NOT NULL, `remoteId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `userNumber` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `decorationPag` TEXT)");
        // Makes each remoteId and userId pair unique, so two rows cannot share the same pair.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserSyncModel_remoteId_userId` ON `UserSyncModel` (`remoteId`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row of room_master_table. It is the same string
        // passed as the first hash argument to RoomOpenHelper below, and it is compared when the
        // database opens to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '451787d23455265d93cb1ee3971ad173')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserSyncModel`");
        // mCallbacks is null when no callbacks were registered on the builder, hence the guard
        // before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Sets mDatabase before the tracker is initialized and the callbacks run, so both can use
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration changes the schema; the tables
        // created here include no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Capacity 13 matches the 13 columns. Primary-key position 1 marks id as the only key
        // column, and 0 marks every other column.
        final HashMap<String, TableInfo.Column> _columnsUserSyncModel = new HashMap<String, TableInfo.Column>(13);
        _columnsUserSyncModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserSyncModel.put("avatarDecoration", new TableInfo.Column("avatarDecoration", "TEXT", false, 0, null, 1));
        _columnsUserSyncModel.put("beautifulNumber", new TableInfo.Column("beautifulNumber", "TEXT", false, 0, null, 1));
        _columnsUserSyncModel.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", false, 0, null, 1));
        _columnsUserSyncModel.put("onlineFlag", new TableInfo.Column("onlineFlag", "INTEGER", true, 0, null, 1));
        _columnsUserSyncModel.put("followFlag", new TableInfo.Column("followFlag", "INTEGER", true, 0, null, 1));
        _columnsUserSyncModel.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsUserSyncModel.put("remoteId", new TableInfo.Column("remoteId", "TEXT", true, 0, null, 1));
        _columnsUserSyncModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsUserSyncModel.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsUserSyncModel.put("userNumber", new TableInfo.Column("userNumber", "TEXT", true, 0, null, 1));
        _columnsUserSyncModel.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
        _columnsUserSyncModel.put("decorationPag", new TableInfo.Column("decorationPag", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSyncModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSyncModel = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index created in createAllTables: same name, same columns in the same
        // order, and both ascending.
        _indicesUserSyncModel.add(new TableInfo.Index("index_UserSyncModel_remoteId_userId", true, Arrays.asList("remoteId", "userId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserSyncModel = new TableInfo("UserSyncModel", _columnsUserSyncModel, _foreignKeysUserSyncModel, _indicesUserSyncModel);
        // Reads the table's actual structure from the database. Any difference in columns, types,
        // nullability, primary key or indices gives an invalid result whose message prints both
        // versions, and Room then fails the open.
        final TableInfo _existingUserSyncModel = TableInfo.read(_db, "UserSyncModel");
        if (!_infoUserSyncModel.equals(_existingUserSyncModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSyncModel(com.melnovel.common.entity.moment.UserSyncModel).\n"
                  + " Expected:\n" + _infoUserSyncModel + "\n"
                  + " Found:\n" + _existingUserSyncModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "451787d23455265d93cb1ee3971ad173", "f7d89748c1d94446aaa339188f56e073");
    // Builds the SQLite helper from the configured factory, using this database name and the
    // callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so a version change depends on migrations or a destructive
    // fallback set on the builder.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserSyncDaoImpl supplies the type converter classes its queries need, and Room checks that
    // they were provided to the builder.
    _typeConvertersMap.put(UserSyncDao.class, UserSyncDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserSyncDao getFriendDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside the lock
    // ensures only one instance is built under contention.
    if (userSyncDao != null) {
      return userSyncDao;
    } else {
      synchronized(this) {
        if(userSyncDao == null) {
          userSyncDao = new UserSyncDaoImpl(this);
        }
        return userSyncDao;
      }
    }
  }
}
