// Stand-in for kotlin's internal platform-version holder (PlatformImplementations' JDK/SDK version): a the Android
// SDK level the code runs on.
package Sf;

public final class a_2 {
    public static final Integer a = android.os.Build.VERSION.SDK_INT;

    private a_2() {
    }
}
