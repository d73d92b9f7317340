package callbacks;

import kotlin.jvm.functions.Function2;

/**
 * Receives the result of an activity that a test launched: the first argument tells whether the
 * result was OK, the second is the returned Intent. IntentResolver hands it to the visible
 * fragment's launcher, which calls it as a Function2.
 */
public interface ActivityResultHandler extends Function2<Object, Object, Object> {
}
