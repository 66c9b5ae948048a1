package consent2

import concurrency.CoroutineLauncher

class ConsentManager2 {
    // Our sub-systems: store + registry
    val events = EventStore()
    val plugins = ConsentRegistry()

    // Launch a consumer coroutine on the event store's scope and context
    init {
        CoroutineLauncher.launch(events.scope, events.context) {
            for (evt in events.inbound) {
            }
        }
    }
}
