/*
 * SettingState subclass that reports its checked flag as the Selected semantics property; the
 * constructor forwards every argument to SettingState.
 */
package app.toggle;

import app.compose.ui.Modifier;
import app.functions.PropertyKey;
import app.overscroll.SemanticsOwner;
import app.overscroll.SettingState;
import app.semantics.SemanticsPropertyReceiver;
import app.semantics.SemanticsConfiguration;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsPropertyKey;

import kotlin.jvm.functions.Function0;

public final class BooleanSettingState extends SettingState {
   /**
    * Read on each applySemantics call, so a write takes effect the next time semantics are
    * applied.
    */
   public boolean checked;

   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
      boolean checked = this.checked;
      PropertyKey[] properties = SemanticsKeys.properties;
      SemanticsPropertyKey key = SemanticsProperties.Selected;
      PropertyKey property = SemanticsKeys.properties[20];
      // Only Selected is written, using the checked value at the time of the call.
      key.set(receiver, checked);
   }

   public BooleanSettingState(Modifier modifier, SemanticsOwner owner, boolean enabled, String label, SemanticsConfiguration configuration, Function0 onClick) {
      super(modifier, owner, enabled, label, configuration, onClick);
   }
}
