/*
 * Measures how many bytes a Bundle, and each of its values, takes when flattened into a Parcel,
 * and logs the results at debug level. printBundleItemSizes measures the whole bundle once, then
 * each value on its own. It also recurses into the values of three saved-state keys, treating them
 * as nested bundles.
 */
package `in`.dortavel.diagno.core.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.util.Log

import androidx.annotation.Keep

@Keep
object BundleSizeHelper {

    const val TAG = "BundleSizeHelper"

    /**
     * Writes into a pooled Parcel and reads dataSize; the finally block recycles the parcel even
     * if writing throws.
     */
    private fun getBundleSizeInBytes(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        return try {
            bundle.writeToParcel(parcel, 0)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    private fun getValueSizeInBytes(value: Any?): Int {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeValue(value)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    @SuppressLint("Recycle")
    fun printBundleItemSizes(bundle: Bundle) {
        val bundleSize = getBundleSizeInBytes(bundle)
        Log.d(TAG, "Bundle started size: $bundleSize bytes")
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            // Keys are not written into this parcel, so the per-key sizes need not add up to the
            // bundle size.
            val valueSize = getValueSizeInBytes(value)
            Log.d(TAG, "Key: $key, Value size: $valueSize bytes")
            // These saved-state entries hold nested bundles; descend into them
            when (key) {
                "androidx.lifecycle.internal.SavedStateHandlesProvider",
                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                "android:support:fragments" -> {
                    Log.d(
                        TAG,
                        "Key: $key, Value size: $valueSize bytes, Class: ${value?.javaClass?.name}"
                    )
                    printBundleItemSizes(value as Bundle)
                }
            }
        }
        Log.d(TAG, "Bundle ended size: $bundleSize bytes")
    }
}
