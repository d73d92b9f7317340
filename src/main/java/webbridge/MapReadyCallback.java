/*
 * Callback stored by JsBridge.trigger under its id to receive a map of values.
 */
package webbridge;

import java.util.Map;

public interface MapReadyCallback {
   void onMapReady(Map map);
}
