/*
 * Shows the onboarding tutorial in a dialog that back press and outside taps cannot close.
 * TutorialDialog keeps the page index in remembered state and passes the page, the index and
 * onComplete down to TutorialPageContent. The buttons there either change the index or finish, and
 * PageIndicator draws one dot per page.
 */
package app.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The order here is the display order, and the page lookup, the last-page check and the dot count
 * all read this list.
 */
val pages = listOf(
    TutorialPage(
        title = "Rota 베타에 오신 걸 환영해요",
        body = "교대근무 캘린더.\n패턴 한 번 설정하면 자동으로 외삽됩니다.\n매일 입력 X.",
    ),
    TutorialPage(
        title = "셀을 탭하면 변경",
        body = "달력 셀을 한 번 탭하면 그날만 다른 근무로 바뀝니다.\n주 → 야 → 비 → 당 순서로 순환.\n동료와 바꾸거나 임시 변경 시 사용.",
    ),
    TutorialPage(
        title = "패턴은 우상단 ✏️",
        body = "본인 시설 패턴을 5개 프리셋에서 선택:\n• 3교대 (주야비)\n• 3조 2교대 (주주야야비비)\n• 4부제 (당-비-주-주)\n• 야간/주간 전담",
    ),
    TutorialPage(
        title = "다음 알람 + 위젯",
        body = "메인 화면 상단 카드 = 다음 출근 알람.\n'시계 앱' 탭하면 폰 시계 앱에 등록.\n\n홈 화면 long-press → 위젯에서 Rota 추가 가능 (1×1 / 2×1).",
    ),
)

@Composable
fun PageIndicator(current: Int, total: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With current 1 and total 4, the second of four dots gets the primary colour and the
        // others a faint 30% tint.
        repeat(total) { idx ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (idx == current) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                        },
                    ),
            )
        }
    }
}

@Composable
fun TutorialDialog(onComplete: () -> Unit) {
    // Starts at page 0, and the buttons keep it between 0 and pages.size - 1, so with four pages
    // isLastPage holds only at index 3. An empty list would fail at pages[0].
    val pageIndex = remember { mutableIntStateOf(0) }
    val page = pages[pageIndex.intValue]
    val isLastPage = pageIndex.intValue == pages.size - 1

    // dismissOnClickOutside=false / dismissOnBackPress=false — 외부 탭 / 뒤로가기로 닫히지 않게.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // onComplete does not hide the dialog itself, so it stays up until the caller stops
        // composing TutorialDialog.
        TutorialDialogContent(page, pageIndex, onComplete, isLastPage)
    }
}

/** 튜토리얼 대화상자; 건너뛰거나 끝내면 [onSetUpAlarms]가 불린다. */
@Composable
fun showTutorialDialog(onSetUpAlarms: () -> Any?) {
    // The callback's return value is dropped so it fits the Unit type of onComplete.
    TutorialDialog(onComplete = { onSetUpAlarms() })
}
