package callbacks;

import kotlin.jvm.functions.Function2;

/**
 * What to do with the result of an activity a test launched: invoked with whether the result was
 * OK and the returned data. IntentResolver and BaseFragment take it as the Function2 it is.
 */
public interface ActivityResultHandler extends Function2<Object, Object, Object> {
}
