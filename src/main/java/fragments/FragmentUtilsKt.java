package fragments;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.dortavel.diagno.rest.ApiSuccessResponse;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Small steps that several callers share: localized strings, a new fragment transaction, a
 * string folded into a running hash, a list element, and a success response handed downstream.
 */
public final class FragmentUtilsKt {
    private FragmentUtilsKt() {
    }

    /** The string resId read from the context's localized resources. */
    public static String getString(int resId, Context context, Context resourcesContext, LocalizationUtility utility, String message) {
        Resources resources = utility.getLocalizedResources(context, resourcesContext.getResources());
        Intrinsics.checkNotNullExpressionValue(resources, message);
        return resources.getString(resId);
    }

    public static String localizedString(int resId, Context context, Context resourcesContext, LocalizationUtility utility, String message) {
        return getString(resId, context, resourcesContext, utility, message);
    }

    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        Intrinsics.checkNotNullExpressionValue(owner, "getParentFragmentManager(...)");
        return fragmentManager.beginTransaction();
    }

    /** Adds the string's hash (0 for null) to result and multiplies by factor. */
    public static int hashString(int result, int factor, String value) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static <T> T getElementAt(int index, List<T> list) {
        return list.get(index);
    }

    /** Emits the response body as a successful Resource, with the response's url. */
    public static Object emitSuccess(ApiSuccessResponse response, Resource.Companion companion, Object body, FlowCollector downstream, Continuation continuation) {
        return downstream.emit(companion.success(body, response.getUrl()), continuation);
    }
}
