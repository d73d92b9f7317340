package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.Closeable;
import java.util.Arrays;

import G.d_2;

import app.crouton.Crouton;
import app.crouton.Style;
import app.diagno.actions.ItemComparator;
import app.diagnostics.base.BaseDiagnoActivity;

import devicereport.TaskRunnable;

import in.dortavel.cec.app.R;
import in.dortavel.diagno.core.hardware.Hardware;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.localization.core.LocalizationUtility;

import util.FragmentUtilsKt;

/**
 * R8-merged app class: the drag callback base that SwipeDismissCallback extends (its instance
 * members), plus the static helpers the app calls through this name (crouton notices, the camera
 * provider future, clamping, closing after an error, permission and hardware lookups).
 */
public abstract class c_2 {

    /** The notice that TaskRunnable kind 2 queues on the crouton manager; set by showCrouton. */
    public static Crouton pendingCrouton;

    /** Range the view may be dragged horizontally; 0 means it can't be dragged sideways. */
    public int M(View view) {
        return 0;
    }

    /** Called when the view is captured by the given pointer. */
    public void T(View view, int pointerId) {
    }

    /** Called when the drag state changes. */
    public void U(int state) {
    }

    /** Called when the captured view moved to left, top. */
    public void V(View view, int left, int top) {
    }

    /** Called when the captured view is released with the given velocity. */
    public void W(View view, float xVelocity, float yVelocity) {
    }

    /** Whether the pointer may capture the view. */
    public abstract boolean d0(int pointerId, View view);

    /** Clamps the horizontal position asked for. */
    public int h(int left, View view) {
        return 0;
    }

    /** Clamps the vertical position asked for. */
    public int i(int top, View view) {
        return 0;
    }

    /** The process camera provider's future, done at once. */
    public static d_2 cameraProviderFuture(Context context) {
        context.getClass();
        return new d_2<>(Q.e_2.g);
    }

    /** Clamps value into min..max. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** Name of a level target (1 centre, then left, right, top, bottom), as the test reports it. */
    public static String levelTargetName(int target) {
        switch (target) {
            case 1:
                return "CENTRE";
            case 2:
                return "LEFT";
            case 3:
                return "RIGHT";
            case 4:
                return "TOP";
            case 5:
                return "BOTTOM";
            default:
                return "NONE";
        }
    }

    /** Closes the resource after a block ended; an error from close is kept with the block's error. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** Shows the message as a crouton notice on the activity, in the style given. */
    public static void showCrouton(BaseDiagnoActivity activity, String message, Style style) {
        TextView text = new TextView(activity);
        text.setText(message);
        int padding = style.paddingInPixels;
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(style.gravity);
        if (style.backgroundColorValue != -1) {
            text.setBackgroundColor(style.backgroundColorValue);
        } else if (style.backgroundColorResourceId != 0) {
            text.setBackgroundColor(ContextCompat.getColor(activity, style.backgroundColorResourceId));
        }
        if (style.textColorValue != -1) {
            text.setTextColor(style.textColorValue);
        } else if (style.textColorResourceId != 0) {
            text.setTextColor(ContextCompat.getColor(activity, style.textColorResourceId));
        }
        pendingCrouton = new Crouton(activity, text);
        activity.runOnUiThread(new TaskRunnable(2));
    }

    /** Orders the permissions: those not granted first. */
    public static void sortNotGrantedFirst(PermissionItem[] items) {
        if (items.length > 1) {
            Arrays.sort(items, new ItemComparator(10));
        }
    }

    /** Marks each permission granted or not, as the system holds it now. */
    public static void refreshGranted(Context context, PermissionItem[] items) {
        for (PermissionItem item : items) {
            item.setGranted(ContextCompat.checkSelfPermission(context, item.getPermission()) == 0);
        }
    }

    /** The hardware item a device test needs, with its localized label. */
    public static HardwareItem requiredHardwareItem(Context context, Hardware hardware) {
        int label;
        switch (hardware) {
            case OTG:
                label = R.string.diagno_device_otg_required;
                break;
            case BATTERY_CHARGING:
                label = R.string.diagno_device_charger_required;
                break;
            case SD_CARD:
                label = R.string.diagno_device_sdcard_required;
                break;
            default:
                return new HardwareItem(Hardware.None, null, null, -1);
        }
        return new HardwareItem(hardware, FragmentUtilsKt.getLocalizedString(label, context, context, LocalizationUtility.INSTANCE, "getResources(...)"), null, -1);
    }
}
