/*
 * Tells Room's open helper how to create, drop, open and check the four app tables (shift_types,
 * pattern, overrides and leave_days) under schema version 1. createAllTables and onValidateSchema
 * describe the same columns and must change together, or opening an existing database fails
 * validation. The lifecycle hooks also forward to the database's registered callbacks and attach
 * the opened connection to the AppDatabase_Impl.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dedalvs.rota.data.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public RoomSchemaDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one on disk to decide whether migrations run.
        super(1);
        this.database = database;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // workStartTime and alarmTime are the only nullable columns in the schema; booleans are
        // stored in an INTEGER column and hours in a REAL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_types` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `color` INTEGER NOT NULL, `workStartTime` TEXT, `alarmTime` TEXT, `defaultHours` REAL NOT NULL, `isNightShift` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pattern` (`id` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `cycle` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `overrides` (`date` TEXT NOT NULL, `shiftTypeId` TEXT NOT NULL, PRIMARY KEY(`date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `leave_days` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's master table, so a later open can detect a
        // schema that no longer matches the code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '974b9f5c7cf7da12ca8659e776a7037d')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `shift_types`");
        db.execSQL("DROP TABLE IF EXISTS `pattern`");
        db.execSQL("DROP TABLE IF EXISTS `overrides`");
        db.execSQL("DROP TABLE IF EXISTS `leave_days`");
        // After the tables are dropped, registered callbacks are told about the destructive
        // migration; a null list means none were registered.
        List callbacks = AppDatabase_Impl.getCallbacksForDrop(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        List callbacks = AppDatabase_Impl.getCallbacksForCreate(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up before the callbacks
        // run, so callbacks work against a fully prepared database.
        AppDatabase_Impl.setDatabase(this.database, db);
        this.database.internalInitInvalidationTracker(db);
        List callbacks = AppDatabase_Impl.getCallbacksForOpen(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap map = new HashMap(7);
        // Column arguments are the name, the declared type, the not-null flag, the primary-key
        // position (1 for the key, 0 otherwise) and the default value.
        map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        map.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        map.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        map.put("workStartTime", new TableInfo.Column("workStartTime", "TEXT", false, 0, null, 1));
        map.put("alarmTime", new TableInfo.Column("alarmTime", "TEXT", false, 0, null, 1));
        map.put("defaultHours", new TableInfo.Column("defaultHours", "REAL", true, 0, null, 1));
        map.put("isNightShift", new TableInfo.Column("isNightShift", "INTEGER", true, 0, null, 1));
        // The empty sets mean no foreign keys and no indices are expected, so a table that gained
        // either fails validation.
        TableInfo tableInfo = new TableInfo("shift_types", map, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead = TableInfo.read(db, "shift_types");
        // Checking stops at the first table that differs and reports its expected and found
        // shapes; later tables are not checked.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "shift_types(com.dedalvs.rota.data.db.entity.ShiftTypeEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        HashMap map2 = new HashMap(3);
        map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map2.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        map2.put("cycle", new TableInfo.Column("cycle", "TEXT", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("pattern", map2, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead2 = TableInfo.read(db, "pattern");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenHelper.ValidationResult(false, "pattern(com.dedalvs.rota.data.db.entity.PatternEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        HashMap map3 = new HashMap(2);
        map3.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        map3.put("shiftTypeId", new TableInfo.Column("shiftTypeId", "TEXT", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("overrides", map3, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead3 = TableInfo.read(db, "overrides");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new RoomOpenHelper.ValidationResult(false, "overrides(com.dedalvs.rota.data.db.entity.OverrideEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        HashMap map4 = new HashMap(2);
        map4.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        map4.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        TableInfo tableInfo4 = new TableInfo("leave_days", map4, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead4 = TableInfo.read(db, "leave_days");
        // Success is returned only after all four tables match; the last check is inverted so that
        // it can return the final result directly.
        if (tableInfo4.equals(tableInfoRead4)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "leave_days(com.dedalvs.rota.data.db.entity.LeaveDayEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
    }
}
