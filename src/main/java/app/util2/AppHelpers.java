/*
 * Converts camera frames to JPEG bytes, packs floats into longs, builds log tags, checks runtime
 * permissions together with app-ops, parses animation keyframe values and adjusts typefaces, all
 * as static helpers. Text selection helpers derive anchors from packed offset pairs:
 * createCrossedRange calls computeEdgeRange for each edge, and resolveDrawingRange picks between
 * keeping, moving or snapping an anchor. Several Compose functions build a permission screen, a
 * terms screen, a permission grid and row, a dialog host, and resume and broadcast effects.
 * CecPermissionScreen composes OnResumeEffect and BroadcastReceiverEffect and shares one request
 * handler and several remembered state holders among its effects and dialogs. The class is
 * abstract and also declares instance callbacks that subclasses must implement.
 */
package app.util2;

import B.J;

import H0.q_2;
import H0.r_2;

import L1.h_2;
import L1.v_2;
import L1.w_2;
import L1.y_2;

import T3.l_2;

import U3.d_2;

import V3.g_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import dispatch.ContextModelClickHandler;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.cec.CecCallback;
import app.diagno.fragments2.ManualGroupFragment;

import app.diagno.bridge.ResultDispatchLambda;

import cecpermission.DialogStateAction;
import cecpermission.OpenSettingsAction;
import app.lifecycle.PermissionRequestAction;
import app.lifecycle.AppCardContent;
import app.lifecycle.CecPermissionContent;
import app.lifecycle.PermissionCheckEffect;
import cecpermission.ResumeEffectRecomposer;
import cecpermission.ScreenRecomposer;

import com.airbnb.lottie.LottieComposition;

import app.home.ConstraintSemantics;
import app.home.ConstraintMeasurePolicy;
import app.home.ConstraintHelpersCallback;
import composition.LifecycleResumeEffect;

import d1.K_2;
import d1.d0;

import dialogs.AppDialogs;

import node.G_2;
import node.f_2;
import node.i_2;
import node.m_2;
import node.u0_2;
import node.z;

import g1.g0_2;

import imaging.CropRegionListener;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.pdd.common.CodecFailedException;
import in.dortavel.pdd.common.FailureType;

import j0.n_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.EmptyAction;
import lambdas.InvokeAction;
import lambdas.RecomposeLambda;

import app.compose.state.ListItemState;

import q1.O_2;

import app.rotation.ViewActionCallback;

import app.diagnostic.collect.LambdaDispatcher;

import app.coroutines.D0_2;

import tasks.ViewModelLoadTask;

import tnc.TncContent;
import tnc.TncUiState;

import u1.A_2;
import u1.t_2;

import x0.e_2;

import app.ui.adapters.c_2;
import in.dortavel.cec.app.R;

public abstract class AppHelpers {

