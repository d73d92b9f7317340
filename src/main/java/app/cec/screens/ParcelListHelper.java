package app.cec.screens;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import in.dortavel.localization.core.LocalizationUtility;
import java.util.List;
import java.util.Map;

/**
 * Shared outlined helpers: parcel list reading, nullable int writing, toString building, layout-id map filling and
 * localized string lookup.
 */
public final class ParcelListHelper {

    private static final String[] POSITION_NAMES = {"LANDING", "TOP", "RIGHT", "BOTTOM", "LEFT"};

    private ParcelListHelper() {
    }

    /** Reads one item with the creator, appends it to the list and returns the next index. */
    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static <T> int readIntoList(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        return addFromParcel(creator, parcel, list, index, step);
    }

    /** Writes the presence flag followed by the value. */
    public static void writeFlaggedInt(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        parcel.writeInt(value.intValue());
    }

    public static void writeNullableInt(Parcel parcel, int flag, Integer value) {
        writeFlaggedInt(parcel, flag, value);
    }

    public static void appendAll(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    public static void appendFields(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        appendAll(builder, first, label, second, nextLabel);
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendSuffix(StringBuilder builder, Object value, String suffix) {
        return build(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return build(builder, value, suffix);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildFileName(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String h(String first, String second) {
        return first + second;
    }

    /** Puts two layout tags with their layout ids into the map. */
    public static void putPair(int firstId, Map map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstId));
        map.put(secondKey, Integer.valueOf(secondId));
    }

    public static void putPairs(int firstId, Map map, String firstKey, int secondId, String secondKey) {
        putPair(firstId, map, firstKey, secondId, secondKey);
    }

    public static void put(int firstId, Map map, String firstKey, int secondId, String secondKey) {
        putPair(firstId, map, firstKey, secondId, secondKey);
    }

    /** Looks the string up in the resources localized for the context. */
    public static String localizedString(int resId, Context context, Context resourcesContext,
                                         LocalizationUtility utility, String message) {
        String text = utility.getLocalizedResources(context, resourcesContext.getResources()).getString(resId);
        if (text == null) {
            throw new NullPointerException(message);
        }
        return text;
    }

    public static String getLocalizedString(int resId, Context context, Context resourcesContext,
                                            LocalizationUtility utility, String message) {
        return localizedString(resId, context, resourcesContext, utility, message);
    }

    /** Name of a device position 1-5, as the stored offsets are keyed. */
    public static String nameOf(int position) {
        return POSITION_NAMES[position - 1];
    }

    /** Positions 4 and 5 face the other way, so their horizontal offsets are mirrored. */
    public static double directionFactor(int position) {
        return (position == 4 || position == 5) ? -1.0 : 1.0;
    }

    public static IllegalStateException newError(String message) {
        return new IllegalStateException(message);
    }

    /** first followed by second ("null" for a null part), as the path and message builders join them. */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
