/*
 * Adds app and device details to a screen capture record. Metadata derives from ScreenCaptureData,
 * and its nested Sensor and Alphabet classes are the only subclasses able to call its private
 * constructor. Each is built from an existing CaptureData whose key, hex, time, groups, secondary
 * key and platform are copied with defaults, while display fields are blanked. The app version,
 * name, image size, source and SDK version fields start null and are filled afterward through
 * setters.
 */
package in.dortavel.pdd.common.remote.model;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import in.dortavel.pdd.common.net.response.ScreenCaptureData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A base class to add common fields in different models like Sensors
 * [Sub class has common field like key,hex,time,group etc]
 *
 * @property sdk_version
 * @property appVersionName
 * @property appVersionCode
 * @property appName
 * @property img_size
 * @property source
 */
@Keep
public abstract class  Metadata extends ScreenCaptureData{

    /**
     * Carries three float readings fixed at construction. The lint check for a missing CREATOR is
     * suppressed because none is declared here.
     */
    @SuppressLint("ParcelCreator")
    public static class Sensor extends Metadata {

        private final float x;

        private final float y;

        private final float z;

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final float getZ() {
            return this.z;
        }

        public Sensor(float x, float y, float z, @NotNull in.dortavel.pdd.common.net.response.CaptureData captureData) {
            super(captureData);

            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Extends Sensor with a text value and an int count, both fixed at construction.
     */
    @SuppressLint("ParcelCreator")
    public static final class Alphabet extends Sensor {
        private final int count;

        @NotNull
        private final String text;

        public final int getCount() {
            return this.count;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public Alphabet(float x, float y, float z, @NotNull String text, int count, @NotNull in.dortavel.pdd.common.net.response.CaptureData captureData) {

            super(x,y,z,captureData);
            this.text = text;
            this.count = count;
        }
    }

    /**
     * A null secondary key becomes "" and a null platform becomes "android". For example, a
     * CaptureData with platform null and secondary key "a1" yields platform "android" and
     * secondary key "a1". Side, center image URL and name are set to "", and label and box data to
     * null, whatever the source held.
     */
    private Metadata(in.dortavel.pdd.common.net.response.CaptureData captureData) {
        super(captureData.getKey(),
                captureData.getHex(),
                captureData.getTime(),
                captureData.getGroups(),
                captureData.getSecondaryKey() ==  null ? "" : captureData.getSecondaryKey(),
                captureData.getPlatform() == null ? "android" : captureData.getPlatform(),
                "",
                "",
                "",
                null,
                null);
    }

    @Nullable
    private String appVersionName;

    /**
     * Boxed Long so an unset version code stays null instead of reading as 0.
     */
    @Nullable
    private Long appVersionCode;

    @Nullable
    private String appName;

    @Nullable
    private String img_size;

    @Nullable
    private String source;

    @Nullable
    private String sdk_version;

    @Nullable
    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(@Nullable String appName) {
        this.appName = appName;
    }

    @Nullable
    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final void setAppVersionName(@Nullable String appVersionName) {
        this.appVersionName = appVersionName;
    }

    @Nullable
    public final Long getAppVersionCode() {
        return this.appVersionCode;
    }

    public final void setAppVersionCode(@Nullable Long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    @Nullable
    public final String getImg_size() {
        return this.img_size;
    }

    public final void setImg_size(@Nullable String img_size) {
        this.img_size = img_size;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    @Nullable
    public final String getSdk_version() {
        return this.sdk_version;
    }

    public final void setSdk_version(@Nullable String sdk_version) {
        this.sdk_version = sdk_version;
    }
}
