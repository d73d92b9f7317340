// Stand-in for Jetpack Compose: animation Easing under its minified name (maps a fraction).
package Z;

public interface y_2 {
    float c(float fraction);
}
