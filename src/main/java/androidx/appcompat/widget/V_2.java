package androidx.appcompat.widget;

import android.os.Parcel;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.MaterialCheckable;

import tasks.OnCanceledListener;
import tasks.OnSuccessListener;
import tasks.TaskCompletionSource;

/**
 * One class for several small jobs; kind decides which, and y holds what that job works on:
 * 6 forwards a task's success to the cancel listener in y (a cancellation token whose task
 * succeeds has been cancelled); 7 cancels the task of the TaskCompletionSource in y; 11 keeps the
 * CheckableGroup in y in step with a chip's checked state; 15 writes span style values into the
 * Parcel in y; 4 is the debounced run of a kind-7 app.view.Holder in y. For the settings cache y
 * is the cache File.
 */
public final class V_2 implements OnSuccessListener, OnCanceledListener,
        MaterialCheckable.OnCheckedChangeListener<Chip>, Runnable {

    public final int x;
    public Object y;

    public V_2(int kind) {
        this.x = kind;
    }

    public V_2(int kind, Object target) {
        this.x = kind;
        this.y = target;
    }

    @Override
    public void onSuccess(Object obj) {
        ((OnCanceledListener) this.y).onCanceled();
    }

    @Override
    public void onCanceled() {
        ((TaskCompletionSource) this.y).task.setCanceled();
    }

    /** A checked chip joins the group's selection; an unchecked one leaves it. */
    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        CheckableGroup group = (CheckableGroup) this.y;
        if (isChecked) {
            group.check(chip.getId());
        } else {
            group.uncheck(chip.getId());
        }
    }

    public void q(byte value) {
        ((Parcel) this.y).writeByte(value);
    }

    public void r(float value) {
        ((Parcel) this.y).writeFloat(value);
    }

    /**
     * Writes a packed text unit: a type byte (0 unspecified, 1 sp, 2 em) and, unless unspecified,
     * its value. The type sits in the bits above the low 32, which hold the float value.
     */
    public void s(long textUnit) {
        long type = textUnit & 0xFF00000000L;
        byte code = type == 0x100000000L ? (byte) 1 : type == 0x200000000L ? (byte) 2 : (byte) 0;
        q(code);
        if (code != 0) {
            r(Float.intBitsToFloat((int) (textUnit & 0xFFFFFFFFL)));
        }
    }

    /**
     * Kind 4: the Holder's debounced run. Nothing in the app triggers that Debounce, so no work is
     * known for it yet.
     */
    @Override
    public void run() {
    }

    /** The settings cache: the JSON in the cache File y, or null when there is none yet. */
    public org.json.JSONObject read() throws java.io.IOException, org.json.JSONException {
        java.io.File file = (java.io.File) this.y;
        if (!file.exists()) {
            return null;
        }
        return new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
