package reports;

/**
 * Stand-in for the crash-reporting service's report queue under the name dispatch.DispatchRunnable
 * gives it: the transport its reports go out on, with that transport's context (a datatransport
 * TransportContext).
 */
public final class ReportQueue {
    public final Transport transport;

    public ReportQueue(Object transportContext) {
        this.transport = new Transport(transportContext);
    }

    /** The queue's transport. */
    public static final class Transport {
        public final Object context;

        public Transport(Object context) {
            this.context = context;
        }
    }
}
