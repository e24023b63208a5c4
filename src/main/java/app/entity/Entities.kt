package app.entity

/** Row of `shift_types`; times are ISO-8601 text, colour an ARGB value. */
data class ShiftTypeEntity(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val color: Long,
    @JvmField val workStartTime: String?,
    @JvmField val alarmTime: String?,
    @JvmField val defaultHours: Double,
    @JvmField val isNightShift: Boolean,
)

/** Row of `pattern`: the start date and the cycle as comma-separated shift-type ids. */
data class PatternCycleQuery(
    @JvmField val id: Int,
    @JvmField val startDate: String,
    @JvmField val cycle: String,
)

/** Row of `overrides`. */
data class OverrideEntity(
    @JvmField val date: String,
    @JvmField val shiftTypeId: String,
)

/** Row of `leave_days`. */
data class LeaveDay(
    @JvmField val date: String,
    @JvmField val type: String,
)
