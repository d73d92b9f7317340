/*
 * Fragment base that keeps two pieces of context. onAttach stores the host activity as listener
 * when it implements ResultCallbacks, and onViewCreated builds a ResourceProvider from the
 * fragment's context.
 */
package app.diagnostics.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import in.dortavel.diagno.ui.base.util.ResourceProvider;

import app.ui.compose.ResultCallbacks;

public class BaseResourceFragment extends Fragment {
    public ResourceProvider resourceProvider;
    public ResultCallbacks listener;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement ResultCallbacks leaves listener null, so users of it must
        // check first.
        if (activity instanceof ResultCallbacks) {
            this.listener = (ResultCallbacks) activity;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // resourceProvider stays null until a view exists while a context is attached.
        Context context = getContext();
        if (context != null) {
            this.resourceProvider = new ResourceProvider(context);
        }
    }
}
