package model

import java.time.LocalDate
import java.util.UUID

/** 날짜별 교대 오버라이드. */
data class DayOverride(
    val date: LocalDate,
    val shiftTypeId: UUID,
)
