/*
 * Renders a Material 3 DatePicker bound to the given DatePickerState, inside a Column-scoped
 * dialog body.
 */
package ui.pattern

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.runtime.Composable

// DatePicker 다이얼로그 내용
class DatePickerDialogContent(
    private val datePickerState: androidx.compose.material3.DatePickerState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        DatePicker(state = datePickerState)
    }
}
