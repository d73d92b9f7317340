/*
 * An interface with no methods that the request body classes implement.
 */
package in.dortavel.pdd.common.net.request;

import androidx.annotation.Keep;

@Keep
public interface IBaseRequest {
}
