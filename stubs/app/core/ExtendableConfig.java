package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a CameraX config builder that extenders hook into: it keeps the listeners registered on it. */
public class ExtendableConfig {
    public final List<Object> listeners = new ArrayList<>();

    public void registerListener(Object listener) {
        listeners.add(listener);
    }
}
