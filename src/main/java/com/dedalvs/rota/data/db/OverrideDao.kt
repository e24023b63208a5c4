package com.dedalvs.rota.data.db

import app.entity.OverrideEntity
import kotlinx.coroutines.flow.Flow

/** Overrides table; implemented by app.data.PreferenceDao. */
interface OverrideDao {
    /** Rows whose date lies between both bounds, inclusive. */
    suspend fun getBetween(startDate: String, endDate: String): List<OverrideEntity>

    fun observeAll(): Flow<List<OverrideEntity>>

    suspend fun upsert(entity: OverrideEntity)
}
