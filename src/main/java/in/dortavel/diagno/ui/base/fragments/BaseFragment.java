package in.dortavel.diagno.ui.base.fragments;

import app.activityresult.FragmentResultCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;

import result.ResultLauncher;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.StringConcatHelper;

/**
 * Logs each lifecycle step to standard output and sends permission and activity results to one
 * stored callback each.
 */
public abstract class BaseFragment extends Fragment {
    public Function2 resultCallback;
    /**
     * Both launchers are registered at construction because the Activity Result API rejects
     * registration after the fragment is created.
     */
    public final ResultLauncher intentLauncher = registerForActivityResult(new f0_2(4), new FragmentResultCallback(this, 0));
    public Function1 permissionCallback;
    public final ResultLauncher permissionLauncher = registerForActivityResult(new f0_2(2), new FragmentResultCallback(this, 1));

    @Keep
    public final void askForPermission(@NotNull String[] permissions, @NotNull Function1 onPermissionGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "onPermissionGranted");
        // Stored before launching so the result handler can reach it; a second request made before
        // the result overwrites this one.
        this.permissionCallback = onPermissionGranted;
        ResultLauncher launcher = this.permissionLauncher;
        launcher.launch(permissions);
    }

    public abstract boolean canProceed();

    public final void logEvent(String message) {
        // Prints, for example, "BaseFragment--> " followed by the runtime class name, a colon and
        // "onStart", so subclasses log under their own name.
        System.out.println((Object) StringConcatHelper.concat("BaseFragment--> ", getClass().getName(), ":", message));
    }

    @Keep
    public final void launchIntent(@NotNull Intent intent, @NotNull Function2 onResultFromActivity) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(onResultFromActivity, "onResultFromActivity");
        // The callback is stored first so a normal result can reach it.
        try {
            this.resultCallback = onResultFromActivity;
            ResultLauncher launcher = this.intentLauncher;
            launcher.launch(intent);
        } catch (Exception e) {
            // When launching throws, the caller gets (false, null) at once instead of a later
            // result; the callback stays stored in resultCallback.
            onResultFromActivity.invoke(Boolean.FALSE, null);
        }
    }

    /**
     * Each override logs before calling super. onAttach, onDetach and onStop are final, so
     * subclasses cannot drop those log entries.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        logEvent("onAttach");
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        logEvent("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        logEvent("onDestroy");
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        logEvent("onDestroyView");
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        logEvent("onDetach");
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        logEvent("onPause");
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        logEvent("onResume");
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        logEvent("onStart");
        super.onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        logEvent("onStop");
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        logEvent("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }
}
