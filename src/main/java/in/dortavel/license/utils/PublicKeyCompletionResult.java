/*
 * Abstract base that cannot be instantiated on its own; subclasses use the marker-taking
 * constructor.
 */
package in.dortavel.license.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class PublicKeyCompletionResult {
    public PublicKeyCompletionResult(DefaultConstructorMarker marker) {
        this();
    }

    private PublicKeyCompletionResult() {
    }
}
