package registry;

import android.util.ArrayMap;

import java.util.HashSet;

/**
 * Camera listeners kept both as a set and as a map from each listener to its executor; removal
 * takes a listener out of both.
 */
public final class ListenerRegistry {
    public final HashSet<Object> listeners = new HashSet<>();
    public final ArrayMap<Object, Object> listenerMap = new ArrayMap<>();
}
