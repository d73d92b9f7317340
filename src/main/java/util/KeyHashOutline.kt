package util

import androidx.compose.runtime.k_2

/** Stores [hash] as a layout node's composite key hash through [setKeyHash] (as E.p_2.o does). */
object KeyHashOutline {
    @JvmStatic
    fun update(setKeyHash: Any?, hash: Int, composer: k_2, sameHash: Int) {
        E.p_2.o(setKeyHash, hash, composer, sameHash)
    }
}
