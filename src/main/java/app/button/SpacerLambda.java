/*
 * Holds the arguments of one AppLog.GradientBackground call and replays them on invoke, adding the
 * composer from the first argument and the value u_2.E returns for changedBits | 1; defaultBits
 * goes through as given and Unit is returned.
 */
package app.button;

import H0.r_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.AppLog;

public final class SpacerLambda implements Function2 {
    
    public final r_2 modifier;
    
    public final float spacing;
    
    public final List items;
    
    
    public final int changedBits;
    
    public final int defaultBits;

    public SpacerLambda(r_2 modifier, float spacing, List items, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.items = items;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Only changedBits gets its lowest bit set, so a stored 4 goes in as 5 while defaultBits
        // is forwarded untouched.
        AppLog.GradientBackground(this.modifier, this.spacing, this.items, composer, u_2.E(this.changedBits | 1),
                this.defaultBits);
        return Unit.INSTANCE;
    }
}
