/*
 * Holds the title and body text for one tutorial page.
 */
package app.tutorial

data class TutorialPage(
    val title: String,
    val body: String,
)
