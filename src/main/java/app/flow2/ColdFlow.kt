package app.flow2

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow built from a block that emits to the collector it is given: the block runs anew for
 * each collection, and nothing runs until the flow is collected.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ColdFlow<T>(private val block: suspend (FlowCollector<T>) -> Unit) : AbstractFlow<T>() {

    override suspend fun collectSafely(collector: FlowCollector<T>) {
        block(collector)
    }
}
