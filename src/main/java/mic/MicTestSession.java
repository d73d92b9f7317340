package mic;

import in.dortavel.diagno.multimedia.tests.common.mic.MicController;

/**
 * One run of the mic test: the controller that records while it runs, stopped once the
 * accuracy threshold is met.
 */
public final class MicTestSession {
    public MicController micController;
}
