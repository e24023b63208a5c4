package ui.stats

import java.time.YearMonth

/** 한 달의 근무 통계; noPattern이면 패턴이 없어 모두 0이다. */
data class MonthStats(
    val month: YearMonth,
    val nightShiftCount: Int,
    val fullDayShiftCount: Int,
    val holidayWorkCount: Int,
    val totalWorkHours: Double,
    val nonWorkDays: Int,
    val workDays: Int,
    val noPattern: Boolean = false,
)
