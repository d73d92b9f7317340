package in.dortavel.pdd.common.remote.model;

import androidx.annotation.Keep;

/**
 * A File to wrap response with generic data type [T]
 */
@Keep
public abstract class NetworkResult<T> {

    /**
     * Protected, so only the result states (results.IdleResult, LoadingResult, SuccessResult,
     * ErrorResult) extend it.
     */
    protected NetworkResult(){

    }

}
