package callbacks;

import kotlin.jvm.functions.Function2;

/**
 * What to do with the result of an activity a test launched: invoked with whether the result was
 * OK and the returned data. BaseFragment.launchIntent keeps it until the result arrives.
 */
public interface ActivityResultHandler extends Function2<Object, Object, Object> {
}
