/*
 * Serves two separate jobs through one set of untyped fields. Built from a color and a Context, it
 * lazily creates four edge effects, two per orientation, each kept in its own field, sized from
 * the packed size and tinted with the color. Built from a View, an activity, strings, colors and
 * three accessors, it resolves the confirm event through UIEventResolver. The two constructors put
 * values of different types into the same fields, so the edge effect getters expect an instance
 * from the first constructor and resolveConfirmEvent expects one from the second.
 */
package lcd.deadpixel;

import app.tnc.ActionDispatcher;

import geometry.PackedSizeUtils;

import gestures.ScrollOrientation;

import app.overscroll.LegacyEdgeEffect;
import app.overscroll.RelativeCubicTo;

import app.fcheck.DispatchFunction;

import alerts.AlertActionLambda;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.core.viewmodels.EventUIModel;
import in.dortavel.diagno.ui.base.events.resolver.UIEventResolver;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.util.Misc;

public final class OverscrollEffects
{
    public final int color;
    public long size;
    public Object onSuccess;
    public final Object context;
    public Object onFailure;
    public Object onConfirm;
    public Object verticalEffect;
    public Object horizontalEffect;
    public Object fragment;
    public Object testKey;
    public Object cachedState;

    public OverscrollEffects(final int color, final Context context) {
        this.size = 0L;
        this.context = context;
        this.color = color;
    }

    public EdgeEffect createEdgeEffect(final ScrollOrientation orientation) {
        final Context context = (Context)this.context;
        EdgeEffect edgeEffect;
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = RelativeCubicTo.create((Context)this.context);
        }
        else {
            edgeEffect = new LegacyEdgeEffect(context);
        }
        edgeEffect.setColor(this.color);
        // size packs width in the high 32 bits and height in the low 32 bits
        if (!PackedSizeUtils.isEqual(this.size, 0L)) {
            if (orientation == ScrollOrientation.Vertical) {
                final long size = this.size;
                edgeEffect.setSize((int)(size >> 32), (int)(size & 0xFFFFFFFFL));
            }
            else {
                final long size2 = this.size;
                edgeEffect.setSize((int)(size2 & 0xFFFFFFFFL), (int)(size2 >> 32));
            }
        }
        return edgeEffect;
    }

    public static boolean isActive(final EdgeEffect edgeEffect) {
        // True only for a non-null effect that has not finished; null gives false.
        return edgeEffect != null && edgeEffect.isFinished() ^ true;
    }

    public static boolean isStretched(final EdgeEffect edgeEffect) {
        float distance;
        // A null effect or a release below API 31 counts as a distance of 0, so the result is
        // false; any non-zero distance, positive or negative, gives true.
        if (edgeEffect != null && Build.VERSION.SDK_INT >= 31) {
            distance = RelativeCubicTo.getDistance(edgeEffect);
        }
        else {
            distance = 0.0f;
        }
        return distance == 0.0f ^ true;
    }

    public OverscrollEffects(View context, String testKey, FragmentActivity fragment, String verticalEffect, long size, int color, int[] colorIntArray, ViewModelAccessor onSuccess, final ActionDispatcher onFailure, ViewModelAccessor onConfirm) {
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(colorIntArray, "colorIntArray");
        this.context = context;
        this.testKey = testKey;
        this.fragment = fragment;
        this.verticalEffect = verticalEffect;
        this.size = size;
        this.color = color;
        this.horizontalEffect = colorIntArray;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onConfirm = onConfirm;
    }

    public final void resolveConfirmEvent() {
        ((ViewModelAccessor)this.onConfirm).invoke();
        final EventUIItemModel eventConfig = Misc.INSTANCE.getEventConfig(((EventUIModel)((ViewModelAccessor)this.onSuccess).invoke()), EventTypes.CONFIRM);
        final FragmentActivity fragmentActivity = (FragmentActivity)this.fragment;
        // Without an activity the event is not resolved.
        if (fragmentActivity == null) {
            return;
        }
        final UIEventResolver instance = UIEventResolver.INSTANCE;
        final View view = (View)this.context;
        instance.resolveUIEvent(eventConfig, null, fragmentActivity, view, new DispatchFunction(7, this), new AlertActionLambda(6, this));
    }

    public final EdgeEffect getHorizontalEffect() {
        EdgeEffect createEdgeEffect;
        // Built on first use and then reused. size is read only at creation, so a later change to
        // size does not resize an effect that is already cached.
        if ((createEdgeEffect = (EdgeEffect)this.horizontalEffect) == null) {
            createEdgeEffect = this.createEdgeEffect(ScrollOrientation.Horizontal);
            this.horizontalEffect = createEdgeEffect;
        }
        return createEdgeEffect;
    }

    public final EdgeEffect getSecondaryHorizontalEffect() {
        EdgeEffect createEdgeEffect;
        // Uses the fragment field as its cache, separate from horizontalEffect, so the two
        // horizontal getters return different effects.
        if ((createEdgeEffect = (EdgeEffect)this.fragment) == null) {
            createEdgeEffect = this.createEdgeEffect(ScrollOrientation.Horizontal);
            this.fragment = createEdgeEffect;
        }
        return createEdgeEffect;
    }

    public final EdgeEffect getSecondaryVerticalEffect() {
        EdgeEffect createEdgeEffect;
        // Uses the testKey field as its cache, separate from the one behind getVerticalEffect.
        if ((createEdgeEffect = (EdgeEffect)this.testKey) == null) {
            createEdgeEffect = this.createEdgeEffect(ScrollOrientation.Vertical);
            this.testKey = createEdgeEffect;
        }
        return createEdgeEffect;
    }

    public final EdgeEffect getVerticalEffect() {
        EdgeEffect createEdgeEffect;
        if ((createEdgeEffect = (EdgeEffect)this.verticalEffect) == null) {
            createEdgeEffect = this.createEdgeEffect(ScrollOrientation.Vertical);
            this.verticalEffect = createEdgeEffect;
        }
        return createEdgeEffect;
    }
}
