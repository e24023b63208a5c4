package model

import java.time.LocalDate

/**
 * 근무기록.
 */
data class WorkLog(
    val date: LocalDate,
    val shiftType: ShiftType,
    val isHoliday: Boolean,
    val effectiveHours: Double,
)
