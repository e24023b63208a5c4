/*
 * Holds one shift kind's label, color, optional start and alarm times, default hours and night
 * flag.
 */
package model

import androidx.compose.ui.graphics.Color
import java.time.LocalTime
import java.util.UUID

/**
 * 교대 타입 도메인 모델.
 */
data class ShiftType(
    val id: UUID,
    val label: String,
    val color: Color,
    val workStartTime: LocalTime?,
    val alarmTime: LocalTime?,
    val defaultHours: Double,
    val isNightShift: Boolean,
) {
    /**
     * Checks only workStartTime, so alarmTime may still be set.
     */
    fun hasNoWorkStart(): Boolean = workStartTime == null
}
