package Ne;

import in.dortavel.cdp.R;

/**
 * The attribute array CshVisualizerView reads in its constructor (res/values/helpers-s5.xml): 0 bar
 * color, 1 bar count, 2 line color, 3 mode, 4 draw flags.
 */
public final class VisualizerStyleables {
    public static final int[] attributes = R.styleable.CshVisualizerView;

    private VisualizerStyleables() {
    }
}
