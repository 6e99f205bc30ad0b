/*
 * Declares the Room queries over the AppPermission table: inserts, deletion of one row or of all
 * rows, and for each permission column a list query and a count query that select the rows whose
 * flag is set. Room generates the implementation, which AppDatabase_Impl creates and shares.
 */
package com.valvinix.privacyinspector.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.valvinix.privacyinspector.entities.AppPermission;

import java.util.List;

@Dao
public interface AppPermissionDao {
    /**
     * Both inserts use Room's default conflict strategy, so a row whose id already exists makes
     * the insert fail; the list form inserts inside one transaction.
     */
    @Insert
    void save(AppPermission permission);

    @Insert
    void save(List<AppPermission> permissions);

    /**
     * Deletes the row matching the entity's id; the entity's other fields play no part in the
     * match.
     */
    @Delete
    void delete(AppPermission permission);

    /**
     * SQLite table names are case-insensitive, so the lowercase apppermission matches the
     * AppPermission table.
     */
    @Query("select * from apppermission")
    List<AppPermission> findAll();

    @Query("delete from AppPermission")
    void deleteAll();

    /**
     * Flags are stored as 0 or 1, so != 0 selects the apps that have the permission; an empty
     * table yields an empty list.
     */
    @Query("select * from AppPermission where camera != 0")
    List<AppPermission> cameraPermissionApps();

    @Query("select * from AppPermission where read_contacts != 0")
    List<AppPermission> contactsPermissionApps();

    @Query("select * from AppPermission where access_fine_location != 0")
    List<AppPermission> accessLocationPermissionApps();

    @Query("select * from AppPermission where access_coarse_location != 0")
    List<AppPermission> guessLocationPermissionApps();

    @Query("select * from AppPermission where record_audio != 0")
    List<AppPermission> recordAudioApps();

    @Query("select * from AppPermission where body_sensors != 0")
    List<AppPermission> accessSensorsApps();

    @Query("select * from AppPermission where read_sms != 0")
    List<AppPermission> readSMSApps();

    @Query("select * from AppPermission where read_external_storage != 0")
    List<AppPermission> accessStorageApps();

    /**
     * Counts every row, giving 0 for an empty table; the counts below apply the same != 0 filters
     * as the list queries.
     */
    @Query("select count(*) from AppPermission")
    int countApps();

    @Query("select count(*) from AppPermission where camera != 0")
    int countCameraPermissionApps();

    @Query("select count(*) from AppPermission where read_contacts != 0")
    int countContactsPermissionApps();

    @Query("select count(*) from AppPermission where access_fine_location != 0")
    int countAccessLocationPermissionApps();

    @Query("select count(*) from AppPermission where access_coarse_location != 0")
    int countGuessLocationPermissionApps();

    @Query("select count(*) from AppPermission where record_audio != 0")
    int countRecordAudioApps();

    @Query("select count(*) from AppPermission where body_sensors != 0")
    int countAccessSensorsApps();

    @Query("select count(*) from AppPermission where read_sms != 0")
    int countReadSMSApps();

    @Query("select count(*) from AppPermission where read_external_storage != 0")
    int countAccessStorageApps();

}
