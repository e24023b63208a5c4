/*
 * Draws the month calendar from CalendarViewModel: its state and visible month are collected as
 * Compose state, the header moves the visible month back or forward, and a Loaded state adds the
 * next-alarm card, the weekday row and the grid. Tapping a day cycles its shift through tapOrder
 * and stores the result as an override through setDayOverride, launched in the view model's scope.
 * The card's button hands the alarm's time to the system clock app through an ACTION_SET_ALARM
 * intent.
 */
package calendar

import alarm.NextAlarm
import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import functions.CellCallback
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth

/** 셀을 탭할 때 근무가 바뀌는 순서. */
private val tapOrder = listOf("주", "야", "비", "당")

/** 달력 화면: 월 헤더, 다음 알람 카드, 요일 머리글과 달력. */
@Composable
fun calendarScreen(viewModel: CalendarViewModel, setStats: () -> Any?, editPattern: () -> Any?) {
    val state by viewModel.state.collectAsState()
    val month by viewModel.visibleMonth.collectAsState()
    val context = LocalContext.current
    // The tap callback is remembered only per view model, so it reads the newest state through
    // this holder instead of keeping the state of its first composition.
    val latest = rememberUpdatedState(state)
    // A tap moves the day to the next type of tapOrder and stores it as that day's override.
    val onChange = remember(viewModel) {
        object : CellCallback {
            override fun invoke(p1: Any?): Any? {
                // Taps while loading or without a pattern are ignored.
                val loaded = latest.value as? CalendarUiState.Loaded ?: return Unit
                val date = p1 as LocalDate
                val current = loaded.days.firstOrNull { it.date == date }?.shiftType?.label
                // Example: a day on 야 (index 1) becomes 비; 당 (index 3) wraps to 주 since (3 + 1) %
                // 4 = 0. A label not in tapOrder gives index -1 and so also becomes 주.
                val nextLabel = tapOrder[(tapOrder.indexOf(current) + 1) % tapOrder.size]
                // If no shift type carries that label, the tap changes nothing.
                val next = loaded.shiftTypes.firstOrNull { it.label == nextLabel } ?: return Unit
                // The database write is suspending, so it runs in the view model's coroutine scope
                // rather than inside the click handler.
                viewModel.viewModelScope.launch { setDayOverride(viewModel, date, next) }
                return Unit
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize().padding(12.dp)) {
        // The lambdas use the month of this composition, so each click moves one month from what
        // is shown; YearMonth handles the year change, January going back to December of the year
        // before.
        monthHeader(
            month,
            { viewModel.visibleMonth.value = month.minusMonths(1) },
            { viewModel.visibleMonth.value = month.plusMonths(1) },
            setStats,
            editPattern,
        )
        when (val current = state) {
            CalendarUiState.Loading -> centerText("불러오는 중…")
            CalendarUiState.NoPattern -> centerText("근무 패턴이 없습니다.\n오른쪽 위 ✏️ 에서 패턴을 설정하세요.")
            is CalendarUiState.Loaded -> {
                // The null check in openClockApp also covers a click when no alarm exists.
                NextAlarmCard(current.nextAlarm, { openClockApp(context, current.nextAlarm) }, Modifier.fillMaxWidth())
                Spacer(Modifier.height(8.dp))
                weekdayHeader()
                calendarGrid(current, onChange)
            }
        }
    }
}

/** 시계 앱에 알람을 넘긴다. */
private fun openClockApp(context: Context, alarm: NextAlarm?) {
    if (alarm == null) return
    // Only hour, minute and the shift label are passed, so the clock app receives a time of day
    // and not the alarm's date.
    context.startActivity(
        Intent(AlarmClock.ACTION_SET_ALARM)
            .putExtra(AlarmClock.EXTRA_HOUR, alarm.time.hour)
            .putExtra(AlarmClock.EXTRA_MINUTES, alarm.time.minute)
            .putExtra(AlarmClock.EXTRA_MESSAGE, alarm.shift.label)
    )
}

/** 이전 달 / 연월 / 다음 달, 그리고 통계와 패턴 편집 아이콘. */
@Composable
fun monthHeader(
    month: YearMonth,
    onPrevious: () -> Any?,
    onNext: () -> Any?,
    onStats: () -> Any?,
    onEdit: () -> Any?,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onPrevious() }) { CalendarIconLambdas.previousIcon.invoke(currentComposer, 0) }
        Text("${month.year}년 ${month.monthValue}월", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        IconButton(onClick = { onNext() }) { CalendarIconLambdas.nextIcon.invoke(currentComposer, 0) }
        // The weighted spacer takes the free width and pushes the stats and edit buttons to the
        // right edge.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = { onStats() }) { CalendarIconLambdas.statsIcon.invoke(currentComposer, 0) }
        IconButton(onClick = { onEdit() }) { CalendarIconLambdas.editIcon.invoke(currentComposer, 0) }
    }
}

/** 일요일부터 토요일까지의 요일 머리글. */
@Composable
fun weekdayHeader() {
    Row(modifier = Modifier.fillMaxWidth()) {
        // Sunday comes first to match the leading-cell count in calendarGrid.
        listOf("일", "월", "화", "수", "목", "금", "토").forEach {
            Text(it, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = 12.sp)
        }
    }
}

/** 일요일 시작 7열 달력; 달 밖의 칸은 EmptyCell. */
@Composable
fun calendarGrid(state: CalendarUiState.Loaded, onChange: CellCallback) {
    // DayOfWeek numbers Monday 1 to Sunday 7; modulo 7 turns Sunday into 0, giving the number of
    // empty cells before day 1 in a Sunday-first week. A month starting on Wednesday (3) gets
    // three.
    val leading = state.month.atDay(1).dayOfWeek.value % 7
    // state.days is expected in date order from day 1, as buildCalendarState builds it.
    val cells: List<CalendarDay?> = List(leading) { null } + state.days
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // The last week may be short: three leading cells plus 31 days make 34 cells, five rows
        // with six in the last, and getOrNull turns the absent seventh into an EmptyCell.
        cells.chunked(7).forEach { week ->
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                (0 until 7).forEach { index ->
                    val day = week.getOrNull(index)
                    if (day == null) {
                        EmptyCell(Modifier.weight(1f))
                    } else {
                        // Remembered per day and callback so recomposition reuses the same action
                        // while neither changes.
                        val action = remember(day, onChange) { CalendarClickAction(0, onChange, day) }
                        DayCell(day, { action.invoke() }, Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/** 가운데 정렬한 안내 문구. */
@Composable
fun centerText(text: String) {
    // Used for the loading and no-pattern messages in place of the grid.
    Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center)
    }
}
