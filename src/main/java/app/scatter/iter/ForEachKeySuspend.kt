/*
 * Yields every key whose slot is marked occupied, reading the metadata array as one 64-bit word
 * per group of eight slots, lowest byte first.
 */
package app.scatter.iter

import app.ui.ScatterMapKeys

internal suspend inline fun SequenceScope<Any?>.forEachKeySuspend(
    owner: ScatterMapKeys,
) {
    val map = owner.keyCollection
    val metadata = map.a
    val keys = map.b
    // Fewer than two metadata words make this negative, so nothing is yielded.
    val lastSlotIndex = metadata.size - 2

    if (0 <= lastSlotIndex) {
        var groupIndex = 0
        while (true) {
            var word = metadata[groupIndex]
            val invertedWord = word.inv()

            // Skip groups in which every slot is empty or deleted
            if ((invertedWord shl 7) and word and (-0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                // The last group holds one slot less
                val slotCount = 8 - ((groupIndex - lastSlotIndex).inv() ushr 31)
                // slotCount is 8 for groups before lastSlotIndex and 7 at it, because the
                // shifted-down sign bit is 1 only when groupIndex equals lastSlotIndex.
                var slotIndex = 0
                do {
                    if ((word and 0xFFL) < 128L) {
                        val k = keys[(groupIndex shl 3) + slotIndex]
                        yield(k)
                    }
                    word = word shr 8
                    slotIndex++
                } while (slotIndex < slotCount)
                if (slotCount != 8) {
                    return
                }
            }

            if (groupIndex == lastSlotIndex) {
                break
            }
            groupIndex++
        }
    }
}
