/*
 * Renders the app's root screen: one of three screens is chosen from a remembered page state, and
 * a tutorial dialog is laid over it while the stored settings flag says it has not been dismissed.
 * View models come from the activity, and settings come from the application object. Each screen
 * gets StateSetter objects built around the same screenState holder, each with its own int code.
 * Dismissing the tutorial writes the flag through SettingsLoader, and the dialog then goes away
 * when the settings flow emits again.
 */
package app.factory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import calendar.calendarScreen

import ui.pattern.PatternEditScreen
import ui.pattern.StateSetter

import ui.stats.statsScreen

import app.tutorial.showTutorialDialog

import com.dedalvs.rota.MainActivity
import com.dedalvs.rota.RotaApp

import kotlinx.coroutines.launch

class ActivityContent(
    private val activity: MainActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Remembered so the current page holds across recompositions; it starts on the home
        // destination.
        val screenState = remember { mutableStateOf<Page>(HomeDestination) }
        val app = activity.applicationContext as RotaApp
        // An initial value of true keeps the dialog hidden until the flow emits its first real
        // value, so it is shown only once the stored flag reads false.
        val tutorialDismissed by (app.settings.value).tutorialDismissed.collectAsState(initial = true)
        val coroutineScope = rememberCoroutineScope()

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            Box(
                modifier = Modifier.fillMaxSize().safeDrawingPadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Every StateSetter below wraps the same screenState with a distinct int code, and
                // each is remembered so the same instance is reused on each recomposition.
                when (screenState.value) {
                    HomeDestination ->
                        calendarScreen(
                            viewModel = activity.calendarViewModel.value,
                            setStats = remember { StateSetter(screenState, 4) },
                            editPattern = remember { StateSetter(screenState, 3) },
                        )

                    PatternDestination ->
                        PatternEditScreen(
                            viewModel = activity.patternEditViewModel.value,
                            back = remember { StateSetter(screenState, 5) },
                        )

                    StatsDestination ->
                        statsScreen(
                            viewModel = activity.statsViewModel.value,
                            close = remember { StateSetter(screenState, 6) },
                        )
                }
            }
            // The dialog appears only while the flag is false, and it stays up until the DataStore
            // write in dismissTutorial is reflected back through the flow.
            if (!tutorialDismissed) {
                // The callback is remembered with the scope and app as keys, so it is rebuilt only
                // if one of them changes; the write runs in the composition's coroutine scope.
                showTutorialDialog(
                    onSetUpAlarms = remember(coroutineScope, app) {
                        { coroutineScope.launch { SettingsLoader(app).dismissTutorial() } }
                    },
                )
            }
        }
    }
}
