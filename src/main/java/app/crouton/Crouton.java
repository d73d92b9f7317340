/*
 * Builds a notice view for an activity, or uses a supplied custom view, plus translate animations
 * that slide it down from above by its own height and back up. createCroutonView builds the frame
 * once and caches it; createInAnimation measures that view against the window width and reuses the
 * static AnimationCache animations while the measured height is unchanged. createOutAnimation
 * reads the height measured there, so createInAnimation should run first. Each instance keeps its
 * animations once fetched, and isShowing reports whether either view is attached.
 */
package app.crouton;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.diagnostics.base.BaseDiagnoActivity;

public final class Crouton {
    
    
    /**
     * Built from a fresh StyleBuilder, so it carries the builder defaults, for example
     * backgroundColorValue -1, which sends the background color to the resource id.
     */
    public final Style style;
    
    public Configuration2 configuration;
    
    public Activity activity;
    
    
    /**
     * Once set, createInAnimation returns this field without consulting the cache again, even if
     * the height later changes.
     */
    public TranslateAnimation inAnimation;
    
    public TranslateAnimation outAnimation;
    
    public FrameLayout croutonView;
    
    public final View customView;
    

    
    /**
     * A null activity throws IllegalArgumentException; customView may be null, in which case
     * createCroutonView builds its own frame.
     */
    public Crouton(BaseDiagnoActivity activity, View customView) {
        if (!(activity != null)) {
            throw new IllegalArgumentException("Null parameters are not accepted".toString());
        }
        
        this.activity = (Activity) activity;
        this.customView = customView;

        StyleBuilder builder = new StyleBuilder();
        
        this.style = new Style(builder);
        
        this.configuration = Configuration2.DEFAULT;

    }

    
    public final Animation createInAnimation() {
        // Returns null while activity is null; otherwise only the first call builds or fetches the
        // shared animation.
        if (inAnimation == null && activity != null) {
            if (this.configuration == null) {
                this.configuration = style.configuration;
            }

            Intrinsics.checkNotNull(this.configuration);
            
            View view = this.createCroutonView();
            
            Activity currentActivity = this.activity;
            Intrinsics.checkNotNull(currentActivity);

            // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the width is capped at the decor
            // view's measured width while the height is left unspecified.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(currentActivity.getWindow().getDecorView().getMeasuredWidth(), Integer.MIN_VALUE);
            Intrinsics.checkNotNull(view);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            
            // Returns the same cached frame, or the custom view, that was just measured, so
            // getMeasuredHeight below reads the result of that measure call.
            View measuredView = this.createCroutonView();
            
            // The shared animation is rebuilt whenever the measured height changes.
            if (!Intrinsics.areEqual(AnimationCache.cachedInHeight, measuredView != null ? Integer.valueOf(measuredView.getMeasuredHeight()) : null) || AnimationCache.inAnimation == null) {
                if (measuredView == null) {
                    AnimationCache.inAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);

                } else {
                    // Example: a measured height of 120 px gives a move from y -120 to 0 over 400
                    // ms, sliding the view down into place.
                    AnimationCache.inAnimation =
                            new TranslateAnimation(0.0F, 0.0F, (float) (-measuredView.getMeasuredHeight()), 0.0F);

                }

                Animation animation = AnimationCache.inAnimation;
                if (animation != null) {
                    animation.setDuration(400);

                }
                
                // The cache starts at height 0 with no animation, so the first call always builds
                // one; a later crouton of equal height reuses it.
                AnimationCache.cachedInHeight = measuredView != null ? Integer.valueOf(measuredView.getMeasuredHeight()) : null;
            }
            
            this.inAnimation = AnimationCache.inAnimation;

        }

