package com.dedalvs.rota.data.db

import androidx.room.RoomDatabase
import app.data.ScheduleSeeder
import app.data.ShiftTypeDao
import app.data.SqlStatement

/**
 * rota.db: shift types, the pattern, the per-day overrides and the leave days. AppDatabase_Impl
 * is the implementation Room loads by name.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun shiftTypeDao(): ShiftTypeDao

    abstract fun patternDao(): SqlStatement

    abstract fun overrideDao(): OverrideDao

    abstract fun leaveDayDao(): ScheduleSeeder
}
