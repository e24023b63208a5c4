/*
 * Home screen widgets that show today's shift. Each widget's provideGlance first awaits
 * loadWidgetData, which reads the pattern, shift types and overrides from the app repository, and
 * only then renders with Glance. The content is therefore fixed until the system asks the widget
 * to update again. Each receiver ties one widget class to the system's widget broadcasts.
 */
package shift.widget

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.profile.ProfileInstallerHelper
import com.dedalvs.rota.RotaApp
import model.ShiftType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Today's shift (null without a pattern) and the widget state, read from the app's repository. */
suspend fun loadWidgetData(context: Context): Pair<ShiftWidgetState, ShiftType?> {
    val repository = (context.applicationContext as RotaApp).repository.value
    val now = LocalDateTime.now()
    val today = now.toLocalDate()
    val pattern = repository.getPattern()
    val shiftTypes = repository.getShiftTypes()
    // Without a pattern, or with no shift types to map the cycle's ids to, the widget shows only
    // the date, with no shift and no alarm.
    if (pattern == null || shiftTypes.isEmpty()) return ShiftWidgetState(today, null) to null
    // One read covering today through 14 days later feeds both today's shift and the next-alarm
    // lookup.
    val overrides = repository.getOverridesBetween(today, today.plusDays(14))
    val typesById = shiftTypes.associateBy { it.id }
    val shift = ProfileInstallerHelper.resolveShiftForDate(today, pattern, overrides, typesById)
    // Types are keyed by id, so the pattern's and overrides' UUIDs resolve straight to ShiftType
    // values.
    val nextAlarm = ProfileInstallerHelper.findNextShiftStart(ProfileInstallerHelper(4), now, pattern, overrides, typesById)
    return ShiftWidgetState(today, nextAlarm) to shift
}

/** 1x1 위젯: 오늘 날짜, 근무, 출근 시각. */
class Widget1x1 : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val (state, shift) = loadWidgetData(context)
        provideContent { Widget1x1Content(state, shift) }
    }
}

/** 2x1 위젯: 오늘 근무 타일과 다음 알람. */
class Widget2x1 : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val (state, shift) = loadWidgetData(context)
        // A time at 8:05 on the seventh of March prints as "3/7 08:05"; the month and day have no
        // leading zero.
        val formatter = DateTimeFormatter.ofPattern("M/d HH:mm")
        provideContent {
            Row(modifier = GlanceModifier.fillMaxSize().background(Color(0xFF0F172A)).padding(6.dp)) {
                Widget2x1Content(shift, state, formatter)
            }
        }
    }
}

class Widget1x1Receiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = Widget1x1()
}

class Widget2x1Receiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = Widget2x1()
}
