// Stand-in for AndroidX (a lifecycle-bound event under its minified name), handed on as it is.
package L;

public class q_2 {
}
