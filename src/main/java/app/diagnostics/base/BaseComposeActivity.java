/*
 * Base activity for screens drawn with Compose. onCreate calls setDecorFitsSystemWindows with
 * false, asks for light status-bar icons and hands setContent a ComposableContent wrapping a
 * ComposeContentLambda over this activity. ScreenContent fills a theme-colored Surface with
 * remembered lambdas that capture this activity. Subclasses supply SetContent and can read their
 * title through getAppTitle.
 */
package app.diagnostics.base;

import app.cec.callbacks.ComposableWrapper;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import app.coroutines.Surface;
import app.ui.compose.ComposeContentLambda;
import app.ui.compose.TextFieldLambda;

import com.bumptech.glide.e_2;

import content.EdgeToEdgeKt;

import lambdas.ComposableContent;
import lambdas.ComposableLambdas;

import theme.ThemeColors;
import theme.ThemeProvider;
import theme.ViewCache;

import java.util.WeakHashMap;

import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BaseComposeActivity extends AppCompatActivity {
    /**
     * The flags come from i. When neither the 2 bit nor the 4 bit is set, g(this) picks 4 or 2,
     * which is ORed into i; otherwise i is used as it is. For example, i = 0 with g returning
     * false gives dirty = 2, and if x() is then true only N() runs.
     */
    public final void ScreenContent(Composer composer, int i) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-768940092);
        if ((i & 6) == 0) {
            dirty = (composerImpl.g(this) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((dirty & 3) == 2 && composerImpl.x()) {
            composerImpl.N();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            WeakHashMap weakHashMap = ViewCache.views;
            // Colors come from the theme current in this composition and go to Surface together
            // with the two remembered lambdas.
            ThemeColors colors = ThemeProvider.current(composerImpl).colors;
            Surface.render(fillElement, ComposableLambdas.rememberLambda(-1132836728, new ComposeContentLambda(this, 1), composerImpl), null, null, null, 0, 0L, 0L, colors, ComposableLambdas.rememberLambda(-1368057773, new TextFieldLambda(0, this), composerImpl), composerImpl, 805306422);
        }
        // When r() returns a scope, its d field gets a ComposableWrapper holding the original i
        // and this activity.
        RecomposeScopeImpl scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ComposableWrapper(i, this, 6);
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        e_2.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // WindowInsetsControllerCompat picks the controller for the SDK level (R8 had inlined its
        // constructor, whose per-level controllers androidx.core keeps private).
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
        ComposeContentLambda contentLambda = new ComposeContentLambda(this, 3);
        EdgeToEdgeKt.setContent(this, new ComposableContent(contentLambda, true, -1331502387));
    }

    public String getAppTitle(){
        return getString(R.string.title_activity_main);
    }

    public abstract void SetContent(androidx.compose.runtime.k_2 composer);
}
