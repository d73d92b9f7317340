package androidx.viewpager.widget;

/** Stand-in for ViewPager's minified page record (ItemInfo), as ItemComparator kind 7 orders them: by position a. */
public class g_2 {
    public int a;
}
