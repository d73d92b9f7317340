package transportruntime;

import encoding.Encoding;
import encoding.Event2;
import encoding.Transformer;

/**
 * Stand-in for datatransport's TransportFactory under the name the code uses: a transport for a
 * named log source, its events encoded by the transformer.
 */
public interface TransportProvider {
    Transport getTransport(String name, Encoding encoding, Transformer transformer);

    /** Stand-in for datatransport's Transport: schedule hands an event on, the callback hears how it went. */
    interface Transport {
        void schedule(Event2 event, Object callback);
    }
}
