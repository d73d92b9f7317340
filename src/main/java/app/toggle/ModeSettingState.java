/*
 * SettingState subclass that reports a ToggleableState mode through the ToggleableState semantics
 * property; the constructor forwards everything to SettingState.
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
import app.state.ToggleableState;

import kotlin.jvm.functions.Function0;

public final class ModeSettingState extends SettingState {
   /**
    * The constructor never assigns this, so it is null until set, and null is what applySemantics
    * writes in that case.
    */
   public ToggleableState mode;

   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
      ToggleableState mode = this.mode;
      PropertyKey[] properties = SemanticsKeys.properties;
      SemanticsPropertyKey key = SemanticsProperties.ToggleableState;
      PropertyKey property = SemanticsKeys.properties[23];
      // The mode is passed through as it is, with no mapping from a boolean as ToggleState does.
      key.set(receiver, mode);
   }

   public ModeSettingState(Modifier modifier, SemanticsOwner owner, boolean enabled, String label, SemanticsConfiguration configuration, Function0 onClick) {
      super(modifier, owner, enabled, label, configuration, onClick);
   }
}
