/*
 * One ContentObserver type that takes one of several roles, chosen by kind, each tied to the
 * object held in target. Kind 0 refreshes a MobileDataChecker from the global mobile_data setting.
 * Kind 2 calls o with Unit on its target. Kind 1 nulls its target's field e while synchronized on
 * d. Kind 3 requeries its target's open cursor. The default onChange(boolean, Uri) calls
 * onChange(boolean), so kinds 1 and 3 reach the single-argument method through the default branch,
 * while kinds 0 and 2 finish in the Uri version.
 */
package app.telephony;

import kotlin.Unit;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.widget.X0_2;

import java.util.Iterator;

public final class SettingsObserver extends ContentObserver {
    // Selects which of the combined observers this instance acts as.
    public final int kind;
    public final Object target;

    public SettingsObserver(com.google.android.gms.internal.clearcut.a_2 cache) {
        super(null);
        this.kind = 1;
        this.target = cache;
    }

    @Override // android.database.ContentObserver
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 3:
                // Only kind 3 also receives change notifications that it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange, Uri uri) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        MobileDataChecker holder = (MobileDataChecker) this.target;
                        // The setting counts as on only when it reads 1; any other value,
                        // including 0, sets it false.
                        holder.setMobileDataEnabled(Settings.Global.getInt(holder.getApp().getContentResolver(), "mobile_data") == 1);
                        return;
                    }
                case 2:
                    {
                        ((kg.b_2) this.target).o(Unit.INSTANCE);
                        return;
                    }
                default:
                    super.onChange(selfChange, uri);
                    return;
            }
        } catch (Throwable thrown) {
            // Settings.Global.getInt declares a checked exception that onChange cannot declare, so
            // any throwable is passed on unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * kind must match the target's type: 0 needs a MobileDataChecker, otherwise the cast in
     * onChange fails.
     */
    public SettingsObserver(Object target, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
    }

    public SettingsObserver(X0_2 adapter) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one, and kind 3 changes are delivered on that thread.
        super(new Handler());
        this.kind = 3;
        this.target = adapter;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        switch (this.kind) {
            case 1:
                {
                    com.google.android.gms.internal.clearcut.a_2 cache = (com.google.android.gms.internal.clearcut.a_2) this.target;
                    synchronized (cache.d) {
                        cache.e = null;
                    }
                    com.google.android.gms.internal.clearcut.a_2 listeners = (com.google.android.gms.internal.clearcut.a_2) this.target;
                    synchronized (listeners.f) {
                        Iterator iterator = listeners.g.iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                    return;
                }
            case 3:
                {
                    x2.a_2 adapter = (X0_2) this.target;
                    // The requery runs only when the target's flag is set and its cursor is
                    // non-null and still open; its boolean result is stored back on the target.
                    if (adapter.y) {
                        Cursor cursor = adapter.z;
                        if (cursor != null && !cursor.isClosed()) {
                            adapter.x = adapter.z.requery();
                        }
                    }
                    return;
                }
            default:
                super.onChange(selfChange);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable leaves the method
        // as is, so the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
