/*
 * Orders objects of many unrelated types with one Comparator class, where the kind given to the
 * constructor picks the type to cast to and the key to compare. Kinds 0 to 14 each have a case,
 * and any other kind compares NTPDataModel delays. The cases cast their arguments, so sorting
 * elements that don't match the kind's type throws ClassCastException. Several cases hand the
 * extracted keys to e_2.compareNullsFirst.
 */
package app.diagno.actions;

import android.support.v4.media.session.e_2;
import android.view.View;

import com.google.android.gms.phenotype.zzi;

import in.dortavel.diagno.core.data.models.SoakBatteryFailReason;
import in.dortavel.diagno.core.ntp.NTPDataModel;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.Config;
import in.dortavel.diagno.rest.jarvisapi.response.DataList;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.WeakHashMap;

import app.ui.view.ViewCache;
import androidx.core.view.ViewCompat;

import layout.PlacedItem;

import ranking.RankedItem;

public final class ItemComparator implements Comparator {
    /**
     * Fixed at construction, so one instance always compares by the same rule.
     */
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int type = kind;
        switch (type) {
            case 0:
                // Descending by pid; entries without a pid sort last.
                Integer pid = ((DataList) second).getPid();
                // A missing pid becomes Integer.MIN_VALUE, and the keys go in reversed, second's
                // key first; e.g. first pid 3 and second pid 8 pass (8, 3).
                Integer valueOf = Integer.valueOf(Integer.MIN_VALUE);
                if (pid == null) {
                    pid = valueOf;
                }
                int intValue = pid.intValue();
                Integer pid2 = ((DataList) first).getPid();
                if (pid2 != null) {
                    valueOf = pid2;
                }
                return e_2.compareNullsFirst(Integer.valueOf(intValue), Integer.valueOf(valueOf.intValue()));
            case 1:
                // Orders reflected fields by name.
                return e_2.compareNullsFirst(((Field) first).getName(), ((Field) second).getName());
            case 2:
                return e_2.compareNullsFirst(((BaseTestViewModel) first).getPriority(), ((BaseTestViewModel) second).getPriority());
            case 3:
                PlacedItem firstItem = (PlacedItem) first;
                PlacedItem secondItem = (PlacedItem) second;
                // Ascending by y: y values 10 and 4 give 6, which places the second item first.
                return firstItem.y - secondItem.y;
            case 4:
                return Integer.compare(((RankedItem) first).rank, ((RankedItem) second).rank);
            case 5:
                zzi firstFlag = (zzi) first;
                zzi secondFlag = (zzi) second;
                int firstOrder = firstFlag.zzah;
                int secondOrder = secondFlag.zzah;
                // Sorts by zzah and looks at name only on ties; e.g. zzah 2 against 5 gives -3
                // without comparing names.
                return firstOrder == secondOrder ? firstFlag.name.compareTo(secondFlag.name) : firstOrder - secondOrder;
            case 6:
                // Higher z first.
                View view = (View) first;
                View view2 = (View) second;
                WeakHashMap cache = ViewCache.cache;
                // Unequal z values return -1 or 1 directly; equal values, and any comparison
                // involving NaN, return 0.
                float g = ViewCompat.getZ(view);
                float g2 = ViewCompat.getZ(view2);
                if (g > g2) {
                    return -1;
                }
                return g < g2 ? 1 : 0;
            case 7:
                return ((androidx.viewpager.widget.g_2) first).a - ((androidx.viewpager.widget.g_2) second).a;
            case 8:
                View view3 = (View) first;
                View view4 = (View) second;
                androidx.viewpager.widget.ViewPager.LayoutParams firstParams = (androidx.viewpager.widget.ViewPager.LayoutParams) view3.getLayoutParams();
                androidx.viewpager.widget.ViewPager.LayoutParams secondParams = (androidx.viewpager.widget.ViewPager.LayoutParams) view4.getLayoutParams();
                boolean firstFlagSet = firstParams.isDecor;
                // Decor views go after non-decor ones: a decor first view against a plain second
                // view returns 1, and two views of the same kind tie.
                if (firstFlagSet == secondParams.isDecor) {
                    return 0;
                }
                return firstFlagSet ? 1 : -1;
            case 9:
                // Arrays are ordered only by element 0, and later elements are ignored.
                return ((int[]) first)[0] - ((int[]) second)[0];
            case 10:
                // Kinds 10 and 11 both order by isGranted.
                return e_2.compareNullsFirst(((PermissionItem) first).isGranted(), ((PermissionItem) second).isGranted());
            case 11:
                return e_2.compareNullsFirst(((PermissionItem) first).isGranted(), ((PermissionItem) second).isGranted());
            case 12:
                // Ascending by top edge.
                return ((View) first).getTop() - ((View) second).getTop();
            case 13:
                return e_2.compareNullsFirst(((SoakBatteryFailReason) first).getPriority(), ((SoakBatteryFailReason) second).getPriority());
            case 14:
                Integer num = null;
                // A null Config is not dereferenced; it passes null for its getPr value, the same
                // as a Config whose getPr returns null.
                Integer pr = first != null ? ((Config) first).getPr() : null;
                if (second != null) {
                    num = ((Config) second).getPr();
                }
                return e_2.compareNullsFirst(pr, num);
            // Any kind not listed above, negative ones included, ends here.
            default:
                return e_2.compareNullsFirst(((NTPDataModel) first).getDelayMillis(), ((NTPDataModel) second).getDelayMillis());
        }
    }
}
