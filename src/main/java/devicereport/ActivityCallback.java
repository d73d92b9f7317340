/*
 * Runs one of two actions on the captured MainActivity: kind 0 schedules a refresh, and any other
 * kind passes the activity to MainActivity.handleBackPress. Both return Unit.
 */
package devicereport;

import in.dortavel.cdp.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
   public final int kind;
   public final MainActivity activity;

   public ActivityCallback(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MainActivity activity = this.activity;
      switch (kind) {
         case 0:
            {
               int mode = MainActivity.MODE_DEFAULT;
               activity.scheduleRefresh();
               return unit;
            }
         default:
            MainActivity.handleBackPress(activity);
            return unit;
      }
   }
}
