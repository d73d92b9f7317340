// Stand-in for Jetpack Compose: material3 Typography under its minified name; a is the default
// typography. No text is measured, so it holds no styles.
package Wb;

public class b_2 {
    public static final b_2 a = new b_2();
}
