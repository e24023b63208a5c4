/*
 * Builds a ViewModelProvider factory chosen by kind: 0 for the calendar view model, 1 for the
 * pattern editor, and any other value for stats. Each factory holds a single initializer that gets
 * the repository from the application object.
 */
package app.factory

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import calendar.CalendarViewModel

import ui.pattern.PatternEditViewModel

import ui.stats.StatsViewModel

import com.dedalvs.rota.MainActivity
import com.dedalvs.rota.RotaApp

internal class InitializerProvider(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> viewModelFactory {
            // The initializer runs when the view model is first created, not when invoke is
            // called, so the repository is read lazily at that point.
            initializer {
                val app = activity.applicationContext as RotaApp
                CalendarViewModel(app.repository.value)
            }
        }

        1 -> viewModelFactory {
            initializer {
                val app = activity.applicationContext as RotaApp
                PatternEditViewModel(app.repository.value)
            }
        }

        else -> viewModelFactory {
            initializer {
                val app = activity.applicationContext as RotaApp
                StatsViewModel(app.repository.value)
            }
        }
    }
}
