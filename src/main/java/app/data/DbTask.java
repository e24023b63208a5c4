/*
 * Runs one of four Room database jobs chosen by kind, so one Callable type can be handed to Room's
 * executors. Kind 0 reads every row of a prepared query into LeaveDay objects. Kinds 1, 2 and any
 * other value upsert one entity through the owner's EntityUpsertionAdapter inside a transaction.
 * The owner and arg fields are cast according to kind, so a caller that pairs them wrongly gets a
 * ClassCastException from call().
 */
package app.data;

import common.UnitObject;

import app.entity.LeaveDay;
import app.entity.OverrideEntity;
import app.entity.PatternCycleQuery;
import app.entity.ShiftTypeEntity;

import android.database.Cursor;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dedalvs.rota.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DbTask implements Callable {
    /**
     * Selects the branch in call() and finalize(): 0 is a leave-day read, 1 an override upsert, 2
     * a pattern upsert, and any other value a shift-type upsert.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DbTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                // The query is not released after the read; for kind 0, finalize() releases it
                // when this task is collected.
                Cursor cursorQuery = DBUtil.query((AppDatabase_Impl) ((ScheduleSeeder) this.owner).value, (RoomSQLiteQuery) this.arg, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
                    // The list is presized to the row count, and an empty result gives an empty
                    // list, not null.
                    arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new LeaveDay(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2)));
                    }
                } finally {
                    cursorQuery.close();
                }
                break;
            case 1:
                PreferenceDao preferenceDao = (PreferenceDao) this.owner;
                AppDatabase_Impl overrideDatabase = (AppDatabase_Impl) preferenceDao.database;
                // If upsert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the write back; on success the return value is fixed before
                // finally commits.
                overrideDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) preferenceDao.adapter).upsert((OverrideEntity) this.arg);
                    overrideDatabase.setTransactionSuccessful();
                    return UnitObject.INSTANCE;
                } finally {
                    overrideDatabase.endTransaction();
                }
            case 2:
                SqlStatement sqlStatement = (SqlStatement) this.owner;
                RoomDatabase roomDatabase = (AppDatabase_Impl) sqlStatement.data;
                roomDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) sqlStatement.extra).upsert((PatternCycleQuery) this.arg);
                    roomDatabase.setTransactionSuccessful();
                    return UnitObject.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                ShiftTypeDao shiftTypeDao = (ShiftTypeDao) this.owner;
                AppDatabase_Impl shiftTypeDatabase = (AppDatabase_Impl) shiftTypeDao.database;
                shiftTypeDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) shiftTypeDao.adapter).upsert((ShiftTypeEntity) this.arg);
                    shiftTypeDatabase.setTransactionSuccessful();
                    return UnitObject.INSTANCE;
                } finally {
                    shiftTypeDatabase.endTransaction();
                }
        }
        // Only kind 0 gets here, because every other branch returns from inside its try block.
        return arrayList;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.arg).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
