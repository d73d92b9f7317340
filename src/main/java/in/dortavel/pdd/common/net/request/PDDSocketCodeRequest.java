/*
 * A request type with no fields that does nothing except implement IBaseRequest.
 */
package in.dortavel.pdd.common.net.request;

import androidx.annotation.Keep;

@Keep
public final class PDDSocketCodeRequest implements IBaseRequest {

}
