/*
 * Callback that maps a finished task to a value and may throw ApiException.
 */
package tasks;

import com.google.android.gms.common.api.ApiException;

public interface Continuation {
    Object continueWith(Task task) throws ApiException;
}
