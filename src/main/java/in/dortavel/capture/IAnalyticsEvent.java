/*
 * A callback for analytics that receives integer event codes with an optional payload, and the
 * transaction id.
 */
package in.dortavel.capture;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public interface IAnalyticsEvent {
    void onEvent(int event, @Nullable Object bundle);

    void onPddTransactionId(@Nullable String str);
}
