/*
 * Stacks a shift's label in bold 22sp over its start time in dimmer 9sp, matching the label and
 * time rows of the one-cell tile. The shift is non-null, so the caller must unwrap it first.
 */
package shift.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Column
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import model.ShiftType

@Composable
fun Widget2x1ShiftContent(shift: ShiftType) {
    Column {
        Text(
            text = shift.label,
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // A shift without a start time shows "-" rather than an empty row.
        Text(
            text = shift.workStartTime?.toString() ?: "-",
            style = TextStyle(
                color = ColorProvider(Color.White.copy(alpha = 0.85f)),
                fontSize = 9.sp
            )
        )
    }
}
