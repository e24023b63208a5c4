/*
 * Tests the two home-screen widgets. Each test seeds shift data, composes a widget's RemoteViews
 * and inflates them into ordinary views. It then compares the texts those views show, in layout
 * order, with expected lists. Each test seeds first because the widgets read the repository when
 * they are composed.
 */
package com.dedalvs.rota

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import app.factory.RepositoryLoader
import app.profile.ProfileInstallerHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shift.widget.Widget1x1Receiver
import shift.widget.Widget2x1Receiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<RotaApp>()
    private val repo get() = app.repository.value

    /** Seeds the types and, when given, a one-type pattern from today. */
    private fun seed(label: String?) = runBlocking {
        RepositoryLoader(app).load()
        // single throws unless exactly one type has the label; a null label leaves the stored
        // pattern as it is.
        if (label != null) repo.savePatternCycle(LocalDate.now(), listOf(repo.getShiftTypes().single { it.label == label }.id.toString()))
    }

    /** Renders [widget] as the launcher would get it and reads its texts. */
    private fun texts(widget: GlanceAppWidget): List<String> = runBlocking {
        val views = widget.compose(app).apply(app, FrameLayout(app))
        // Collects depth-first in child order, so the list follows the layout and each assertion
        // can compare a whole list.
        fun collect(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        collect(views)
    }

    @Test
    fun oneByOneShowsTodayItsShiftAndStartTime() {
        // Finds the manifest receivers that answer widget updates and carry provider metadata,
        // which must be exactly the 1x1 and 2x1 receivers.
        val declared = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA,
        ).filter { it.activityInfo.metaData?.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) != 0 }
        assertEquals(setOf(Widget1x1Receiver::class.java.name, Widget2x1Receiver::class.java.name), declared.map { it.activityInfo.name }.toSet())
        seed("주")
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString(), "주", "07:00"), texts(Widget1x1Receiver().glanceAppWidget))
        // Deleting the pattern row directly makes the 1x1 widget fall back to dashes for both the
        // shift and the time.
        app.database.value.openHelper.writableDatabase.execSQL("DELETE FROM pattern")
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString(), "-", "-"), texts(Widget1x1Receiver().glanceAppWidget))
    }

    @Test
    fun twoByOneShowsTheShiftTileAndTheNextAlarmOrNone() {
        seed("당")
        val types = runBlocking { repo.getShiftTypes() }.associateBy { it.id }
        // The expected alarm comes from the same helper, asked from now with no overrides, so the
        // assertion holds whatever the current time is.
        val expected = ProfileInstallerHelper.findNextShiftStart(ProfileInstallerHelper(4), LocalDateTime.now(), runBlocking { repo.getPattern() }!!, emptyList(), types)!!
        val shown = texts(Widget2x1Receiver().glanceAppWidget)
        assertEquals(listOf("당", "09:00", "다음 알람", expected.time.format(DateTimeFormatter.ofPattern("M/d HH:mm")), "당 근무"), shown)

        // Reseeding replaces the pattern with a 비-only cycle, for which the 2x1 widget shows 없음 as
        // the next alarm.
        seed("비")
        val none = texts(Widget2x1Receiver().glanceAppWidget)
        assertEquals(listOf("비", "-", "다음 알람", "없음"), none)
        assertTrue("없음" in none)
    }
}
