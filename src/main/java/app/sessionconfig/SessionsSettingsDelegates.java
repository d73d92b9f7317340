package app.sessionconfig;

import Xf.q_2;
import Xf.x_2;

/**
 * Keeps the delegated-property metadata, which holds exactly one property.
 */
public final class SessionsSettingsDelegates {
   public static final eg.e_2[] $$delegatedProperties;

   static {
      q_2 property = new q_2(SessionsSettingsDelegates.class);
      x_2.a.getClass();
      $$delegatedProperties = new eg.e_2[]{property};
   }
}
