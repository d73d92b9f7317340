/*
 * Declares result status codes as string constants inside an annotation type that is kept in
 * source only. The fields of an annotation type are implicitly public static final.
 */
package in.dortavel.diagno.core.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface CshResult {
    String SUCCESS = "1";
    String FAIL = "0";
    String PENDING = "-1";
    String SKIP = "4001";
    String NO_PERMISSION = "4002";
    String FEATURE_NOT_SUPPORTED = "4003";
    String INITIALIZATION_ERROR = "4004";
    String TIME_OUT = "4005";
    String RETRY = "7";
}
