/*
 * Starts Stetho debugging on launch and lazily builds one Room database that every getAppDatabase
 * call shares.
 */
package com.valvinix.privacyinspector;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.valvinix.privacyinspector.config.AppDatabase;
import com.facebook.stetho.Stetho;

public class App extends Application {
    private AppDatabase appDatabase = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
    }

    public AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            // Built once on first call and then reused; main-thread queries are permitted.
            appDatabase = Room.databaseBuilder(this, AppDatabase.class, "privacy-inspector-db").
                    allowMainThreadQueries().build();
        }

        return appDatabase;
    }
}
