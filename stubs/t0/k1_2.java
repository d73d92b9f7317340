// Stand-in for Jetpack Compose (material3): Typography under its minified name; m is the text style callers read.
package t0;

public class k1_2 {
    public q1.S_2 m = new q1.S_2();
}
