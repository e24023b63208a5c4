/*
 * Starts the app's activity: it lazily creates the calendar, pattern-editing and stats view models
 * from factories, launches a repository load and sets the Compose content.
 */
package com.dedalvs.rota

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.factory.InitializerProvider
import app.factory.RepositoryLoader
import calendar.CalendarViewModel
import kotlinx.coroutines.launch
import ui.pattern.PatternEditViewModel
import ui.pattern.ScreenLambda
import ui.stats.StatsViewModel

class MainActivity : ComponentActivity() {
    /**
     * viewModels creates each model on first access and keeps it across configuration changes; its
     * factory comes from InitializerProvider with kinds 0, 1 and 2.
     */
    val calendarViewModel: Lazy<CalendarViewModel> =
        viewModels { InitializerProvider(this, 0).invoke() as ViewModelProvider.Factory }
    val patternEditViewModel: Lazy<PatternEditViewModel> =
        viewModels { InitializerProvider(this, 1).invoke() as ViewModelProvider.Factory }
    val statsViewModel: Lazy<StatsViewModel> =
        viewModels { InitializerProvider(this, 2).invoke() as ViewModelProvider.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the default shift types that are missing.
        lifecycleScope.launch { RepositoryLoader(application as RotaApp).load() }
        // setContent does not wait for the load launched above, which lifecycleScope cancels if
        // the activity is destroyed before it finishes.
        setContent { ScreenLambda(this, 1).invoke(currentComposer, 0) }
    }
}
