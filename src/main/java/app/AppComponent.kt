/*
 * Exposes the tutorial-dismissed setting as a Flow read from the preferences DataStore, emitting
 * false while the key has never been written.
 */
package app

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import prefs.TUTORIAL_DISMISSED
import prefs.dataStore

/** The app's settings, read from the preferences DataStore. */
class AppComponent(val context: Context) {
    val tutorialDismissed: Flow<Boolean> =
        context.dataStore.data.map { it[booleanPreferencesKey(TUTORIAL_DISMISSED)] ?: false }
}
