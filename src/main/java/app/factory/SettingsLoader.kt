package app.factory

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import prefs.TUTORIAL_DISMISSED
import prefs.dataStore

import com.dedalvs.rota.RotaApp

class SettingsLoader(private val app: RotaApp) {
    /**
     * Despite its name, this writes the dismissed flag and suspends until DataStore has saved it.
     */
    suspend fun load() {
        app.settings.value
            .context
            .dataStore
            .edit { it[booleanPreferencesKey(TUTORIAL_DISMISSED)] = true }
    }
}
