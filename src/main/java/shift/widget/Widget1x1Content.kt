/*
 * Draws a one-cell shift tile: a column filled with the shift's color, or dark gray when there is
 * no shift, showing the day of the month, the shift label and its start time. When shift is null,
 * both the label and the time show "-", but the date row still comes from state.
 */
package shift.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import model.ShiftType

/**
 * Only the date is read from state. The day of the month is printed without padding, so the 7th
 * shows "7". Every other value comes from shift, which is passed in separately and may be null.
 */
@Composable
fun Widget1x1Content(
    state: ShiftWidgetState,
    shift: ShiftType?
) {
    // fillMaxSize comes before background and padding, so the color covers the whole cell while
    // the text is inset 6dp horizontally and 4dp vertically.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(
                shift?.let { it.color }
                    ?: Color(0xFF424242)
            )
            .padding(horizontal = 6.dp, vertical = 4.dp)
    ) {

        // 날짜
        Text(
            text = state.date.dayOfMonth.toString(),
            style = TextStyle(
                color = ColorProvider(Color.White.copy(alpha = 0.85f)),
                fontSize = 10.sp
            )
        )

        // D / N 등
        Text(
            text = shift?.label ?: "-",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // 시작 시간
        Text(
            text = shift?.workStartTime?.toString() ?: "-",
            style = TextStyle(
                color = ColorProvider(Color.White.copy(alpha = 0.85f)),
                fontSize = 9.sp
            )
        )
    }
}
