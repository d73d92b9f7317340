/*
 * Accessor beside androidx.viewpager (served): ViewPager keeps setScrollState and populate
 * package-private, and the app's merged end-of-scroll runnable (app.diagno.actions.TaskRunner
 * kind 13) calls both.
 */
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
