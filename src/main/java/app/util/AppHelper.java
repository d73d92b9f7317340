/*
 * Gathers many small interface implementations in one class, whose kind field is read only by
 * notifyStopped. The static side is a lazy singleton that also opens the "PREFERENCES" store used
 * by saveTimeDifference, plus a GET helper and an emoji-aware text deleter. The largest part finds
 * a Dynamite module's version. getLocalVersion reads a bundled descriptor class by reflection,
 * loadModuleVersion asks a V2 class loader or the IDynamite binder, and compareVersions combines
 * the two to choose a source. The rest are fixed-value or pass-through hooks for bitmaps, scale
 * and profile-install logging.
 */
package app.util;

import supply.Supplier;

import androidx.emoji2.text.EmojiSpan;

import ui.compose.ClassLoaderCompat;

import app.util.hub.Callback2;

import lifecycle.Shutdownable;

import app.diagnostic.multimedia.Listener;

import melviVan.HttpResponse;

import wrapper.ObjectWrapper;

import app.compat.AppLog;
import dynamite.CursorHolder;
import dynamite.DynamiteLoader;
import dynamite.DynamiteModule;
import dynamite.IDynamite;
import dynamite.LoaderCallback;
import dynamite.RemoteClassLoader;
import dynamite.VersionResult;

import snapshot.Snapshot;

import parcel.ParcelUtils;

import bitmap.BitmapPool;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import app.diagno.actions.FunctionDispatcher;

import scale.FloatSource;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.common.util.CrashUtils;
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader;
import com.google.android.gms.dynamite.DynamiteModule.LoadingException;

import di.provider.ObjectSupplier;

import app.hardware.util.WrappingExecutor;

import android.view.inputmethod.InputConnection;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import profile.ProfileInstallReporter;

