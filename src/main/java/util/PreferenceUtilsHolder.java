package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.os.Parcel;

/** Parcel and stream helpers shared by the response models and the data store. */
public final class PreferenceUtilsHolder {
    private PreferenceUtilsHolder() {
    }

    /** Writes the presence flag 1 and then value. */
    public static void writeNonNullInt(Parcel dest, int value) {
        dest.writeInt(1);
        dest.writeInt(value);
    }

    /** Reads the whole stream. */
    public static byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
