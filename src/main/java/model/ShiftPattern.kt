package model

import java.time.LocalDate
import java.util.UUID

/** 교대 패턴: 시작일부터 cycle의 근무 타입 id가 순서대로 반복된다. */
data class ShiftPattern(
    val startDate: LocalDate,
    val cycle: List<UUID>,
)
