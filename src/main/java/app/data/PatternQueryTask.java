/*
 * Reads at most one row of the pattern table into a PatternCycleQuery for its SqlStatement owner,
 * returning null when the query finds nothing. Kind 0 is a one-shot read that releases its query
 * inside call(). Any other kind leaves the query bound so the task can run again, and finalize()
 * releases it when kind is 1.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dedalvs.rota.data.db.AppDatabase_Impl;

import app.entity.PatternCycleQuery;

import java.util.concurrent.Callable;

public final class PatternQueryTask implements Callable {
    /**
     * 0 frees the query right after its single read; 1 frees it in finalize() once the task is
     * collected.
     */
    public final int kind;
    public final SqlStatement owner;
    public final androidx.room.RoomSQLiteQuery query;

    public PatternQueryTask(SqlStatement sqlStatement, androidx.room.RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = sqlStatement;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.data;
                androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
                PatternCycleQuery patternCycleQuery = null;
                Cursor cursorQuery = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "startDate");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cycle");
                    // Only the first row is used; moveToFirst returns false on an empty result,
                    // which leaves the value null so callers see no stored pattern.
                    if (cursorQuery.moveToFirst()) {
                        // The id column is read as an int, while startDate and cycle stay as their
                        // stored text.
                        patternCycleQuery = new PatternCycleQuery(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3));
                    }
                    return patternCycleQuery;
                } finally {
                    cursorQuery.close();
                    // Releasing here makes a kind 0 task single-use.
                    roomSQLiteQuery.release();
                }
            default:
                AppDatabase_Impl database2 = (AppDatabase_Impl) this.owner.data;
                androidx.room.RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                PatternCycleQuery patternCycleQuery2 = null;
                // Same mapping as kind 0, but the query stays bound so the task can run again.
                Cursor cursorQuery2 = DBUtil.query(database2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "startDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "cycle");
                    if (cursorQuery2.moveToFirst()) {
                        patternCycleQuery2 = new PatternCycleQuery(cursorQuery2.getInt(columnIndexOrThrow4), cursorQuery2.getString(columnIndexOrThrow5), cursorQuery2.getString(columnIndexOrThrow6));
                    }
                    return patternCycleQuery2;
                } finally {
                    cursorQuery2.close();
                }
        }
    }

    @Override // java.lang.Object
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
