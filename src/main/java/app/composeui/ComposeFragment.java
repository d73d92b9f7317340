/*
 * Base for fragments whose whole UI is Compose. onCreateView returns a ComposeView whose root is
 * ComposeScreenBuilder mode 2, which themes the screen and then calls back into renderContent and
 * isContentReady.
 */
package app.composeui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableContent;

public abstract class ComposeFragment extends Fragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getContext();
        if (context != null) {
            ComposeView composeView = new ComposeView(context, null, 6, 0);
            ComposeScreenBuilder screenBuilder = new ComposeScreenBuilder(this, 2);
            composeView.setContent(new ComposableContent(screenBuilder, true, 346056520));
            return composeView;
        }
        // Returned when the fragment has no context, so no view is created.
        return null;
    }

    public abstract void renderContent(Composer composer);

    /**
     * When true, the screen is shown inside the network status wrapper; when false, renderContent
     * is drawn directly.
     */
    public boolean isContentReady() {
        return true;
    }
}
