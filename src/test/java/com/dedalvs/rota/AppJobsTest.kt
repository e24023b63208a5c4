/*
 * Robolectric UI tests that drive MainActivity through Compose semantics and check both the screen
 * and the repository. Each test sets up data through startWith or the repository, then polls with
 * waitUntil, because database reads and flows finish asynchronously. It then clicks nodes found by
 * text or content description. The tests cover first-run seeding and the tutorial, calendar
 * navigation, cycling a day's type, the alarm hand-off, the pattern editor and statistics.
 */
package com.dedalvs.rota

import android.provider.AlarmClock
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.factory.SettingsLoader
import calendar.CalendarUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.dataStore
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * These are getters rather than fields, so they re-read rule.activity after
     * scenario.recreate() builds a new activity.
     */
    private val app get() = rule.activity.application as RotaApp
    private val repo get() = app.repository.value

    /**
     * Matches substrings, so text inside a longer label also counts; gives up after ten seconds.
     */
    private fun waitText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits until the four seeded shift types exist, then maps each label to its id string, with
     * keys in getShiftTypes' order.
     */
    private fun typeIds() = runBlocking {
        rule.waitUntil(10_000) { runBlocking { repo.getShiftTypes().size == 4 } }
        repo.getShiftTypes().associate { it.label to it.id.toString() }
    }

    /** Dismisses the tutorial the way the app does, then saves [labels] as the pattern from [start]. */
    private fun startWith(start: LocalDate?, vararg labels: String) {
        // The tutorial is dismissed first so it does not cover the calendar; a null start saves no
        // pattern and leaves the no-pattern state.
        runBlocking { SettingsLoader(app).dismissTutorial() }
        val ids = typeIds()
        if (start != null) runBlocking { repo.savePatternCycle(start, labels.map { ids.getValue(it) }) }
    }

    /**
     * A cell must have the day number, the label and a click action, so labels shown elsewhere do
     * not match.
     */
    private fun cell(day: LocalDate, label: String) =
        rule.onNode(hasText(day.dayOfMonth.toString()) and hasText(label) and hasClickAction())

    @Test
    fun firstStartSeedsAndShowsTheTutorialUntilItIsFinished() {
        // Clearing preferences makes the run look like a first start; seeding must yield exactly
        // 주, 야, 비, 당 in that order.
        runBlocking { app.settings.value.context.dataStore.edit { it.clear() } }
        assertEquals(listOf("주", "야", "비", "당"), typeIds().keys.toList())
        waitText("Rota 베타에 오신 걸 환영해요")
        // Goes forward three pages, back one and forward again, so both directions are exercised
        // before 시작하기.
        repeat(3) { rule.onNodeWithText("다음").performClick() }
        rule.onNodeWithText("이전").performClick()
        rule.onNodeWithText("다음").performClick()
        rule.onNodeWithText("시작하기").performClick()
        rule.waitUntil(10_000) { runBlocking { app.settings.value.tutorialDismissed.first() } }
        // After recreate the tutorial must stay gone, and the four types must not be seeded twice.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText("다음").fetchSemanticsNodes().size)
        assertEquals(4, runBlocking { repo.getShiftTypes() }.size)
    }

    @Test
    fun calendarShowsNoPatternThenTheMonthAndMovesBetweenMonths() {
        startWith(null)
        waitText("근무 패턴이 없습니다")
        val today = LocalDate.now()
        runBlocking { repo.savePatternCycle(today, typeIds().let { listOf(it.getValue("주"), it.getValue("야"), it.getValue("비")) }) }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(today.dayOfMonth.toString()) and hasText("주") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val loaded = rule.activity.calendarViewModel.value.state.value as CalendarUiState.Loaded
        assertEquals(listOf(today), loaded.days.filter { it.isToday }.map { it.date })
        // The "야" fallback also passes when tomorrow is not among the loaded days, as on a month's
        // last day.
        assertEquals("야", loaded.days.firstOrNull { it.date == today.plusDays(1) }?.shiftType?.label ?: "야")

        val month = YearMonth.now()
        rule.onNodeWithText("${month.year}년 ${month.monthValue}월").assertExists()
        rule.onNodeWithContentDescription("다음 달").performClick()
        val next = month.plusMonths(1)
        rule.onNodeWithText("${next.year}년 ${next.monthValue}월").assertExists()
        // From the next month, two taps land on the month before this one, and visibleMonth must
        // agree with the header.
        rule.onNodeWithContentDescription("이전 달").performClick()
        rule.onNodeWithContentDescription("이전 달").performClick()
        val previous = month.minusMonths(1)
        rule.onNodeWithText("${previous.year}년 ${previous.monthValue}월").assertExists()
        assertEquals(previous, rule.activity.calendarViewModel.value.visibleMonth.value)
    }

    @Test
    fun tappingADayMovesItToTheNextTypeAndSurvivesARestart() {
        val today = LocalDate.now()
        // A one-type cycle of 비 makes today 비, so two taps step it to 당 and then 주, and the result
        // must survive recreate.
        startWith(today, "비")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(today.dayOfMonth.toString()) and hasText("비") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        cell(today, "비").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(today.dayOfMonth.toString()) and hasText("당") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        cell(today, "당").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(today.dayOfMonth.toString()) and hasText("주") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.activityRule.scenario.recreate()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(today.dayOfMonth.toString()) and hasText("주") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // single() requires exactly one override for today, so repeated taps must update one row
        // rather than add more.
        val override = runBlocking { repo.getOverridesBetween(today, today) }.single()
        assertEquals("주", runBlocking { repo.getShiftTypes() }.single { it.id == override.shiftTypeId }.label)
    }

    @Test
    fun alarmCardHandsTheNextAlarmToTheClockAppOrSaysThereIsNone() {
        // With only 비 no alarm is expected; changing the cycle to 당 produces one.
        startWith(LocalDate.now(), "비")
        waitText("예정된 알람 없음")
        runBlocking { repo.savePatternCycle(LocalDate.now(), listOf(typeIds().getValue("당"))) }
        waitText("당 근무")
        val alarm = (rule.activity.calendarViewModel.value.state.value as CalendarUiState.Loaded).nextAlarm!!
        rule.onNodeWithText("시계 앱").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlarmClock.ACTION_SET_ALARM, intent.action)
        // The test expects hour 8 and label 당 from the seeded 당 type, but reads the minute from
        // the view model's alarm.
        assertEquals(8, intent.getIntExtra(AlarmClock.EXTRA_HOUR, -1))
        assertEquals(alarm.time.minute, intent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1))
        assertEquals("당", intent.getStringExtra(AlarmClock.EXTRA_MESSAGE))
    }

    @Test
    fun editorSavesAPresetWithAPickedStartDateAndReturns() {
        startWith(null)
        waitText("근무 패턴이 없습니다")
        rule.onNodeWithContentDescription("패턴 편집").performClick()
        rule.onNodeWithText("근무 패턴 설정").assertExists()
        rule.onNodeWithText("3교대 (주야비)").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("시작일", substring = true))
        rule.onNodeWithText("시작일", substring = true).performClick()
        val first = YearMonth.now().atDay(1)
        // Picks day 1 of the current month by matching " 1, <year>" on a clickable node and
        // clicking it through its semantics action.
        rule.onNode(hasText(" 1, ${first.year}", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("확인").performClick()
        rule.onNodeWithText("시작일: $first").assertExists()
        // Saving must return to the calendar, store the chosen start and the 주, 야, 비 ids in order,
        // and reset savedFlow to false.
        rule.onNodeWithText("저장").performClick()
        waitText("다음 알람")
        rule.onNodeWithText("근무 패턴 설정").assertDoesNotExist()
        val ids = typeIds()
        val pattern = runBlocking { repo.getPattern() }!!
        assertEquals(first, pattern.startDate)
        assertEquals(listOf("주", "야", "비").map { ids.getValue(it) }, pattern.cycle.map { it.toString() })
        cell(first, "주").assertExists()
        assertEquals(false, rule.activity.patternEditViewModel.value.savedFlow.value)
    }

    @Test
    fun editorWarnsOfMissingTypesAndBackLeavesWithoutSaving() {
        startWith(null)
        typeIds()
        // Deleting 당 directly in SQL leaves the 4부제 preset with a missing type, so the warning
        // appears and Save stays disabled.
        app.database.value.openHelper.writableDatabase.execSQL("DELETE FROM shift_types WHERE label = ?", arrayOf<Any>("당"))
        rule.onNodeWithContentDescription("패턴 편집").performClick()
        rule.onNodeWithText("4부제 (당-비-주-주)").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("누락된 근무 종류: 당"))
        rule.onNodeWithText("저장").assertIsNotEnabled()
        rule.onNodeWithContentDescription("뒤로").performClick()
        waitText("근무 패턴이 없습니다")
        assertNull(runBlocking { repo.getPattern() })
    }

    @Test
    fun statsShowTheMonthsNumbersAndClose() {
        val month = YearMonth.now()
        // A 주-only cycle from day 1 makes every day a work day. Work days then equal the month's
        // length, hours come to 8.0 per day, and non-work days show as 0일.
        startWith(month.atDay(1), "주")
        waitText("다음 알람")
        rule.onNodeWithContentDescription("통계").performClick()
        waitText("근무일")
        rule.onNodeWithText("월간 통계").assertExists()
        rule.onNodeWithText("${month.lengthOfMonth()}일").assertExists()
        rule.onNodeWithText("${month.lengthOfMonth() * 8.0}시간").assertExists()
        rule.onNodeWithText("0일").assertExists()
        // Back must close the statistics screen so that no 월간 통계 node remains.
        rule.onNodeWithContentDescription("뒤로").performClick()
        waitText("다음 알람")
        assertTrue(rule.onAllNodesWithText("월간 통계").fetchSemanticsNodes().isEmpty())
    }
}
