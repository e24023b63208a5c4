package app.data.repo

import mappers.toDayOverride
import mappers.toShiftPattern
import mappers.toShiftType
import model.DayOverride
import model.ShiftPattern
import model.ShiftType
import com.dedalvs.rota.data.db.AppDatabase
import java.time.LocalDate

class ShiftRepository(
    val db: AppDatabase,
) {
    suspend fun getPattern(): ShiftPattern? =
        db.patternDao().get()?.toShiftPattern()

    /**
     * Both bounds are passed as ISO-8601 yyyy-MM-dd text from LocalDate.toString().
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
     * Each kind picks the adapter mode in ShiftFlow.collect(): 2 gives mode 3, 1 gives mode 2, and
     * 3 gives mode 4.
     */
    fun observePattern(): ShiftFlow =
        ShiftFlow(db.patternDao().observe(), 2)

    fun observeOverrides(): ShiftFlow =
        ShiftFlow(db.overrideDao().observeAll(), 1)

    fun observeShiftTypes(): ShiftFlow =
        ShiftFlow(db.shiftTypeDao().observeAll(), 3)
}
