/*
 * Draws one calendar grid cell. DayCell fills a square with the shift type's color, outlines
 * today, and shows the date and any holiday name at top-left with the shift label in the middle,
 * while EmptyCell fills slots that have no day using the same square and corner shape.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

@Composable
fun DayCell(
    day: CalendarDay,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is shared by clip and border so the outline follows the clipped rounded corners.
    val shape = RoundedCornerShape(6.dp)
    val shift = day.shiftType
    val bgColor = when {
        // Shift types reporting hasNoWorkStart are drawn at 70% opacity of their own color.
        shift.hasNoWorkStart() -> shift.color.copy(alpha = 0.7f)
        else -> shift.color
    }
    // Other days still get the 2dp border, just transparent.
    val borderColor = if (day.isToday) AppColors.todayBorder else Color.Transparent

    // Order matters: clip comes before background so the fill is rounded, and clickable comes
    // before padding so the padded edge is tappable too.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(shape)
            .background(bgColor)
            .border(2.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 상단: 날짜 + 공휴일 이름
        Column(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = day.date.dayOfMonth.toString(),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 11.sp
            )
            // Shown only when the day carries a holiday name, and maxLines 1 keeps a long name to
            // a single line.
            day.holidayName?.let { name ->
                Text(
                    text = name,
                    color = AppColors.holidayText,
                    fontSize = 7.sp,
                    lineHeight = 8.sp,
                    maxLines = 1
                )
            }
        }

        // 중앙: 근무 레이블
        Text(
            text = shift.label,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun EmptyCell(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.3f))
    )
}
