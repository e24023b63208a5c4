/*
 * Implements the database Room opens: createOpenHelper wires RoomSchemaDelegate into the open
 * helper, the invalidation tracker watches the four tables, and each DAO accessor builds its DAO
 * once per instance. The static helpers expose the callback list and the database field to
 * RoomSchemaDelegate, which lives in another package. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.dedalvs.rota.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.PreferenceDao;
import app.data.ScheduleSeeder;
import app.data.ShiftTypeDao;
import app.data.SqlStatement;
import app.db.schema.RoomSchemaDelegate;

import java.util.HashMap;
import java.util.List;

/**
 * The Room implementation of AppDatabase, written in the form Room generates: the schema comes
 * from RoomSchemaDelegate, each DAO is built once on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ShiftTypeDao _shiftTypeDao;
    private volatile SqlStatement _patternDao;
    private volatile PreferenceDao _overrideDao;
    private volatile ScheduleSeeder _leaveDayDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same schema hash is given as identity and legacy hash; RoomOpenHelper compares it
        // with the one stored in the file when the database opens.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomSchemaDelegate(this),
                "974b9f5c7cf7da12ca8659e776a7037d", "974b9f5c7cf7da12ca8659e776a7037d");
        // The factory from the configuration opens the file named config.name with this callback.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Flows such as ShiftTypeDao.observeAll re-run only for tables named here; the empty maps
        // mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "shift_types", "pattern", "overrides", "leave_days");
    }

    @Override
    public void clearAllTables() {
        // Deleting rows does blocking I/O, so calling this on the main thread throws unless
        // main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `shift_types`");
            db.execSQL("DELETE FROM `pattern`");
            db.execSQL("DELETE FROM `overrides`");
            db.execSQL("DELETE FROM `leave_days`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint copies the write-ahead log into the main file before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Public so that RoomSchemaDelegate, in another package, can start the tracker on open. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    /**
     * The create, open and drop helpers all return the same mCallbacks list.
     */
    public static List<? extends RoomDatabase.Callback> getCallbacksForCreate(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksForOpen(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksForDrop(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    /**
     * Stores the opened SupportSQLiteDatabase in the protected mDatabase field from outside the
     * class.
     */
    public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    @Override
    public ShiftTypeDao shiftTypeDao() {
        // Double-checked locking: the volatile field makes a DAO built by one thread visible to
        // others, and the second check inside the lock stops two threads from both creating one;
        // the other accessors follow the same pattern.
        if (_shiftTypeDao == null) {
            synchronized (this) {
                if (_shiftTypeDao == null) {
                    _shiftTypeDao = new ShiftTypeDao(this);
                }
            }
        }
        return _shiftTypeDao;
    }

    @Override
    public SqlStatement patternDao() {
        if (_patternDao == null) {
            synchronized (this) {
                if (_patternDao == null) {
                    _patternDao = new SqlStatement(this);
                }
            }
        }
        return _patternDao;
    }

    @Override
    public PreferenceDao overrideDao() {
        if (_overrideDao == null) {
            synchronized (this) {
                if (_overrideDao == null) {
                    _overrideDao = new PreferenceDao(this);
                }
            }
        }
        return _overrideDao;
    }

    @Override
    public ScheduleSeeder leaveDayDao() {
        if (_leaveDayDao == null) {
            synchronized (this) {
                if (_leaveDayDao == null) {
                    _leaveDayDao = new ScheduleSeeder(this);
                }
            }
        }
        return _leaveDayDao;
    }
}
