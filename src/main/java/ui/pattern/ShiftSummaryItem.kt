/*
 * Shows a small warning line listing the selected preset's shift labels that have no registered
 * shift type, read from the current UI state.
 */
package ui.pattern

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

// 누락된 근무 종류 안내 항목
class ShiftSummaryItem(
    private val shiftTypeState: androidx.compose.runtime.State<PatternEditUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val unavailable = shiftTypeState.value.unavailableLabels()
        // The labels are already de-duplicated; with no preset selected the list is empty and only
        // the prefix shows.
        val unavailableText = "누락된 근무 종류: " + unavailable.joinToString(", ")
        Text(
            text = unavailableText,
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.warning,
            fontSize = 12.sp
        )
    }
}
