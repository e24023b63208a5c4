/*
 * Converts database rows into model objects by parsing stored text: ids become UUIDs, ISO strings
 * become java.time values, and leave types are looked up by enum name. Malformed text throws
 * instead of being skipped.
 */
package mappers

import androidx.compose.ui.graphics.Color
import app.entity.LeaveDay
import app.entity.OverrideEntity
import app.entity.PatternCycleQuery
import app.entity.ShiftTypeEntity
import model.DayOverride
import model.LeaveType
import model.ShiftPattern
import model.ShiftType
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

/**
 * The stored color is Color's packed 64-bit value, which toULong restores bit for bit.
 */
fun ShiftTypeEntity.toShiftType(): ShiftType = ShiftType(
    UUID.fromString(id),
    label,
    Color(color.toULong()),
    workStartTime?.let { LocalTime.parse(it) },
    alarmTime?.let { LocalTime.parse(it) },
    defaultHours,
    isNightShift,
)

/**
 * Empty pieces of the comma-joined cycle are dropped, so an empty string gives an empty cycle.
 */
fun PatternCycleQuery.toShiftPattern(): ShiftPattern = ShiftPattern(
    LocalDate.parse(startDate),
    cycle.split(',').filter { it.isNotEmpty() }.map { UUID.fromString(it) },
)

fun OverrideEntity.toDayOverride(): DayOverride =
    DayOverride(LocalDate.parse(date), UUID.fromString(shiftTypeId))

fun LeaveDay.toLeaveDay(): model.LeaveDay =
    model.LeaveDay(LocalDate.parse(date), LeaveType.valueOf(type))
