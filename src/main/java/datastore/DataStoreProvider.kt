package datastore

import E.T_2
import E.X_2
import E.e_2
import I.d_2
import android.content.Context
import i1.q_2
import m1.D

/**
 * Preferences DataStore 싱글톤 프로퍼티 델리게이트.
 */
class DataStoreProvider(
    val fileName: String,
    val produceMigrations: (Context) -> List<*>,
    val scope: D,
) {
    @Volatile
    var INSTANCE: d_2? = null
    val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: q_2<*>,
    ): d_2 {
        // The volatile read skips the lock once the instance is set. The second null check stops
        // two threads from both building one.
        return INSTANCE ?: synchronized(lock) {
            if (INSTANCE == null) {
                // The instance keeps appContext, never thisRef itself.
                val appContext = thisRef.applicationContext
                val migrations = produceMigrations.invoke(appContext)
                INSTANCE = d_2(
                    d_2(
                        T_2(
                            G.e_2(v1.f_2.a_3, X_2(1, DataStoreLambda(0, appContext, this))),
                            e1.a_2.D(e_2(migrations, null)),
                            F.a_2(0),
                            scope,
                        ),
                    ),
                )
            }
            INSTANCE as d_2
        }
    }
}
