/*
 * Abstract base with no state; subclasses can only construct it through the public marker-taking
 * constructor.
 */
package in.dortavel.diagno.cam.net;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class NetworkResponse<T> {

    public NetworkResponse(DefaultConstructorMarker marker) {
        this();
    }

    private NetworkResponse() {
    }
}
