// Stand-in for Lottie (parser.moshi.JsonUtf8Reader under its minified name).
package U3;

public abstract class d_2 extends c_2 {
}
