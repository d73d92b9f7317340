/*
 * Defines the display test types, each pairing a short string id with an integer view type, 300
 * through 314 in declaration order, and serves both through TestTypeInterface. Lookup from an id
 * back to its constant goes through the nested Companion, which scans the shared entries list. The
 * static findViewTypeById forwards to that same Companion instance.
 */
package in.dortavel.diagno.display.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum DisplayTestType implements TestTypeInterface {
    LCD_COLOR("lcd_color", 300),
    COPY_SCREEN("cp_scr", 301),
    LCD_BACKLIGHT("lcd_backlight", 302),
    MULTITOUCH("multitouch", 303),
    BELT_HELP_START("bhs", 304),
    BELT_HELP_END("bhe", 305),
    BOX_QR("box_qr", 306),
    BOX_PDD("box_pdd", 307),
    BOX_MULTITOUCH("box_multitouch", 308),
    BOX_END("box_end", 309),
    MRI("oneplus_mri_test", 310),
    FCHECK_MULTITOUCH("fcheck_multitouch", 311),
    SELVAVIK_MANUAL("copy_screen_manual", 312),
    MULTITOUCH_SECONDARY("multitouch_secondary", 313),
    PIXEL_PDD("pixel_pdd", 314);

    /**
     * Built once at class load from values(), so iteration follows declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private final String id;
    private final int viewType;

    /**
     * The second argument becomes viewType; every id and every view type listed above is distinct,
     * so each id maps back to exactly one constant.
     */
    DisplayTestType(@NotNull String id, int i) {
        this.id = id;
        this.viewType = i;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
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

    public static final class Companion {
        @Keep
        @Nullable
        public final DisplayTestType findViewTypeById(@Nullable String str) {
            Object next;
            // Linear scan in declaration order that stops at the first constant whose id equals
            // str, so "box_qr" yields BOX_QR; an unknown id, or null (every id is non-null), runs
            // off the end and returns null.
            Iterator<DisplayTestType> it = getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual(((DisplayTestType) next).getId(), str)) {
                    break;
                }
            }
            return (DisplayTestType) next;
        }
    }

    @Keep
    @Nullable
    public static final DisplayTestType findViewTypeById(@Nullable String str) {
        return Companion.findViewTypeById(str);
    }
}
