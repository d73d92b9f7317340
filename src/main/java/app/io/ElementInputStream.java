package app.io;

import java.io.IOException;
import java.io.InputStream;

/** A byte stream for the data stored in an element. */
public final class ElementInputStream extends InputStream {
  public final RingBufferFile queue;

  /** Position of the next byte to read in the file. */
  public int position;

  /** The number of bytes left in the element. */
  public int remaining;

  public ElementInputStream(RingBufferFile queue, ElementHeader element) {
    super();
    this.queue = queue;
    // The element's data starts 4 bytes after its position
    this.position = queue.wrapPosition(element.position + 4);
    this.remaining = element.length;
  }

  @Override
  public final int read(byte[] buffer, int offset, int count) throws IOException {
    if (buffer == null) throw new NullPointerException("buffer");
    // (offset | count) is negative when either is negative, and comparing against buffer.length -
    // offset avoids overflowing offset + count.
    if ((offset | count) < 0 || count > buffer.length - offset) {
      throw new ArrayIndexOutOfBoundsException();
    }

    if (remaining > 0) {
      // Reads stop at the element's end, so a shorter count is returned instead of bytes from
      // whatever follows in the file.
      if (count > remaining) count = remaining;
      queue.ringRead(position, buffer, offset, count);
      // Each advance goes through wrapPosition, so the next read starts where ringRead ended.
      position = queue.wrapPosition(position + count);
      remaining -= count;
      return count;
    } else {
      return -1;
    }
  }

  @Override
  public final int read() throws IOException {
    // Returns -1 once the element is used up, even when the file holds more bytes.
    if (remaining == 0) {
      return -1;
    } else {
      queue.file.seek(position);
      int value = queue.file.read();
      position = queue.wrapPosition(position + 1);
      remaining--;
      return value;
    }
  }
}
