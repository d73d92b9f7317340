package callbacks;

import kotlin.jvm.functions.Function2;

/**
 * What an activity opened for a result hands back to the test that opened it: invoked with whether
 * the result was OK and the returned Intent (BaseFragment.launchIntent delivers it).
 */
public interface ActivityResultHandler extends Function2<Object, Object, Object> {
}
