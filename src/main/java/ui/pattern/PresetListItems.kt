/*
 * Draws the preset row for one lazy-list index, marking it selected when its id matches the
 * selected preset in the UI state, and gives it a click action.
 */
package ui.pattern

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import calendar.CalendarClickAction

// 프리셋 목록 항목
class PresetListItems(
    private val presets: List<Preset>,
    private val viewModel: PatternEditViewModel,
    private val uiState: androidx.compose.runtime.State<PatternEditUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val preset = presets.get(index)
        val selected = uiState.value.selectedPreset?.id == preset.id
        // Keyed on viewModel and preset, so the action is rebuilt only when either changes, not on
        // every recomposition.
        val action = remember(viewModel, preset) {
            CalendarClickAction(1, viewModel, preset)
        }
        PresetRow(
            preset = preset,
            selected = selected,
            onClick = action
        )
    }
}