public class AppHelper implements ObjectSupplier, Supplier, ProfileInstallReporter, Callback2, Shutdownable, Listener, DynamiteLoader, LoaderCallback, BitmapPool, FloatSource, zas {
    /**
     * Created once by getInstance and then returned to every caller.
     */
    public static AppHelper instance;
    /**
     * Stays null until getInstance first runs, so saveTimeDifference must not be called before
     * that.
     */
    public static SharedPreferences sharedPreferences;
    // Selects the behaviour of notifyStopped
    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Opens a connection to str, sets it to GET and connects before wrapping it. A malformed URL
     * or a failed connect surfaces as an IOException.
     */
    public static HttpResponse openConnection2(String str) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse(0, connection);
    }

    /**
     * The static synchronized method and the inner block both lock AppHelper.class, so the inner
     * block simply re-enters the same monitor. A null context throws even when the instance
     * already exists. Contexts passed after the first call are not used.
     */
    public static synchronized AppHelper getInstance(Context context) {
        AppHelper appHelper;
        synchronized (AppHelper.class) {
            if (context == null) {
                throw new NullPointerException("Context should not be null");
            }
            if (instance == null) {
                AppHelper appHelper2 = new AppHelper(0);
                // The preference store is opened in mode 0 before the instance is published, so
                // any caller that sees a non-null instance also sees sharedPreferences set.
                sharedPreferences = context.getSharedPreferences("PREFERENCES", 0);
                instance = appHelper2;
            }
            appHelper = instance;
        }
        return appHelper;
    }

    /**
     * With a collapsed cursor, widens the range by i units before and i2 after. Units are code
     * points when z is set and chars otherwise. The range then grows to cover every EmojiSpan it
     * touches, and that text is deleted. Returns false on null text, negative counts, a real
     * selection, a broken surrogate pair or no spans.
     */
    public static boolean deleteSpans(InputConnection batchEditable, Editable editable, int i, int i2, boolean z) {
        int end;
        if (editable == null || i < 0 || i2 < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor is handled, meaning start equals end. Any real selection, or
        // text with no selection, gives false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (z) {
            // Move back by code points; a broken surrogate pair gives -1
            int max = Math.max(i, 0);
            int length = editable.length();
            if (selectionStart < 0 || length < selectionStart || max < 0) {
                selectionStart = -1;
            } else {
                boolean z2 = false;
                // z2 means a low surrogate was just passed and its high surrogate must come next.
                // Example: in "a" plus a two-char emoji at 1..2 with the cursor at 3 and i = 1,
                // the step to 2 finds a low surrogate and sets z2. The step to 1 finds the high
                // surrogate, max drops to 0 and start becomes 1.
                while (max != 0) {
                    selectionStart--;
                    if (selectionStart < 0) {
                        // Running off the start between the two halves of a pair gives -1. Running
                        // off with no pair pending clamps the start to 0.
                        selectionStart = !z2 ? 0 : -1;
                        break;
                    }
                    char charAt = editable.charAt(selectionStart);
                    if (z2) {
                        if (!Character.isHighSurrogate(charAt)) {
                            selectionStart = -1;
                            break;
                        }
                        max--;
                        z2 = false;
                    } else if (Character.isSurrogate(charAt)) {
                        if (Character.isHighSurrogate(charAt)) {
                            selectionStart = -1;
                            break;
                        }
                        z2 = true;
                    } else {
                        max--;
                    }
                }
            }
            // Move forward by code points; a broken surrogate pair gives -1
            int max2 = Math.max(i2, 0);
            end = editable.length();
            if (selectionEnd < 0 || end < selectionEnd || max2 < 0) {
                end = -1;
            } else {
                boolean z3 = false;
                // z3 means a high surrogate was just passed and its low surrogate must follow.
                // When max2 reaches 0, end takes the advanced position. Hitting the text end with
                // no pair pending leaves end at the text length.
                while (true) {
                    if (max2 == 0) {
                        end = selectionEnd;
                        break;
                    }
                    if (selectionEnd >= end) {
                        if (z3) {
                            end = -1;
                        }
                        break;
                    }
                    char charAt2 = editable.charAt(selectionEnd);
                    if (z3) {
                        if (!Character.isLowSurrogate(charAt2)) {
                            end = -1;
                            break;
                        }
                        max2--;
                        selectionEnd++;
                        z3 = false;
                    } else if (Character.isSurrogate(charAt2)) {
                        if (Character.isLowSurrogate(charAt2)) {
                            end = -1;
                            break;
                        }
                        selectionEnd++;
                        z3 = true;
                    } else {
                        max2--;
                        selectionEnd++;
                    }
                }
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode only clamps. Example: with the cursor at 5, i = 2, i2 = 3 and length 6,
            // the range becomes 3..6.
            selectionStart = Math.max(selectionStart - i, 0);
            end = Math.min(selectionEnd + i2, editable.length());
        }
        // getSpans returns spans that overlap the range, so a span may start before it or end
        // after it.
        EmojiSpan[] editorSpanArr = editable.getSpans(selectionStart, end, EmojiSpan.class);
        if (editorSpanArr == null || editorSpanArr.length <= 0) {
            return false;
        }
        int i5 = end;
        int i6 = selectionStart;
        // The range is widened to the outermost edges of all spans found, so no emoji is left half
        // deleted.
        for (EmojiSpan editorSpan : editorSpanArr) {
            int spanStart = editable.getSpanStart(editorSpan);
            int spanEnd = editable.getSpanEnd(editorSpan);
            i6 = Math.min(spanStart, i6);
            i5 = Math.max(spanEnd, i5);
        }
        int max3 = Math.max(i6, 0);
        int min = Math.min(i5, editable.length());
        // The deletion sits inside a batch edit on the InputConnection, so the editor sees it as
        // one change.
        batchEditable.beginBatchEdit();
        editable.delete(max3, min);
        batchEditable.endBatchEdit();
        return true;
    }

    /**
     * apply() stores the value in memory at once and writes it to disk in the background. This
     * throws NullPointerException if getInstance has never run.
     */
    public static void saveTimeDifference(long j) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("time_difference_key", j);
        edit.apply();
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * Always reports availability.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Calling this always throws IllegalStateException.
     */
    @Override
    public boolean supportsScale(float f) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Calling this always throws IllegalStateException.
     */
    @Override
    public Snapshot getSnapshot() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isFading(float f) {
        return false;
    }

    @Override
    public int loadModuleVersion(Context context, String str, boolean z) {
        try {
            Boolean bool;
            // Whether V2 loading is on is decided once, under the DynamiteModule.class lock, and
            // kept in v2Enabled. Later calls skip straight to the query below.
            synchronized (DynamiteModule.class) {
                bool = DynamiteModule.v2Enabled;
                if (bool == null) {
                    try {
                        // The loader class is looked up by name through the application class
                        // loader, and its static sClassLoader field is read by reflection.
                        Field declaredField = context.getApplicationContext().getClassLoader().loadClass(DynamiteLoaderClassLoader.class.getName()).getDeclaredField("sClassLoader");
                        synchronized (declaredField.getDeclaringClass()) {
                            ClassLoader classLoader = (ClassLoader) declaredField.get(null);
                            // A system class loader in that field marks an earlier V2 attempt that
                            // was turned down, so V2 stays off.
                            if (classLoader == ClassLoader.getSystemClassLoader()) {
                                bool = Boolean.FALSE;
                            } else if (classLoader != null) {
                                try {
                                    DynamiteModule.initLoader(classLoader);
                                } catch (LoadingException unused) {
                                }
                                bool = Boolean.TRUE;
                            } else {
                                // Returning here leaves v2Enabled null, so the next call runs the
                                // check again.
                                if (!DynamiteModule.shouldLoadV2(context)) {
                                    return 0;
                                }
                                if (!DynamiteModule.v2Disabled && !Boolean.TRUE.equals(null)) {
                                    try {
                                        // This V2 query passes true as its last argument. With no
                                        // loaderPath the version is returned without installing a
                                        // loader, and v2Enabled stays unset.
                                        int remoteVersion = DynamiteModule.queryModuleVersion(context, str, z, true);
                                        String str2 = DynamiteModule.loaderPath;
                                        if (str2 == null || str2.isEmpty()) {
                                            return remoteVersion;
                                        }
                                        // AppLog's loader is tried first. Otherwise a loader is
                                        // built over the system class loader: through
                                        // ClassLoaderCompat on API 29 and up, or RemoteClassLoader
                                        // below. checkNotNull throws if loaderPath was cleared in
                                        // the meantime.
                                        ClassLoader loader = AppLog.loadDynamiteClassLoader();
                                        if (loader == null) {
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                ClassLoaderCompat.prepare();
                                                String str3 = DynamiteModule.loaderPath;
                                                Preconditions.checkNotNull(str3);
                                                loader = ClassLoaderCompat.createClassLoader(ClassLoader.getSystemClassLoader(), str3);
                                            } else {
                                                String str4 = DynamiteModule.loaderPath;
                                                Preconditions.checkNotNull(str4);
                                                loader = new RemoteClassLoader(str4, ClassLoader.getSystemClassLoader());
                                            }
                                        }
                                        DynamiteModule.initLoader(loader);
                                        // Storing the loader in the shared static field lets later
                                        // calls take the non-null branch above.
                                        declaredField.set(null, loader);
                                        DynamiteModule.v2Enabled = Boolean.TRUE;
                                        return remoteVersion;
                                    } catch (LoadingException unused2) {
                                        // Pinning the field to the system class loader makes later
                                        // calls take the V2-off branch at the system-loader test.
                                        declaredField.set(null, ClassLoader.getSystemClassLoader());
                                        bool = Boolean.FALSE;
                                    }
                                } else {
                                    declaredField.set(null, ClassLoader.getSystemClassLoader());
                                    bool = Boolean.FALSE;
                                }
                            }
                        }
                    } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e3) {
                        // Reflection failures also switch V2 off, and that result is cached below.
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e3.toString());
                        bool = Boolean.FALSE;
                    }
                    DynamiteModule.v2Enabled = bool;
                }
            }
            if (bool.booleanValue()) {
                try {
                    // On the V2 path the query passes false as its last argument. A loading
                    // failure gives 0 instead of an exception.
                    return DynamiteModule.queryModuleVersion(context, str, z, false);
                } catch (LoadingException e4) {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e4.getMessage());
                    return 0;
                }
            }
            // Without V2, the version comes from the IDynamite binder. No binder gives 0.
            IDynamite iDynamite = DynamiteModule.getDynamiteLoader(context);
            if (iDynamite == null) {
                return 0;
            }
            // Cursor to close once the version has been read
            Cursor cursor = null;
            // cursor4 holds any queried cursor so the catch-all below can close it. cursor is set
            // only when this method owns the close.
            Cursor cursor4 = null;
            int result;
            try {
                // The first int of this reply is treated as the loader's version, as the log
                // messages show. It chooses one of three request forms.
                Parcel reply = iDynamite.transact(6, iDynamite.obtainParcel());
                int readInt = reply.readInt();
                reply.recycle();
                if (readInt < 3) {
                    if (readInt == 2) {
                        Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.");
                        ObjectWrapper objectWrapper = new ObjectWrapper(context);
                        // The request is written as the wrapped context, then the module name,
                        // then z as 1 or 0.
                        Parcel request = iDynamite.obtainParcel();
                        ParcelUtils.writeInterface(request, objectWrapper);
                        request.writeString(str);
                        request.writeInt(z ? 1 : 0);
                        Parcel reply2 = iDynamite.transact(5, request);
                        int readInt2 = reply2.readInt();
                        reply2.recycle();
                        return readInt2;
                    }
                    Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2");
                    ObjectWrapper objectWrapper2 = new ObjectWrapper(context);
                    Parcel request2 = iDynamite.obtainParcel();
                    ParcelUtils.writeInterface(request2, objectWrapper2);
                    request2.writeString(str);
                    request2.writeInt(z ? 1 : 0);
                    Parcel reply3 = iDynamite.transact(3, request2);
                    int readInt3 = reply3.readInt();
                    reply3.recycle();
                    return readInt3;
                }
                ThreadLocal threadLocal2 = DynamiteModule.localCursorHolder;
                CursorHolder cursorHolder = (CursorHolder) threadLocal2.get();
                Cursor cursor3;
                // A cursor already parked in this thread's holder answers straight away without
                // asking the binder.
                if (cursorHolder != null && (cursor3 = cursorHolder.cursor) != null) {
                    return cursor3.getInt(0);
                }
                // The thread-local timestamp is passed with the query. The returned object is
                // unwrapped and cast to a Cursor.
                cursor4 = (Cursor) ObjectWrapper.unwrap(iDynamite.queryModuleCursor(new ObjectWrapper(context), str, z, (Long) DynamiteModule.localTimestamp.get()));
                if (cursor4 != null && cursor4.moveToFirst()) {
                    result = cursor4.getInt(0);
                    // A positive version with an empty holder hands the cursor to the holder,
                    // which keeps it open. Every other outcome marks it to be closed here.
                    if (result > 0) {
                        CursorHolder cursorHolder2 = (CursorHolder) threadLocal2.get();
                        if (cursorHolder2 != null && cursorHolder2.cursor == null) {
                            // The holder keeps the cursor open for this thread
                            cursorHolder2.cursor = cursor4;
                        } else {
                            cursor = cursor4;
                        }
                    } else {
                        cursor = cursor4;
                    }
                } else {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                    result = 0;
                    cursor = cursor4;
                }
            } catch (RemoteException e5) {
                Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e5.getMessage());
                if (cursor != null) {
                    cursor.close();
                }
                return 0;
            } catch (Throwable th) {
                if (cursor4 != null) {
                    cursor4.close();
                }
                throw th;
            }
            if (cursor != null) {
                cursor.close();
            }
            return result;
        } catch (Throwable th5) {
            CrashUtils.addDynamiteErrorToDropBox(context, th5);
            throw sneakyThrow(th5);
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor, so callers do not share a worker thread.
        return new WrappingExecutor(Executors.newSingleThreadExecutor());
    }

    @Override
    public void onTrim(int i) {
    }

    /**
     * Allocates a fresh bitmap, the same way createBitmap does, and copies no pixels.
     */
    @Override
    public Bitmap createBitmapCopy(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    /**
     * Always reports empty.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * The remote version is asked for with z = true. Both 0 gives selection 0. A remote version of
     * at least the local one gives 1, so a tie favours remote: local 3 with remote 5 gives 1, and
     * local 4 with remote 2 gives -1.
     */
    @Override
    public VersionResult compareVersions(Context context, String str, DynamiteLoader dynamiteLoader) {
        VersionResult versionResult = new VersionResult();
        int localVersion = dynamiteLoader.getLocalVersion(context, str);
        versionResult.localVersion = localVersion;
        int remoteVersion = dynamiteLoader.loadModuleVersion(context, str, true);
        versionResult.remoteVersion = remoteVersion;
        if (localVersion == 0 && remoteVersion == 0) {
            versionResult.selection = 0;
        } else if (remoteVersion >= localVersion) {
            versionResult.selection = 1;
        } else {
            versionResult.selection = -1;
        }
        return versionResult;
    }

    @Override
    public void notifyStopped(BaseViewModel viewModel, Function1 function1) {
        switch (this.kind) {
            case 10:
                function1.invoke(Boolean.FALSE);
                return;
            default:
                function1.invoke(Boolean.TRUE);
                if (viewModel != null) {
                    viewModel.onStop(DiagnoState.Skipped.INSTANCE, Boolean.FALSE, new FunctionDispatcher(17));
                }
                return;
        }
    }

    @Override
    public float getDefaultScale() {
        return 1.0F;
    }

    @Override
    public float getMinScale() {
        return 0.0F;
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        try {
            Class<?> loadClass = context.getApplicationContext().getClassLoader().loadClass("com.google.android.gms.dynamite.descriptors." + str + ".ModuleDescriptor");
            Field declaredField2 = loadClass.getDeclaredField("MODULE_ID");
            Field declaredField3 = loadClass.getDeclaredField("MODULE_VERSION");
            if (Objects.equal(declaredField2.get(null), str)) {
                return declaredField3.getInt(null);
            }
            Log.e("DynamiteModule", "Module descriptor id '" + declaredField2.get(null) + "' didn't match expected id '" + str + "'");
            return 0;
        } catch (ClassNotFoundException unused) {
            Log.w("DynamiteModule", "Local module descriptor class for " + str + " not found.");
            return 0;
        } catch (Exception e2) {
            Log.e("DynamiteModule", "Failed to load module descriptor class: " + e2.getMessage());
            return 0;
        }
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void reportResult(int i, Object obj) {
        String str;
        String str2 = "";
        switch (i) {
            case 1:
                str2 = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str2 = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str2 = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str2 = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str2 = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str2 = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str2 = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                break;
            case 10:
                str2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str2 = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        str = str2;
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable. A non-null obj of
        // another type there throws ClassCastException.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast lets checked throwables through without a throws
        // clause. The method never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
