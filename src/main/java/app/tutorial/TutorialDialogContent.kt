/*
 * Wraps a tutorial page in a rounded surface card for the dialog, forwarding the page, the index
 * state, the completion callback and the last-page flag unchanged to TutorialPageContent.
 */
package app.tutorial

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun TutorialDialogContent(
    page: TutorialPage,
    pageIndex: MutableIntState,
    onComplete: () -> Unit,
    isLastPage: Boolean,
) {
    // Padding comes after fillMaxWidth, so it leaves a 24dp margin around the card in the
    // full-width dialog window.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        TutorialPageContent(page, pageIndex, onComplete, isLastPage)
    }
}
