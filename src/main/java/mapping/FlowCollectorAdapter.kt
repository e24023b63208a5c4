package mapping

import app.entity.LeaveDay
import app.entity.OverrideEntity
import app.entity.PatternCycleQuery
import app.entity.ShiftTypeEntity
import kotlinx.coroutines.flow.FlowCollector
import mappers.toDayOverride
import mappers.toLeaveDay
import mappers.toShiftPattern
import mappers.toShiftType

/**
 * Maps each emitted batch of rows to the model before passing it on: mode 1 leave days, 2
 * overrides, 3 the pattern (null stays null), 4 shift types.
 */
class FlowCollectorAdapter(
    private val collector: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(
            when (mode) {
                1 -> (value as List<LeaveDay>).map { it.toLeaveDay() }
                2 -> (value as List<OverrideEntity>).map { it.toDayOverride() }
                3 -> (value as PatternCycleQuery?)?.toShiftPattern()
                else -> (value as List<ShiftTypeEntity>).map { it.toShiftType() }
            }
        )
    }
}
