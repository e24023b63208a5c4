package calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.ShiftRepository
import app.profile.ProfileInstallerHelper
import holiday.HolidayCalendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.time.LocalDateTime
import java.time.YearMonth

class CalendarViewModel(
    val repository: ShiftRepository
) : ViewModel() {
    private val monthCache = ProfileInstallerHelper(4)
    /**
     * overrideCache is built on monthCache, so both go through the same instance.
     */
    val overrideCache = ProfileInstallerHelper(monthCache)

    // 화면에 현재 표시 중인 달
    val monthFlow = MutableStateFlow(YearMonth.now())
    /**
     * This is the same flow, so setting monthFlow.value changes the shown month.
     */
    val visibleMonth = monthFlow

    // 다음 알람 계산에 쓰는 현재 시각을 60초 간격으로 내보낸다.
    private val minuteTicker = flow<LocalDateTime> {
        while (true) {
            emit(LocalDateTime.now())
            delay(60_000)
        }
    }

    /**
     * A change in any of the five sources, including each minute tick, rebuilds the whole month.
     * Sharing stays alive 5 seconds after the last collector leaves, and state reads Loading until
     * the first combine.
     */
    val state: StateFlow<CalendarUiState> = combine(
        repository.observeShiftTypes(),
        repository.observePattern(),
        repository.observeOverrides(),
        visibleMonth,
        minuteTicker
    ) { shiftTypes, pattern, overrides, month, now ->
        if (pattern == null || shiftTypes.isEmpty()) {
            CalendarUiState.NoPattern
        } else {
            val typesById = shiftTypes.associateBy { it.id }
            // Today comes from the tick, so the today mark moves within a minute after midnight.
            val today = now.toLocalDate()

            val days = (1..month.lengthOfMonth()).map { day ->
                val date = month.atDay(day)
                CalendarDay(
                    date = date,
                    shiftType = ProfileInstallerHelper.resolveShiftForDate(
                        date = date,
                        pattern = pattern,
                        overrides = overrides,
                        shiftTypeMap = typesById
                    ),
                    isToday = date == today,
                    isHoliday = HolidayCalendar.holidays.containsKey(date),
                    holidayName = HolidayCalendar.holidays[date]
                )
            }

            val nextAlarm = ProfileInstallerHelper.findNextShiftStart(
                overrideCache, now, pattern, overrides, typesById
            )

            CalendarUiState.Loaded(
                month = month,
                days = days,
                shiftTypes = shiftTypes,
                nextAlarm = nextAlarm
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = CalendarUiState.Loading
    )
}
