package in.dortavel.pdd.common.remote.model;

import androidx.annotation.Keep;

/**
 * A File to wrap response with generic data type [T]
 */
@Keep
public abstract class NetworkResult<T> {

    /**
     * Private, so only classes nested in this one can extend it.
     */
    private NetworkResult(){

    }

}
