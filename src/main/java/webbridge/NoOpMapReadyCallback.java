/*
 * MapReadyCallback that ignores the map; JsBridge keeps one shared instance as DEFAULT_RESULT.
 */
package webbridge;

import java.util.Map;

public final class NoOpMapReadyCallback implements MapReadyCallback {
   @Override
   public void onMapReady(Map map) {
   }
}
