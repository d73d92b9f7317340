// Stand-in for Lottie (parser.GradientColorParser under its minified name): x the number of color stops.
package T3;

public final class l_2 {
    public int x;
}
