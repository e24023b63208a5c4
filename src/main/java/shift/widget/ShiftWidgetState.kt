package shift.widget

import alarm.NextAlarm
import java.time.LocalDate

/** What a widget shows besides the shift: the day and the next alarm. */
data class ShiftWidgetState(
    val date: LocalDate,
    val nextAlarm: NextAlarm?,
)
