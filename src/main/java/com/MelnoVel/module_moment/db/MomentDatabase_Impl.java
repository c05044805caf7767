/*
 * Room database with one table, MomentDBModel, at schema version 1, reached through a lazily
 * created MomentDao. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite
 * helper factory. That delegate creates or drops the table, checks the table on disk against the
 * expected columns, and passes open, create and destructive-migration events to registered
 * callbacks. The invalidation tracker watches MomentDBModel, and clearAllTables deletes its rows
 * and compacts the file. There are no auto-migrations, and MomentDaoImpl supplies the converter
 * requirements.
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

import app.moment.dao.MomentDao;
import app.moment.dao.MomentDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MomentDatabase_Impl extends MomentDatabase {
  /**
   * volatile lets getMomentDao read the field without a lock and still see a completely
   * constructed DAO.
   */
  private volatile MomentDao momentDao;

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since it deletes rows, checkpoints the log and vacuums
    // the file, all of which block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction, so it either fully applies or not at all, and
      // observers are notified once it commits.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MomentDBModel`");
      super.setTransactionSuccessful();
    } finally {
      // Because this runs in finally, a failing delete still ends the transaction.
      super.endTransaction();
      // Checkpointing the write-ahead log fully into the database file lets the following VACUUM
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while a transaction is still active, because SQLite does not allow VACUUM
      // inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // MomentDBModel is the only table whose writes notify observers. The empty maps mean no shadow
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MomentDBModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 here must change together with the two hashes passed after this delegate whenever
    // the MomentDBModel schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Only recordId, isRead, age and gender are NOT NULL, matching the true notNull flags in
        // onValidateSchema. No index is created, so the expected index set below is empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MomentDBModel` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER, `resourceUrl` TEXT, `userId` INTEGER, `userName` TEXT, `content` TEXT, `createdAt` TEXT, `photo` TEXT, `avatarDecoration` TEXT, `type` INTEGER, `commentUsers` TEXT, `actionType` INTEGER, `isRead` INTEGER NOT NULL, `MyUserId` INTEGER, `medalUrl` TEXT, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash, which equals the first hash argument given to RoomOpenHelper
        // below. On later opens the stored value is compared with that argument.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '021357229ae225fef8cd5d60d206688d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MomentDBModel`");
        // The loop runs only when callbacks were registered. It tells them the table was dropped
        // rather than migrated.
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
        // mDatabase is assigned first, so invalidation tracking and the onOpen callbacks all see
        // the open connection.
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
        // Drops any full-text-search sync triggers before a migration runs; the schema created
        // here defines no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Capacity 17 matches the 17 columns. recordId alone has primary-key position 1, and every
        // other column has 0.
        final HashMap<String, TableInfo.Column> _columnsMomentDBModel = new HashMap<String, TableInfo.Column>(17);
        _columnsMomentDBModel.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        _columnsMomentDBModel.put("contentId", new TableInfo.Column("contentId", "INTEGER", false, 0, null, 1));
        _columnsMomentDBModel.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMomentDBModel.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("avatarDecoration", new TableInfo.Column("avatarDecoration", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsMomentDBModel.put("commentUsers", new TableInfo.Column("commentUsers", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("actionType", new TableInfo.Column("actionType", "INTEGER", false, 0, null, 1));
        _columnsMomentDBModel.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsMomentDBModel.put("MyUserId", new TableInfo.Column("MyUserId", "INTEGER", false, 0, null, 1));
        _columnsMomentDBModel.put("medalUrl", new TableInfo.Column("medalUrl", "TEXT", false, 0, null, 1));
        _columnsMomentDBModel.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsMomentDBModel.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMomentDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMomentDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMomentDBModel = new TableInfo("MomentDBModel", _columnsMomentDBModel, _foreignKeysMomentDBModel, _indicesMomentDBModel);
        // Compares the expected table with the one read from disk. On any difference the result is
        // invalid, its message prints both descriptions, and Room stops the database from opening.
        final TableInfo _existingMomentDBModel = TableInfo.read(_db, "MomentDBModel");
        if (!_infoMomentDBModel.equals(_existingMomentDBModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MomentDBModel(com.melnovel.module_moment.model.MomentDBModel).\n"
                  + " Expected:\n" + _infoMomentDBModel + "\n"
                  + " Found:\n" + _existingMomentDBModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "021357229ae225fef8cd5d60d206688d", "1fc4c26ef1fa93e8162f308d5693dd8a");
    // Wraps the delegate in a SupportSQLiteOpenHelper built by the factory from the database
    // configuration, using its context and name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: schema upgrades need migrations or a destructive fallback configured
    // elsewhere.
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
    // MomentDaoImpl reports its required converter classes through getEmptyClassList, and Room
    // checks the builder against that list.
    _typeConvertersMap.put(MomentDao.class, MomentDaoImpl.getEmptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public MomentDao getMomentDao() {
    // First check without the lock for speed; the second check inside the synchronized block stops
    // two threads from each creating a DAO.
    if (momentDao != null) {
      return momentDao;
    } else {
      synchronized(this) {
        if(momentDao == null) {
          momentDao = new MomentDaoImpl(this);
        }
        return momentDao;
      }
    }
  }
}
