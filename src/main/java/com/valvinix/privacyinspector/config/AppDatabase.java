/*
 * Declares the Room database, holding only the AppPermission table at schema version 1, and
 * exposes its DAO; AppDatabase_Impl supplies the implementation.
 */
package com.valvinix.privacyinspector.config;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.valvinix.privacyinspector.dao.AppPermissionDao;
import com.valvinix.privacyinspector.entities.AppPermission;

@Database(entities = {AppPermission.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AppPermissionDao appPermissionDao();
}
