/*
 * Seeds the application's schedule repository through ScheduleSeeder whenever load is called.
 */
package app.factory

import app.data.ScheduleSeeder

import com.dedalvs.rota.RotaApp

class RepositoryLoader(private val app: RotaApp) {
    suspend fun load() {
        ScheduleSeeder(value = app.repository.value).seed()
    }
}
