/*
 * Abstract generic base with a private constructor, reachable from outside only through the
 * marker-taking constructor.
 */
package in.dortavel.license;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class SetupResult<T> {
    private SetupResult() {
    }

    public SetupResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
