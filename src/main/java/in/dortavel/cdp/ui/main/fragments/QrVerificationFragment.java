/*
 * Renders the QR verification screen through Compose and offers up to three extra action-bar
 * items, each switched on by a flag in the SDK config held by AppSettings. onCreate turns the
 * options menu on, onPrepareOptionsMenu adds each enabled item once, and onOptionsItemSelected
 * reacts to it: one item opens a non-cancelable blink dialog colored from the config, one opens a
 * question dialog, and one resets PDD data in the QrVerificationViewModel and launches
 * PrimaryActivity with stored IMEIs and fixed extras. Each menu path creates the AppSettings
 * singleton from the current context on first use.
 */
package in.dortavel.cdp.ui.main.fragments;

import helpers.AppLog;

import settings.AppSettings;
import settings.PreferenceUtils2;

import dialogs.BlinkDialogFragment;
import app.tnc.SelvaVikQuesDialogFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import textutil.TextSplitter;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.lambdas2.QrVerificationContent;
import app.ui.lambdas2.RequireActivityViewModelSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

public final class QrVerificationFragment extends Fragment {

    /**
     * Intent extra key under which the add3 flow passes its landing URL to PrimaryActivity.
     */
    @Keep
    @NotNull
    private static final String KEY_SHARED_TEXT = "key_shared_text";
    /**
     * Set only when the host activity implements CecReEvaluateListener; otherwise left unchanged,
     * which is null on a fresh instance, so any caller must check it for null.
     */
    public CecReEvaluateListener reEvaluateListener;
    /**
     * Lazy holder; the QrVerificationViewModel is created or looked up on the first getValue call,
     * which here happens in the add3 handler.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrVerificationViewModel.class), new RequireActivityViewModelSource(this, 0), new RequireActivityViewModelSource(this, 2), new RequireActivityViewModelSource(this, 1));

    @Override
    public final void onAttach(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        // A host that doesn't implement the interface is accepted without error; the listener just
        // isn't set.
        if (activity instanceof CecReEvaluateListener) {
            this.reEvaluateListener = (CecReEvaluateListener) activity;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this the fragment gets neither onPrepareOptionsMenu nor onOptionsItemSelected,
        // so none of its items would appear or work.
        setHasOptionsMenu(true);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The inflater and container go unused; the whole screen is a ComposeView whose content is
        // the QR verification composable bound to this fragment.
        ComposeView composeView = new ComposeView(requireContext, null, 6, 0);
        composeView.setContent(new composables.ComposableContent(new QrVerificationContent(this, 1), true, -542472197));
        return composeView;
    }

    @Override
    public final boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        ArrayList<Long> blinkColors;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int[] blinkColorArray = null;
        int index = 0;

        // R.id.add opens the blink dialog; without a context nothing happens and the method still
        // returns true at its end.
        if (menuItem.getItemId() == R.id.add) {
            Context context = getContext();
            if (context != null) {
                // Lazily creates the shared settings instance
                if (AppSettings.instance == null) {
                    AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
                }
                AppSettings appSettings = AppSettings.instance;
                Intrinsics.checkNotNull(appSettings);
                // Colors come from the SDK config; a missing config or a missing color list falls
                // back to a fixed two-color array.
                LegoSdkConfigResponse sdkConfig = appSettings.getSdkConfig();
                if (sdkConfig != null) {
                    blinkColors = sdkConfig.getBlinkColors();
                } else {
                    blinkColors = null;
                }
                if (blinkColors != null) {
                    try {
                        // Each color is stored as a Long and narrowed to int, keeping the low 32
                        // bits, so 4294967295 becomes -1. Any failure, such as a null element,
                        // discards the partial array and uses the fallback pair.
                        blinkColorArray = new int[blinkColors.size()];
                        int size = blinkColors.size();
                        while (index < size) {
                            blinkColorArray[index] = (int) ((Number) blinkColors.get(index)).longValue();
                            index++;
                        }
                    } catch (Exception e) {
                        blinkColorArray = new int[]{-1, -16777216};
                    }
                } else {
                    blinkColorArray = new int[]{-1, -16777216};
                }
                BlinkDialogFragment blinkDialogFragment = new BlinkDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("blink_duration", -1);
                bundle.putIntArray("blink_color_int_array", blinkColorArray);
                blinkDialogFragment.setArguments(bundle);
                blinkDialogFragment.setStyle(2, android.R.style.Theme_Holo_Light);
                // Back presses and outside touches don't close the dialog, so closing is left to
                // the dialog itself.
                blinkDialogFragment.setCancelable(false);
                // This fragment receives the dialog's callbacks, and the child fragment manager
                // ties the dialog to this fragment rather than to the activity.
                blinkDialogFragment.listener = this;
                blinkDialogFragment.show(getChildFragmentManager(), "blink_dialog");
                return true;
            }
        } else {
            // R.id.add2 shows the question dialog with empty arguments; like the blink dialog,
            // back presses and outside touches don't close it.
            if (menuItem.getItemId() == R.id.add2) {
                SelvaVikQuesDialogFragment selvaVikQuesDialogFragment = new SelvaVikQuesDialogFragment();
                Bundle bundle2 = new Bundle();
                selvaVikQuesDialogFragment.setArguments(bundle2);
                selvaVikQuesDialogFragment.setStyle(2, R.style.NoFrameDialog);
                selvaVikQuesDialogFragment.setCancelable(false);
                selvaVikQuesDialogFragment.show(getChildFragmentManager(), "copy_screen_qus");
                return true;
            }
            // R.id.add3 resets PDD data through the view model first and only then starts
            // PrimaryActivity; without a context nothing happens.
            if (menuItem.getItemId() == R.id.add3) {
                Context context2 = getContext();
                if (context2 != null) {
                    ((QrVerificationViewModel) this.viewModel.getValue()).resetPddData(context2);
                    Intent intent = new Intent(context2, PrimaryActivity.class);
                    intent.setAction("android.intent.action.VIEW");
                    if (AppSettings.instance == null) {
                        AppSettings.instance = new AppSettings(new PreferenceUtils2(context2));
                    }
                    AppSettings appSettings = AppSettings.instance;
                    Intrinsics.checkNotNull(appSettings);
                    // A missing stored value is treated as an empty string before splitting.
                    String string = appSettings.preferences.sharedPreferences.getString("key_temp_imei", null);
                    if (string == null) {
                        string = "";
                    }
                    // The stored value holds up to two IMEIs separated by '|'
                    List<String> imeiParts = TextSplitter.split(string, new String[]{"|"});
                    // Only the first two parts are forwarded: "A|B|C" sends A as key_temp_imei and
                    // B as key_temp_imei2, while a single value sets only the first extra.
                    if (!imeiParts.isEmpty()) {
                        intent.putExtra("key_temp_imei", (String) imeiParts.get(0));
                    }
                    if (imeiParts.size() > 1) {
                        intent.putExtra("key_temp_imei2", (String) imeiParts.get(1));
                    }
                    // Commits an edit with no changes to the PREFERENCES_SDK file, synchronously,
                    // before the launch.
                    context2.getSharedPreferences("PREFERENCES_SDK", 0).edit().commit();
                    // The remaining extras are fixed: header and preference names, the account
                    // key, a JSON flow definition with one entry, and the landing URL under
                    // KEY_SHARED_TEXT.
                    intent.putExtra("key_x_user_auth", "X-User-Auth");
                    intent.putExtra("key_x_PREFERENCE", "PREFERENCES_SDK");
                    intent.putExtra("account_key", "qc");
                    intent.putExtra("KEY_FLOW_TYPE", "{\"jl\":[{\"des\":\"You would be asked to place your phone in the blackbox.\",\"img\":\"https://assets.vendor.example/imageLibrary/black_box_2c5af0e6cd36.png\",\"md\":\"secondary_wos\",\"ti\":\"BlackBoxPro\"}]}");
                    intent.putExtra(KEY_SHARED_TEXT, "https://www.vendor.example/landing/assist_new");
                    startActivity(intent);
                }

            }
        }
        // Every item, including unknown ids and the no-context cases, is reported as handled, and
        // the superclass is never consulted.
        return true;
    }

    @Override
    public final void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Without a context or an SDK config the menu stays as the superclass prepared it.
        Context context = getContext();
        if (context != null) {
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
            }
            AppSettings appSettings = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings);
            LegoSdkConfigResponse sdkConfig = appSettings.getSdkConfig();
            if (sdkConfig != null) {
                // Each item is added only after AppLog.hasMenuItem finds its id absent, because
                // the menu is prepared again each time it is shown and would otherwise gain
                // duplicates. The dead-pixel flag is a plain boolean, while the other two are
                // nullable and count only when exactly TRUE.
                if (sdkConfig.getShowDeadPixelButton() && !AppLog.hasMenuItem(R.id.add, menu) && getContext() != null) {
                    MenuItem add = menu.add(0, R.id.add, 1, R.string.menu_dead_pixel);
                    add.setShowAsAction(2);
                    add.setIcon(R.drawable.ic_menu_dead_pixel);
                }
                if (Intrinsics.areEqual(sdkConfig.getTestSelvaVik(), Boolean.TRUE) && !AppLog.hasMenuItem(R.id.add2, menu) && getContext() != null) {
                    MenuItem add2 = menu.add(0, R.id.add2, 0, R.string.menu_selva_vik);
                    add2.setShowAsAction(2);
                    add2.setIcon(R.drawable.ic_menu_check);
                }
                if (Intrinsics.areEqual(sdkConfig.getShowPddTest(), Boolean.TRUE) && !AppLog.hasMenuItem(R.id.add3, menu) && getContext() != null) {
                    MenuItem add3 = menu.add(0, R.id.add3, 0, R.string.menu_selva_vik);
                    add3.setShowAsAction(2);
                    add3.setIcon(R.drawable.ic_menu_share);
                }
            }
        }
    }
}
