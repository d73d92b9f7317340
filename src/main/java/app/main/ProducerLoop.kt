package app.main

import source.ContextHolder

/**
 * Suspends until producer.produce() returns. Any exception it throws reaches the caller.
 */
suspend fun ProducerLoop(producer: ContextHolder) {
    producer.produce()
}
