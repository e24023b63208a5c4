/*
 * Shows the next alarm in a card: with an alarm, its formatted time, the shift label and a button
 * that calls onOpenClock; without one, a no-alarm message and no button.
 */
package calendar

import alarm.NextAlarm
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The Korean locale makes E print the short Korean weekday; HH is 24-hour, so 7:05 in the evening
 * shows as 19:05.
 */
private val alarmFormat = DateTimeFormatter.ofPattern("M월 d일 (E) HH:mm", Locale.KOREAN)

/** 다음 알람 카드: 알람이 있으면 시각과 근무, 시계 앱 버튼; 없으면 없다고 알린다. */
@Composable
fun NextAlarmCard(nextAlarm: NextAlarm?, onOpenClock: () -> Any?, modifier: Modifier) {
    Card(modifier = modifier) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("다음 알람", fontSize = 12.sp)
                if (nextAlarm == null) {
                    Text("예정된 알람 없음", fontSize = 16.sp)
                } else {
                    Text(nextAlarm.time.format(alarmFormat), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text("${nextAlarm.shift.label} 근무", fontSize = 12.sp)
                }
            }
            // The button appears only with an alarm, so onOpenClock is never offered when there is
            // nothing to set.
            if (nextAlarm != null) {
                TextButton(onClick = { onOpenClock() }) {
                    CalendarNavLambdas.iconLambda.invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
