package datastore

import R0.B_2
import android.content.Context

/** 전달된 컨텍스트와 관계없이 항상 같은 고정 값을 돌려준다. */
class ContextNoOp : (Context) -> Any {
    /**
     * The context is ignored, and every call returns B_2.b.
     */
    override fun invoke(context: Context): Any {
        return B_2.b
    }

    companion object {
        val INSTANCE: ContextNoOp = ContextNoOp()
    }
}
