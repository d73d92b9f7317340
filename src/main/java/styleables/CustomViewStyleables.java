package styleables;

import in.dortavel.cdp.R;

/**
 * The attribute arrays the SDK's custom views read in their constructors (res/values/cec.xml).
 */
public final class CustomViewStyleables {
    public static final int[] passcodeStyleable = R.styleable.CshPasscodeView;
    public static final int[] timerStyleable = R.styleable.TimerView;

    private CustomViewStyleables() {
    }
}
