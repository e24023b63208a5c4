/*
 * Fixed colors shared by name, each given as a 32-bit ARGB literal.
 */
package theme

import androidx.compose.ui.graphics.Color

/** 앱 공통 색. */
object AppColors {
    val todayBorder = Color(0xFFFACC15)
    val holidayText = Color(0xFFFECACA)
    val warning = Color(0xFFDC2626)
}
