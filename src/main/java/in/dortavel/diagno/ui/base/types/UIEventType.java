/*
 * Abstract base for UI event kinds: each subclass passes a fixed string that getType returns, and
 * exposes one shared INSTANCE; Button is nested here with "button".
 */
package in.dortavel.diagno.ui.base.types;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class UIEventType {
    
    /**
     * Button.
     */
    @Keep
    public static final class Button extends UIEventType {

        @NotNull
        public static final Button INSTANCE = new Button();

        private Button() {
            super("button", null);
        }
    }
    
    @NotNull
    public static final UIEventCompanion Companion = new UIEventCompanion();

    @NotNull
    private final String type;

    /**
     * The marker is ignored; only the string reaches the private constructor.
     */
    public UIEventType(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    private UIEventType(String str) {
        this.type = str;
    }

}
