/*
 * Lays out the two-cell widget body as three sibling elements: a 72dp-wide tile in the shift's
 * color (dark slate when there is none), a 10dp gap, and a column holding the next-alarm rows.
 * Whether they sit side by side depends on the container the caller emits them into.
 */
package shift.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.width
import java.time.format.DateTimeFormatter
import model.ShiftType

@Composable
fun Widget2x1Content(
    shift: ShiftType?,
    state: ShiftWidgetState,
    formatter: DateTimeFormatter
) {

    /* --- 왼쪽 근무 타일 --- */
    Box(
        modifier = GlanceModifier
            .fillMaxHeight()
            .width(72.dp)
            .background(
                shift?.let { it.color }
                    ?: Color(0xFF1E293B)
            )
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        // With no shift, the tile keeps its fallback color but shows no text.
        shift?.let {
            Widget2x1ShiftContent(it)
        }
    }

    Spacer(GlanceModifier.width(10.dp))

    /* --- 오른쪽 알람 --- */
    Column(
        modifier = GlanceModifier.fillMaxWidth()
    ) {
        // state and formatter are forwarded unchanged. The right column shows only what the
        // next-alarm rows draw from them.
        Widget2x1NextShift(
            state = state,
            formatter = formatter
        )
    }
}
