/*
 * Holds two untyped slots, data and extra, whose meaning depends on the constructor: a SQL string
 * with bind arguments when used as a SupportSQLiteQuery, a Room database with adapters for the
 * pattern queries, or parallel int and float arrays. Methods cast the slots to what they need, so
 * each must be called only on an instance built by the matching constructor.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.entity.PatternCycleQuery
import androidx.work.impl.WorkDatabase_Impl
import com.dedalvs.rota.data.db.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class SqlStatement : SupportSQLiteQuery {
    @JvmField
    val data: Any?

    @JvmField
    val extra: Any?

    constructor(database: WorkDatabase_Impl) {
        data = database
        extra = InsertAdapter(database, 7)
    }

    constructor(query: String, expression: Array<Any?>?) {
        data = query
        extra = expression
    }

    constructor(query: String) : this(query, null)

    constructor(database: AppDatabase_Impl) {
        data = database
        // Built but not kept
        QueryStatement(database, 4)
        extra = EntityUpsertionAdapter(InsertAdapter(database, 2), UpdateDeleteAdapter(database, 2))
    }

    /**
     * indices sets the size; values must be at least as long, or reading it throws
     * IndexOutOfBoundsException.
     */
    constructor(indices: ArrayList<Int>, values: ArrayList<Float>) {
        val size = indices.size
        data = IntArray(size) { indices[it] }
        extra = FloatArray(size) { values[it] }
    }

    /**
     * The floats are evenly spaced stops: 0 and 1 for two ints, and 0, 0.5 and 1 for three.
     */
    constructor(first: Int, second: Int) {
        data = intArrayOf(first, second)
        extra = floatArrayOf(0.0f, 1.0f)
    }

    constructor(first: Int, second: Int, third: Int) {
        data = intArrayOf(first, second, third)
        extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        SimpleSQLiteQuery.bind(statement, extra as Array<Any?>?)
    }

    /**
     * With no argument array the count is zero, and bindTo then binds nothing.
     */
    override val argCount: Int get() = (this.extra as Array<Any?>?)?.size ?: 0

    override val sql: String get() = data as String

    /** The saved pattern (one row, id 1), or null before any is saved. */
    suspend fun get(): PatternCycleQuery? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM pattern LIMIT 1", 0)
        // LIMIT 1 yields at most one row; the read runs outside a transaction and is cancelled
        // along with the calling coroutine.
        return CoroutinesRoom.execute(data as AppDatabase_Impl, false, createCancellationSignal(), PatternQueryTask(this, query, 0) as Callable<PatternCycleQuery?>)
    }

    fun observe(): Flow<PatternCycleQuery?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM pattern LIMIT 1", 0)
        return CoroutinesRoom.createFlow(data as AppDatabase_Impl, false, arrayOf("pattern"), PatternQueryTask(this, query, 1) as Callable<PatternCycleQuery?>)
    }

    suspend fun upsert(pattern: PatternCycleQuery) {
        // The true flag runs the write inside a transaction.
        CoroutinesRoom.execute(data as AppDatabase_Impl, true, DbTask(2, this, pattern))
    }
}
