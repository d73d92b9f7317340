/*
 * A bridge step that, when built with type 0, reads an event name and a map of event data from the
 * payload and copies the data; any other type does nothing.
 */
package app.bridge

import webbridge.BridgeStep

class EventPayloadHandler(val type: Int) : BridgeStep() {

    override fun doExecute(payload: MutableMap<Any?, Any?>) {
        when (type) {
            0 -> {
                // A missing name skips the step, but a non-String value throws here, outside the
                // try.
                val eventName = payload["eventName"] as String?
                if (eventName != null) {
                    val values = payload["eventData"]
                    if (values is Map<*, *>) {
                        try {
                            // Copies the event data, skipping entries without a value
                            val data : HashMap<String, Any> = HashMap()
                            values.forEach {
                                if(it.value != null)
                                    // Keys pass through toString, so a null key becomes "null".
                                    data[it.key.toString()] = it.value!!
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
