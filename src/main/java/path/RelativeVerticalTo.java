package path;

/** The data an ActionData in its factory role holds and hands to the segment it builds. */
public interface RelativeVerticalTo {
}
