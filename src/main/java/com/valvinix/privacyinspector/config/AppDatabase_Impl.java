/*
 * Implements AppDatabase for Room by building the SQLite open helper whose callback creates, drops
 * and checks the AppPermission table, wiring the invalidation tracker to that table, and handing
 * out one shared DAO. Room calls createOpenHelper when the database is built. The RoomOpenHelper
 * delegate then runs createAllTables on first creation, validateMigration after a migration, and
 * onOpen each time a connection opens. The schema in createAllTables and the expected columns in
 * validateMigration must match the AppPermission entity, or opening a migrated database throws.
 */
package com.valvinix.privacyinspector.config;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.valvinix.privacyinspector.dao.AppPermissionDao;
import com.valvinix.privacyinspector.dao.AppPermissionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, volatile so that the unsynchronized null check in appPermissionDao sees an
   * instance fully published by another thread.
   */
  private volatile AppPermissionDao _appPermissionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version, and the first hash string must equal the
    // one stored in room_master_table so Room can tell whether the schema on disk is the one this
    // code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans become INTEGER NOT NULL columns holding 0 or 1, while the two String fields are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppPermission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_package` TEXT, `app_name` TEXT, `camera` INTEGER NOT NULL, `read_contacts` INTEGER NOT NULL, `access_fine_location` INTEGER NOT NULL, `access_coarse_location` INTEGER NOT NULL, `record_audio` INTEGER NOT NULL, `body_sensors` INTEGER NOT NULL, `read_sms` INTEGER NOT NULL, `read_external_storage` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash, the same string passed to RoomOpenHelper below; INSERT
        // OR REPLACE keeps this a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c56d3f20addce64cd21ce3f4b43e2f08\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppPermission`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection for RoomDatabase before the tracker is initialised on it and
        // the registered callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the table: 11 columns, with id the only primary key
        // (position 1), and app_package and app_name the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsAppPermission = new HashMap<String, TableInfo.Column>(11);
        _columnsAppPermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppPermission.put("app_package", new TableInfo.Column("app_package", "TEXT", false, 0));
        _columnsAppPermission.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0));
        _columnsAppPermission.put("camera", new TableInfo.Column("camera", "INTEGER", true, 0));
        _columnsAppPermission.put("read_contacts", new TableInfo.Column("read_contacts", "INTEGER", true, 0));
        _columnsAppPermission.put("access_fine_location", new TableInfo.Column("access_fine_location", "INTEGER", true, 0));
        _columnsAppPermission.put("access_coarse_location", new TableInfo.Column("access_coarse_location", "INTEGER", true, 0));
        _columnsAppPermission.put("record_audio", new TableInfo.Column("record_audio", "INTEGER", true, 0));
        _columnsAppPermission.put("body_sensors", new TableInfo.Column("body_sensors", "INTEGER", true, 0));
        _columnsAppPermission.put("read_sms", new TableInfo.Column("read_sms", "INTEGER", true, 0));
        _columnsAppPermission.put("read_external_storage", new TableInfo.Column("read_external_storage", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppPermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppPermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppPermission = new TableInfo("AppPermission", _columnsAppPermission, _foreignKeysAppPermission, _indicesAppPermission);
        // Reads the real table, and any difference in columns, types, nullability, keys or indices
        // fails the open with both descriptions in the message.
        final TableInfo _existingAppPermission = TableInfo.read(_db, "AppPermission");
        if (! _infoAppPermission.equals(_existingAppPermission)) {
          throw new IllegalStateException("Migration didn't properly handle AppPermission(com.valvinix.privacyinspector.entities.AppPermission).\n"
                  + " Expected:\n" + _infoAppPermission + "\n"
                  + " Found:\n" + _existingAppPermission);
        }
      }
    }, "c56d3f20addce64cd21ce3f4b43e2f08", "18cbf828d77f414940de0a94aee01a27");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Registers AppPermission as the only table whose writes the tracker watches.
    return new InvalidationTracker(this, "AppPermission");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppPermission`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM shrink the file; VACUUM is
      // skipped while an outer transaction is still open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppPermissionDao appPermissionDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_appPermissionDao != null) {
      return _appPermissionDao;
    } else {
      synchronized(this) {
        if(_appPermissionDao == null) {
          _appPermissionDao = new AppPermissionDao_Impl(this);
        }
        return _appPermissionDao;
      }
    }
  }
}
