package app.io;

/** Where one element sits in a {@link RingBufferFile}: its position and the length of its data. */
public final class ElementHeader {
  /** Position of the element's 4-byte length prefix in the file. */
  public final int position;

  /** Length of the element's data in bytes. */
  public final int length;

  public ElementHeader(int position, int length) {
    this.position = position;
    this.length = length;
  }
}
