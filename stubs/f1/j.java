// Stand-in for Jetpack Compose.
package f1;

public class j {
    public static final f1.i_2 V = new f1.i_2();
}
