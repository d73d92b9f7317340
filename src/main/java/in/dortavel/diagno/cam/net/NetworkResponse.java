package in.dortavel.diagno.cam.net;

import Xf.f_2;

import androidx.annotation.Keep;

@Keep
public abstract class NetworkResponse<T> {

    /**
     * The marker argument is ignored; this constructor only delegates to the private one.
     */
    public NetworkResponse(f_2 marker) {
        this();
    }

    private NetworkResponse() {
    }
}
