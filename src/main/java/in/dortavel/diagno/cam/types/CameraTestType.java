/*
 * Lists the camera test kinds, each pairing a string id with an integer view type that is exposed
 * through TestTypeInterface. Lookup by id scans values() in declaration order and returns the
 * first constant whose id equals the argument, or null. The static findViewTypeById delegates to
 * the Companion instance, so Java callers need not go through Companion.
 */
package in.dortavel.diagno.cam.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum CameraTestType implements TestTypeInterface {
    BACK_CAMERA("back_camera", 400),
    FRONT_CAMERA("front_camera", 401),
    CAMERA_FLASH("camera_flash", 402),
    FRONT_CAMERA_FLASH("front_camera_flash", 403),
    VIDEO("video", 404),
    VIDEO_FRONT("video_front", 405),
    SECONDARY_CAMERA_FRONT("secondary_camera_front", 406),
    WIDE_ANGLE_CAMERA_BACK("wide_angle_camera_back", 407),
    /**
     * The view types are not contiguous: they run from 400 to 407, then skip 408 and continue from
     * 409 to 413.
     */
    BOX_FRONT_CAMERA("box_front_camera", 409),
    BOX_BACK_CAMERA("box_back_camera", 410),
    FCHECK_FRONT_CAMERA("fcheck_front_camera", 411),
    FCHECK_BACK_CAMERA("fcheck_back_camera", 412),
    /**
     * The id string here does not follow the constant name; lookups must use front_camera_fold.
     */
    FRONT_CAMERA_SECONDARY("front_camera_fold", 413);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();
    private final int viewType;
    @NotNull
    private final String id;

    public static final class Companion {
        @Keep
        @Nullable
        public final CameraTestType findViewTypeById(@Nullable String id) {
            // Every constant has a non-null id, so a null argument matches nothing and the method
            // returns null. For example, "video_front" returns VIDEO_FRONT, whose view type is
            // 405.
            for (CameraTestType testType : CameraTestType.values()) {
                if (Intrinsics.areEqual(testType.getId(), id)) {
                    return testType;
                }
            }
            return null;
        }
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * The id comes first and the view type second, which is the reverse of the field order above.
     */
    private CameraTestType(String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Keep
    @Nullable
    public static final CameraTestType findViewTypeById(@Nullable String str) {
        return Companion.findViewTypeById(str);
    }
}
