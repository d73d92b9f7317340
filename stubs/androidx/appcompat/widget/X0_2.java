// Stand-in for AppCompat's SearchView suggestions adapter (minified), a cursor adapter.
package androidx.appcompat.widget;

public abstract class X0_2 extends x2.a_2 {
}
