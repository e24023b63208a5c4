/*
 * Monthly statistics screen. statsScreen collects the view model's month and stats, and its header
 * buttons move the month back or forward by one. Below the header it shows a loading line, a
 * no-pattern notice or six labelled figures. A weighted spacer pins a faint watermark to the
 * bottom.
 */
package ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.CalendarIconLambdas
import ui.pattern.BackTitleBar
import java.time.YearMonth

/** 월간 통계 화면. */
@Composable
fun statsScreen(viewModel: StatsViewModel, close: () -> Any?) {
    val month by viewModel.month.collectAsState()
    val stats by viewModel.stats.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(12.dp)) {
        topBar(close)
        // Each tap derives the new month from the one read in this composition; minusMonths and
        // plusMonths cross year ends, so one before January is the previous December.
        monthHeader(month, { viewModel.month.value = month.minusMonths(1) }, { viewModel.month.value = month.plusMonths(1) })
        val shown = stats
        when {
            // Stats still tagged with the old month count as loading. After a month change the
            // previous figures stay in the StateFlow until the new ones arrive, and this check
            // keeps them off the screen.
            shown == null || shown.month != month -> Text("불러오는 중…")
            shown.noPattern -> Text("근무 패턴이 없어 통계를 낼 수 없습니다.")
            else -> {
                StatRow("야간 근무", "${shown.nightShiftCount}회")
                StatRow("24시간 당직", "${shown.fullDayShiftCount}회")
                StatRow("휴일 근무", "${shown.holidayWorkCount}회")
                // totalWorkHours is a Double, so a whole number still prints with ".0", as in
                // "248.0시간".
                StatRow("총 근무 시간", "${shown.totalWorkHours}시간")
                StatRow("근무일", "${shown.workDays}일")
                StatRow("휴무일", "${shown.nonWorkDays}일")
            }
        }
        // The weighted spacer takes the remaining height, pushing the watermark to the bottom of
        // the column.
        Spacer(Modifier.weight(1f))
        watermark()
    }
}

@Composable
private fun StatRow(name: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(name)
        Text(value, fontWeight = FontWeight.Bold)
    }
}

/** 닫기 버튼과 제목. */
@Composable
fun topBar(close: () -> Any?) {
    BackTitleBar("월간 통계", close)
}

/** 통계 화면의 이전 달 / 연월 / 다음 달. */
@Composable
fun monthHeader(month: YearMonth, onPrevious: () -> Any?, onNext: () -> Any?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onPrevious() }) { CalendarIconLambdas.previousIcon.invoke(currentComposer, 0) }
        Text("${month.year}년 ${month.monthValue}월", fontSize = 18.sp)
        IconButton(onClick = { onNext() }) { CalendarIconLambdas.nextIcon.invoke(currentComposer, 0) }
    }
}

/** 화면 아래의 옅은 앱 이름. */
@Composable
fun watermark() {
    Text(
        "Rota",
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
        fontSize = 12.sp,
    )
}
