package ui.pattern

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The button labels that PatternComposables wraps: save, confirm and cancel. */
object PatternLambdaBodies {
    @JvmField
    val lambda1Body: @Composable RowScope.() -> Unit = { Text("저장") }

    @JvmField
    val lambda3Body: @Composable RowScope.() -> Unit = { Text("확인") }

    @JvmField
    val lambda4Body: @Composable RowScope.() -> Unit = { Text("취소") }
}
