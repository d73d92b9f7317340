/*
 * Abstract base carrying a nullable progress message that is fixed at construction. The public
 * constructor ignores its Kotlin DefaultConstructorMarker and forwards to the private one, which
 * stores the message.
 */
package in.dortavel.pdd.common.sealed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public abstract class ProgressStatus {
    @Nullable
    private final String progressMessage;

    public ProgressStatus(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    @Nullable
    public final String getProgressMessage() {
        return this.progressMessage;
    }

    private ProgressStatus(String progressMessage) {
        this.progressMessage = progressMessage;
    }
}
