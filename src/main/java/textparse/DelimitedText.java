/*
 * Parses text split on the pipe character: parseList returns the pieces, and parseMap turns each
 * key:value piece into a map entry, in input order. Text that is blank after trimming gives an
 * empty result, as does null text for parseList.
 */
package textparse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DelimitedText {
    public static List parseList(String str) {
        if (str != null) {
            // Trims leading and trailing whitespace before the emptiness check.
            int length = str.length() - 1;
            int i = 0;
            boolean startFound = false;
            while (i <= length) {
                // Characters up to code 32 count as blank, so tabs and newlines are trimmed too. i
                // walks forward to the first non-blank character, then length walks back from the
                // end.
                boolean isBlank = Intrinsics.compare(str.charAt(!startFound ? i : length), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    length--;
                }
            }
            // The trimmed text is only tested for emptiness, and the split runs on the untrimmed
            // str. So " a|b " gives [" a", "b "], and "a|" keeps a trailing empty piece.
            if (str.subSequence(i, length + 1).toString().length() != 0) {
                String[] parts = (String[]) StringsKt.split(str, new String[]{"|"}, false, 0).toArray(new String[0]);
                // This list is fixed-size and backed by the copied array, while the empty case
                // returns a growable ArrayList.
                List list = Arrays.asList(Arrays.copyOf(parts, parts.length));
                Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
                return list;
            }
        }
        return new ArrayList();
    }

    /**
     * Unlike parseList, a null str fails at str.length().
     */
    public static LinkedHashMap parseMap(String str) {
        // Trims leading and trailing whitespace before the emptiness check.
        int length = str.length() - 1;
        int i = 0;
        boolean startFound = false;
        while (i <= length) {
            boolean isBlank = Intrinsics.compare(str.charAt(!startFound ? i : length), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isBlank) {
                break;
            } else {
                length--;
            }
        }
        if (str.subSequence(i, length + 1).toString().length() == 0) {
            return new LinkedHashMap();
        }
        String[] parts = (String[]) StringsKt.split(str, new String[]{"|"}, false, 0).toArray(new String[0]);
        LinkedHashMap map = new LinkedHashMap();
        for (String entry : parts) {
            Pattern pattern = Pattern.compile(":");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(entry, "input");
            Matcher matcher = pattern.matcher(entry);
            Collection pieces;
            // An entry with no colon becomes a single piece and is dropped below.
            if (!matcher.find()) {
                pieces = CollectionsKt.listOf(entry.toString());
            } else {
                ArrayList list = new ArrayList(10);
                int start = 0;
                do {
                    list.add(entry.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                // The part after the last colon is kept even when empty, so "k:" splits into ["k",
                // ""] and maps k to an empty string.
                list.add(entry.subSequence(start, entry.length()).toString());
                pieces = list;
            }
            String[] pair = (String[]) pieces.toArray(new String[0]);
            // Only the first two pieces are used, so "k:v:w" maps k to v. A repeated key takes the
            // later value but keeps its first position.
            if (pair.length > 1) {
                map.put(pair[0], pair[1]);
            }
        }
        return map;
    }
}
