/*
 * Implements the app's Room database with one table, JoinRoomTime, keyed by an integer roomId and
 * holding a nullable text time. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, validates and opens the schema at version 1. createInvalidationTracker watches the same
 * table for changes. getDao lazily hands out one shared JoinRoomTimeDao, and clearAllTables
 * empties the table and then compacts the file.
 */
package com.melnovel.common.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.room.ItemCollection;
import data.room.JoinRoomTimeDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the double-checked locking in getDao publishes a fully built DAO to other
   * threads; it stays null until first requested.
   */
  private volatile ItemCollection joinRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The two hash strings after the delegate
    // are the identity and legacy hashes that RoomOpenHelper compares with the stored value to
    // detect schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `JoinRoomTime` (`roomId` INTEGER NOT NULL, `time` TEXT, PRIMARY KEY(`roomId`))");
        // room_master_table keeps the identity hash written below so a later open can check the
        // on-disk schema, and INSERT OR REPLACE keeps a single row if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2199b3e18ce72289e861f4750c548b5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs on destructive migration; after the table is dropped, each registered callback is
        // notified in registration order.
        db.execSQL("DROP TABLE IF EXISTS `JoinRoomTime`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so callbacks
        // that query or observe tables find them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are removed before any migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of JoinRoomTime: roomId is a NOT NULL INTEGER at primary-key position 1,
        // and time is a nullable TEXT outside the key (position 0), with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsJoinRoomTime = new HashMap<String, TableInfo.Column>(2);
        _columnsJoinRoomTime.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinRoomTime.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinRoomTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJoinRoomTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJoinRoomTime = new TableInfo("JoinRoomTime", _columnsJoinRoomTime, _foreignKeysJoinRoomTime, _indicesJoinRoomTime);
        final TableInfo _existingJoinRoomTime = TableInfo.read(db, "JoinRoomTime");
        // Any difference in columns, keys or indices fails the open with a message showing the
        // expected and found shapes.
        if (!_infoJoinRoomTime.equals(_existingJoinRoomTime)) {
          return new RoomOpenHelper.ValidationResult(false, "JoinRoomTime(com.melnovel.common.room.object.JoinRoomTime).\n"
                  + " Expected:\n" + _infoJoinRoomTime + "\n"
                  + " Found:\n" + _existingJoinRoomTime);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },
        "2199b3e18ce72289e861f4750c548b5e", "29aeab22272d52ce73fb4eaffbc6d663");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper, so the config's creator chooses
    // the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only JoinRoomTime changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JoinRoomTime");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction; if it throws, the finally block still ends the
      // transaction without marking it successful, so the delete is rolled back.
      _db.execSQL("DELETE FROM `JoinRoomTime`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so WAL contents are checkpointed into the main file; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO type to the converter classes the DAO declares, so Room can check that each one
    // was supplied.
    _typeConvertersMap.put(ItemCollection.class, JoinRoomTimeDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, consistent with the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public ItemCollection getDao() {
    // This is the lock-free fast path once the DAO exists. The second null check inside
    // synchronized stops two threads that both saw null from building two instances.
    if (joinRoomDao != null) {
      return joinRoomDao;
    } else {
      synchronized(this) {
        if(joinRoomDao == null) {
          joinRoomDao = new JoinRoomTimeDao(this);
        }
        return joinRoomDao;
      }
    }
  }
}