    /**
     * Scans the node chain starting at layoutNode.t0.f and returns the first u0_2 whose s0() is
     * true, or null when none qualifies. Nodes are visited along their C links. For each node
     * whose z_2 carries bit 8, a depth-first search runs through the d0 chains of m_2 nodes, and
     * only entries whose z_2 also carries bit 8 are followed.
     */
    public static final u0_2 findFirstNodeOfType(G_2 layoutNode) {
        q_2 node = (q_2) layoutNode.t0.f;
        q_2 found = null;
        // The search only starts when the first node's A field carries bit 8; otherwise the method
        // returns null at once.
        if ((node.A & 8) != 0) {
            outer: for (; node != null; node = node.C) {
                if ((node.z_2 & 8) != 0) {
                    q_2 current = node;
                    e_2 pending = null;
                    while (current != null) {
                        if (current instanceof u0_2) {
                            if (((u0_2) current).s0()) {
                                found = current;
                                break outer;
                            }
                        } else if ((current.z_2 & 8) != 0 && current instanceof m_2) {
                            q_2 delegate = ((m_2) current).d0;
                            // The first matching delegate is followed directly. A second match
                            // moves both the current node and the new delegate into pending, so
                            // sibling branches are saved and visited later.
                            int matchCount = 0;
                            for (; delegate != null; delegate = delegate.C) {
                                if ((delegate.z_2 & 8) != 0) {
                                    if (++matchCount == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            // The pending collection starts with room for 16 nodes
                                            // and is only created once a node has two or more
                                            // matching delegates.
                                            pending = new e_2(new q_2[16]);
                                        }
                                        if (current != null) {
                                            pending.d(current);
                                            current = null;
                                        }
                                        pending.d(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate, current already points at it, so
                            // the loop resumes without touching pending.
                            if (matchCount == 1) {
                                continue;
                            }
                        }
                        // The next candidate comes from f_2.f(pending). When that yields null, the
                        // inner loop ends and the outer walk moves on to node.C.
                        current = f_2.f(pending);
                    }
                }
                // The walk along C goes on only while the current node's A field keeps bit 8. The
                // first node without it ends the search, even if later nodes would match.
                if ((node.A & 8) == 0) {
                    break;
                }
            }
        }
        return (u0_2) found;
    }

    /**
     * Narrows to float before packing, so precision beyond float is lost; the high word is the
     * same fixed value that packInt uses.
     */
    public static final long packDouble(double value) {
        return packFloatBits((float) value, 0x100000000L);
    }

    /**
     * For example, packInt(2) packs 2.0f (bits 0x40000000) into the low word, giving
     * 0x0000000140000000.
     */
    public static final long packInt(int value) {
        return packFloatBits(value, 0x100000000L);
    }

    /**
     * Prefixes "TRuntime." (9 characters) to the tag. Below API 26, Log.isLoggable rejects tags
     * longer than 23 characters, so the result is cut to 23 there.
     */
    public static String buildLogTag(String tag) {
        String prefixedTag = "TRuntime.".concat(tag);
        if (Build.VERSION.SDK_INT < 26 && prefixedTag.length() > 23) {
            // For example, "ImageProcessingService" becomes "TRuntime.ImageProcessingService" (31
            // characters), which is truncated to "TRuntime.ImageProcessin".
            return prefixedTag.substring(0, 23);
        }
        return prefixedTag;
    }

    /**
     * Returns JPEG bytes for two input formats and null with a warning for any other. JPEG input
     * is returned as is unless isCropped reports a crop rectangle from g(); then the region is
     * decoded and re-encoded. YUV input is repacked into one interleaved buffer and encoded
     * through YuvImage, cropped when needed. Decode and encode failures surface as
     * CodecFailedException tagged DECODE_FAILED or ENCODE_FAILED.
     */
    public static byte[] imageToJpegBytes(J image) throws CodecFailedException {
        int format = image.getFormat();
        // 35 is YUV_420_888, 256 is JPEG
        if (format != 35) {
            if (format != 256) {
                Log.w("ImageUtil", "Unrecognized image format: " + image.getFormat());
                return null;
            }
            c_2[] planes = image.d();
            ByteBuffer buffer = planes[0].F();
            buffer.rewind();
            // Rewound and sized by capacity, so buffer.get throws BufferUnderflowException only
            // when the limit sits below capacity.
            byte[] data = new byte[buffer.capacity()];
            buffer.get(data);
            // Cropping is decided by size only: a crop rectangle as large as the image counts as
            // uncropped, whatever its offset.
            if (isCropped(image)) {
                Rect cropRect = image.g();
                if (cropRect != null) {
                    Bitmap bitmap;
                    try {
                        // Both kinds of decoder failure, and a null bitmap, are turned into
                        // DECODE_FAILED so callers deal with one checked exception type.
                        bitmap = decodeRegion2(data, cropRect);
                    } catch (IllegalArgumentException e1) {
                        throw new CodecFailedException("Decode byte array failed with illegal argument." + e1,
                                FailureType.DECODE_FAILED);
                    } catch (IOException e1) {
                        throw new CodecFailedException("Decode byte array failed.", FailureType.DECODE_FAILED);
                    }
                    if (bitmap == null) {
                        throw new CodecFailedException("Decode byte array failed.", FailureType.DECODE_FAILED);
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encodes at quality 100 to keep as much of the cropped image as possible;
                    // a false return from compress becomes ENCODE_FAILED.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                        throw new CodecFailedException("Encode bitmap failed.", FailureType.ENCODE_FAILED);
                    }
                    bitmap.recycle();
                    return stream.toByteArray();
                }
            }
            return data;
        }
        // Copy the Y plane, then interleave V and U into an NV21 buffer
        c_2 yPlane = image.d()[0];
        c_2 uPlane = image.d()[1];
        c_2 vPlane = image.d()[2];
        ByteBuffer yBuffer = yPlane.F();
        ByteBuffer uBuffer = uPlane.F();
        ByteBuffer vBuffer = vPlane.F();
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int ySize = yBuffer.remaining();
        int width = image.getWidth();
        // The buffer holds the whole Y buffer plus one chroma pair for each 2x2 block. For a
        // 640x480 frame with no row padding that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[image.getHeight() * width / 2 + ySize];
        int height = image.getHeight();
        int offset = 0;
        // Copies exactly width bytes per row, then moves the buffer to the start of the next row
        // using the step from yPlane.H(), so padding at the end of each row is skipped. With width
        // 640 and a step of 704, row 0 copies bytes 0 to 639 and the next row starts at 704.
        for (int row = 0; row < height; row++) {
            yBuffer.get(nv21, offset, image.getWidth());
            offset += image.getWidth();
            int rowStart = yBuffer.position() - image.getWidth();
            int nextPosition = yPlane.H() + rowStart;
            // The last row may end before a full step; clamping to ySize stops position() from
            // being set past the data and throwing.
            if (ySize <= nextPosition) {
                nextPosition = ySize;
            }
            yBuffer.position(nextPosition);
        }
        // Chroma has half the resolution in both directions; odd sizes round down, so the last
        // column or row of chroma samples is dropped.
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlane.H();
        int uRowStride = uPlane.H();
        int vPixelStride = vPlane.G();
        int uPixelStride = uPlane.G();
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            // Each chroma row reads at most one step of bytes. The final row often holds less, so
            // the read is clamped to what remains to avoid BufferUnderflowException.
            int vLength = vBuffer.remaining();
            if (vRowStride <= vLength) {
                vLength = vRowStride;
            }
            vBuffer.get(vRow, 0, vLength);
            int uLength = uBuffer.remaining();
            if (uRowStride <= uLength) {
                uLength = uRowStride;
            }
            uBuffer.get(uRow, 0, uLength);
            int vIndex = 0;
            int uIndex = 0;
            // Writes V to even and U to odd output bytes, and moves through each source row by
            // that plane's G() value. With a G() of 2 and a 4-pixel width, the two columns give V0
            // U0 V1 U1 from source bytes 0 and 2.
            for (int column = 0; column < chromaWidth; column++) {
                int uOffset = offset + 1;
                nv21[offset] = vRow[vIndex];
                offset += 2;
                nv21[uOffset] = uRow[uIndex];
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        Rect cropRect;
        if (isCropped(image)) {
            cropRect = image.g();
        } else {
            cropRect = null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes the whole frame or only the crop rectangle, at quality 100, from the interleaved
        // buffer just built; a false result becomes ENCODE_FAILED.
        if (!new YuvImage(nv21, 17, imageWidth, imageHeight, null)
                .compressToJpeg(cropRect == null ? new Rect(0, 0, imageWidth, imageHeight) : cropRect, 100, stream)) {
            throw new CodecFailedException("YuvImage failed to encode jpeg.", FailureType.ENCODE_FAILED);
        }
        return stream.toByteArray();
    }

    /**
     * Applies the system font weight adjustment from API 31 on. Integer.MAX_VALUE marks the
     * adjustment as undefined, and 0 means no change; in those cases, below API 31, or for a null
     * typeface it returns null. The new weight is the sum passed through coerceIn with bounds 1
     * and 1000: weight 400 with an adjustment of 300 gives 700.
     */
    public static Typeface createWeightAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            return Typeface.create(typeface, com.bumptech.glide.c_2.coerceIn(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static void triggerReEvaluate(CecCallback callback) {
        callback.onReEvaluate(Boolean.FALSE);
    }

    /**
     * The mask stops sign extension: -1.0f has raw bits 0xBF800000, which widen to
     * 0xFFFFFFFFBF800000 without it and would overwrite the unitType in the high word.
     */
    public static final long packFloatBits(float value, long unitType) {
        return unitType | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    /**
     * The parse helpers all read keyframes through T3.q_2.a and differ only in the scale factor,
     * the value parser, the final flag and the integer tag given to the wrapper. This one uses
     * scale 1.0 and tag 0.
     */
    public static P3.a_2 parseIntegerValue(d_2 reader, LottieComposition composition) {
        return new P3.a_2(T3.q_2.a(reader, composition, 1.0F, T3.f_2.y, false), 0);
    }

    public static P3.b_2 parseFloatValue(U3.c_2 reader, LottieComposition composition, boolean isDp) {
        // Applies g_2.c() as the scale only when isDp is set; otherwise values are kept unscaled.
        return new P3.b_2(1, T3.q_2.a(reader, composition, isDp ? g_2.c() : 1.0F, T3.f_2.z, false));
    }

    /**
     * Parses gradient keyframes with colorCount given to the parser. It then makes sure that the
     * start and end values of each keyframe have the same number of stops, so they can be paired
     * stop by stop.
     */
    public static P3.a_2 parseGradientColorValue(d_2 reader, LottieComposition composition, int colorCount) {
        l_2 gradientParser = new l_2();
        gradientParser.x = colorCount;
        ArrayList keyframes = T3.q_2.a(reader, composition, 1.0F, gradientParser, false);
        for (int index = 0; index < keyframes.size(); index++) {
            W3.a_2 keyframe = (W3.a_2) keyframes.get(index);
            Q3.c_2 startColor = (Q3.c_2) keyframe.b;
            Q3.c_2 endColor = (Q3.c_2) keyframe.c;
            if (startColor != null && endColor != null) {
                float[] startPositions = startColor.a;
                int startLength = startPositions.length;
                float[] endPositions = endColor.a;
                // Align both gradients on the union of their stop positions
                if (startLength != endPositions.length) {
                    int total = startPositions.length + endPositions.length;
                    float[] merged = new float[total];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    Arrays.sort(merged);
                    // previous starts as NaN, which compares unequal to every float, so the first
                    // sorted stop is always kept. Only neighbours are compared, and that is enough
                    // because the array is sorted.
                    float previous = Float.NaN;
                    int uniqueCount = 0;
                    for (int position = 0; position < total; position++) {
                        float stop = merged[position];
                        if (stop != previous) {
                            merged[uniqueCount] = stop;
                            uniqueCount++;
                            previous = merged[position];
                        }
                    }
                    // For example, start stops [0, 0.5, 1] and end stops [0, 1] merge to [0, 0,
                    // 0.5, 1, 1] and reduce to [0, 0.5, 1], which both colors are then
                    // re-expressed on.
                    float[] positions = Arrays.copyOfRange(merged, 0, uniqueCount);
                    Q3.c_2 alignedStart = startColor.a(positions);
                    Q3.c_2 alignedEnd = endColor.a(positions);
                    keyframe = new W3.a_2(alignedStart, alignedEnd);
                }
            }
            // Each keyframe is written back, whether replaced or unchanged. Keyframes whose stop
            // counts already match are left alone even if their positions differ.
            keyframes.set(index, keyframe);
        }
        return new P3.a_2(keyframes, 1);
    }

    public static P3.a_2 parseColorValue(d_2 reader, LottieComposition composition) {
        return new P3.a_2(T3.q_2.a(reader, composition, 1.0F, T3.f_2.A, false), 2);
    }

    public static P3.a_2 parsePointValue(d_2 reader, LottieComposition composition) {
        // Point values are always scaled by g_2.c() and pass true as the final flag, unlike the
        // other parse helpers.
        return new P3.a_2(T3.q_2.a(reader, composition, g_2.c(), T3.f_2.C, true), 3);
    }

    /**
     * Compares only the width and height of g() with the image size, so a full-size rectangle at
     * any offset returns false. Note that g() is read before imageToJpegBytes checks it for null.
     */
    public static boolean isCropped(J image) {
        Size size = new Size(image.getWidth(), image.getHeight());
        return !new Size(image.g().width(), image.g().height()).equals(size);
    }

    /**
     * Non-Typeface values are returned unchanged. Bit 1 of synthesis enables weight synthesis and
     * bit 2 enables style synthesis. When neither applies, the input typeface is returned as is.
     */
    public static final Object applyTypefaceStyle(int synthesis, Object typeface, A_2 font, t_2 requestedWeight, int requestedStyle) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        // Weight is synthesized only when the requested weight differs from the font's, is at
        // least t_2.A, and the font's own weight is below t_2.A.
        boolean synthesizeWeight = (synthesis & 1) != 0 && !Intrinsics.areEqual(font.b, requestedWeight)
                && requestedWeight.a(t_2.A) >= 0 && Intrinsics.compare(font.b.x, t_2.A.x) < 0;
        boolean synthesizeStyle = (synthesis & 2) != 0 && requestedStyle != 0;
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        // Before API 28, Typeface.create takes only a style, so weight and italic are folded into
        // BOLD_ITALIC (3), BOLD (1), ITALIC (2) or NORMAL (0).
        if (Build.VERSION.SDK_INT < 28) {
            boolean italic = synthesizeStyle && requestedStyle == 1;
            int style = 0;
            if (italic && synthesizeWeight) {
                style = 3;
            } else if (synthesizeWeight) {
                style = 1;
            } else if (italic) {
                style = 2;
            }
            return Typeface.create((Typeface) typeface, style);
        }
        // From API 28 the exact weight can be passed: the requested weight when synthesizing,
        // otherwise the font's own weight; requestedStyle 1 selects italic.
        int weight = synthesizeWeight ? requestedWeight.x : font.b.x;
        boolean italic = synthesizeStyle && requestedStyle == 1;
        return Typeface.create((Typeface) typeface, weight, italic);
    }

    public static final int selectEdgeValue(boolean useStart, n_2 edges, int index) {
        // Returns field p of the entry at index in edges.l when useStart is true, and field q
        // otherwise; an index outside the list throws from List.get.
        return useStart ? ((j0.o_2) ((List) edges.l).get(index)).p : ((j0.o_2) ((List) edges.l).get(index)).q;
    }

    /**
     * Checks only the first count entries, so any later entries may be null. count must not exceed
     * elements.length, or indexing throws.
     */
    public static void requireNonNullElements(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                throw new NullPointerException(b4.OutlinedSteps.prefixed(index, "at index "));
            }
        }
    }

    /**
     * Hosts composed content in a y_2 created from the dismiss callback, properties, view, layout
     * direction, density and an id. The instance is kept across recompositions and replaced only
     * when the view or density changes. Changes to the dismiss callback, properties or layout
     * direction go through an update lambda instead of a new instance.
     */
    public static final void AndroidViewHost(Function0 onDismissRequest, w_2 properties, D0.e_2 content,
            androidx.compose.runtime.k_2 composer, int changed, int defaults) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-2032877254);
        int dirty;
        // Each parameter has a bit group in changed. When the caller's group is 0, the result of
        // i() or g() fills it with 4 when true or 2 when false, and the code below tests those
        // values.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(onDismissRequest) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int propertiesDefaulted = defaults & 2;
        w_2 currentProperties;
        // Bit 2 in defaults means properties was not supplied. Its group is then forced to 0x30,
        // and the value is replaced by new w_2(7) once the body runs.
        if (propertiesDefaulted != 0) {
            dirty |= 0x30;
            currentProperties = properties;
        } else if ((changed & 0x30) == 0) {
            currentProperties = properties;
            dirty |= composerImpl.g(properties) ? 32 : 16;
        } else {
            currentProperties = properties;
        }
        // 0x93 selects bit 0 and one bit from each of the first three groups; 146 (2 + 16 + 128)
        // is the all-false pattern. Any other pattern makes the body run.
        if (composerImpl.K(dirty & 1, (dirty & 0x93) != 146)) {
            if (propertiesDefaulted != 0) {
                currentProperties = new w_2(7);
            }
            View view = (View) composerImpl.k(AndroidCompositionLocals_androidKt.f);
            H1.c_2 density = (H1.c_2) composerImpl.k(g0_2.h);
            H1.m_2 layoutDirection = (H1.m_2) composerImpl.k(g0_2.n);
            androidx.compose.runtime.m_2 compositionContext = u_2.z(composerImpl);
            Z_2 currentContent = u_2.A(content, composerImpl);
            UUID dialogId = (UUID) ch.l_2.Q(new Object[0], null, L1.f_2.y, composerImpl, 3072, 6);
            boolean hostChanged = composerImpl.g(view) | composerImpl.g(density);
            Object rememberedDialog = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (hostChanged || rememberedDialog == empty) {
                // A new instance gets the parent composition context and the wrapped content
                // before c() is called, and is then stored so later passes reuse it.
                y_2 dialog = new y_2(onDismissRequest, currentProperties, view, layoutDirection, density, dialogId);
                L1.e_2 contentWrapper = new L1.e_2(currentContent, 0);
                D0.e_2 dialogContent = new D0.e_2(contentWrapper, true, 488261145);
                v_2 dialogLayout = dialog.H;
                dialogLayout.setParentCompositionContext(compositionContext);
                dialogLayout.Q.setValue(dialogContent);
                dialogLayout.e0 = true;
                dialogLayout.c();
                composerImpl.d0(dialog);
                rememberedDialog = dialog;
            }
            y_2 dialog = (y_2) rememberedDialog;
            boolean dialogChanged = composerImpl.i(dialog);
            Object disposeEffect = composerImpl.H();
            // The dispose lambda is rebuilt only when the stored instance changes, so it always
            // refers to the instance currently shown.
            if (dialogChanged || disposeEffect == empty) {
                disposeEffect = new L1.b_2(dialog, 0);
                composerImpl.d0(disposeEffect);
            }
            u_2.d(dialog, (Function1) disposeEffect, composerImpl);
            // (dirty & 0xe) == 4 marks a changed dismiss callback and (dirty & 0x70) == 32 a
            // changed properties value. Either, or a new instance or layout direction, rebuilds
            // the update lambda.
            boolean updateNeeded = composerImpl.i(dialog) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composerImpl.g(layoutDirection);
            Object updateEffect = composerImpl.H();
            if (updateNeeded || updateEffect == empty) {
                L1.c_2 update = new L1.c_2(dialog, onDismissRequest, currentProperties, layoutDirection, 0);
                composerImpl.d0(update);
                updateEffect = update;
            }
            u_2.i((Function0) updateEffect, composerImpl);
        } else {
            composerImpl.N();
        }
        s0_2 scope = composerImpl.r();
        // The scope from r() is given a K1.l_2 that holds the same arguments and masks, so this
        // function can be called again for this scope.
        if (scope != null) {
            scope.d = new K1.l_2(onDismissRequest, currentProperties, content, changed, defaults);
        }
    }

    /**
     * Uses the same chain walk as findFirstNodeOfType but accepts the first u0_2 without calling
     * s0(). It then wraps that node's x with the layout node and its configuration.
     */
    public static final n1.m_2 createSemanticsNode(G_2 layoutNode, boolean mergingEnabled) {
        q_2 node = (q_2) layoutNode.t0.f;
        q_2 found = null;
        if ((node.A & 8) != 0) {
            outer: for (; node != null; node = node.C) {
                if ((node.z_2 & 8) != 0) {
                    q_2 current = node;
                    e_2 pending = null;
                    while (current != null) {
                        if (current instanceof u0_2) {
                            found = current;
                            break outer;
                        }
                        if ((current.z_2 & 8) != 0 && current instanceof m_2) {
                            q_2 delegate = ((m_2) current).d0;
                            int matchCount = 0;
                            for (; delegate != null; delegate = delegate.C) {
                                if ((delegate.z_2 & 8) != 0) {
                                    if (++matchCount == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new e_2(new q_2[16]);
                                        }
                                        if (current != null) {
                                            pending.d(current);
                                            current = null;
                                        }
                                        pending.d(delegate);
                                    }
                                }
                            }
                            if (matchCount == 1) {
                                continue;
                            }
                        }
                        current = f_2.f(pending);
                    }
                }
                if ((node.A & 8) == 0) {
                    break;
                }
            }
        }
        // Callers must pass a layout node whose chain holds a u0_2; otherwise found is still null
        // here and reading x throws NullPointerException.
        q_2 semanticsNode = found.x;
        n1.j configuration = layoutNode.x();
        // A null configuration from layoutNode.x() is replaced by a new empty n1.j so the result
        // never holds null.
        n1.j resolvedConfiguration = configuration == null ? new n1.j() : configuration;
        return new n1.m_2(semanticsNode, mergingEnabled, layoutNode, resolvedConfiguration);
    }

    /**
     * first goes into the high 32 bits and second into the low 32 bits; for example (1f, 2f) gives
     * 0x3F80000040000000. Masking second stops its sign from filling the high word.
     */
    public static final long packFloatPair(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xFFFFFFFFL | firstBits << 32;
    }

    /**
     * Emits one layout node with measure policy h_2.b and the given modifier, then calls content
     * inside it. The body is skipped when neither the modifier nor content is flagged as changed.
     */
    public static final void ContentColumn(r_2 modifier, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-1177876616);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(content) ? 32 : 16;
        }
        if (composerImpl.K(dirty & 1, (dirty & 0x13) != 18)) {
            h_2 measurePolicy = h_2.b;
            int compositeKeyHash = composerImpl.P;
            m0_2 localMap = composerImpl.m();
            r_2 materializedModifier = H0.a_2.c(modifier, composerImpl);
            z nodeConstructor = i_2.b;
            // Only the term (dirty >> 3) & 0xe survives the shifts and masks below, so content
            // receives its own bit group moved to the lowest position. If content was flagged
            // changed (32), it receives 4.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composerImpl.W();
            // The O flag chooses between l(nodeConstructor) and g0(); each later setter then
            // writes into the node chosen here.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.g0();
            }
            u_2.B(i_2.f, composerImpl, measurePolicy);
            u_2.B(i_2.e, composerImpl, localMap);
            f1.h_2 setCompositeKeyHash = i_2.i;
            // The key hash is written only when O is set or the stored value differs, so unchanged
            // passes skip the write.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
                X0.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            u_2.B(i_2.c, composerImpl, materializedModifier);
            content.invoke(composerImpl, contentChanged >> 6 & 0xe);
            // p(true) closes what W() opened above; every path that runs the body must reach it.
            composerImpl.p(true);
        } else {
            composerImpl.N();
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new C1.i_2(modifier, changed, content, 2);
        }
    }

    /**
     * Marks the range as crossed only when layout.n() reports CROSSED; COLLAPSED and NOT_CROSSED
     * both count as not crossed. Both edges are then resolved by computeEdgeRange with that flag.
     */
    public static final r0.m_2 createCrossedRange(o4.o_2 layout, r0.h_2 adjustment) {
        r0.i_2 crossStatus = layout.n();
        androidx.recyclerview.widget.n_2 info = (androidx.recyclerview.widget.n_2) layout.A;
        boolean crossed;
        if (crossStatus == r0.i_2.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new r0.m_2(computeEdgeRange(info, crossed, true, adjustment), computeEdgeRange(info, crossed, false, adjustment), crossed);
    }

    /**
     * Resolves the anchor for the handle being dragged: the start handle when layout.y is true,
     * otherwise the end handle. It returns one of three results: the previous anchor unchanged, a
     * boundary-snapped anchor from boundaryAnchor, or a plain anchor at the current offset from
     * info.b.
     */
    public static final r0.l_2 resolveDrawingRange(o4.o_2 layout, androidx.recyclerview.widget.n_2 info, r0.l_2 previousAnchor) {
        int endOffset = info.c;
        int startOffset = info.b;
        boolean isStartHandle = layout.y;
        int currentOffset;
        if (isStartHandle) {
            currentOffset = startOffset;
        } else {
            currentOffset = endOffset;
        }
        O_2 textLayout = (O_2) info.e;
        int previousOffset = info.d;
        // Both lazies use NONE, so they are unsynchronized and each is computed at most once, only
        // on the branches that read it.
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.NONE;
        kotlin.Lazy currentLine = kotlin.LazyKt.lazy(lazyMode, new r0.p_2(currentOffset, info));
        int otherOffset = isStartHandle ? endOffset : startOffset;
        kotlin.Lazy boundaryAnchor = kotlin.LazyKt.lazy(lazyMode, new r0.o_2(info, currentOffset, otherOffset, layout, currentLine));
        // Any previous anchor whose c is not 1 goes straight to the boundary result.
        if (1L != previousAnchor.c) {
            return (r0.l_2) boundaryAnchor.getValue();
        }
        // An offset that has not moved keeps the previous anchor, without computing the line or
        // boundary lazies.
        if (currentOffset == previousOffset) {
            return previousAnchor;
        }
        int previousLine = textLayout.b.d(previousOffset);
        // Moving to another line, as textLayout.b.d computes from the previous offset, always
        // snaps to the boundary result.
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (r0.l_2) boundaryAnchor.getValue();
        }
        int anchorOffset = previousAnchor.b;
        long wordBoundary = textLayout.i(anchorOffset);
        // Because == binds tighter than ^, the test is (status is CROSSED) XOR isStartHandle. For
        // a start handle with start < end, that is true, so it asks whether the offset moved left;
        // for an end handle in the same state it asks whether the offset moved right.
        // previousOffset == -1 also takes this branch.
        if (previousOffset == -1 || currentOffset != previousOffset && ((startOffset < endOffset ? r0.i_2.NOT_CROSSED : startOffset > endOffset ? r0.i_2.CROSSED : r0.i_2.COLLAPSED)
                == r0.i_2.CROSSED ^ isStartHandle ? currentOffset < previousOffset : currentOffset > previousOffset)) {
            // textLayout.i returns two offsets packed in the high and low halves. When the anchor
            // sits on neither of them, the plain anchor is used; when it sits on one, the boundary
            // result is used.
            if (anchorOffset != (int) (wordBoundary >> 32) && anchorOffset != (int) (0xFFFFFFFFL & wordBoundary)) {
                return info.b(currentOffset);
            }
            return (r0.l_2) boundaryAnchor.getValue();
        }
        return info.b(currentOffset);
    }

    /**
     * Does nothing when target and exception are the same object, because Throwable.addSuppressed
     * rejects self-suppression with IllegalArgumentException.
     */
    public static void addSuppressedException(Throwable target, Throwable exception) {
        try {
            if (target != exception) {
                Integer sdkVersion = Sf.a_2.a;
                // When Sf.a_2.a holds a value below 19, the call goes through the Method in
                // Rf.a_2.a. If that method is null, nothing is recorded.
                if (sdkVersion != null && sdkVersion.intValue() < 19) {
                    Method addSuppressedMethod = Rf.a_2.a;
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(target, exception);
                        return;
                    }
                } else {
                    target.addSuppressed(exception);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow$ as the original throwable,
            // without being wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads one half of the long from adjustment.a. When crossed and isStart differ, the high half
     * is used; otherwise the low half. In a non-crossed range the start edge takes the high half
     * and the end edge the low half, and crossing swaps them.
     */
    public static final r0.l_2 computeEdgeRange(androidx.recyclerview.widget.n_2 info, boolean crossed, boolean isStart, r0.h_2 adjustment) {
        long range = adjustment.a(isStart ? info.b : info.c, info);
        long offset;
        if (crossed ^ isStart) {
            offset = range >> 32;
        } else {
            offset = 0xFFFFFFFFL & range;
        }
        // The low half is masked to a non-negative long, and the int cast then restores its signed
        // 32-bit value; the high half is already signed after >> 32.
        return info.b((int) offset);
    }

    /**
     * Builds a range at offset with the direction from info.e, and keeps the anchor's c so the new
     * range stays tied to the same selectable.
     */
    public static final r0.l_2 createRangeAt(r0.l_2 anchor, androidx.recyclerview.widget.n_2 info, int offset) {
        B1.j direction = ((O_2) info.e).a(offset);
        long selectableId = anchor.c;
        return new r0.l_2(direction, offset, selectableId);
    }

    /**
     * Returns 0 when allowed, -1 (PERMISSION_DENIED) when checkPermission fails or no package can
     * be found for the uid, and -2 when the permission passes but its app op is not allowed.
     * Permissions without an app op only need checkPermission.
     */
    public static int checkPermissionWithAppOps(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null) {
                // With no package given, the first package reported for the uid is used; an empty
                // or null list means -1.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int myUid = android.os.Process.myUid();
                String ownPackageName = context.getPackageName();
                int mode;
                // Only a check about this app itself takes this branch. Below API 29, and for any
                // other uid or package, the op goes through noteProxyOpNoThrow instead.
                if (myUid == uid && Objects.equals(ownPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        // A missing AppOpsManager sets mode 1, which is non-zero and therefore
                        // ends as -2.
                        if (appOpsManager == null) {
                            mode = 1;
                        } else {
                            mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                        }
                        // From API 29 the op is first checked for the Binder calling uid. Only if
                        // that passes is it checked again for uid with the package name from
                        // e2.e_2.a(context), so both checks must allow it.
                        if (mode == 0) {
                            String opPackageName = e2.e_2.a(context);
                            mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, uid, opPackageName) : 1;
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // Any mode other than 0 counts as denied by the app op.
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Passes this process's pid, uid and package name, so the own-app branch of
        // checkPermissionWithAppOps always applies.
        return checkPermissionWithAppOps(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
    }

    /**
     * The ints are promoted to double before dividing, so a zero source size gives Infinity or NaN
     * rather than an ArithmeticException. Ordinal 0 takes the larger ratio and ordinal 1 the
     * smaller one: source 100x200 into 50x50 gives 0.5 or 0.25. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final double computeFitScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scaleType) {
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        int ordinal = u.r_2.l(scaleType);
        if (ordinal == 0) {
            return Math.max(widthRatio, heightRatio);
        }
        if (ordinal == 1) {
            return Math.min(widthRatio, heightRatio);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final boolean containsPoint(N0.c_2 rect, float x, float y) {
        // All four edges are inclusive: x must lie between a and c and y between b and d, so with
        // a=0, b=0, c=10, d=10 the point (10, 10) is inside.
        return x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y;
    }

    public static void logDebug(Object arg, String tag, String format) {
        String logTag = buildLogTag(tag);
        // Level 3 is Log.DEBUG. Checking isLoggable first means String.format only runs when the
        // message will be written.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /**
     * Stores the group lists, flags and title in the fragment's arguments Bundle. The back
     * callback is set directly on the fragment instance rather than in the Bundle.
     */
    public static ManualGroupFragment newDiagnoGroupFragment(ArrayList groupModels, ArrayList groupUiModels, DiagnoState[] diagnoStates, String title, boolean groupControls, boolean groupAutoBack, boolean isRetestScreen, boolean isFirstScreen, Function1 backCallback) {
        ManualGroupFragment manualGroupFragment = new ManualGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("group_model_list", groupModels);
        bundle.putParcelableArrayList("group_ui_model_list", groupUiModels);
        bundle.putBoolean("group_controls", groupControls);
        bundle.putBoolean("group_auto_back", groupAutoBack);
        bundle.putBoolean("is_retest_screen", isRetestScreen);
        bundle.putBoolean("is_first_screen", isFirstScreen);
        bundle.putString("title", title);
        String[] stateIds = null;
        // Each state is stored as the id of its event type, in array order. A null array stores
        // null under "test_state_list" instead of an empty array.
        if (diagnoStates != null) {
            ArrayList ids = new ArrayList(diagnoStates.length);
            for (DiagnoState diagnoState : diagnoStates) {
                ids.add(diagnoState.getEventType().getId());
            }
            stateIds = (String[]) ids.toArray(new String[0]);
        }
        bundle.putStringArray("test_state_list", stateIds);
        manualGroupFragment.setArguments(bundle);
        manualGroupFragment.setBackCallback(backCallback);
        return manualGroupFragment;
    }

    /**
     * From API 28, decodes through ImageDecoder with rect handed to CropRegionListener. Before
     * that, BitmapRegionDecoder decodes only rect and may return null, which imageToJpegBytes
     * turns into DECODE_FAILED. IOException goes to the caller.
     */
    public static Bitmap decodeRegion2(byte[] data, Rect rect) throws IOException {
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(data));
            return ImageDecoder.decodeBitmap(source, new CropRegionListener(rect));
        }
        return BitmapRegionDecoder.newInstance(data, 0, data.length, false).decodeRegion(rect, null);
    }

    public static final String cannotDeserializeMessage(String serialName, ch.l_2 decoder) {
        // Names the decoder by its Kotlin class's simple name so the message shows which decoder
        // was used.
        return "Cannot deserialize " + serialName + " with '" + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(decoder.getClass()).getSimpleName() + "'. This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead.";
    }

    public static void logError(String tag, String message, Exception exception) {
        String logTag = buildLogTag(tag);
        // Level 6 is Log.ERROR; the tag goes through buildLogTag, so it is prefixed and shortened
        // the same way as in logDebug.
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, exception);
        }
    }

    /**
     * Draws one clickable card row for a permission item with sizes and spacing from dimension
     * resources. The click lambda is kept across recompositions and rebuilt only when the item or
     * click callback changes.
     */
    public static final void PermissionItemRow(ListItemState permissionItem, Function0 onItemClick, r_2 modifier,
            androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1116194577);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(permissionItem) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The modifier's bit group is always set to 0x180 and never tested, so only the item and
        // click callback decide whether the row is skipped.
        int dirtyWithModifier = ((changed & 0x30) == 0 ? dirty | (composerImpl.i(onItemClick) ? 32 : 16) : dirty) | 0x180;
        r_2 currentModifier;
        // On the skip path the incoming modifier is passed to the restart lambda. On the drawing
        // path the row is built on H0.o_2.a, and that value is passed instead.
        if ((dirtyWithModifier & 0x93) == 146 && composerImpl.x()) {
            composerImpl.N();
            currentModifier = modifier;
        } else {
            float outerPadding = b6.u0_2.r(composerImpl, R.dimen.imei_spacing_2);
            float iconSize = b6.u0_2.r(composerImpl, R.dimen.scan_padding_vertical);
            float iconPadding = b6.u0_2.r(composerImpl, R.dimen.icon_padding);
            float textSpacing = b6.u0_2.r(composerImpl, R.dimen.text_spacing);
            // Both text sizes use the same packing and high word as packInt, so they carry the
            // same unit marker.
            long titleTextSize = packFloatBits(b6.u0_2.r(composerImpl, R.dimen.dial_text_size), 0x100000000L);
            long subtitleTextSize = packFloatBits(b6.u0_2.r(composerImpl, R.dimen.label_size), 0x100000000L);
            float rowHeight = b6.u0_2.r(composerImpl, R.dimen.row_height);
            t0.p_2 cardColors = D0_2.f(62, 2);
            m0.d_2 cardShape = m0.e_2.a(b6.u0_2.r(composerImpl, R.dimen.imei_spacing_2));
            H0.o_2 baseModifier = H0.o_2.a;
            r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.d(baseModifier,
                    outerPadding), 1.0F), rowHeight);
            composerImpl.S(1934869961);
            // (dirtyWithModifier & 0x70) == 32 marks a changed click callback; together with a
            // check on the item, it decides whether the remembered handler is rebuilt.
            boolean clickChanged = (dirtyWithModifier & 0x70) == 32 | composerImpl.i(permissionItem);
            Object rememberedClick = composerImpl.H();
            if (clickChanged || rememberedClick == androidx.compose.runtime.j.a) {
                rememberedClick = new ContextModelClickHandler(24, permissionItem, onItemClick);
                composerImpl.d0(rememberedClick);
            }
            Function0 clickAction = (Function0) rememberedClick;
            composerImpl.p(false);
            D0_2.b(androidx.compose.foundation.a_2.e(rowModifier, null, clickAction, 7), cardShape, null, cardColors,
                    D0.j.d(496325215, new AppCardContent(iconSize, permissionItem, iconPadding, textSpacing, titleTextSize, subtitleTextSize), composerImpl), composerImpl, 196608, 20);
            currentModifier = baseModifier;
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RecomposeLambda(permissionItem, onItemClick, currentModifier, changed, 4);
        }
    }

    /**
     * Registers a lifecycle-bound ViewActionCallback for the two intent filters. It is rebuilt
     * when the model, context, either filter or the lifecycle owner differs, and u_2.d gets the
     * lifecycle owner along with it.
     */
    public static final void BroadcastReceiverEffect(CecPermissionViewModel cecPermissionViewModel, IntentFilter intentFilter, IntentFilter intentFilter2,
            androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(-735097753);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(cecPermissionViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(intentFilter) ? 32 : 16;
        }
        // All three parameter groups are used here: 146 means each holds its false value and bit 0
        // is clear, which together with x() leads to N() instead of the body.
        if ((((changed & 0x180) == 0 ? dirty | (composerImpl.i(intentFilter2) ? 256 : 128) : dirty) & 0x93) == 146 && composerImpl.x()) {
            composerImpl.N();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImpl.S(2101536808);
            boolean inputsChanged = composerImpl.i(cecPermissionViewModel) | composerImpl.i(context) | composerImpl.i(intentFilter) | composerImpl.i(intentFilter2) | composerImpl.i(lifecycleOwner);
            Object rememberedEffect = composerImpl.H();
            if (inputsChanged || rememberedEffect == androidx.compose.runtime.j.a) {
                rememberedEffect = new ViewActionCallback(lifecycleOwner, cecPermissionViewModel, context, intentFilter, intentFilter2, 3);
                composerImpl.d0(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            composerImpl.p(false);
            u_2.d(lifecycleOwner, effect, composerImpl);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RecomposeLambda(cecPermissionViewModel, intentFilter, intentFilter2, changed, 3);
        }
    }

    /**
     * Builds the permission screen. Permission items are collected from the model, and dialog
     * state and result launchers are held across recompositions; all of these go into one
     * PermissionRequestAction. That handler is shared by two model-driven effects, the screen
     * content and the dialogs. Resume and broadcast effects let the model react when the screen
     * returns to the foreground or when SIM or Bluetooth state changes. Four dialogs are drawn
     * conditionally from their state flags.
     */
    public static final void CecPermissionScreen(CecPermissionViewModel model, Function0 openSettings, Function0 showTNCDialogFragment,
            Function0 onPermissionGranted, androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1355673270);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(openSettings) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(showTNCDialogFragment) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onPermissionGranted) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and one bit in each of the four parameter groups; 1170 (2 + 16 + 128
        // + 1024) means none was flagged as changed.
        if ((dirty & 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N();
        } else {
            composerImpl.P();
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.N();
            }
            composerImpl.q();
            // A new BooleanRef is made on every pass and shared by that pass's activity-result
            // callback and request handler, so its value does not carry over to the next pass.
            Ref.BooleanRef pendingPermission = new Ref.BooleanRef();
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Z_2 permissionItems = u_2.l(model.getPermissionItems(), composerImpl);
            composerImpl.S(-619133868);
            // Each holder is created only when its slot is empty and then kept: three dialog flags
            // start false, the message dialog title and text start empty, and the settings flag
            // starts false. Their dismiss and confirm lambdas are remembered without keys for the
            // same reason.
            Object rememberedValue = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (rememberedValue == empty) {
                rememberedValue = u_2.x(Boolean.FALSE);
                composerImpl.d0(rememberedValue);
            }
            Z_2 showRequiredPermissionDialog = (Z_2) rememberedValue;
            Object infoDialogValue = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -619131788);
            if (infoDialogValue == empty) {
                infoDialogValue = u_2.x(Boolean.FALSE);
                composerImpl.d0(infoDialogValue);
            }
            Z_2 showInfoDialog = (Z_2) infoDialogValue;
            Object messageDialogValue = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -619129868);
            if (messageDialogValue == empty) {
                messageDialogValue = u_2.x(Boolean.FALSE);
                composerImpl.d0(messageDialogValue);
            }
            Z_2 showMessageDialog = (Z_2) messageDialogValue;
            Object titleValue = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -619127919);
            if (titleValue == empty) {
                titleValue = u_2.x("");
                composerImpl.d0(titleValue);
            }
            Z_2 messageDialogTitle = (Z_2) titleValue;
            Object textValue = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -619125999);
            if (textValue == empty) {
                textValue = u_2.x("");
                composerImpl.d0(textValue);
            }
            Z_2 messageDialogText = (Z_2) textValue;
            Object settingsDialogValue = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -619124044);
            if (settingsDialogValue == empty) {
                settingsDialogValue = u_2.x(Boolean.FALSE);
                composerImpl.d0(settingsDialogValue);
            }
            Z_2 showSettingsDialog = (Z_2) settingsDialogValue;
            composerImpl.p(false);
            LegoSdkConfigResponse sdkConfig = model.getSdkConfig();
            // These filters are given to BroadcastReceiverEffect, with the SIM filter as the first
            // filter argument and the Bluetooth filter as the second.
            IntentFilter bluetoothFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
            IntentFilter simFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
            float horizontalPadding = b6.u0_2.r(composerImpl, R.dimen.scan_padding_2);
            float topPadding = b6.u0_2.r(composerImpl, R.dimen.scan_value_spacing);
            float itemSpacing = b6.u0_2.r(composerImpl, R.dimen.item_spacing);
            float buttonHeight = b6.u0_2.r(composerImpl, R.dimen.scan_padding);
            float buttonTextSize = b6.u0_2.r(composerImpl, R.dimen.timer_size);
            float bottomPadding = b6.u0_2.r(composerImpl, R.dimen.scan_value_spacing);
            // Three launchers are created: a multiple-permissions request whose callback is
            // rebuilt when the model or context changes, a start-activity launcher whose callback
            // is new on each pass, and an intent-sender launcher whose callback is rebuilt only
            // with the model.
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions permissionsContract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
            composerImpl.S(-619090894);
            boolean permissionsCallbackChanged = composerImpl.i(model) | composerImpl.i(context);
            Object rememberedPermissionsCallback = composerImpl.H();
            if (permissionsCallbackChanged || rememberedPermissionsCallback == empty) {
                rememberedPermissionsCallback = new LambdaDispatcher(26, model, context);
                composerImpl.d0(rememberedPermissionsCallback);
            }
            Function1 permissionsCallback = (Function1) rememberedPermissionsCallback;
            composerImpl.p(false);
            androidx.activity.result.ActivityResultLauncher permissionsLauncher = ch.d_2.C(permissionsContract, permissionsCallback, composerImpl, 0);
            androidx.activity.result.ActivityResultLauncher activityLauncher = ch.d_2.C(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new LambdaDispatcher(28, pendingPermission, model), composerImpl, 0);
            androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult settingsContract = new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult();
            composerImpl.S(-619038740);
            boolean modelChanged = composerImpl.i(model);
            Object rememberedSettingsCallback = composerImpl.H();
            if (modelChanged || rememberedSettingsCallback == empty) {
                rememberedSettingsCallback = new ResultDispatchLambda(4, model);
                composerImpl.d0(rememberedSettingsCallback);
            }
            Function1 settingsCallback = (Function1) rememberedSettingsCallback;
            composerImpl.p(false);
            androidx.activity.result.ActivityResultLauncher settingsLauncher = ch.d_2.C(settingsContract, settingsCallback, composerImpl, 0);
            // Built again on every pass. Both effects below check it with g(), so a handler that
            // compares unequal rebuilds them.
            PermissionRequestAction requestHandler = new PermissionRequestAction(context, sdkConfig, model, pendingPermission, activityLauncher,
                    settingsLauncher, onPermissionGranted, showInfoDialog, permissionItems, permissionsLauncher, showRequiredPermissionDialog,
                    showSettingsDialog, messageDialogTitle, messageDialogText, showMessageDialog);
            Boolean bluetoothRequested = model.getBluetoothRequested();
            composerImpl.S(-618908020);
            boolean bluetoothEffectChanged = composerImpl.i(model) | composerImpl.g(requestHandler);
            Object rememberedBluetoothEffect = composerImpl.H();
            if (bluetoothEffectChanged || rememberedBluetoothEffect == empty) {
                rememberedBluetoothEffect = new PermissionCheckEffect(model, requestHandler, null, 0);
                composerImpl.d0(rememberedBluetoothEffect);
            }
            kotlin.jvm.functions.Function2 bluetoothEffect = (kotlin.jvm.functions.Function2) rememberedBluetoothEffect;
            composerImpl.p(false);
            // PermissionCheckEffect variant 0 is paired with the model's Bluetooth flag and
            // variant 1 with its granted flag; each effect object is rebuilt when the model or
            // handler changes.
            u_2.f(bluetoothEffect, composerImpl, bluetoothRequested);
            Boolean permissionsGranted = model.getPermissionsGranted();
            composerImpl.S(-618903508);
            boolean grantedEffectChanged = composerImpl.i(model) | composerImpl.g(requestHandler);
            Object rememberedGrantedEffect = composerImpl.H();
            if (grantedEffectChanged || rememberedGrantedEffect == empty) {
                rememberedGrantedEffect = new PermissionCheckEffect(model, requestHandler, null, 1);
                composerImpl.d0(rememberedGrantedEffect);
            }
            kotlin.jvm.functions.Function2 grantedEffect = (kotlin.jvm.functions.Function2) rememberedGrantedEffect;
            composerImpl.p(false);
            u_2.f(grantedEffect, composerImpl, permissionsGranted);
            composerImpl.S(-618899992);
            boolean resumeActionChanged = composerImpl.i(model) | composerImpl.i(context);
            Object rememberedResumeAction = composerImpl.H();
            if (resumeActionChanged || rememberedResumeAction == empty) {
                rememberedResumeAction = new ContextModelClickHandler(25, model, context);
                composerImpl.d0(rememberedResumeAction);
            }
            Function0 resumeAction = (Function0) rememberedResumeAction;
            composerImpl.p(false);
            // Only the model's bit group (dirty & 0xe) is passed on to BroadcastReceiverEffect, so
            // its other two groups start at 0 and are computed there.
            OnResumeEffect(resumeAction, composerImpl, 0);
            BroadcastReceiverEffect(model, simFilter, bluetoothFilter, composerImpl, dirty & 0xe);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            composerImpl.S(-1003410150);
            composerImpl.S(212064437);
            composerImpl.p(false);
            H1.c_2 density = (H1.c_2) composerImpl.k(g0_2.h);
            // The measurer, scope, remeasure flag, constraint set and content tracker are each
            // created once per slot and kept. Only the measure policy and the design-info lambda
            // are rebuilt when the measurer changes.
            Object rememberedMeasurer = composerImpl.H();
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = new N1.m_2(density);
                composerImpl.d0(rememberedMeasurer);
            }
            N1.m_2 measurer = (N1.m_2) rememberedMeasurer;
            Object rememberedScope = composerImpl.H();
            if (rememberedScope == empty) {
                rememberedScope = new N1.h_2();
                composerImpl.d0(rememberedScope);
            }
            N1.h_2 constraintScope = (N1.h_2) rememberedScope;
            Object rememberedRemeasure = composerImpl.H();
            if (rememberedRemeasure == empty) {
                rememberedRemeasure = u_2.x(Boolean.FALSE);
                composerImpl.d0(rememberedRemeasure);
            }
            Z_2 remeasureRequested = (Z_2) rememberedRemeasure;
            Object rememberedConstraintSet = composerImpl.H();
            if (rememberedConstraintSet == empty) {
                rememberedConstraintSet = new N1.k_2(constraintScope);
                composerImpl.d0(rememberedConstraintSet);
            }
            N1.k_2 constraintSet = (N1.k_2) rememberedConstraintSet;
            Object rememberedTracker = composerImpl.H();
            if (rememberedTracker == empty) {
                rememberedTracker = u_2.w(kotlin.Unit.INSTANCE, V_2.z);
                composerImpl.d0(rememberedTracker);
            }
            Z_2 contentTracker = (Z_2) rememberedTracker;
            boolean measurePolicyChanged = composerImpl.i(measurer) | composerImpl.e(257);
            Object rememberedMeasurePolicy = composerImpl.H();
            if (measurePolicyChanged || rememberedMeasurePolicy == empty) {
                rememberedMeasurePolicy = new ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 7);
                composerImpl.d0(rememberedMeasurePolicy);
            }
            K_2 measurePolicy = (K_2) rememberedMeasurePolicy;
            Object rememberedRemeasureAction = composerImpl.H();
            if (rememberedRemeasureAction == empty) {
                rememberedRemeasureAction = new ConstraintHelpersCallback(remeasureRequested, constraintSet, 7);
                composerImpl.d0(rememberedRemeasureAction);
            }
            Function0 onHelpersChanged = (Function0) rememberedRemeasureAction;
            boolean measurerChanged = composerImpl.i(measurer);
            Object rememberedDesignInfo = composerImpl.H();
            if (measurerChanged || rememberedDesignInfo == empty) {
                rememberedDesignInfo = new ConstraintSemantics(measurer, 7);
                composerImpl.d0(rememberedDesignInfo);
            }
            d0.a(n1.k_2.a(fillMaxSize, false, (Function1) rememberedDesignInfo),
                    D0.j.d(1200550679,
                    new CecPermissionContent(contentTracker, constraintScope, onHelpersChanged, horizontalPadding, topPadding, itemSpacing, model,
                            requestHandler, openSettings, showTNCDialogFragment, bottomPadding, buttonHeight, buttonTextSize, permissionItems), composerImpl),
                    measurePolicy, composerImpl, 48);
            composerImpl.p(false);
            composerImpl.S(-618669448);
            // The missing-permission dialog needs both the flag and an item whose count is 1 and
            // whose expanded value is false. If no item qualifies, nothing is shown while the flag
            // stays true.
            if ((Boolean) showRequiredPermissionDialog.getValue()) {
                Iterator iterator = ((List) permissionItems.getValue()).iterator();
                Object candidate;
                ListItemState item;
                // The loop skips items until it finds one with count 1 and expanded false, taking
                // the first such item in list order; candidate is null when the list runs out.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    item = (ListItemState) candidate;
                } while (item.count != 1 || (Boolean) item.expanded.getValue());
                ListItemState missingItem = (ListItemState) candidate;
                if (missingItem != null) {
                    String message = Zf.a_2.r(R.string.permission_missing_message, new Object[]{missingItem.label}, composerImpl);
                    composerImpl.S(1009459863);
                    Object rememberedDismiss = composerImpl.H();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new DialogStateAction(showRequiredPermissionDialog, 5);
                        composerImpl.d0(rememberedDismiss);
                    }
                    Function0 onDismiss = (Function0) rememberedDismiss;
                    composerImpl.p(false);
                    composerImpl.S(1009463619);
                    // Rebuilt only when openSettings is flagged as changed in its group (32).
                    boolean openSettingsChanged = (dirty & 0x70) == 32;
                    Object rememberedConfirm = composerImpl.H();
                    if (openSettingsChanged || rememberedConfirm == empty) {
                        rememberedConfirm = new InvokeAction(openSettings, 22);
                        composerImpl.d0(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;
                    composerImpl.p(false);
                    AppDialogs.MessageDialog("", message, onDismiss, null, onConfirm, false, null, null, true, composerImpl, 100860294, 200);
                }
            }
            composerImpl.p(false);
            composerImpl.S(-618648995);
            // The info dialog uses fixed title and message resources; both its dismiss and confirm
            // lambdas act on showInfoDialog only.
            if ((Boolean) showInfoDialog.getValue()) {
                String title = Zf.a_2.s(composerImpl, R.string.info_dialog_title);
                String message = Zf.a_2.s(composerImpl, R.string.info_dialog_message);
                composerImpl.S(-618641520);
                Object rememberedDismiss = composerImpl.H();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DialogStateAction(showInfoDialog, 0);
                    composerImpl.d0(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                Object rememberedConfirm = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -618638256);
                if (rememberedConfirm == empty) {
                    rememberedConfirm = new DialogStateAction(showInfoDialog, 1);
                    composerImpl.d0(rememberedConfirm);
                }
                Function0 onConfirm = (Function0) rememberedConfirm;
                composerImpl.p(false);
                AppDialogs.MessageDialog(title, message, onDismiss, null, onConfirm, false, null, null, true, composerImpl, 100884864, 200);
            }
            composerImpl.p(false);
            composerImpl.S(-618634514);
            // Title and text are read from state holders that PermissionRequestAction can write.
            if ((Boolean) showMessageDialog.getValue()) {
                String title = (String) messageDialogTitle.getValue();
                String message = (String) messageDialogText.getValue();
                composerImpl.S(-618630133);
                Object rememberedDismiss = composerImpl.H();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DialogStateAction(showMessageDialog, 2);
                    composerImpl.d0(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                Object rememberedConfirm = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -618628309);
                if (rememberedConfirm == empty) {
                    rememberedConfirm = new DialogStateAction(showMessageDialog, 3);
                    composerImpl.d0(rememberedConfirm);
                }
                Function0 onConfirm = (Function0) rememberedConfirm;
                composerImpl.p(false);
                AppDialogs.MessageDialog(title, message, onDismiss, null, onConfirm, false, null, null, false, composerImpl, 221568, 456);
            }
            composerImpl.p(false);
            // Its confirm lambda OpenSettingsAction is rebuilt when the context changes, and the
            // confirm button uses the open_settings label.
            if ((Boolean) showSettingsDialog.getValue()) {
                String title = Zf.a_2.s(composerImpl, R.string.settings_dialog_title);
                String message = Zf.a_2.s(composerImpl, R.string.settings_dialog_message);
                String confirmLabel = Zf.a_2.s(composerImpl, R.string.open_settings);
                composerImpl.S(-618613937);
                Object rememberedDismiss = composerImpl.H();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DialogStateAction(showSettingsDialog, 4);
                    composerImpl.d0(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composerImpl.p(false);
                composerImpl.S(-618610600);
                boolean contextChanged = composerImpl.i(context);
                Object rememberedConfirm = composerImpl.H();
                if (contextChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new OpenSettingsAction(context, showSettingsDialog, 0);
                    composerImpl.d0(rememberedConfirm);
                }
                Function0 onConfirm = (Function0) rememberedConfirm;
                composerImpl.p(false);
                AppDialogs.MessageDialog(title, message, onDismiss, confirmLabel, onConfirm, false, null, null, true, composerImpl, 100860288, 192);
            }
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // Variant 1 of ScreenRecomposer holds this screen's four arguments and the original
            // changed mask.
            scope.d = new ScreenRecomposer(model, openSettings, showTNCDialogFragment, onPermissionGranted, changed, 1);
        }
    }

    /**
     * Shows terms content in a card over a full-size background, below an action-bar-high top
     * offset. A load task is started from the view model, and an error in the UI state is shown as
     * a toast, cleared, and ends in onClose.
     */
    public static final void TncScreen(String tncKey, TncViewModel tncViewModel, Function0 onClose, Function1 handleLoader,
            androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1835045022);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(tncKey) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(tncViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onClose) ? 256 : 128;
        }
        // 1170 means the key, view model, close callback and loader callback were all reported
        // unchanged, and bit 0 is clear.
        if ((((changed & 0xc00) == 0 ? dirty | (composerImpl.i(handleLoader) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N();
        } else {
            Z_2 uiState = u_2.l(tncViewModel.getUiState(), composerImpl);
            composerImpl.S(-2021145068);
            boolean viewModelChanged = composerImpl.i(tncViewModel);
            Object rememberedLoad = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (viewModelChanged || rememberedLoad == empty) {
                rememberedLoad = new ViewModelLoadTask(tncViewModel, null, 3);
                composerImpl.d0(rememberedLoad);
            }
            kotlin.jvm.functions.Function2 loadEffect = (kotlin.jvm.functions.Function2) rememberedLoad;
            composerImpl.p(false);
            // The remembered load task changes with the view model, while the argument passed with
            // it is always Unit.INSTANCE.
            u_2.f(loadEffect, composerImpl, kotlin.Unit.INSTANCE);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            r_2 backgroundModifier = androidx.compose.foundation.a_2.b(fillElement, a.a_2.m(composerImpl, R.color.screen_background), O0.G_2.a);
            composerImpl.S(-2021137929);
            Object rememberedInteraction = composerImpl.H();
            if (rememberedInteraction == empty) {
                rememberedInteraction = new e0.i_2();
                composerImpl.d0(rememberedInteraction);
            }
            e0.i_2 interactionSource = (e0.i_2) rememberedInteraction;
            Object rememberedClick = android.support.v4.media.session.e_2.nextGroupValue(composerImpl, -2021134701);
            if (rememberedClick == empty) {
                rememberedClick = new EmptyAction(22);
                composerImpl.d0(rememberedClick);
            }
            Function0 backgroundClick = (Function0) rememberedClick;
            composerImpl.p(false);
            // The background box gets a remembered interaction source and EmptyAction(22) through
            // a_2.d, so taps on the background are handled by a remembered action.
            g0.o_2.a(androidx.compose.foundation.a_2.d(backgroundModifier, interactionSource, null, false, null, backgroundClick, 28), composerImpl, 0);
            composerImpl.S(512814175);
            g1_2 localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composerImpl.k(localContext);
            TypedValue typedValue = new TypedValue();
            // Uses the theme's actionBarSize in pixels when it resolves, otherwise 56. The value
            // is then converted through the density's N() into the top offset.
            int actionBarHeight = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                    ? TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics())
                    : 56;
            float topOffset = ((H1.c_2) composerImpl.k(g0_2.h)).N(actionBarHeight);
            composerImpl.p(false);
            H0.o_2 baseModifier = H0.o_2.a;
            r_2 contentModifier = androidx.compose.foundation.layout.b_2.h(baseModifier, 0.0F, topOffset, 0.0F, 0.0F, 13).k(fillElement);
            K_2 boxMeasurePolicy = g0.o_2.d(H0.d_2.x, false);
            int compositeKeyHash = composerImpl.P;
            m0_2 localMap = composerImpl.m();
            r_2 materializedModifier = H0.a_2.c(contentModifier, composerImpl);
            i_2 nodeFactory = f1.j.V;
            z nodeConstructor = i_2.b;
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.g0();
            }
            f1.h_2 setCompositeKeyHash = B.d_2.s(nodeFactory, composerImpl, boxMeasurePolicy, composerImpl, localMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
                E.p_2.o(setCompositeKeyHash, compositeKeyHash, composerImpl, compositeKeyHash);
            }
            u_2.B(i_2.c, composerImpl, materializedModifier);
            r_2 cardModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.a.a(baseModifier,
                    H0.d_2.L), 1.0F));
            float cornerRadius = 16;
            D0_2.b(cardModifier, m0.e_2.b(cornerRadius, cornerRadius), null, D0_2.f(63, 0.0F),
                    D0.j.d(528068749, new TncContent(handleLoader, tncKey, onClose, uiState, tncViewModel), composerImpl), composerImpl, 196608, 20);
            String errorMessage = ((TncUiState) uiState.getValue()).errorMessage;
            composerImpl.S(1005507379);
            // Runs on every pass of this body. Without resetError, each later pass that still saw
            // the same message would show another short toast and call onClose again.
            if (errorMessage != null) {
                Toast.makeText((Context) composerImpl.k(localContext), errorMessage, 0).show();
                tncViewModel.resetError();
                onClose.invoke();
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ScreenRecomposer(tncKey, tncViewModel, onClose, handleLoader, changed);
        }
    }

    /**
     * Lays out permission items in a LazyVerticalGrid with resource-based spacing. The grid
     * content lambda is rebuilt when the items or click callback change, and onComplete is only
     * passed on to the restart lambda.
     */
    public static final void PermissionList(List permissionItems, Function1 onPermissionClick, Function0 onComplete, r_2 modifier,
            androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(1332354443);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(permissionItems) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onPermissionClick) ? 32 : 16;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        }
        // 0x413 covers bit 0 and the groups for items, click callback and modifier; the onComplete
        // group is never filled, so it has no effect on skipping.
        if ((dirty & 0x413) == 1042 && composerImpl.x()) {
            composerImpl.N();
        } else {
            j0.a_2 columns = new j0.a_2();
            r_2 fillWidthModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            g0.K_2 arrangement = androidx.compose.foundation.layout.b_2.a(2, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_2));
            composerImpl.S(-79828605);
            // (dirty & 0x70) == 32 marks a changed click callback.
            boolean contentChanged = (dirty & 0x70) == 32 | composerImpl.i(permissionItems);
            Object rememberedContent = composerImpl.H();
            if (contentChanged || rememberedContent == androidx.compose.runtime.j.a) {
                rememberedContent = new LambdaDispatcher(27, permissionItems, onPermissionClick);
                composerImpl.d0(rememberedContent);
            }
            Function1 content = (Function1) rememberedContent;
            composerImpl.p(false);
            com.bumptech.glide.e_2.LazyVerticalGrid(columns, fillWidthModifier, null, arrangement, null, null, null, false, null, content, composerImpl, 0, 1012);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ScreenRecomposer(permissionItems, onPermissionClick, onComplete, modifier, changed, 0);
        }
    }

    /**
     * Registers LifecycleResumeEffect variant 2 for the current lifecycle owner. It is rebuilt
     * when the action is flagged as changed (4 in its group) or the owner differs.
     */
    public static final void OnResumeEffect(Function0 onResumeAction, androidx.compose.runtime.k_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.U(930395286);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(onResumeAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerImpl.x()) {
            composerImpl.N();
        } else {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImpl.S(-982989371);
            boolean inputsChanged = (dirty & 0xe) == 4 | composerImpl.i(lifecycleOwner);
            Object rememberedEffect = composerImpl.H();
            if (inputsChanged || rememberedEffect == androidx.compose.runtime.j.a) {
                rememberedEffect = new LifecycleResumeEffect(lifecycleOwner, onResumeAction, 2);
                composerImpl.d0(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            composerImpl.p(false);
            u_2.d(lifecycleOwner, effect, composerImpl);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ResumeEffectRecomposer(changed, 0, onResumeAction);
        }
    }

    public static final String cannotSerializeMessage(String serialName, U2.g_2 encoder) {
        // Names the encoder by its Kotlin class's simple name so the message shows which encoder
        // was used.
        return "Cannot serialize " + serialName + " with '" + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(encoder.getClass()).getSimpleName() + "'. This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead.";
    }

    /**
     * Splits both halves, halves each float and repacks them. 0x3F80000040000000 (1f, 2f) becomes
     * 0x3F0000003F800000 (0.5f, 1f).
     */
    public static final long halvePackedFloats(long packed) {
        return packFloatPair(Float.intBitsToFloat((int) (packed >> 32)) / 2.0f, Float.intBitsToFloat((int) (packed & 4294967295L)) / 2.0f);
    }

    /**
     * Empty default, so subclasses that ignore visibility changes need not override it.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * These abstract members must be implemented by every concrete subclass; the static helpers
     * above do not call them.
     */
    public abstract void setCount(int count);

    public abstract boolean isAttached();

    public abstract void setActive(boolean active);

    public abstract void onDetached();

    public abstract void onIndexChanged(int index);

    /**
     * Because T is erased, the cast is never checked at runtime, so the original throwable is
     * thrown as is, even a checked one. The RuntimeException return type only lets callers write
     * throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
