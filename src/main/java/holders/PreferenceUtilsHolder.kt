package holders

/**
 * The SDK preferences object shared by the QR verification screens, made on first use.
 */
object PreferenceUtilsHolder {
    @JvmField
    var instance: Any? = null
}
