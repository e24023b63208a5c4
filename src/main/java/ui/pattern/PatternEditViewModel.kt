/*
 * Keeps the selected preset, start date and saved flag as mutable flows and merges them with the
 * repository's shift types into one PatternEditUiState stream.
 */
package ui.pattern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.ShiftRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class PatternEditViewModel(
    val repository: ShiftRepository
) : ViewModel() {

    @JvmField
    val selectedPresetFlow = MutableStateFlow<Preset?>(null)
    val startDateFlow = MutableStateFlow<java.time.LocalDate>(java.time.LocalDate.now())
    @JvmField
    val savedFlow = MutableStateFlow<Boolean>(false)

    /**
     * Holds the default PatternEditUiState until all four sources have emitted; upstream keeps
     * being collected for 5 seconds after the last subscriber leaves, so short gaps don't restart
     * it.
     */
    val uiState: StateFlow<PatternEditUiState> = combine(
        repository.observeShiftTypes(),
        selectedPresetFlow,
        startDateFlow,
        savedFlow,
        UiStateCombiner()::invoke
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            PatternEditUiState()
        )
}
