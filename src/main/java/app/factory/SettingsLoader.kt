package app.factory

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import prefs.TUTORIAL_DISMISSED
import prefs.dataStore

import com.dedalvs.rota.RotaApp

class SettingsLoader(private val app: RotaApp) {
    /**
     * Writes the dismissed flag and suspends until DataStore has saved it.
     */
    suspend fun dismissTutorial() {
        app.settings.value
            .context
            .dataStore
            .edit { it[booleanPreferencesKey(TUTORIAL_DISMISSED)] = true }
    }
}
