// Stand-in for Lottie (parser.moshi.JsonReader under its minified name).
package U3;

public abstract class c_2 {
}
