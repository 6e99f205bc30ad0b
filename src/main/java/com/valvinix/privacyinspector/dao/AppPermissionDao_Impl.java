/*
 * Keeps AppPermission records in one SQLite table through Room. Each row holds an id, a package
 * string, a display name and eight permission flags stored as 1 or 0. Writes go through three
 * statement helpers that the constructor builds once and reuses: an insert, a delete by id, and a
 * delete of every row. Each write runs in its own transaction, so a failure rolls its changes
 * back. Reads borrow a pooled query, walk a Cursor and either map each row into a new
 * AppPermission or return a single count. Each read closes its cursor and releases its query
 * before returning.
 */
package com.valvinix.privacyinspector.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valvinix.privacyinspector.entities.AppPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls such as insert(appPermission) on them
 * give unchecked warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public class AppPermissionDao_Impl implements AppPermissionDao {
  /**
   * Database that every statement, transaction and query in this class runs against. The
   * constructor hands the same instance to each helper, so their writes join the transactions that
   * the public methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper for one AppPermission or a list of them. Both save overloads use it,
   * and nothing else here does.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAppPermission;

  /**
   * Reusable delete helper that matches rows on the id of the record it is given. Its bind method
   * reads no other field.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppPermission;

  /**
   * Shared parameterless statement that empties the table. deleteAll must hand it back with
   * release after use so that the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only ties the three write helpers to __db and stores the database. No rows are read or written
   * while the object is built.
   */
  public AppPermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert helper. Its SQL fixes eleven placeholder positions, and its bind method must fill
    // them in that same order.
    this.__insertionAdapterOfAppPermission = new EntityInsertionAdapter<AppPermission>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 passes through nullif(?, 0), so an id of 0 reaches SQLite as NULL and the
        // table's own key handling chooses the value, while any other id is stored as given. OR
        // ABORT makes a conflicting row fail the statement and throw instead of overwriting the
        // stored row. The column list sets the positions bind relies on: 1 is id, 2 and 3 are the
        // strings, and 4 to 11 are the flags in the order listed.
        return "INSERT OR ABORT INTO `AppPermission`(`id`,`app_package`,`app_name`,`camera`,`read_contacts`,`access_fine_location`,`access_coarse_location`,`record_audio`,`body_sensors`,`read_sms`,`read_external_storage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPermission value) {
        // The int id widens to long. A value of 0 is turned into NULL by the SQL above, not here.
        stmt.bindLong(1, value.getId());
        // A null package is bound as SQL NULL rather than passed to bindString. The read methods
        // get NULL back as a null String.
        if (value.getAppPackage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppPackage());
        }
        // The name follows the same null rule as the package, at position 3.
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        // Each flag becomes 1 when true and 0 when false. The read methods undo this with != 0,
        // and the count and filter queries test the same encoding. Example: camera true and
        // readContacts false bind 1 at position 4 and 0 at position 5.
        final int _tmp;
        _tmp = value.isCamera() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReadContacts() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        // Fine-location is bound at position 6 and coarse-location at position 7. These are two
        // separate columns, and each query below filters on only one of them.
        _tmp_2 = value.isAccessFineLocation() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAccessCoarseLocation() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRecordAudio() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBodySensors() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isReadSMS() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isReadExternalStorage() ? 1 : 0;
        // Position 11 is the last placeholder. Adding a column needs both a new placeholder in
        // createQuery and a matching bind call here.
        stmt.bindLong(11, _tmp_7);
      }
    };
    // Delete helper. Its handle method returns how many rows were removed, and delete() ignores
    // that number.
    this.__deletionAdapterOfAppPermission = new EntityDeletionOrUpdateAdapter<AppPermission>(__db) {
      @Override
      public String createQuery() {
        // Rows match on id alone. A record whose other fields differ from the stored row still
        // removes it, and an id with no stored row removes nothing without an error.
        return "DELETE FROM `AppPermission` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPermission value) {
        // Binds only the id, widened to long, into the single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // Parameterless statement held across calls, so deleteAll reuses it rather than building new
    // SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes. The lowercase table name still reaches the same
        // table, because SQLite matches table names without regard to case.
        final String _query = "delete from AppPermission";
        return _query;
      }
    };
  }

  /**
   * Wraps one insert in a transaction. setTransactionSuccessful runs only if insert returns
   * normally. A conflict under OR ABORT throws past it, and endTransaction in the finally block
   * then rolls back and lets the exception reach the caller.
   */
  @Override
  public void save(AppPermission appPermission) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPermission.insert(appPermission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so it is all or nothing. If the third of five rows
   * clashes on id, the first two are rolled back as well and the exception propagates. An empty
   * list commits an empty transaction and changes nothing.
   */
  @Override
  public void save(List<AppPermission> appPermissions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPermission.insert(appPermissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction shape as save. At most one row goes, the one whose id equals app's id, and a
   * record with no matching row leaves the table unchanged.
   */
  @Override
  public void delete(AppPermission app) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppPermission.handle(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it in the finally
   * block after endTransaction. It is therefore returned even when the delete throws, and the
   * rollback completes before the statement is handed back.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of removed rows is ignored, so running this on an empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row in whatever order SQLite yields, since there is no ORDER BY. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<AppPermission> findAll() {
    final String _sql = "select * from apppermission";
    // The 0 is the number of bind arguments, because this SQL has none. The query object comes
    // from a shared pool, and the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any transaction, so a write on another thread may land between this read and a
    // later count.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop, not per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a listed column is absent from
      // the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      // getCount sizes the list up front. On an empty result the capacity is 0 and the loop body
      // never runs.
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends when moveToNext returns false.
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        // Reads the id as int to match setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        // getString returns null for a NULL cell, so a package stored as NULL by bind comes back
        // as null, not as an empty string.
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        // Any nonzero stored value reads as true, not only 1. For example, camera 1 becomes true
        // and read_contacts 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        // Each row yields a new AppPermission. Nothing is cached between calls, so two calls give
        // distinct objects for the same row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run whether the
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the total number of rows. count(*) always produces exactly one row, so the else branch
   * returning 0 only covers a cursor that unexpectedly has none.
   */
  @Override
  public int countApps() {
    final String _sql = "select count(*) from AppPermission";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Column 0 holds the single count(*) value. moveToFirst must succeed before it is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose camera column is nonzero. For example, with five rows of which two stored
   * camera as 1, the result is 2.
   */
  @Override
  public int countCameraPermissionApps() {
    final String _sql = "select count(*) from AppPermission where camera != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as countCameraPermissionApps, but it tests read_contacts. Rows are counted once
   * each, however many other flags they carry.
   */
  @Override
  public int countContactsPermissionApps() {
    final String _sql = "select count(*) from AppPermission where read_contacts != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on access_fine_location only. A row with only access_coarse_location set is not
   * counted here.
   */
  @Override
  public int countAccessLocationPermissionApps() {
    final String _sql = "select count(*) from AppPermission where access_fine_location != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on access_coarse_location only. A row with both location flags set is counted here and
   * in countAccessLocationPermissionApps, so adding the two results can count the same app twice.
   */
  @Override
  public int countGuessLocationPermissionApps() {
    final String _sql = "select count(*) from AppPermission where access_coarse_location != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with a nonzero record_audio flag. It returns 0, not an empty result, when none
   * match.
   */
  @Override
  public int countRecordAudioApps() {
    final String _sql = "select count(*) from AppPermission where record_audio != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose body_sensors column is nonzero.
   */
  @Override
  public int countAccessSensorsApps() {
    final String _sql = "select count(*) from AppPermission where body_sensors != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose read_sms column is nonzero, the flag bound at position 10 on insert.
   */
  @Override
  public int countReadSMSApps() {
    final String _sql = "select count(*) from AppPermission where read_sms != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose read_external_storage column is nonzero. If every row stores 0 there,
   * count(*) still returns one row holding 0, and that 0 is what comes back.
   */
  @Override
  public int countAccessStorageApps() {
    final String _sql = "select count(*) from AppPermission where read_external_storage != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows exactly as findAll does, limited to rows with a nonzero camera flag. Each returned
   * item has isCamera() true, while its other flags keep their stored values.
   */
  @Override
  public List<AppPermission> cameraPermissionApps() {
    // Uses the same filter as countCameraPermissionApps, so this list's size equals that count
    // when no write happens between the two calls.
    final String _sql = "select * from AppPermission where camera != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      // Capacity follows the filtered row count, not the table size.
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full records for rows whose read_contacts flag is nonzero, mapped exactly as in
   * findAll.
   */
  @Override
  public List<AppPermission> contactsPermissionApps() {
    // Matches the filter in countContactsPermissionApps.
    final String _sql = "select * from AppPermission where read_contacts != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      // An empty match gives an empty list. The finally block still closes the cursor and releases
      // the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose access_fine_location flag is nonzero. Rows with only the coarse flag are
   * left out.
   */
  @Override
  public List<AppPermission> accessLocationPermissionApps() {
    // Matches the filter in countAccessLocationPermissionApps, not the one in
    // guessLocationPermissionApps.
    final String _sql = "select * from AppPermission where access_fine_location != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose access_coarse_location flag is nonzero. A row with both location flags also
   * appears in the fine-location list.
   */
  @Override
  public List<AppPermission> guessLocationPermissionApps() {
    // Matches the filter in countGuessLocationPermissionApps.
    final String _sql = "select * from AppPermission where access_coarse_location != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full records for rows whose record_audio flag is nonzero.
   */
  @Override
  public List<AppPermission> recordAudioApps() {
    // Uses the same filter as countRecordAudioApps.
    final String _sql = "select * from AppPermission where record_audio != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose body_sensors flag is nonzero, with every column mapped.
   */
  @Override
  public List<AppPermission> accessSensorsApps() {
    // Uses the same filter as countAccessSensorsApps.
    final String _sql = "select * from AppPermission where body_sensors != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose read_sms flag is nonzero.
   */
  @Override
  public List<AppPermission> readSMSApps() {
    // Uses the same filter as countReadSMSApps.
    final String _sql = "select * from AppPermission where read_sms != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose read_external_storage flag is nonzero, mapped column by column as in
   * findAll.
   */
  @Override
  public List<AppPermission> accessStorageApps() {
    // Uses the same filter as countAccessStorageApps.
    final String _sql = "select * from AppPermission where read_external_storage != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppPackage = _cursor.getColumnIndexOrThrow("app_package");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfCamera = _cursor.getColumnIndexOrThrow("camera");
      final int _cursorIndexOfReadContacts = _cursor.getColumnIndexOrThrow("read_contacts");
      final int _cursorIndexOfAccessFineLocation = _cursor.getColumnIndexOrThrow("access_fine_location");
      final int _cursorIndexOfAccessCoarseLocation = _cursor.getColumnIndexOrThrow("access_coarse_location");
      final int _cursorIndexOfRecordAudio = _cursor.getColumnIndexOrThrow("record_audio");
      final int _cursorIndexOfBodySensors = _cursor.getColumnIndexOrThrow("body_sensors");
      final int _cursorIndexOfReadSMS = _cursor.getColumnIndexOrThrow("read_sms");
      final int _cursorIndexOfReadExternalStorage = _cursor.getColumnIndexOrThrow("read_external_storage");
      final List<AppPermission> _result = new ArrayList<AppPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPermission _item;
        _item = new AppPermission();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppPackage;
        _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final boolean _tmpCamera;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCamera);
        _tmpCamera = _tmp != 0;
        _item.setCamera(_tmpCamera);
        final boolean _tmpReadContacts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadContacts);
        _tmpReadContacts = _tmp_1 != 0;
        _item.setReadContacts(_tmpReadContacts);
        final boolean _tmpAccessFineLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAccessFineLocation);
        _tmpAccessFineLocation = _tmp_2 != 0;
        _item.setAccessFineLocation(_tmpAccessFineLocation);
        final boolean _tmpAccessCoarseLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAccessCoarseLocation);
        _tmpAccessCoarseLocation = _tmp_3 != 0;
        _item.setAccessCoarseLocation(_tmpAccessCoarseLocation);
        final boolean _tmpRecordAudio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRecordAudio);
        _tmpRecordAudio = _tmp_4 != 0;
        _item.setRecordAudio(_tmpRecordAudio);
        final boolean _tmpBodySensors;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBodySensors);
        _tmpBodySensors = _tmp_5 != 0;
        _item.setBodySensors(_tmpBodySensors);
        final boolean _tmpReadSMS;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReadSMS);
        _tmpReadSMS = _tmp_6 != 0;
        _item.setReadSMS(_tmpReadSMS);
        final boolean _tmpReadExternalStorage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadExternalStorage);
        _tmpReadExternalStorage = _tmp_7 != 0;
        _item.setReadExternalStorage(_tmpReadExternalStorage);
        _result.add(_item);
      }
      // The list is a new ArrayList owned by the caller. Changing it or its items does not touch
      // the table until one is passed back to save or delete.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query follows the same order as every other read
      // method.
      _cursor.close();
      _statement.release();
    }
  }
}
