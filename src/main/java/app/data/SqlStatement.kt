package app.data

import androidx.room.EntityUpsertionAdapter
import androidx.work.impl.WorkDatabase_Impl
import com.dedalvs.rota.data.db.AppDatabase_Impl

/**
 * What data and extra hold depends on the constructor. getSql, getArgCount and bindTo cast them to
 * a query String and an argument array, so they work only on objects built from a query.
 */
class SqlStatement : e0.i_2 {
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

    /**
     * A query with no bind arguments.
     */
    constructor(query: String) : this(query, null)

    constructor(database: AppDatabase_Impl) {
        data = database
        // Built but not kept
        QueryStatement(database, 4)
        extra = EntityUpsertionAdapter(InsertAdapter(database, 2), UpdateAdapter(database, 2))
    }

    constructor(indices: ArrayList<Int>, values: ArrayList<Float>) {
        val size = indices.size
        // values must hold at least as many entries as indices. Extra entries are ignored.
        data = IntArray(size) { indices[it] }
        extra = FloatArray(size) { values[it] }
    }

    constructor(first: Int, second: Int) {
        data = intArrayOf(first, second)
        // Fractions are evenly spaced from 0 to 1, one per int.
        extra = floatArrayOf(0.0f, 1.0f)
    }

    constructor(first: Int, second: Int, third: Int) {
        data = intArrayOf(first, second, third)
        extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    override fun bindTo(statement: e0.h_2) {
        b1.a_2.d(statement, extra as Array<Any?>?)
    }

    override fun getArgCount(): Int {
        // A query without arguments reports zero.
        return (this.extra as Array<Any?>?)?.size ?: 0
    }

    override fun getSql(): String = data as String
}
