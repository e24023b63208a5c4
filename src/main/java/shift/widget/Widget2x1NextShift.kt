/*
 * Renders the next-alarm rows: a small caption, then the alarm time formatted with the caller's
 * formatter, or "없음" when state holds no next alarm, then a subtitle naming the alarm's shift.
 */
package shift.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import java.time.format.DateTimeFormatter

// Emitted directly into the caller's Column.
@Composable
fun Widget2x1NextShift(
    state: ShiftWidgetState,
    formatter: DateTimeFormatter
) {
    Text(
        text = "다음 알람",
        style = TextStyle(
            color = ColorProvider(Color(0xFF94A3B8)),
            fontSize = 9.sp
        )
    )

    Text(
        text = state.nextAlarm?.let {
            it.time.format(formatter)
        } ?: "없음",
        style = TextStyle(
            color = ColorProvider(Color(0xFFFDE047)),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    )

    // A present alarm always yields a non-empty string, such as "D 근무" for label "D". The check
    // below therefore hides the subtitle only when nextAlarm is null.
    val subText =
        state.nextAlarm?.let {
            "${it.shift.label} 근무"
        }.orEmpty()

    if (subText.isNotEmpty()) {
        Text(
            text = subText,
            style = TextStyle(
                color = ColorProvider(Color(0xFF94A3B8)),
                fontSize = 10.sp
            )
        )
    }
}
