/*
 * Walks every day of a month and resolves each date's shift from the pattern and overrides through
 * ProfileInstallerHelper.resolveShiftForDate. buildCalendarState turns the days into screen state
 * with today, holidays and the next alarm, and buildMonthStats turns them into counts and hours.
 * Both return early when the pattern is missing or there are no shift types.
 */
package calendar

import alarm.NextAlarm
import model.DayOverride
import app.profile.ProfileInstallerHelper
import holiday.HolidayCalendar
import model.LeaveDay
import model.ShiftPattern
import model.ShiftType
import model.WorkLog
import ui.stats.MonthStats
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.temporal.ChronoUnit

fun buildCalendarState(
    viewModel: CalendarViewModel,
    shiftTypes: List<ShiftType>,
    pattern: ShiftPattern?,
    overrides: List<DayOverride>,
    month: YearMonth,
    time: LocalDateTime
): CalendarUiState {
    if (pattern == null || shiftTypes.isEmpty()) return CalendarUiState.NoPattern
    val typesById = shiftTypes.associateBy { it.id }
    val today = time.toLocalDate()

    // One entry per day with no leading or trailing blanks, so February 2024 yields 29.
    val days = (1..month.lengthOfMonth()).map { dayOfMonth ->
        val date = month.atDay(dayOfMonth)
        CalendarDay(
            date = date,
            shiftType = ProfileInstallerHelper.resolveShiftForDate(
                date,
                pattern,
                overrides,
                typesById
            ),
            isToday = date == today,
            isHoliday = HolidayCalendar.holidays.containsKey(date),
            holidayName = HolidayCalendar.holidays[date]
        )
    }

    // Looked up from the current time, not the visible month, so paging through months leaves the
    // alarm unchanged.
    val nextAlarm: NextAlarm? = ProfileInstallerHelper.findNextShiftStart(
        viewModel.overrideCache, time, pattern, overrides, typesById
    )

    return CalendarUiState.Loaded(
        month = month,
        days = days,
        shiftTypes = shiftTypes,
        nextAlarm = nextAlarm
    )
}

fun buildMonthStats(
    helper: ProfileInstallerHelper,
    shiftTypes: List<ShiftType>,
    pattern: ShiftPattern?,
    overrides: List<DayOverride>,
    leaveDays: List<LeaveDay>,
    month: YearMonth
): MonthStats {
    if (pattern == null || shiftTypes.isEmpty()) {
        // The eighth argument, true, is passed only here, and the filled result below leaves it at
        // its default.
        return MonthStats(
            month,
            0,
            0,
            0,
            0.0,
            0,
            0,
            true
        )
    }
    val start = month.atDay(1)
    val end = month.atEndOfMonth()
    val typesById = shiftTypes.associateBy { it.id }

    // start is day 1 and end is the month's last day, so this check always passes.
    require(!end.isBefore(start)) { "endDate($end)가 startDate($start)보다 빠름" }
    val leaveDates = leaveDays.map { it.date }.toSet()
    // The range is inclusive: a 30-day month gives offsets 0..29, which is 30 entries.
    val days = (0..ChronoUnit.DAYS.between(start, end)).map { offset ->
        val date = start.plusDays(offset)
        val resolved =
            ProfileInstallerHelper.resolveShiftForDate(date, pattern, overrides, typesById)
        val holiday = HolidayCalendar.holidays.containsKey(date)
        val isLeave = date in leaveDates
        // Leave zeroes the hours but not the shift: an 8-hour day on leave adds 0.0 to totalHours
        // yet still counts in workDays and holidayWorkCount.
        val effectiveHours =
            if (isLeave || resolved.hasNoWorkStart()) 0.0 else resolved.defaultHours
        WorkLog(
            date = date,
            shiftType = resolved,
            isHoliday = holiday,
            effectiveHours = effectiveHours
        )
    }
    // Shifts of 24 hours or more are excluded here and counted in fullDayCount instead.
    val nightCount =
        days.count { it.shiftType.isNightShift && !it.shiftType.hasNoWorkStart() && it.shiftType.defaultHours < 24.0 }
    val fullDayCount =
        days.count { it.shiftType.defaultHours >= 24.0 && !it.shiftType.hasNoWorkStart() }
    val holidayWorkCount = days.count { it.isHoliday && !it.shiftType.hasNoWorkStart() }
    val totalHours = days.sumOf { it.effectiveHours }

    // nonWorkDays and workDays split every day between them, so they sum to the month length.
    val nonWorkDays = days.count { it.shiftType.hasNoWorkStart() }
    val workDays = days.count { !it.shiftType.hasNoWorkStart() }
    return MonthStats(
        month = month,
        nightShiftCount = nightCount,
        fullDayShiftCount = fullDayCount,
        holidayWorkCount = holidayWorkCount,
        totalWorkHours = totalHours,
        nonWorkDays = nonWorkDays,
        workDays = workDays
    )
}
