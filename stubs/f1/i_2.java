// Stand-in for Jetpack Compose.
package f1;

public class i_2 {
    public static final f1.z b = new f1.z();
    public static final f1.h_2 f = new f1.h_2();
    public static final f1.h_2 e = new f1.h_2();
    public static final f1.h_2 i = new f1.h_2();
    public static final f1.h_2 c = new f1.h_2();
}
