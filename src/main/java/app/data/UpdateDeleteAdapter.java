/*
 * Gives Room the SQL and the argument binding for updating or deleting one entity by primary key,
 * with kind choosing the table. createQuery and bind must agree for each kind: bind fills each ?
 * placeholder in order, and the last one is the key in the WHERE clause.
 */
package app.data;

import app.entity.LeaveDay;
import app.entity.OverrideEntity;
import app.entity.PatternCycleQuery;
import app.entity.ShiftTypeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class UpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 updates leave_days, 1 updates overrides, 2 updates pattern, 3 deletes from shift_types,
     * and any other value updates shift_types.
     */
    public final int kind;

    public UpdateDeleteAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE `leave_days` SET `date` = ?,`type` = ? WHERE `date` = ?";
            case 1:
                return "UPDATE `overrides` SET `date` = ?,`shiftTypeId` = ? WHERE `date` = ?";
            case 2:
                return "UPDATE `pattern` SET `id` = ?,`startDate` = ?,`cycle` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `shift_types` WHERE `id` = ?";
            default:
                return "UPDATE `shift_types` SET `id` = ?,`label` = ?,`color` = ?,`workStartTime` = ?,`alarmTime` = ?,`defaultHours` = ?,`isNightShift` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                LeaveDay leaveDay = (LeaveDay) obj;
                statement.bindString(1, leaveDay.date);
                statement.bindString(2, leaveDay.type);
                // The WHERE key is the entity's own date, so this rewrites the row that already
                // has that date and cannot move a row to another date.
                statement.bindString(3, leaveDay.date);
                return;
            case 1:
                OverrideEntity overrideEntity = (OverrideEntity) obj;
                statement.bindString(1, overrideEntity.date);
                statement.bindString(2, overrideEntity.shiftTypeId);
                statement.bindString(3, overrideEntity.date);
                return;
            case 2:
                PatternCycleQuery patternCycleQuery = (PatternCycleQuery) obj;
                // The pattern key is an INTEGER column, so id binds as a long both in SET and in
                // WHERE.
                statement.bindLong(1, patternCycleQuery.id);
                statement.bindString(2, patternCycleQuery.startDate);
                statement.bindString(3, patternCycleQuery.cycle);
                statement.bindLong(4, patternCycleQuery.id);
                return;
            case 3:
                // A delete needs only the key, so only the id is bound.
                statement.bindString(1, ((ShiftTypeEntity) obj).id);
                return;
            default:
                ShiftTypeEntity shiftTypeEntity = (ShiftTypeEntity) obj;
                statement.bindString(1, shiftTypeEntity.id);
                statement.bindString(2, shiftTypeEntity.label);
                statement.bindLong(3, shiftTypeEntity.color);
                String str = shiftTypeEntity.workStartTime;
                // workStartTime and alarmTime are nullable columns, so a null value binds SQL NULL
                // instead of going through bindString.
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                String str2 = shiftTypeEntity.alarmTime;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                statement.bindDouble(6, shiftTypeEntity.defaultHours);
                // SQLite has no boolean type: true is stored as 1 and false as 0.
                statement.bindLong(7, shiftTypeEntity.isNightShift ? 1 : 0);
                statement.bindString(8, shiftTypeEntity.id);
                return;
        }
    }
}
