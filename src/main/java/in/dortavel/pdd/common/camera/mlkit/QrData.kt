/*
 * Carries one decoded QR result: frame size, optional bitmap, bounding box, text and optional
 * ZXing result points. Equality and hashing are written by hand so the points array counts by its
 * elements rather than its reference, keeping equals and hashCode consistent.
 */
package `in`.dortavel.pdd.common.camera.mlkit

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.annotation.Keep
import com.google.zxing.ResultPoint

/**
 * Decoded QR code data, handed back to the caller.
 * */
@Keep
data class QrData(
    var dataWidth: Int,
    var dataHeight: Int,
    var image: Bitmap?,
    var qrLocation: Rect,
    var content: String,
    var qrResultPoints: Array<ResultPoint>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check also rejects null, whose javaClass is null, and any subclass.
        if (javaClass != other?.javaClass) return false

        other as QrData

        if (dataWidth != other.dataWidth) return false
        if (dataHeight != other.dataHeight) return false
        if (image != other.image) return false
        if (qrLocation != other.qrLocation) return false
        if (content != other.content) return false
        // Result points are compared by content, not by reference
        val points = qrResultPoints
        val otherPoints = other.qrResultPoints
        // Two null arrays count as equal; one null and one non-null do not.
        if (points != null) {
            if (otherPoints == null) return false
            if (!points.contentEquals(otherPoints)) return false
        } else if (otherPoints != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataWidth
        result = 31 * result + dataHeight
        // A null image adds 0, as a null points array does below.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + qrLocation.hashCode()
        result = 31 * result + content.hashCode()
        // contentHashCode matches the contentEquals check, so equal objects hash alike.
        result = 31 * result + (qrResultPoints?.contentHashCode() ?: 0)
        return result
    }
}
