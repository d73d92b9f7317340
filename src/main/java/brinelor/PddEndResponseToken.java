/*
 * Gson type token describing PddEndResponse for deserialization.
 */
package brinelor;

import com.google.gson.reflect.TypeToken;

import in.dortavel.pdd.common.remote.model.PddEndResponse;

public final class PddEndResponseToken extends TypeToken<PddEndResponse> {
}
