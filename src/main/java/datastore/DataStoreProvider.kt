/*
 * Lazily creates one Preferences DataStore per provider instance and hands it out through property
 * delegation. The first read builds it under the lock from the application context, the migrations
 * that produceMigrations returns, and a file that DataStoreLambda kind 0 names from fileName.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Preferences DataStore 싱글톤 프로퍼티 델리게이트.
 */
class DataStoreProvider(
    val fileName: String,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope,
) {
    /**
     * Volatile so that a store set inside the lock is visible to the unlocked fast-path read.
     */
    @Volatile
    var INSTANCE: DataStore<Preferences>? = null
    val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> {
        return INSTANCE ?: synchronized(lock) {
            // Checked again under the lock, so threads that raced past the first null check create
            // only one store.
            if (INSTANCE == null) {
                val appContext = thisRef.applicationContext
                val migrations = produceMigrations.invoke(appContext)
                @Suppress("UNCHECKED_CAST")
                INSTANCE = PreferenceDataStoreFactory.create(
                    migrations = migrations as List<DataMigration<Preferences>>,
                    scope = scope,
                    produceFile = { DataStoreLambda(0, appContext, this).invoke() as File },
                )
            }
            INSTANCE as DataStore<Preferences>
        }
    }
}
