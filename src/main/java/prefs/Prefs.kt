/*
 * Holds the tutorial flag's key and the app's preferences DataStore. The DataStore is delegated to
 * DataStoreProvider with the name "settings" and an IO scope in which a failed child cancels no
 * others.
 */
package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import datastore.ContextNoOp
import datastore.DataStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

const val TUTORIAL_DISMISSED = "tutorial_dismissed"

val Context.dataStore: DataStore<Preferences> by DataStoreProvider(
    "settings",
    ContextNoOp.INSTANCE,
    CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
