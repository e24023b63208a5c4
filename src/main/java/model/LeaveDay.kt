/*
 * Pairs a calendar date with the LeaveType recorded for it.
 */
package model

import java.time.LocalDate

data class LeaveDay(
    val date: LocalDate,
    val type: LeaveType,
)
