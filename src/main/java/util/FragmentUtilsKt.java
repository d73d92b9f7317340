package util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.dortavel.diagno.rest.ApiSuccessResponse;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/** Helpers shared by the fragments, flows, parcels and hash codes. */
public final class FragmentUtilsKt {
    private FragmentUtilsKt() {
    }

    /** The string id in the language the user chose, read through resources of base. */
    public static String getLocalizedString(int id, Context context, Context base, LocalizationUtility utility, String resourcesName) {
        Resources resources = base.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, resourcesName);
        return utility.getLocalizedResources(context, resources).getString(id);
    }

    public static String localizedString(int id, Context context, Context base, LocalizationUtility utility, String resourcesName) {
        return getLocalizedString(id, context, base, utility, resourcesName);
    }

    /** A new transaction of fragmentManager. */
    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }

    /** Emits body as a successful Resource of the response's URL. */
    public static Object emitBody(ApiSuccessResponse success, Resource.Companion companion, Object body, FlowCollector downstream, Continuation continuation) {
        return downstream.emit(companion.success(body, success.getUrl()), continuation);
    }

    /** Writes the presence flag and the list's size, and returns the iterator over its items. */
    public static Iterator writeListHeader(Parcel parcel, int flag, List list) {
        parcel.writeInt(flag);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static Iterator iterateList(Parcel parcel, int flag, List list) {
        return writeListHeader(parcel, flag, list);
    }

    /** One step of a hash chain: adds the string's hash (0 for null) and multiplies. */
    public static int mixString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
