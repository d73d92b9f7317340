package app.compat

/**
 * The shared "GmsDynamite" thread of AppLog.loadDynamiteClassLoader: it only holds its context
 * class loader, waiting until it is interrupted.
 */
class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
