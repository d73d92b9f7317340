package com.bumptech.glide;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.logging.Logger;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.response.ColorResponse;

/**
 * R8-merged app helpers under this name: task run logging, file mapping, window insets, theme
 * colour conversion, the Bluetooth state and the clip modifier.
 */
public final class e_2 {

    private static final Logger TASK_LOGGER = Logger.getLogger("TaskRunner");

    private e_2() {
    }

    /** Logs one step of a queued task: the queue, the message padded to 22, then the task. */
    public static void logTask(Object task, Object queue, String message) {
        TASK_LOGGER.fine(queue + " " + String.format(Locale.US, "%-22s", message) + ": " + task);
    }

    /** A duration in nanoseconds as a 6-wide text in s, ms or µs, rounded to the nearest unit. */
    public static String formatDuration(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = ((nanos - 500_000_000L) / 1_000_000_000L) + " s ";
        } else if (nanos <= -999_500L) {
            text = ((nanos - 500_000L) / 1_000_000L) + " ms";
        } else if (nanos <= 0L) {
            text = ((nanos - 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500L) {
            text = ((nanos + 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500_000L) {
            text = ((nanos + 500_000L) / 1_000_000L) + " ms";
        } else {
            text = ((nanos + 500_000_000L) / 1_000_000_000L) + " s ";
        }
        return String.format(Locale.US, "%6s", text);
    }

    /** Maps the file behind the uri read-only; null when it can't be opened. */
    public static MappedByteBuffer mapReadOnly(Uri uri, Context context) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether the window's decor fits the system windows (false: content draws behind the bars). */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** The palette of a theme's colour strings; null when one is missing or not a colour. */
    public static ColorPalette colorPalette(ColorResponse colors) {
        try {
            return new ColorPalette(
                    color(colors.getPrimary()),
                    color(colors.getPrimary_700()),
                    color(colors.getSecondary()),
                    color(colors.getSuccess()),
                    color(colors.getWarning()),
                    color(colors.getError()),
                    color(colors.getTitle()),
                    color(colors.getSubTitle()),
                    color(colors.getText()),
                    color(colors.getCardTitle()),
                    color(colors.getCardSubTitle()),
                    color(colors.getCardText()),
                    color(colors.getBackground()),
                    color(colors.getIconBackground()),
                    color(colors.getCardBackground()),
                    color(colors.getButtonBackground()),
                    color(colors.getBorder()),
                    color(colors.getShadow()),
                    color(colors.getDisabled()),
                    color(colors.getBottomCardBg()),
                    color(colors.getBottomCardTopLine()));
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    private static int color(String value) {
        return Color.parseColor(value.trim());
    }

    /**
     * Modifier.clip: the content is clipped to the shape when drawn. The Compose stand-in draws
     * nothing, so the modifier passes through unchanged.
     */
    public static androidx.compose.ui.Modifier clip(Object modifier, Object shape) {
        return H0.o_2.pass(modifier);
    }

    /** TypefaceCompatUtil.getTempFile: a fresh cache file for a font, or null. */
    public static java.io.File getTempFile(Context context) {
        return androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
    }

    /** TypefaceCompatUtil.copyToFile from a stream; false when the copy fails. */
    public static boolean copyStreamToFile(java.io.InputStream stream, java.io.File file) {
        return androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, stream);
    }

    /** TypefaceCompatUtil.copyToFile from a raw resource; false when the copy fails. */
    public static boolean copyResourceToFile(java.io.File file, android.content.res.Resources resources, int id) {
        return androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, resources, id);
    }

    /** Whether Bluetooth is on; null when the device has no Bluetooth adapter. */
    public static Boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            return null;
        }
        return adapter.isEnabled();
    }

    /**
     * Rect.fromOffsetAndSize: offset and size each pack x (or width) in the high 32 bits and y (or
     * height) in the low 32 bits, as float bits.
     */
    public static bounds.RectBounds rectFromOffsetAndSize(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 4294967295L));
        return new bounds.RectBounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)),
                top + Float.intBitsToFloat((int) (size & 4294967295L)));
    }

    /**
     * The scanner's camera preview: a PreviewView made once by an AndroidView. onBarcodeScanned gets
     * a scanned code; the camera stand-in delivers no frames here, so it is not called.
     */
    public static void ScannerPreview(kotlin.jvm.functions.Function1 onBarcodeScanned, androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.ui.viewinterop.a_2.b(new ContextLambda(), null, null, composer, 0, 6);
    }

    /** Makes the preview view from the composition's context. */
    private static final class ContextLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ContextLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object context) {
            return new androidx.camera.view.PreviewView((Context) context);
        }
    }

    /**
     * LazyVerticalGrid (AppHelpers.PermissionList): the content adds its item runs to the grid scope,
     * then every item is composed in order with its index.
     */
    @SuppressWarnings("unchecked")
    public static void LazyVerticalGrid(Object columns, Object modifier, Object state, Object verticalArrangement, Object contentPadding,
            Object horizontalArrangement, Object flingBehavior, boolean userScrollEnabled, Object overscroll,
            kotlin.jvm.functions.Function1 content, androidx.compose.runtime.k_2 composer, int changed, int defaults) {
        java.util.List<Object[]> runs = new java.util.ArrayList<>();
        androidx.compose.foundation.lazy.grid.LazyGridScope scope = (count, contentType, itemContent) -> runs.add(new Object[]{count, itemContent});
        content.invoke(scope);
        androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = new androidx.compose.foundation.lazy.grid.LazyGridItemScope() {
        };
        for (Object[] run : runs) {
            int count = (Integer) run[0];
            kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> itemContent = (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) run[1];
            for (int index = 0; index < count; index++) {
                itemContent.invoke(itemScope, index, composer, 0);
            }
        }
    }
}
