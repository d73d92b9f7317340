/*
 * Gson-mapped bridge message carrying an action name, origin, parameter map and callback id.
 */
package webbridge;

import java.util.HashMap;

public final class BridgeMessage {
   public String action;
   public String origin;
   public HashMap params;
   public String callbackId;
}
