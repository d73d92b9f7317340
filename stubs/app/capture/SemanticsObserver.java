package app.capture;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import app.lang.NoValue;
import app.platform.NodeSnapshot;
import app.semantics.UiNode;

/**
 * Stand-in for Jetpack Compose's content capture of a view's semantics tree (app.camera.TaskRunner
 * kind 14 runs its comparison): the nodes of the last pass, the current ones, and the events found
 * between them, each one signalled.
 */
public class SemanticsObserver {
    public final AndroidComposeView view;
    public final MutableIntObjectMap<NodeSnapshot> previousNodes = new MutableIntObjectMap<>();
    public final MutableIntObjectMap<Object> nodes = new MutableIntObjectMap<>();
    public final ArrayList<CaptureEvent> pendingEvents = new ArrayList<>();
    public final LinkedBlockingQueue<Object> eventSignal = new LinkedBlockingQueue<>();
    public NodeSnapshot previousRoot;
    public long snapshotTime;
    public boolean enabled;
    public boolean checkPending;

    public SemanticsObserver(AndroidComposeView view) {
        this.view = view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IntObjectMap<Object> currentNodes() {
        return nodes;
    }

    /** A node present now that the last pass did not have appears. */
    public void checkForChanges(UiNode root, NodeSnapshot previous) {
        nodes.forEachKey(id -> {
            if (!previousNodes.contains(id)) {
                addEvent(new CaptureEvent(id, snapshotTime, CaptureEventType.VIEW_APPEAR, null));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public void notifyTextChanged(int id, String text) {
        addEvent(new CaptureEvent(id, snapshotTime, CaptureEventType.VIEW_TEXT_CHANGED, text));
    }

    private void addEvent(CaptureEvent event) {
        pendingEvents.add(event);
        eventSignal.offer(NoValue.INSTANCE);
    }
}
