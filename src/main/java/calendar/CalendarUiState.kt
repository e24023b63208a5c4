package calendar

import alarm.NextAlarm
import model.ShiftType
import java.time.LocalDate
import java.time.YearMonth

/** 달력 한 칸: 날짜, 그날의 근무, 오늘 여부, 공휴일. */
data class CalendarDay(
    @JvmField val date: LocalDate,
    val shiftType: ShiftType,
    val isToday: Boolean,
    val isHoliday: Boolean,
    val holidayName: String?,
)

/** 달력 화면 상태. */
sealed interface CalendarUiState {
    /** Before the first data arrives. */
    object Loading : CalendarUiState

    /** No pattern saved yet, or no shift types. */
    object NoPattern : CalendarUiState

    data class Loaded(
        val month: YearMonth,
        val days: List<CalendarDay>,
        val shiftTypes: List<ShiftType>,
        val nextAlarm: NextAlarm?,
    ) : CalendarUiState
}
