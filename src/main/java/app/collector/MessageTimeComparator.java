/*
 * Orders Message objects by their getWhen() timestamps, delegating the long comparison to a helper
 * method.
 */
package app.collector;

import android.os.Message;

import java.util.Comparator;

public final class MessageTimeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both casts throw ClassCastException when given anything other than Message.
        return android.support.v4.media.session.e_2.compareNullsFirst(((Message) first).getWhen(), ((Message) second).getWhen());
    }
}
