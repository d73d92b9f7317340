package app.io;

import java.io.IOException;

/** Reads elements from a stream. */
public interface ElementReader {
  /**
   * Invoked once per element. {@code in} is truncated at the end of the element.
   */
  void readElement(ElementInputStream in, int length) throws IOException;
}
