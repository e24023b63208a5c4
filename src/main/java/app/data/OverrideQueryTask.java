/*
 * Reads rows of the overrides table into OverrideEntity lists for PreferenceDao, with kind
 * deciding who frees the query. Kind 0 serves a one-shot suspend read and releases the query as
 * soon as the cursor closes. Kind 1 serves an observed Flow, keeps the query bound across re-runs
 * and frees it only in finalize().
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dedalvs.rota.data.db.AppDatabase_Impl;

import app.entity.OverrideEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OverrideQueryTask implements Callable {
    /**
     * 0 for a single read, 1 for a repeated Flow read; it must match how PreferenceDao runs the
     * task.
     */
    public final int kind;
    public final PreferenceDao owner;
    public final RoomSQLiteQuery query;

    public OverrideQueryTask(PreferenceDao preferenceDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = preferenceDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursorQuery = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shiftTypeId");
                    // The list is presized to the row count, and no matching rows gives an empty
                    // list rather than null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new OverrideEntity(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // The query is released after one use, so a kind 0 task must not be called
                    // twice.
                    roomSQLiteQuery.release();
                }
            default:
                // No release here: the Flow can call this again whenever the overrides table
                // changes, and each run reuses the same bound query.
                Cursor cursorQuery2 = DBUtil.query((AppDatabase_Impl) this.owner.database, this.query, false, null);
                try {
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "shiftTypeId");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        arrayList2.add(new OverrideEntity(cursorQuery2.getString(columnIndexOrThrow3), cursorQuery2.getString(columnIndexOrThrow4)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
