// Stand-in for AndroidX core (app.AppOpsManagerCompat's op-package lookup under its minified name): a the package
// name app ops are checked for, this app's own.
package e2;

public final class e_2 {
    private e_2() {
    }

    public static String a(android.content.Context context) {
        return context.getOpPackageName();
    }
}
