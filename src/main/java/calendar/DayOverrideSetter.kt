/*
 * Stores a per-date override by passing the chosen shift type's id to the repository.
 */
package calendar

import model.ShiftType
import java.time.LocalDate

suspend fun setDayOverride(viewModel: CalendarViewModel, date: LocalDate, entry: ShiftType) =
    viewModel.repository.setOverride(date, entry.id)
