/*
 * Produces the statistics for the selected month. A month change makes flatMapLatest cancel the
 * previous combine and start one over the shift types, the pattern, the overrides and that month's
 * leave days. Each emission from the combine runs buildMonthStats. stateIn starts from null and
 * keeps the upstream alive for five seconds after the last collector leaves.
 */
package ui.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.ShiftRepository
import app.profile.ProfileInstallerHelper
import calendar.buildMonthStats
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import java.time.YearMonth

class StatsViewModel(
    val repository: ShiftRepository
) : ViewModel() {
    // 통계를 보여줄 달
    val month = MutableStateFlow(YearMonth.now())

    /**
     * Created once and passed to every buildMonthStats call.
     */
    private val helper = ProfileInstallerHelper(4)

    /** The shown month's statistics, recomputed when the month or any table changes; null until the first. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val stats: StateFlow<MonthStats?> = month.flatMapLatest { shown ->
        combine(
            repository.observeShiftTypes(),
            repository.observePattern(),
            repository.observeOverrides(),
            repository.observeLeaveDays(shown),
        ) { shiftTypes, pattern, overrides, leaveDays ->
            buildMonthStats(helper, shiftTypes, pattern, overrides, leaveDays, shown)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}
