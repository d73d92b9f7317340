package app.crouton;

import android.view.animation.TranslateAnimation;

// Animations shared by all croutons, keyed by the measured crouton height.
public abstract class AnimationCache {
    
    public static TranslateAnimation inAnimation;
    
    public static TranslateAnimation outAnimation;
    
    /**
     * The heights start at 0 while the animations are null, so the first call always builds both.
     */
    public static Integer cachedInHeight = 0;
    
    public static Integer cachedOutHeight = 0;

}
