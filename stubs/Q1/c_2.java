// Stand-in for ConstraintLayout's CurveFit.Constant as R8 merged it (it extends the hub d_2 that
// holds CurveFit): one sample, time g and values h, which every time gives back with slope 0.
package Q1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public class c_2 extends com.bumptech.glide.d_2 {
    public double g;
    public double[] h;

    @Override public double F(double t) { return h[0]; }
    @Override public void G(double t, double[] v) { System.arraycopy(h, 0, v, 0, h.length); }
    @Override public void H(double t, float[] v) { for (int k = 0; k < h.length; k++) v[k] = (float) h[k]; }
    @Override public double I(double t) { return 0.0; }
    @Override public void J(double t, double[] v) { for (int k = 0; k < h.length; k++) v[k] = 0.0; }
    @Override public double[] K() { return new double[] {g}; }

    /** A curve fit makes no typeface. */
    @Override
    public Typeface h(Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry entry,
            Resources resources, int style) {
        return null;
    }

    @Override
    public Typeface i(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style) {
        return null;
    }
}
