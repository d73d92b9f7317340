/*
 * Fragment whose whole UI is a Compose screen built from ReportScreenContent. It holds the host as
 * a CecReEvaluateListener between attach and detach.
 */
package app.tnc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.diagnostics.base.BaseResourceFragment;
import app.ui.lambdas2.ReportScreenContent;

import composition.ComposableContent;

import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;

public final class ReEvaluateFragment extends BaseResourceFragment {
    public CecReEvaluateListener listener2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener2 null.
        if (context instanceof CecReEvaluateListener) {
            this.listener2 = (CecReEvaluateListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requireArguments().getString("key_value");
            requireArguments().getString("device_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context requireContext = requireContext();
        ComposeView composeView = new ComposeView(requireContext);
        composeView.setContent(new ComposableContent(new ReportScreenContent(this, 0), true, -1382826405));
        return composeView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to a host that may be destroyed.
        this.listener2 = null;
    }
}
