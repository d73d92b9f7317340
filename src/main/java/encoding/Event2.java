/*
 * Pairs a payload with a datatransport Priority as a value object, compared and hashed on both and
 * printed with fixed null entries for fields it does not store.
 */
package encoding;

import com.google.android.datatransport.Priority;

public final class Event2 {
    public final Object payload;
    public final Priority priority;

    /**
     * Neither argument is checked here, while equals and hashCode call methods on both fields, so
     * both must be non-null for those to work.
     */
    public Event2(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this)
            return true;
        if(obj instanceof Event2) {
            Event2 event = (Event2)obj;
            if(this.payload.equals(event.payload) && this.priority.equals(event.priority))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with 1000003 squared, XORs and multiplies in payload then priority, and scales the
        // result by a fixed constant.
        return (((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * -721379959;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=null, eventContext=null}";
    }
}
