/*
 * Decides whether one dotted version string is older than another by comparing their numeric parts
 * from left to right. Any parse or indexing failure makes the answer false, so a malformed version
 * never reports the latest one as newer.
 */
package in.dortavel.cdp.ui.main;

import androidx.annotation.Keep;

import textutil.TextSplitter;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MainActivityKt {
    @Keep
    public static final boolean isVersionLessThan(@NotNull String version, @NotNull String latestVersion) {
        Intrinsics.checkNotNullParameter(version, "<this>");
        Intrinsics.checkNotNullParameter(latestVersion, "latestVersion");
        Pattern pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // A version without a patch part gets ".0" appended before comparing
        if (!pattern.matcher(version).matches()) {
            version = version.concat(".0");
        }
        List currentParts = TextSplitter.split(version, new String[]{"."});
        try {
            int index = 0;
            // Walks the latest version's parts against the current ones at the same index; e.g.
            // "1.2" against "1.2.1" pads to 1,2,0 and returns true at the third part, where 1 > 0.
            for (Object part : TextSplitter.split(latestVersion, new String[]{"."})) {
                int nextIndex = index + 1;
                int latestPart = Integer.parseInt((String) part);
                int currentPart = Integer.parseInt((String) currentParts.get(index));
                if (latestPart > currentPart) {
                    return true;
                }
                if (latestPart < currentPart) {
                    return false;
                }
                index = nextIndex;
            }
            // Equal versions run through every part and end here as not less.
            return false;
        } catch (Exception e) {
            // A non-numeric part, or a latest version with more parts than the current one so that
            // get runs past the end, lands here as false.
            return false;
        }
    }
}
