/*
 * Drives MainActivity through a Compose test rule in Robolectric's native graphics mode, so the
 * decor view draws real pixels. After a fixed warm-up it prints the texts of every semantics root,
 * then draws the window into a bitmap and writes it out as a PNG.
 */
package com.dedalvs.rota

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: starts MainActivity, lets it settle, prints the screen's texts and saves a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // Twenty rounds of 100 ms on both the test clock and the wall clock, about two seconds of
        // each, let animations and background loading finish before anything is read.
        repeat(20) { rule.mainClock.advanceTimeBy(100); Thread.sleep(100); rule.waitForIdle() }
        val roots = rule.onAllNodes(isRoot())
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + node.children.flatMap { texts(it) }
        roots.fetchSemanticsNodes().forEach { root -> texts(root).forEach { println(it) } }
        val file = File("target/rota-screen.png").absoluteFile
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
