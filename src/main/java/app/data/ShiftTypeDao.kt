/*
 * Reads and writes shift_types through Room. getAll runs one query inside a coroutine, observeAll
 * wraps the same query in a Flow that Room re-runs whenever the table is invalidated, and upsert
 * writes one entity in a transaction. Both reads share read, which turns cursor rows into
 * ShiftTypeEntity objects by column name.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.entity.ShiftTypeEntity
import com.dedalvs.rota.data.db.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** The shift_types table: reads all rows, observes them, and upserts one through DbTask. */
class ShiftTypeDao(@JvmField val database: AppDatabase_Impl) {
    /**
     * Room's upsertion adapter first tries the insert statement (kind 3, the shift_types insert)
     * and, when it fails on a unique-key conflict, runs the update statement instead, so an
     * existing id is updated rather than duplicated.
     */
    @JvmField
    val adapter = EntityUpsertionAdapter(InsertAdapter(database, 3), UpdateDeleteAdapter(database, 4))

    /**
     * The false flag runs the query outside a transaction; the acquired query is released in
     * finally whether read succeeds or throws.
     */
    suspend fun getAll(): List<ShiftTypeEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM shift_types", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                read(query)
            } finally {
                query.release()
            }
        })
    }

    /**
     * Room re-runs read after each change to the named shift_types table, so collectors receive
     * the full list again after every write.
     */
    fun observeAll(): Flow<List<ShiftTypeEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM shift_types", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("shift_types"), Callable { read(query) })
    }

    /**
     * The true flag makes Room run DbTask inside a write transaction.
     */
    suspend fun upsert(entity: ShiftTypeEntity) {
        CoroutinesRoom.execute(database, true, DbTask(3, this, entity))
    }

    private fun read(query: RoomSQLiteQuery): List<ShiftTypeEntity> {
        val cursor = query(database, query, false, null)
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException.
            val id = getColumnIndexOrThrow(cursor, "id")
            val label = getColumnIndexOrThrow(cursor, "label")
            val color = getColumnIndexOrThrow(cursor, "color")
            val start = getColumnIndexOrThrow(cursor, "workStartTime")
            val alarm = getColumnIndexOrThrow(cursor, "alarmTime")
            val hours = getColumnIndexOrThrow(cursor, "defaultHours")
            val night = getColumnIndexOrThrow(cursor, "isNightShift")
            // Sized from the row count; an empty table yields an empty list, not null.
            val rows = ArrayList<ShiftTypeEntity>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(
                    ShiftTypeEntity(
                        cursor.getString(id),
                        cursor.getString(label),
                        cursor.getLong(color),
                        if (cursor.isNull(start)) null else cursor.getString(start),
                        if (cursor.isNull(alarm)) null else cursor.getString(alarm),
                        cursor.getDouble(hours),
                        cursor.getInt(night) != 0,
                    )
                )
            }
            return rows
        } finally {
            // Closed in finally so a failing row conversion does not leave the cursor open.
            cursor.close()
        }
    }
}
