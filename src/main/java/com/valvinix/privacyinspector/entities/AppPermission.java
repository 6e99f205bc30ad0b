/*
 * Holds one row per app, with its package and display name plus one flag per tracked permission,
 * and Room maps each field to the column named in its annotation. Because the fields are
 * package-private, code in other packages must go through the getters and setters.
 */
package com.valvinix.privacyinspector.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class AppPermission {

    /**
     * With autoGenerate, an id of 0 on insert tells Room to let SQLite assign the next key, so new
     * objects can leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    int id;

    /**
     * Nullable TEXT column with no unique constraint, so the same package can be saved more than
     * once.
     */
    @ColumnInfo(name = "app_package")
    String appPackage;

    @ColumnInfo(name = "app_name")
    String appName;

    /**
     * Each flag is stored as INTEGER NOT NULL, true as 1 and false as 0, which the DAO filters
     * with != 0.
     */
    @ColumnInfo(name = "camera")
    boolean camera;

    @ColumnInfo(name = "read_contacts")
    boolean readContacts;

    @ColumnInfo(name = "access_fine_location")
    boolean accessFineLocation;

    @ColumnInfo(name = "access_coarse_location")
    boolean accessCoarseLocation;

    @ColumnInfo(name = "record_audio")
    boolean recordAudio;

    @ColumnInfo(name = "body_sensors")
    boolean bodySensors;

    @ColumnInfo(name = "read_sms")
    boolean readSMS;

    @ColumnInfo(name = "read_external_storage")
    boolean readExternalStorage;

    public int getId() {
        return id;
    }

    /**
     * Setting a non-zero id before save inserts the row with that key, and an id already present
     * in the table makes the insert fail.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isReadContacts() {
        return readContacts;
    }

    public void setReadContacts(boolean readContacts) {
        this.readContacts = readContacts;
    }

    public boolean isAccessFineLocation() {
        return accessFineLocation;
    }

    public void setAccessFineLocation(boolean accessFineLocation) {
        this.accessFineLocation = accessFineLocation;
    }

    public boolean isAccessCoarseLocation() {
        return accessCoarseLocation;
    }

    public void setAccessCoarseLocation(boolean accessCoarseLocation) {
        this.accessCoarseLocation = accessCoarseLocation;
    }

    public boolean isRecordAudio() {
        return recordAudio;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public boolean isBodySensors() {
        return bodySensors;
    }

    public void setBodySensors(boolean bodySensors) {
        this.bodySensors = bodySensors;
    }

    public boolean isReadSMS() {
        return readSMS;
    }

    public void setReadSMS(boolean readSMS) {
        this.readSMS = readSMS;
    }

    public boolean isReadExternalStorage() {
        return readExternalStorage;
    }

    public void setReadExternalStorage(boolean readExternalStorage) {
        this.readExternalStorage = readExternalStorage;
    }
}
