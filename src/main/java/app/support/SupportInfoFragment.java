/*
 * Shows a support screen with the app's icon, a title, a message, an image and email and phone
 * entries, and turns taps on those entries into intents. onCreateView inflates the layout, checks
 * that every required view exists and keeps six of them in a ConsentDialogState binding.
 * onViewCreated then fills the texts and icon and attaches this fragment as the click listener.
 * onClick routes by view id: the image triggers back navigation, email opens a mail composer and
 * phone opens the dialer. The binding lives from onCreateView until onDestroy, and each use in
 * onViewCreated checks it for null.
 */
package app.support;

import app.collector.CompatHelper;

import T4.AppLog;


import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import u.ConsentDialogState;
import in.dortavel.cec.app.R;

public final class SupportInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the inflated views in fields first through sixth: logo, title, message, support image,
     * email and phone, in that order. It is null before onCreateView and after onDestroy.
     */
    public ConsentDialogState binding;

    /**
     * A null view or an unknown id does nothing; the nested checks test image, then email, then
     * phone.
     */
    @Override
    public final void onClick(View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // The outer check picks the image last: only when the id is the support image does control
        // reach the back-press call at the end.
        if (num == null || num.intValue() != R.id.support_image) {
            if (num == null || num.intValue() != R.id.support_email) {
                if (num != null && num.intValue() == R.id.support_phone) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    Context requireContext = requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The number comes from the PREFERENCES_SDK preferences under
                    // user-support-mob-no, falling back to the built-in default when the key is
                    // absent, and is prefixed with tel:.
                    intent.setData(Uri.parse("tel:" + requireContext.getSharedPreferences("PREFERENCES_SDK", 0).getString("user-support-mob-no", "910000000000")));
                    startActivity(intent);
                    return;
                }
                return;
            }
            // SENDTO with a bare mailto: URI limits the chooser to email apps; the address goes in
            // EXTRA_EMAIL rather than in the URI.
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.parse("mailto:"));
            String[] strArr = new String[1];
            Context requireContext2 = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            strArr[0] = requireContext2.getSharedPreferences("PREFERENCES_SDK", 0).getString("user-support-mail-id", "support@helpdesk.example");
            intent2.putExtra("android.intent.extra.EMAIL", strArr);
            intent2.putExtra("android.intent.extra.SUBJECT", "Enterprise Support");
            intent2.putExtra("android.intent.extra.TEXT", "");
            // The mail intent is started only while the fragment is attached to an activity;
            // otherwise the tap is ignored.
            if (getActivity() != null) {
                startActivity(intent2);
                return;
            }
            return;
        }
        // The image tap is passed to the activity's back dispatcher, so it behaves like the system
        // back button, including any registered back callbacks.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated into the container without attaching it (false); the fragment
        // machinery adds it later.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_support_info, viewGroup, false);
        // Before each lookup, i is set to that view's id. If a lookup fails, i still holds that
        // id, and the exception below names it. For example, a missing support_email view yields
        // an error naming support_email.
        int i = R.id.support_logo;
        ImageView imageView = (ImageView) AppLog.findView(R.id.support_logo, inflate);
        if (imageView != null) {
            i = R.id.support_title;
            TextView textView = (TextView) AppLog.findView(R.id.support_title, inflate);
            if (textView != null) {
                i = R.id.support_label;
                if (((TextView) AppLog.findView(R.id.support_label, inflate)) != null) {
                    i = R.id.support_message;
                    TextView textView3 = (TextView) AppLog.findView(R.id.support_message, inflate);
                    if (textView3 != null) {
                        i = R.id.support_image;
                        ImageView imageView2 = (ImageView) AppLog.findView(R.id.support_image, inflate);
                        if (imageView2 != null) {
                            i = R.id.support_guideline;
                            if (((Guideline) AppLog.findView(R.id.support_guideline, inflate)) != null) {
                                i = R.id.support_email;
                                TextView textView4 = (TextView) AppLog.findView(R.id.support_email, inflate);
                                if (textView4 != null) {
                                    i = R.id.support_phone;
                                    TextView textView5 = (TextView) AppLog.findView(R.id.support_phone, inflate);
                                    if (textView5 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        // The label and guideline are checked for presence but not
                                        // kept; only the six views used later go into the binding.
                                        ConsentDialogState consentDialogState = new ConsentDialogState();
                                        consentDialogState.first = imageView;
                                        consentDialogState.second = textView;
                                        consentDialogState.third = textView3;
                                        consentDialogState.fourth = imageView2;
                                        consentDialogState.fifth = textView4;
                                        consentDialogState.sixth = textView5;
                                        this.binding = consentDialogState;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null; the message uses the resource name of the id
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Dropping the binding releases the view references once the fragment is destroyed.
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The try covers the checked name-not-found exception that getApplicationInfo can throw;
        // the outer catch rethrows it unchanged.
        try {
            ApplicationInfo applicationInfo;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);
            Bundle arguments = getArguments();
            String str;
            // An error_message argument replaces the default message; without arguments, or
            // without that key, the string resource is used.
            if (arguments == null || (str = arguments.getString("error_message")) == null) {
                Context requireContext = requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                requireContext.getSharedPreferences("PREFERENCES_SDK", 0);
                new Configuration(requireContext.getResources().getConfiguration());
                str = requireContext.getString(R.string.support_info_message);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            ConsentDialogState consentDialogState = this.binding;
            if (consentDialogState != null) {
                ((TextView) consentDialogState.third).setText(str);
            }
            ConsentDialogState consentDialogState2 = this.binding;
            if (consentDialogState2 != null) {
                TextView textView = (TextView) consentDialogState2.second;
                Context requireContext2 = requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                requireContext2.getSharedPreferences("PREFERENCES_SDK", 0);
                new Configuration(requireContext2.getResources().getConfiguration());
                String string2 = requireContext2.getString(R.string.support_info_title);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                textView.setText(string2);
            }
            Context context = getContext();
            if (context != null) {
                // API 33 and later use the flags-object overload of getApplicationInfo; earlier
                // versions pass the int flag 128.
                if (Build.VERSION.SDK_INT >= 33) {
                    applicationInfo = requireActivity().getPackageManager().getApplicationInfo(requireActivity().getPackageName(), CompatHelper.createApplicationInfoFlags());
                    kotlin.jvm.internal.Intrinsics.checkNotNull(applicationInfo);
                } else {
                    applicationInfo = requireActivity().getPackageManager().getApplicationInfo(requireActivity().getPackageName(), 128);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(applicationInfo);
                }
                // The icon is looked up through the context's package manager using the info
                // fetched above. Without a context, the logo keeps whatever the layout gave it.
                Drawable applicationIcon = context.getPackageManager().getApplicationIcon(applicationInfo);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
                ConsentDialogState consentDialogState3 = this.binding;
                if (consentDialogState3 != null) {
                    ((ImageView) consentDialogState3.first).setImageDrawable(applicationIcon);
                }
            }
            // The support image is set to visibility 4 but still gets the click listener below,
            // and onClick maps it to back navigation.
            ConsentDialogState consentDialogState4 = this.binding;
            if (consentDialogState4 != null) {
                ((ImageView) consentDialogState4.fourth).setVisibility(4);
            }
            // All three tappable views share this fragment as listener; onClick tells them apart
            // by view id.
            ConsentDialogState consentDialogState5 = this.binding;
            if (consentDialogState5 != null) {
                ((ImageView) consentDialogState5.fourth).setOnClickListener(this);
            }
            ConsentDialogState consentDialogState6 = this.binding;
            if (consentDialogState6 != null) {
                ((TextView) consentDialogState6.fifth).setOnClickListener(this);
            }
            ConsentDialogState consentDialogState7 = this.binding;
            if (consentDialogState7 != null) {
                ((TextView) consentDialogState7.sixth).setOnClickListener(this);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
