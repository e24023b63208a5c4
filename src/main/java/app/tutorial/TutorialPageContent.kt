/*
 * Lays out one tutorial page: the title, the body, the dot indicator and a two-button row that
 * drives navigation. The buttons write directly to the index state owned by TutorialDialog, which
 * then recomposes with the new page. The left button is Skip on the first page and Previous
 * afterwards. The right button is Next until the last page, where it becomes Start and calls
 * onComplete.
 */
package app.tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TutorialPageContent(
    page: TutorialPage,
    pageIndex: MutableIntState,
    onComplete: () -> Unit,
    isLastPage: Boolean,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = page.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = page.body,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The total comes from the global pages list rather than a parameter, so it matches the
        // dialog only while both read that list.
        PageIndicator(current = pageIndex.intValue, total = pages.size)
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decrement is offered only above index 0, so the index never goes negative. On page 0
            // this slot calls onComplete instead, letting the user leave without paging through.
            if (pageIndex.intValue > 0) {
                TextButton(
                    onClick = remember { { pageIndex.intValue -= 1 } },
                ) {
                    Text("이전")
                }
            } else {
                TextButton(
                    onClick = onComplete,
                ) {
                    Text("건너뛰기")
                }
            }
            // Increment is offered only when this is not the last page, so with four pages the
            // index stops at 3 and pages[index] stays in range.
            if (isLastPage) {
                Button(
                    onClick = onComplete,
                ) {
                    Text("시작하기")
                }
            } else {
                Button(
                    onClick = remember { { pageIndex.intValue += 1 } },
                ) {
                    Text("다음")
                }
            }
        }
    }
}
