package ivr;

/**
 * The companion object of IvrViewModel; its constants live on IvrViewModel itself.
 */
public final class IvrControllerCompanion {
}
