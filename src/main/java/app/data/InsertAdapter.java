/*
 * Builds Room insert statements for several tables from one class, with the kind fixed at
 * construction choosing both the SQL text and how an entity is bound to it. Room calls createQuery
 * to prepare the statement and then bind for each entity, so both switches must agree on kind.
 * ShiftTypeDao pairs kind 3 with an update adapter for its upserts.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;

import app.entity.LeaveDay;
import app.entity.OverrideEntity;
import app.entity.PatternCycleQuery;
import app.entity.ShiftTypeEntity;

/**
 * One insert statement per kind: 0 leave days, 1 overrides, 2 the pattern, 3 shift types (the
 * insert halves of the upserts), 5 WorkManager's preferences and 7 its work names.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    /**
     * Chosen once; the object later passed to bind must be the type this kind expects, or the cast
     * in bind throws ClassCastException.
     */
    public final int kind;

    public InsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 3, 4, 6 and any other value not listed fall to the shift_types insert in the
        // default branch.
        switch (this.kind) {
            case 0:
                return "INSERT INTO `leave_days` (`date`,`type`) VALUES (?,?)";
            case 1:
                return "INSERT INTO `overrides` (`date`,`shiftTypeId`) VALUES (?,?)";
            case 2:
                return "INSERT INTO `pattern` (`id`,`startDate`,`cycle`) VALUES (?,?,?)";
            // On a key conflict SQLite replaces the existing row, so writing the same key twice
            // keeps only the last value.
            case 5:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            // A row that conflicts with an existing one is skipped rather than raising an error.
            case 7:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            default:
                return "INSERT INTO `shift_types` (`id`,`label`,`color`,`workStartTime`,`alarmTime`,`defaultHours`,`isNightShift`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Indexes are 1-based and follow the column order of the matching query in createQuery.
        switch (this.kind) {
            case 0:
                statement.bindString(1, ((LeaveDay) obj).date);
                statement.bindString(2, ((LeaveDay) obj).type);
                return;
            case 1:
                statement.bindString(1, ((OverrideEntity) obj).date);
                statement.bindString(2, ((OverrideEntity) obj).shiftTypeId);
                return;
            case 2:
                PatternCycleQuery pattern = (PatternCycleQuery) obj;
                statement.bindLong(1, pattern.id);
                statement.bindString(2, pattern.startDate);
                statement.bindString(3, pattern.cycle);
                return;
            case 5:
                Preference preference = (Preference) obj;
                statement.bindString(1, preference.mKey);
                // A null value is stored as SQL NULL; otherwise the Long is unboxed into bindLong.
                if (preference.mValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.mValue);
                }
                return;
            case 7:
                statement.bindString(1, ((WorkName) obj).name);
                statement.bindString(2, ((WorkName) obj).workSpecId);
                return;
            default:
                ShiftTypeEntity type = (ShiftTypeEntity) obj;
                statement.bindString(1, type.id);
                statement.bindString(2, type.label);
                statement.bindLong(3, type.color);
                // Work start and alarm times are optional, so each is bound as NULL when absent;
                // ShiftTypeDao.read maps NULL back to null.
                if (type.workStartTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, type.workStartTime);
                }
                if (type.alarmTime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, type.alarmTime);
                }
                statement.bindDouble(6, type.defaultHours);
                // SQLite has no boolean type: true is stored as 1 and false as 0, and
                // ShiftTypeDao.read treats any non-zero value as true.
                statement.bindLong(7, type.isNightShift ? 1 : 0);
        }
    }
}
