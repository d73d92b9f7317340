/*
 * Request body for the unclear-groups POST call; declares no fields of its own.
 */
package in.dortavel.capture.remote;

import androidx.annotation.Keep;

import in.dortavel.pdd.common.net.request.IBaseRequest;

@Keep
public final class UnclearGroupsRequest implements IBaseRequest {
}
