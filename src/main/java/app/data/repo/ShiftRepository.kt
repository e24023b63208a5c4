/*
 * Reads and writes shift data through the DAOs of AppDatabase. Suspend getters map entities to
 * model types once. Observers wrap DAO flows in ShiftFlow, and the kind passed picks the adapter
 * mode that shapes each emission. Writers upsert entities built from model values. Dates are
 * always passed as LocalDate.toString strings.
 */
package app.data.repo

import mappers.toDayOverride
import mappers.toShiftPattern
import mappers.toShiftType
import app.entity.OverrideEntity
import app.entity.PatternCycleQuery
import kotlinx.coroutines.flow.Flow
import model.DayOverride
import model.LeaveDay
import model.ShiftPattern
import model.ShiftType
import com.dedalvs.rota.data.db.AppDatabase
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID

/**
 * Keeps no state beyond db; every call fetches its DAO from it afresh.
 */
class ShiftRepository(
    val db: AppDatabase,
) {
    /**
     * Yields null when the DAO returns no pattern row.
     */
    suspend fun getPattern(): ShiftPattern? =
        db.patternDao().get()?.toShiftPattern()

    /**
     * Both bounds go to the DAO as yyyy-MM-dd strings, whose text order matches date order for
     * four-digit years.
     */
    suspend fun getOverridesBetween(
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<DayOverride> =
        db.overrideDao()
            .getBetween(startDate.toString(), endDate.toString())
            .map { it.toDayOverride() }

    suspend fun getShiftTypes(): List<ShiftType> =
        db.shiftTypeDao().getAll().map { it.toShiftType() }

    /**
     * Kind 2 collects through adapter mode 3; the cast only changes the static type, so emitted
     * elements are whatever that adapter produces.
     */
    fun observePattern(): Flow<ShiftPattern?> =
        ShiftFlow(db.patternDao().observe(), 2) as Flow<ShiftPattern?>

    /**
     * Kind 1 collects through adapter mode 2, with the same unchecked cast as the other observers.
     */
    fun observeOverrides(): Flow<List<DayOverride>> =
        ShiftFlow(db.overrideDao().observeAll(), 1) as Flow<List<DayOverride>>

    /**
     * Kind 3 collects through adapter mode 4.
     */
    fun observeShiftTypes(): Flow<List<ShiftType>> =
        ShiftFlow(db.shiftTypeDao().observeAll(), 3) as Flow<List<ShiftType>>

    /** The leave days of [month]; ShiftFlow kind 0 maps them with adapter mode 1. */
    fun observeLeaveDays(month: YearMonth): Flow<List<LeaveDay>> =
        ShiftFlow(db.leaveDayDao().observeBetween(month.atDay(1).toString(), month.atEndOfMonth().toString()), 0) as Flow<List<LeaveDay>>

    /** Stores [shiftTypeId] as [date]'s shift, replacing an earlier override of that date. */
    suspend fun setOverride(date: LocalDate, shiftTypeId: UUID) =
        db.overrideDao().upsert(OverrideEntity(date.toString(), shiftTypeId.toString()))

    /** Saves the one pattern: its start date and the cycle of shift-type ids. */
    suspend fun savePatternCycle(startDate: LocalDate, cycle: List<String>) =
        db.patternDao().upsert(PatternCycleQuery(1, startDate.toString(), cycle.joinToString(",")))
}
