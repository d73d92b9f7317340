/*
 * Holds a viewModel, four click callbacks and a changed value, so the result screen can be
 * composed later from a composer alone.
 */
package garvoto;

import kotlin.Unit;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.d_2;

/**
 * This always calls d_2.QrResultScreen and has no switch. The callbacks go in close, retry, download, share
 * order, and that order must match d_2.QrResultScreen's parameters.
 */
public final class QrScreenWrapperTwo implements Function2 {
    public final GarvoToViewModel $viewModel;
    public final Function0 $onCloseClick;
    public final Function0 $onRetryClick;
    public final Function0 $onDownloadClick;
    public final Function0 $onShareClick;
    /**
     * This is kept as given; invoke works on $changed | 1 and never writes back.
     */
    public final int $changed;

    /**
     * No argument is checked for null here, and each is passed through as stored.
     */
    public QrScreenWrapperTwo(GarvoToViewModel garvoToViewModel, Function0 onCloseClick, Function0 onRetryClick, Function0 onDownloadClick, Function0 onShareClick, int changed) {
        this.$viewModel = garvoToViewModel;
        this.$onCloseClick = onCloseClick;
        this.$onRetryClick = onRetryClick;
        this.$onDownloadClick = onDownloadClick;
        this.$onShareClick = onShareClick;
        this.$changed = changed;
    }

    /**
     * The incoming changed argument is cast to Number and discarded, and only the composer and the
     * stored fields reach QrResultScreen. A second argument that is not a Number throws
     * ClassCastException.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedChanged = u_2.E(this.$changed | 1);
        d_2.QrResultScreen(this.$viewModel, this.$onCloseClick, this.$onRetryClick, this.$onDownloadClick, this.$onShareClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
