/*
 * A Gson TypeToken subclass that records Object as the target type.
 */
package in.dortavel.pdd.common.net;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
