/*
 * Continues the fragment's lock-check sequence and holds the key and source strings that every
 * branch forwards. Kinds 0, 2 and 3 pass an incoming Resource to checkLocks. Kind 1 stores a
 * non-null UI JSON string on the fragment and then runs checkLocks with no resource. The default
 * handles the outcome of lock #4, either showing a blocking dialog or moving on to the source lock
 * check.
 */
package app.binding2;

import android.content.res.Resources;

import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.rest.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class LockStateObserver implements Function1 {
    public final String key;
    public final String source;
    public final DiagnoIntegrationFragment fragment;
    public final int kind;

    public LockStateObserver(DiagnoIntegrationFragment diagnoIntegrationFragment, String str, String str2, int i) {
        this.kind = i;
        this.fragment = diagnoIntegrationFragment;
        this.key = str;
        this.source = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DiagnoIntegrationFragment.Companion companion0 = DiagnoIntegrationFragment.Companion;
                this.fragment.checkLocks((Resource) obj, this.key, this.source);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                DiagnoIntegrationFragment this$0 = this.fragment;
                if (str != null) {
                    // A null string keeps the previous uiDataJson rather than clearing it.
                    this$0.uiDataJson = str;
                }
                // checkLocks runs even when no string arrived, with a null resource.
                this$0.checkLocks(null, this.key, this.source);
                return Unit.INSTANCE;
            case 2:
                DiagnoIntegrationFragment.Companion companion1 = DiagnoIntegrationFragment.Companion;
                this.fragment.checkLocks((Resource) obj, this.key, this.source);
                return Unit.INSTANCE;
            case 3:
                DiagnoIntegrationFragment.Companion companion3 = DiagnoIntegrationFragment.Companion;
                this.fragment.checkLocks((Resource) obj, this.key, this.source);
                return Unit.INSTANCE;
            default:
                // True means the lock blocks the journey. The flag is saved to preferences in both
                // outcomes, so later reads reflect the latest check.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DiagnoIntegrationFragment.Companion companion2 = DiagnoIntegrationFragment.Companion;
                // Falls back to an empty message when localized resources or the string are
                // unavailable, so showLockDialog never receives null.
                String str2 = "";
                if (booleanValue) {
                    CshLogger.INSTANCE.d("LockType", "[Lock #4] checkGoogleLockSequentially: Google Lock blocking journey");
                    this.fragment.getPreferenceUtils().setGoogleLock(true);
                    DiagnoIntegrationFragment diagnoIntegrationFragment = this.fragment;
                    Resources localizedResources = diagnoIntegrationFragment.getLocalizedResources();
                    if (localizedResources != null) {
                        String string = localizedResources.getString(R.string.diagno_result_fallback);
                        if (string != null) {
                            str2 = string;
                        }
                    }
                    // The dialog is shown with type code "gl" and this path ends here;
                    // checkSourceLock is not reached.
                    diagnoIntegrationFragment.showLockDialog("gl", str2);
                } else {
                    CshLogger.INSTANCE.d("LockType", "[Lock #4] checkGoogleLockSequentially: Google Lock passed, proceeding to Lock #5 (Source Lock)");
                    this.fragment.getPreferenceUtils().setGoogleLock(false);
                    // Only the passing path moves on to the next lock check.
                    this.fragment.checkSourceLock(this.key, this.source);
                }
                return Unit.INSTANCE;
        }
    }
}
