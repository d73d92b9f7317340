package source

/**
 * A producer that ProducerLoop runs to completion: produce() suspends until its work is done and
 * throws whatever stops it.
 */
fun interface Producer {
    suspend fun produce()
}
