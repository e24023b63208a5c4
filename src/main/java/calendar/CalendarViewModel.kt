/*
 * Combines the repository's shift types, pattern and overrides with the visible month and a
 * once-a-minute clock. It rebuilds a CalendarUiState through buildCalendarState whenever any of
 * them emits, and the state stays Loading until all five have produced a value.
 */
package calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.ShiftRepository
import app.profile.ProfileInstallerHelper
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
     * monthCache is used only to construct overrideCache, which reaches the next-alarm lookup in
     * buildCalendarState.
     */
    val overrideCache = ProfileInstallerHelper(monthCache)

    // 화면에 현재 표시 중인 달
    val monthFlow = MutableStateFlow(YearMonth.now())
    /**
     * Same MutableStateFlow instance as monthFlow, so writing either one switches the month.
     */
    val visibleMonth = monthFlow

    // 다음 알람 계산에 쓰는 현재 시각을 60초 간격으로 내보낸다.
    private val minuteTicker = flow<LocalDateTime> { emitEveryMinute(this) }

    val state: StateFlow<CalendarUiState> = combine(
        repository.observeShiftTypes(),
        repository.observePattern(),
        repository.observeOverrides(),
        visibleMonth,
        minuteTicker
    ) { shiftTypes, pattern, overrides, month, now ->
        buildCalendarState(this, shiftTypes, pattern, overrides, month, now)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = CalendarUiState.Loading
    )
}
