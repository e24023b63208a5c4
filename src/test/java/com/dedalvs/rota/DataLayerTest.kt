/*
 * Tests the shift data layer under Robolectric against the real application object. Each test
 * seeds the default shift types through RepositoryLoader and stores a pattern cycle and overrides.
 * It then checks what ProfileInstallerHelper and buildMonthStats derive from that data. The last
 * test closes the database and opens a second repository on the same file, so it can only pass on
 * data that was written to disk.
 */
package com.dedalvs.rota

import androidx.test.core.app.ApplicationProvider
import app.data.repo.ShiftRepository
import app.factory.RepositoryLoader
import app.factory.ServiceFactory
import app.profile.ProfileInstallerHelper
import calendar.buildMonthStats
import com.dedalvs.rota.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.ShiftType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = ApplicationProvider.getApplicationContext<RotaApp>()
    /**
     * A getter rather than a stored value, so each use reads app.repository.value afresh.
     */
    private val repo get() = app.repository.value

    private fun seeded(): Map<String, ShiftType> = runBlocking {
        RepositoryLoader(app).load()
        repo.getShiftTypes().associateBy { it.label }
    }

    /**
     * Turns labels into the id strings savePatternCycle takes, keeping the given order; getValue
     * throws for a label that was not seeded.
     */
    private fun ids(types: Map<String, ShiftType>, vararg labels: String) = labels.map { types.getValue(it).id.toString() }

    @Test
    fun seedingTwiceLeavesTheFourDefaultTypes() = runBlocking {
        RepositoryLoader(app).load()
        // Loading a second time must not add duplicates: the list stays at four types in this
        // order.
        RepositoryLoader(app).load()
        val types = repo.getShiftTypes()
        assertEquals(listOf("주", "야", "비", "당"), types.map { it.label })
        val dang = types.single { it.label == "당" }
        assertEquals(24.0, dang.defaultHours, 0.0)
        assertEquals(LocalTime.of(8, 0), dang.alarmTime)
        assertNull(types.single { it.label == "비" }.workStartTime)
    }

    @Test
    fun overrideWinsOverThePatternAndEarlierDatesWrapIntoTheCycle() = runBlocking {
        val types = seeded()
        // Cycle 주, 야, 비 from 1 March: a date's slot is its day offset modulo 3, so 4 March (offset
        // 3) is slot 0, 주, and 28 February (offset -1) wraps to slot 2, 비.
        repo.savePatternCycle(LocalDate.of(2026, 3, 1), ids(types, "주", "야", "비"))
        repo.setOverride(LocalDate.of(2026, 3, 5), types.getValue("당").id)
        // The second override on the same date replaces the first, so 5 March resolves to 비 rather
        // than 당 or the pattern's 야.
        repo.setOverride(LocalDate.of(2026, 3, 5), types.getValue("비").id)
        val pattern = repo.getPattern()!!
        val overrides = repo.getOverridesBetween(LocalDate.of(2026, 2, 1), LocalDate.of(2026, 3, 31))
        val byId = types.values.associateBy { it.id }
        fun label(day: LocalDate) = ProfileInstallerHelper.resolveShiftForDate(day, pattern, overrides, byId).label
        assertEquals("주", label(LocalDate.of(2026, 3, 1)))
        assertEquals("야", label(LocalDate.of(2026, 3, 2)))
        assertEquals("주", label(LocalDate.of(2026, 3, 4)))
        assertEquals("비", label(LocalDate.of(2026, 3, 5)))
        assertEquals("비", label(LocalDate.of(2026, 2, 28)))
        assertEquals("야", label(LocalDate.of(2026, 2, 27)))
    }

    @Test
    fun nextShiftStartPassesOverAnAlarmAtNowAndFindsNoneWithoutAlarms() = runBlocking {
        val types = seeded()
        val byId = types.values.associateBy { it.id }
        val today = LocalDate.of(2026, 6, 1)
        repo.savePatternCycle(today, ids(types, "주"))
        val atAlarm = LocalDateTime.of(today, LocalTime.of(6, 0))
        // A one-slot 주 cycle makes every day 주; asking at exactly 06:00 must skip today's start at
        // that minute and return tomorrow's.
        val next = ProfileInstallerHelper.findNextShiftStart(ProfileInstallerHelper(4), atAlarm, repo.getPattern()!!, emptyList(), byId)!!
        assertEquals(LocalDateTime.of(today.plusDays(1), LocalTime.of(6, 0)), next.time)
        assertEquals("주", next.shift.label)

        repo.savePatternCycle(today, ids(types, "비"))
        // Saving a new cycle replaces the pattern; with only 비 the search is expected to return
        // null.
        assertNull(ProfileInstallerHelper.findNextShiftStart(ProfileInstallerHelper(4), atAlarm, repo.getPattern()!!, emptyList(), byId))
    }

    @Test
    fun monthStatsCountHolidayWorkFullDaysAndLeave() = runBlocking {
        val types = seeded()
        val may = YearMonth.of(2026, 5)
        // 당 비 주 주 from 5 May (어린이날), so 1 May is 당 too.
        repo.savePatternCycle(LocalDate.of(2026, 5, 5), ids(types, "당", "비", "주", "주"))
        // The leave row goes straight into the leave_days table, and observeLeaveDays reads it
        // back both for the stats and for the size check.
        app.database.value.openHelper.writableDatabase
            .execSQL("INSERT INTO leave_days (date, type) VALUES (?, ?)", arrayOf<Any>("2026-05-07", "ANNUAL"))
        val stats = buildMonthStats(
            ProfileInstallerHelper(4), repo.getShiftTypes(), repo.getPattern(),
            repo.getOverridesBetween(may.atDay(1), may.atEndOfMonth()), repo.observeLeaveDays(may).first(), may,
        )
        assertEquals(1, repo.observeLeaveDays(may).first().size)
        assertEquals(0, stats.nightShiftCount)
        // Offsets from 5 May modulo 4 put 당 on 1, 5, …, 29 (8 days), 비 on 2, 6, …, 30 (8 days) and
        // 주 on the other 15, among them the leave day, 7 May.
        assertEquals(8, stats.fullDayShiftCount)
        assertEquals(1, stats.holidayWorkCount)
        // Hours count 8 당 days at 24 and 14 주 days at 8, leaving out the leave day, while the 23
        // work days are the 8 plus all 15 주 days.
        assertEquals(8 * 24.0 + 14 * 8.0, stats.totalWorkHours, 0.0)
        assertEquals(8, stats.nonWorkDays)
        assertEquals(23, stats.workDays)

        // 현충일 has no substitute day, so 7 June 2027 is an ordinary working day.
        val june = YearMonth.of(2027, 6)
        repo.savePatternCycle(june.atDay(1), ids(types, "주"))
        assertEquals(1, buildMonthStats(ProfileInstallerHelper(4), repo.getShiftTypes(), repo.getPattern(), emptyList(), emptyList(), june).holidayWorkCount)

        // With a null pattern the stats report noPattern and zero work days.
        val none = buildMonthStats(ProfileInstallerHelper(4), repo.getShiftTypes(), null, emptyList(), emptyList(), may)
        assertTrue(none.noPattern)
        assertEquals(0, none.workDays)
    }

    @Test
    fun patternAndOverrideSurviveReopeningTheDatabaseFile() = runBlocking {
        val types = seeded()
        repo.savePatternCycle(LocalDate.of(2026, 1, 1), ids(types, "주", "야"))
        repo.setOverride(LocalDate.of(2026, 1, 2), types.getValue("당").id)
        // Closing the database and building a fresh repository through ServiceFactory means the
        // pattern, override and types below must come from the database file.
        app.database.value.close()
        val reopened = ShiftRepository(ServiceFactory(app, 0).invoke() as AppDatabase)
        val pattern = reopened.getPattern()!!
        assertEquals(LocalDate.of(2026, 1, 1), pattern.startDate)
        assertEquals(listOf(types.getValue("주").id, types.getValue("야").id), pattern.cycle)
        val override = reopened.getOverridesBetween(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31)).single()
        assertEquals(types.getValue("당").id, override.shiftTypeId)
        assertEquals(4, reopened.getShiftTypes().size)
    }
}
