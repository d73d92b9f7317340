/*
 * SettingState for a two-state switch: applySemantics reports checked as ToggleableState On or
 * Off, and clicks go to pressAction, which is built over this object so it sees the current
 * checked and onToggle.
 */
package app.toggle;

import app.compose.ui.Modifier;
import app.overscroll.Action2;
import app.overscroll.SettingState;
import app.functions.PropertyKey;
import app.semantics.SemanticsPropertyReceiver;
import app.semantics.SemanticsConfiguration;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsPropertyKey;
import app.state.ToggleableState;

import kotlin.jvm.functions.Function1;

public final class ToggleState extends SettingState {
   public boolean checked;
   public Function1 onToggle;
   public final Action2 pressAction;

   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
      ToggleableState state;
      // checked true maps to On and false maps to Off, read at each call.
      if (this.checked) {
         state = ToggleableState.On;
      } else {
         state = ToggleableState.Off;
      }

      PropertyKey[] properties = SemanticsKeys.properties;
      SemanticsPropertyKey key = SemanticsProperties.ToggleableState;
      PropertyKey property = SemanticsKeys.properties[23];
      key.set(receiver, state);
   }

   /**
    * The ToggleCallback passed to super uses kind 0, which hands !checked to onToggle.
    */
   public ToggleState(boolean checked, Modifier modifier, boolean enabled, SemanticsConfiguration configuration, Function1 onToggle) {
      // The click callback given to super captures checked at construction; pressAction reads the
      // fields at each click, so it replaces it and later writes to checked and onToggle count.
      super(modifier, null, enabled, null, configuration, new ToggleCallback(onToggle, checked, 0));
      this.checked = checked;
      this.onToggle = onToggle;
      // pressAction is built only after both fields are set, and is then made the click callback.
      this.pressAction = new Action2(29, this);
      this.onClick = this.pressAction;
   }
}
