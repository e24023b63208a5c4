package com.dedalvs.rota

import android.app.Application
import app.AppComponent
import app.data.repo.ShiftRepository
import app.factory.ServiceFactory
import com.dedalvs.rota.data.db.AppDatabase

/** The application: its database, repository and settings are made through ServiceFactory on first use. */
class RotaApp : Application() {
    @JvmField
    val database: Lazy<AppDatabase> = lazy { ServiceFactory(this, 0).invoke() as AppDatabase }

    @JvmField
    val repository: Lazy<ShiftRepository> = lazy { ServiceFactory(this, 1).invoke() as ShiftRepository }

    @JvmField
    val settings: Lazy<AppComponent> = lazy { ServiceFactory(this, 2).invoke() as AppComponent }

    override fun onCreate() {
        super.onCreate()
        initCount++
    }

    companion object {
        /** How many times the application has been created in this process. */
        @JvmField
        var initCount = 0
    }
}
