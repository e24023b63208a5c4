/*
 * Exposes either an upstream flow or a suspend block as a Flow, with kind choosing how collection
 * runs. Kinds 0 to 3 collect the upstream through a FlowCollectorAdapter whose mode is kind plus
 * one. Any other kind, which the block constructor sets to 4, runs the block on a CheckedCollector
 * tied to the collecting coroutine's context.
 */
package app.data.repo

import collecting.CheckedCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.FlowCollectorAdapter
import kotlin.coroutines.coroutineContext

class ShiftFlow private constructor(
    val source: Any,
    val kind: Int,
) : Flow<Any?> {

    constructor(upstream: Flow<Any?>, kind: Int) : this(upstream as Any, kind)

    /**
     * Kind 4 makes collect take its else branch, which treats source as the block.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 4)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The adapter mode is always one more than kind, for example kind 2 collects through mode
        // 3.
        when (kind) {
            0 -> (source as Flow<Any?>).collect(FlowCollectorAdapter(collector, 1))
            1 -> (source as Flow<Any?>).collect(FlowCollectorAdapter(collector, 2))
            2 -> (source as Flow<Any?>).collect(FlowCollectorAdapter(collector, 3))
            3 -> (source as Flow<Any?>).collect(FlowCollectorAdapter(collector, 4))
            else -> {
                // Runs the block on a collector bound to the caller's context and releases it afterwards
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(checked)
                } finally {
                    // Sits in finally so the collector is released also when the block throws or
                    // is cancelled.
                    checked.releaseIntercepted()
                }
            }
        }
    }
}
