/*
 * Lets Gson store a Date as a single JSON string and rebuild it later. Each side checks its three
 * arguments for null first, and text that does not match the pattern fails with a
 * JsonParseException.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a Date with Date.toString and reads it back in that same format.
 */
public final class DateJsonAdapter implements JsonSerializer, JsonDeserializer {
    @Override // com.google.gson.JsonSerializer
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        Date src2 = (Date) src;
        Intrinsics.checkNotNullParameter(src2, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        // toString renders the date in the default time zone with that zone's short name, which
        // the zzz field parses back.
        String dateAsString = src2.toString();
        return new JsonPrimitive(dateAsString);
    }

    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement src, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        Date date = new Date();
        // Date.toString's pattern, always in English, so what serialize writes reads back whole.
        DateFormat dateInstance = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        Date date2 = date;
        try {
            String jsonElement = src.getAsString();
            // parse reads from the start of the text and may leave trailing text unread; a string
            // missing any field throws ParseException.
            Date parse = dateInstance.parse(jsonElement);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            date2 = parse;
        } catch (ParseException e) {
            // The ParseException is kept as the cause, so callers see why the text was rejected.
            throw new JsonParseException(e);
        }
        return date2;
    }
}
