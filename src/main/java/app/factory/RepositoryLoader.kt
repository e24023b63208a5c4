package app.factory

import app.data.ScheduleSeeder

import com.dedalvs.rota.RotaApp

class RepositoryLoader(private val app: RotaApp) {
    suspend fun load() {
        // Suspends until the seeder returns.
        ScheduleSeeder(repository = app.repository.value).seed()
    }
}