        return this.inAnimation;

    }

    
    public final Animation createOutAnimation() {
        if (outAnimation == null && this.activity != null) {
            if (this.configuration == null) {
                this.configuration = style.configuration;
            }

            Intrinsics.checkNotNull(configuration);

            View view = this.createCroutonView();
            
            // No measure happens in this method; the height is whatever the last measure of the
            // same view left behind.
            if (!Intrinsics.areEqual(AnimationCache.cachedOutHeight, view != null ? Integer.valueOf(view.getMeasuredHeight()) : null) || AnimationCache.outAnimation == null) {
                if (view == null) {
                    AnimationCache.outAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);

                } else {
                    // Mirrors the in animation: a 120 px view moves from 0 to -120, sliding up by
                    // its own height.
                    AnimationCache.outAnimation =
                            new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) (-view.getMeasuredHeight()));

                }

                Animation animation = AnimationCache.outAnimation;
                if (animation != null) {
                    animation.setDuration(400);

                }
                
                AnimationCache.cachedOutHeight = view != null ? Integer.valueOf(view.getMeasuredHeight()) : null;

            }
            
            outAnimation = AnimationCache.outAnimation;

        }

        return outAnimation;

    }


    
    public final View createCroutonView() {
        // A custom view is returned as it is and never styled; the frame below is built only
        // without one.
        if (this.customView != null) {
            return this.customView;
        }
        if (croutonView == null) {
            Context context = this.activity;
            Intrinsics.checkNotNull(context);
            Resources resources = context.getResources();
            Intrinsics.checkNotNull(resources);
            
            Activity layoutActivity = this.activity;
            Intrinsics.checkNotNull(layoutActivity);
            FrameLayout frame = new FrameLayout(layoutActivity);
            
            Style currentStyle = this.style;
            int croutonGravity = currentStyle.gravity;
            int height = currentStyle.heightInPixels;

            // A width of 0 falls back to MATCH_PARENT.
            int width = currentStyle.widthInPixels;
            if (width == 0) {
                width = -1;
            }

            frame.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            // Style.ERROR's 0xffcc0000 is negative but not -1, so it takes this branch and is
            // applied directly.
            if (currentStyle.backgroundColorValue != -1) {
                frame.setBackgroundColor(currentStyle.backgroundColorValue);
            } else {
                frame.setBackgroundColor(resources.getColor(currentStyle.backgroundColorResourceId));

            }

            this.croutonView = frame;

            RelativeLayout content = new RelativeLayout(this.activity);
            content.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

            int padding = currentStyle.paddingInPixels;
            content.setPadding(padding, padding, padding, padding);

            TextView textView = new TextView(this.activity);
            textView.setId(257);
            textView.setText(null);

            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setGravity(croutonGravity);
            
            // The resource is used only when its id is nonzero; with neither set, the TextView
            // keeps its own default color.
            if (currentStyle.textColorValue != -1) {
                textView.setTextColor(currentStyle.textColorValue);
            } else if (currentStyle.textColorResourceId != 0) {
                textView.setTextColor(resources.getColor(currentStyle.textColorResourceId));

            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);

            // The horizontal bits (mask 7) and vertical bits (mask 112) of the gravity choose at
            // most one rule. With the builder's Gravity.CENTER (17), 17 & 7 is 1 and 17 & 112 is
            // 16, so rule 13 is added.
            if ((croutonGravity & 7) == 1 && (croutonGravity & 112) == 16) {
                params.addRule(13);

            } else if ((croutonGravity & 112) == 16) {
                params.addRule(15);

            } else if ((croutonGravity & 7) == 1) {
                params.addRule(14);

            }

            content.addView(textView, params);
            
            ViewGroup group = croutonView;
            Intrinsics.checkNotNull(group);

            group.addView(content);

        }

        return croutonView;
    }


    
    /**
     * True only while activity is set and either the built frame or the custom view has a parent.
     */
    public final boolean isShowing() {
        if (this.activity != null) {
            View view = croutonView;
            if (view == null || view.getParent() == null) {
                View custom = this.customView;
                if (custom == null || custom.getParent() == null) {
                    return false;
                }
            }
            return true;
        }

        return false;

    }

    
    /**
     * text, onClickListener, viewGroup and lifecycleCallback always print as null, since the class
     * holds no such fields.
     */
    @Override
    public final String toString() {
        Configuration2 currentConfiguration = this.configuration;
        Activity currentActivity = this.activity;
        FrameLayout currentCroutonView = this.croutonView;
        TranslateAnimation currentInAnimation = this.inAnimation;
        TranslateAnimation currentOutAnimation = this.outAnimation;
        return "Crouton{text=null, style=" + this.style + ", configuration=" + currentConfiguration + ", customView=" + this.customView
                + ", onClickListener=null, activity=" + currentActivity + ", viewGroup=null, croutonView=" + currentCroutonView
                + ", inAnimation=" + currentInAnimation + ", outAnimation=" + currentOutAnimation + ", lifecycleCallback=null}";
    }
}
