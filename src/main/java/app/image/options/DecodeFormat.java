package app.image.options;

/** A set of requests options that indicate preferences for decoding resources. */
public enum DecodeFormat {
  PREFER_ARGB_8888,
  PREFER_RGB_565;
  /**
   * The default preference is PREFER_ARGB_8888, the first constant.
   */
  public static final DecodeFormat DEFAULT_FORMAT = PREFER_ARGB_8888;
}
