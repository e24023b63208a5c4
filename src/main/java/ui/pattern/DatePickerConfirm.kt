/*
 * Converts the picker's selected epoch millis to a LocalDate in the system default zone, hands it
 * to onDateSelected, then closes the dialog by clearing showDialog.
 */
package ui.pattern

import androidx.compose.material3.DatePickerState
import functions.ActionCallback
import java.time.LocalDate

// onConfirm 콜백
class DatePickerConfirm(
    private val datePickerState: DatePickerState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>
) : ActionCallback {
    override operator fun invoke(): Any {
        val millis = datePickerState.selectedDateMillis
        // With no date selected, no callback fires, but the dialog still closes.
        if (millis != null) {
            val instant = java.time.Instant.ofEpochMilli(millis)
            val zone = java.time.ZoneId.systemDefault()
            val date = instant.atZone(zone).toLocalDate()
            onDateSelected.invoke(date)
        }
        showDialog.value = false
        return Unit
    }
}
