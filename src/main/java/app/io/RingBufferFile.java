package app.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file used as a ring buffer of elements: after a fixed-size header, the data area wraps around,
 * so a read that runs past the end of the file continues right after the header.
 */
public final class RingBufferFile implements Closeable {
  /** Bytes reserved at the start of the file before the ring area. */
  public static final int HEADER_LENGTH = 16;

  public final RandomAccessFile file;

  /** Current length of the file; positions at or past it wrap to the ring's start. */
  public int fileLength;

  public RingBufferFile(File file) throws IOException {
    this.file = new RandomAccessFile(file, "rwd");
    this.fileLength = (int) this.file.length();
  }

  /** Wraps a position past the end of the file around to just after the header. */
  public int wrapPosition(int position) {
    return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
  }

  /** Reads count bytes from the ring starting at position, continuing after the header on wrap. */
  public void ringRead(int position, byte[] buffer, int offset, int count) throws IOException {
    position = wrapPosition(position);
    if (position + count <= fileLength) {
      file.seek(position);
      file.readFully(buffer, offset, count);
    } else {
      int beforeEnd = fileLength - position;
      file.seek(position);
      file.readFully(buffer, offset, beforeEnd);
      file.seek(HEADER_LENGTH);
      file.readFully(buffer, offset + beforeEnd, count - beforeEnd);
    }
  }

  @Override
  public void close() throws IOException {
    file.close();
  }
}
