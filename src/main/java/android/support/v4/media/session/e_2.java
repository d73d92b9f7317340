package android.support.v4.media.session;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;

import androidx.core.graphics.drawable.DrawableKt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import in.dortavel.cec.app.R;

/**
 * R8-merged app helpers under this name: comparing values, drawable to bitmap, multipart file
 * parts, the CPU usage reading and the remembered-value group step of composables.
 */
public final class e_2 {

    private e_2() {
    }

    /** Compares two values, a null one first. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareNullsFirst(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Closes the group of the value remembered before, opens the group with the given key and
     * returns the value remembered in it (Composer.Empty on the first composition).
     */
    public static Object nextGroupValue(androidx.compose.runtime.n_2 composer, int key) {
        composer.p(false);
        composer.S(key);
        return composer.H();
    }

    /** The drawable drawn at its own size (a bitmap drawable's bitmap as it is). */
    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /** A form part carrying the file's bytes, named by the file name. */
    public static MultipartBody.Part filePart(String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(fileName, fileName, body);
    }

    /**
     * The CPU usage now, in percent: from two /proc/stat samples 100 ms apart, or, where the
     * system keeps that file from apps, this process's CPU time over its run time per core.
     */
    public static int cpuUsagePercent() {
        long[] before = readCpuTimes();
        if (before != null) {
            SystemClock.sleep(100L);
            long[] after = readCpuTimes();
            if (after != null) {
                long total = after[0] - before[0];
                long idle = after[1] - before[1];
                return total > 0 ? (int) ((total - idle) * 100 / total) : 0;
            }
        }
        long runMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
        if (runMillis <= 0) {
            return 0;
        }
        return (int) Math.min(100L, Process.getElapsedCpuTime() * 100 / (runMillis * cores));
    }

    /** Total and idle jiffies of the "cpu" line of /proc/stat; null when it can't be read. */
    private static long[] readCpuTimes() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu ")) {
                return null;
            }
            String[] fields = line.trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // idle and iowait
            long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
            return new long[]{total, idle};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** painterResource: the painter of a drawable resource, by its id. */
    public static graphics.ImagePainter E(int id, int changed, androidx.compose.runtime.k_2 composer) {
        return new graphics.ImagePainter(id);
    }

    /**
     * Image with a painter: the image and its content description take their place in the
     * modifier's layout; the Compose stand-in lays out and draws nothing, so nothing is recorded.
     */
    public static void c(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, Object modifier,
            Object alignment, Object contentScale, float alpha, Object colorFilter, androidx.compose.runtime.k_2 composer,
            int changed, int defaults) {
    }

    /** Image with a bitmap, drawn into the modifier's bounds; as c, nothing is drawn here. */
    public static void ImageFromBitmap(Object bitmap, Object modifier, androidx.compose.runtime.k_2 composer) {
    }

    /** The network status screen's offline view: the no-internet message and a retry button. */
    public static void OfflineView(kotlin.jvm.functions.Function0 onRetry, androidx.compose.runtime.k_2 composer, int changed) {
        ui.network.OfflineScreenKt.OfflineScreen(onRetry, (androidx.compose.runtime.Composer) composer, changed);
    }

    /**
     * The emoji metadata of an emoji font file: the font's table directory names the "meta" table,
     * whose "Emji" data map holds the metadata list. A font without it throws.
     */
    public static androidx.emoji2.text.flatbuffer.MetadataList readEmojiMetadata(java.nio.ByteBuffer font) throws IOException {
        java.nio.ByteBuffer buffer = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN);
        int tableCount = buffer.getShort(4) & 0xFFFF;
        long metaOffset = -1;
        for (int i = 0; i < tableCount; i++) {
            int record = 12 + i * 16;
            if (buffer.getInt(record) == 0x6D657461) {
                metaOffset = buffer.getInt(record + 8) & 0xFFFFFFFFL;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IOException("Cannot read metadata.");
        }
        int mapCount = buffer.getInt((int) metaOffset + 12);
        for (int i = 0; i < mapCount; i++) {
            int map = (int) metaOffset + 16 + i * 12;
            if (buffer.getInt(map) == 0x456D6A69) {
                buffer.position((int) (metaOffset + (buffer.getInt(map + 4) & 0xFFFFFFFFL)));
                return androidx.emoji2.text.flatbuffer.MetadataList.getRootAsMetadataList(buffer.slice());
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * One group of the results list: its name, then a row per test, enabled when the test passed;
     * highlighted marks every row of the group.
     */
    public static void GroupDetailsList(in.dortavel.diagno.core.responses.GroupDetails details, boolean highlighted,
            androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-1411712306);
        String name = details.getName();
        LabelledRow(name == null ? "" : name, true, highlighted, composer, 0);
        for (in.dortavel.diagno.core.responses.TestDetails test : details.getTests()) {
            LabelledRow(test.getLabel(), test.getPassed(), highlighted, composer, 0);
        }
        androidx.compose.runtime.s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new app.groups.ui.GroupDetailsContent(details, highlighted, changed);
        }
    }

    /**
     * A labelled row of the results list: the label in the title colour when highlighted, else in
     * the text colour when enabled and the disabled colour when not.
     */
    public static void LabelledRow(String label, boolean enabled, boolean highlighted, androidx.compose.runtime.k_2 composer,
            int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1920513837);
        // palette_title, palette_text, palette_disabled
        int colorId = highlighted ? R.color.palette_title : enabled ? R.color.palette_text : R.color.palette_disabled;
        long color = theme.AppTheme.m(composerImpl, colorId);
        // Flags 1133 keep the default size, alignment, line height and width; the label and the
        // colour are the row's own.
        theme.AppTheme.Text(new app.button.CshTextProps(0L, label, null, null, color, null, 0, null, 1133), composerImpl, 0);
        androidx.compose.runtime.s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new app.groups.ui.LabelledContent(label, enabled, highlighted, changed);
        }
    }

    /**
     * The device report's functional tab: the device's hardware items (the HardwareViewModel's
     * list, loaded once from the screen's saved state) in a two-column grid, one hardware row each.
     */
    public static void FunctionalTab(androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1587652210);
        if (changed == 0 && composerImpl.x()) {
            composerImpl.N();
        } else {
            android.content.Context context = (android.content.Context) composerImpl.k(
                    androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
            androidx.lifecycle.ViewModelStoreOwner owner =
                    androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            in.dortavel.diagno.diagno.hardware.HardwareViewModel model = new androidx.lifecycle.ViewModelProvider(owner)
                    .get(in.dortavel.diagno.diagno.hardware.HardwareViewModel.class);
            composerImpl.S(-1181417345);
            // The list is read from the saved state on first composition only.
            if (composerImpl.H() == androidx.compose.runtime.j.a) {
                model.init(context);
                composerImpl.d0(Boolean.TRUE);
            }
            composerImpl.p(false);
            androidx.compose.runtime.Z_2 state = androidx.compose.runtime.u_2.l(model.getHardwareState(), composer);
            composerImpl.S(-1181410802);
            Object content = composerImpl.H();
            if (content == androidx.compose.runtime.j.a) {
                content = new devicereport.DeviceReportValueHandler(state, 1);
                composerImpl.d0(content);
            }
            composerImpl.p(false);
            lazylist.LazyColumnKt.LazyVerticalGrid(new j0.a_2(),
                    androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0F),
                    (kotlin.jvm.functions.Function1) content, composer, 0);
        }
        androidx.compose.runtime.s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new app.dispatch.HardwareActionLambda(changed, 1);
        }
    }
}
