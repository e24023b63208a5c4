package alarm

import model.ShiftType
import java.time.LocalDateTime

/** 다음 출근 알람: 울릴 시각과 그날의 근무. */
data class NextAlarm(
    val time: LocalDateTime,
    val shift: ShiftType,
)
