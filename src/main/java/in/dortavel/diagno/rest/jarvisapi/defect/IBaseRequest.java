/*
 * Empty marker interface for request bodies; PDDConfigRequest implements it, and it declares no
 * methods.
 */
package in.dortavel.diagno.rest.jarvisapi.defect;

import androidx.annotation.Keep;

@Keep
public interface IBaseRequest {
}
