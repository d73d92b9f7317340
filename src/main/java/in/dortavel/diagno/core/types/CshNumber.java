/*
 * Source-retained annotation that holds the int constants one through eight. The annotation itself
 * is dropped after compilation, but its constants stay usable as compile-time values.
 */
package in.dortavel.diagno.core.types;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface CshNumber {
    int EIGHT = 8;
    int FIVE = 5;
    int FOUR = 4;
    int ONE = 1;
    int SEVEN = 7;
    int SIX = 6;
    int THREE = 3;
    int TWO = 2;
}
