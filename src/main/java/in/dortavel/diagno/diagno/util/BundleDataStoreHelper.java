/*
 * Persists a map of named values to a file in app-private storage and reads it back with the
 * original types. saveBundleData deletes any earlier file. saveData then tags each supported value
 * with a type name and turns it into JSON with a shared Gson. It wraps all entries as one JSON
 * list, Base64-encodes it and writes it under the name with ".json" added. restoreBundleData runs
 * the reverse in loadData, using each tag to choose the class for its value. Values of unsupported
 * types are left out on save, and unknown tags come back as null.
 */
package in.dortavel.diagno.diagno.util;

import app.cec.screens.ParcelListHelper;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Keep;

import util.PreferenceUtilsHolder;

import com.bumptech.glide.c_2;
import com.google.gson.Gson;

import kotlin.text.Charsets;

import in.dortavel.diagno.core.analytics.model.response.AnalyticsResponse;
import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.responses.DiagnoResponse;
import in.dortavel.diagno.core.responses.register.DeviceRegisterResponse;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.diagno.diagno.deviceinfo.DeviceInfo;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import testconfig.TypedEntry;

@Keep
public final class BundleDataStoreHelper {

    @NotNull
    public static final BundleDataStoreHelper INSTANCE = new BundleDataStoreHelper();
    @NotNull
    private static final Gson gson = new Gson();
    public static final int $stable = 8;

    private BundleDataStoreHelper() {
        super();
    }

    private final void saveData(java.lang.String filename, android.content.Context context, java.util.Map<java.lang.String, ? extends java.lang.Object> data) {
        try {
            ArrayList<TypedEntry> entries = new ArrayList<>();
            // Entries are written in the map's iteration order, and loading puts them into a
            // LinkedHashMap in that same order.
            for (Map.Entry<String, ? extends Object> entry : data.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Type tag used to pick the class again when loading; unsupported values are skipped
                String type = null;
                // A null value matches no instanceof test, so it is never written and its key is
                // absent after loading.
                if (value instanceof String) {
                    type = "String";
                } else if (value instanceof Integer) {
                    // Only Integer gets a numeric tag; Long, Double and other boxed numbers get no
                    // tag and are skipped.
                    type = "Int";
                } else if (value instanceof Boolean) {
                    type = "Boolean";
                } else if (value instanceof String[]) {
                    // Only a String array gets this tag, since loading reads it back as
                    // String[].
                    type = "StringArray";
                } else if (value instanceof int[]) {
                    type = "IntArray";
                } else if (value instanceof ExchangeSetup) {
                    type = "ExchangeSetup";
                } else if (value instanceof DeviceRegisterResponse) {
                    type = "DeviceRegisterResponse";
                } else if (value instanceof AnalyticsResponse) {
                    type = "AnalyticsResponse";
                } else if (value instanceof DiagnoSdkData) {
                    type = "DiagnoSdkData";
                } else if (value instanceof DeviceInfo) {
                    type = "DeviceInfo";
                } else if (value instanceof DiagnoResponse) {
                    type = "DiagnoResponse";
                } else if (value instanceof DravoNorResponse) {
                    type = "DravoNorResponse";
                } else if (value instanceof ArrayList) {
                    boolean allGroupModels = true;
                    for (Object item : (Iterable<?>) value) {
                        if (!(item instanceof GroupModel)) {
                            allGroupModels = false;
                            break;
                        }
                    }
                    if (allGroupModels) {
                        type = "GroupModelArray";
                    }
                } else if (value instanceof List) {
                    boolean allGroupUIModels = true;
                    for (Object item : (Iterable<?>) value) {
                        if (!(item instanceof GroupUIModel)) {
                            allGroupUIModels = false;
                            break;
                        }
                    }
                    if (allGroupUIModels) {
                        type = "GroupUIModelList";
                    }
                }
                if (type != null) {
                    // Each value is stored as its own JSON string inside the entry, so the outer
                    // list is JSON that holds JSON text.
                    String json = gson.toJson(value);
                    entries.add(new TypedEntry(key, type, json));
                }
            }
            String entriesJson = gson.toJson(entries);
            byte[] bytes = encrypt(entriesJson);
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that name.
            FileOutputStream stream = context.openFileOutput(getFileName(filename), 0);
            // On a write failure, the stream is passed to c_2.closeFinally with the error before
            // the error is rethrown. On success, it is closed directly.
            try {
                stream.write(bytes);
            } catch (Throwable e) {
                c_2.closeFinally(stream, e);
                throw e;
            }
            stream.close();
        } catch (Throwable e) {
            // IO and other checked exceptions pass through sneakyThrow unwrapped, so callers of
            // saveBundleData see the original exception even though none is declared.
            throw sneakyThrow(e);
        }
    }

