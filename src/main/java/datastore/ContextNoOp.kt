package datastore

import android.content.Context

/** 전달된 컨텍스트와 관계없이 항상 같은 고정 값을 돌려준다. */
class ContextNoOp : (Context) -> List<*> {
    /**
     * The context is ignored, and every call returns the empty list: no migrations.
     */
    override fun invoke(context: Context): List<*> {
        return emptyList<Any>()
    }

    companion object {
        val INSTANCE: ContextNoOp = ContextNoOp()
    }
}
