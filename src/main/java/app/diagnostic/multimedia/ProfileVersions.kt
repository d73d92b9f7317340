package app.diagnostic.multimedia

/**
 * The version headers of the ART profile format, one per platform release that reads it: N uses
 * 001, O 005, O MR1 009, P to R 010 and S onwards 015.
 */
object ProfileVersions {
    @JvmField
    val versionS = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '5'.code.toByte(), 0)

    @JvmField
    val versionP = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '0'.code.toByte(), 0)

    @JvmField
    val versionOMr1 = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '9'.code.toByte(), 0)

    @JvmField
    val versionO = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '5'.code.toByte(), 0)

    @JvmField
    val versionN = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
}