    private final java.util.Map<java.lang.String, java.lang.Object> loadData(java.lang.String filename, android.content.Context context) {
        Map<String, Object> data = new LinkedHashMap<>();
        try {
            // A missing file throws here and is caught below, so the result is an empty map.
            FileInputStream stream = context.openFileInput(getFileName(filename));
            byte[] bytes;
            try {
                bytes = PreferenceUtilsHolder.readBytes(stream);
            } catch (Throwable e) {
                c_2.closeFinally(stream, e);
                throw e;
            }
            stream.close();
            String json = decrypt(bytes);
            // StoredEntryListToken carries the generic List of TypedEntry type, which a plain
            // class literal cannot express.
            Type listType = new StoredEntryListToken().getType();
            Object entries = gson.fromJson(json, listType);
            for (TypedEntry entry : (List<TypedEntry>) entries) {
                String type = entry.type;
                String value = entry.value;
                Object restored;
                // A null type makes this switch throw, and the catch below then returns the
                // entries read so far.
                switch (type) {
                    case "ExchangeSetup":
                        restored = gson.fromJson(value, ExchangeSetup.class);
                        break;
                    case "DravoNorResponse":
                        restored = gson.fromJson(value, DravoNorResponse.class);
                        break;
                    case "GroupModelArray":
                        restored = gson.fromJson(value, new GroupModelListToken().getType());
                        break;
                    case "String":
                        restored = gson.fromJson(value, String.class);
                        break;
                    case "DeviceInfo":
                        restored = gson.fromJson(value, DeviceInfo.class);
                        break;
                    case "DiagnoSdkData":
                        restored = gson.fromJson(value, DiagnoSdkData.class);
                        break;
                    case "DiagnoResponse":
                        restored = gson.fromJson(value, DiagnoResponse.class);
                        break;
                    case "GroupUIModelList":
                        restored = gson.fromJson(value, new GroupUIModelListToken().getType());
                        break;
                    case "Int":
                        // Int and Boolean values come back boxed, as Integer and Boolean, in the
                        // map.
                        restored = gson.fromJson(value, int.class);
                        break;
                    case "StringArray":
                        restored = gson.fromJson(value, String[].class);
                        break;
                    case "AnalyticsResponse":
                        restored = gson.fromJson(value, AnalyticsResponse.class);
                        break;
                    case "IntArray":
                        restored = gson.fromJson(value, int[].class);
                        break;
                    case "DeviceRegisterResponse":
                        restored = gson.fromJson(value, DeviceRegisterResponse.class);
                        break;
                    case "Boolean":
                        restored = gson.fromJson(value, boolean.class);
                        break;
                    default:
                        // An unknown tag keeps its key but maps it to null.
                        restored = null;
                        break;
                }
                data.put(entry.key, restored);
            }
        } catch (Exception e) {
            // Missing or unreadable data leaves whatever was restored so far
        }
        return data;
    }

    private final void deletePreviousData(java.lang.String filename, android.content.Context context) {
        context.deleteFile(getFileName(filename));
    }

    private final byte[] encrypt(java.lang.String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        // Flag 0 is Base64.DEFAULT. For example, "hi" encodes to "aGk=". No key or cipher is
        // involved.
        byte[] encoded = Base64.encode(bytes, 0);
        return encoded;
    }

    private final java.lang.String decrypt(byte[] encryptedText) {
        // Reverses encrypt by Base64-decoding first and then reading the bytes as UTF-8.
        byte[] decoded = Base64.decode(encryptedText, 0);
        Charset charset = Charsets.UTF_8;
        return new String(decoded, charset);
    }

    @NotNull
    public final java.util.Map<java.lang.String, java.lang.Object> restoreBundleData(@NotNull
    java.lang.String filename, @NotNull
    android.content.Context context) {
        return loadData(filename, context);
    }

    public final void saveBundleData(@NotNull
    java.lang.String filename, @NotNull
    android.content.Context context, @NotNull
    java.util.Map<java.lang.String, ? extends java.lang.Object> data) {
        // Any existing file is deleted first, so the new file holds only the given map.
        if (context.getFileStreamPath(getFileName(filename)).exists()) {
            deletePreviousData(filename, context);
        }
        saveData(filename, context, data);
    }

    private final java.lang.String getFileName(java.lang.String filename) {
        // Save, load and delete all build the name here, so for a given filename they always point
        // at the same file.
        return ParcelListHelper.concat(filename, ".json");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check and the throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
