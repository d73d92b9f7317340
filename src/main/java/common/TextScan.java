package common;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Scans recognised text for IMEI candidates. */
public final class TextScan {
    private static final Pattern FIFTEEN_DIGITS = Pattern.compile("\\d{15}");

    private TextScan() {
    }

    /**
     * Every run of 15 digits, also where it touches letters or continues into more digits (a
     * label glued to the number, such as "IMEI1:356..."). Runs do not overlap.
     */
    public static ArrayList<String> findImeis(String text) {
        ArrayList<String> found = new ArrayList<>();
        Matcher matcher = FIFTEEN_DIGITS.matcher(text);
        while (matcher.find()) {
            found.add(matcher.group());
        }
        return found;
    }
}
