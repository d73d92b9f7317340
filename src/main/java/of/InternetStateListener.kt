package of

/**
 * Hears the device going online or offline.
 */
interface InternetStateListener {
    fun internetConnected()

    fun internetDisconnected()
}
