/*
 * Suspends the caller until one call to the given producer's produce function returns; nothing
 * here repeats it.
 */
package app.main

import source.Producer

suspend fun ProducerLoop(producer: Producer) {
    producer.produce()
}
