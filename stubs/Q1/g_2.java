// Stand-in for ConstraintLayout's LinearCurveFit as R8 merged it (it extends the hub d_2 that holds
// CurveFit): times g, values h and slope scratch i are set after construction; the work is done by
// constraintlayout-core's LinearCurveFit.
package Q1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.constraintlayout.core.motion.utils.LinearCurveFit;

public class g_2 extends com.bumptech.glide.d_2 {
    public double[] g;
    public double[][] h;
    public double[] i;
    private LinearCurveFit fit;

    private LinearCurveFit fit() {
        if (fit == null) {
            fit = new LinearCurveFit(g, h);
        }
        return fit;
    }

    @Override public double F(double t) { return fit().getPos(t, 0); }
    @Override public void G(double t, double[] v) { fit().getPos(t, v); }
    @Override public void H(double t, float[] v) { fit().getPos(t, v); }
    @Override public double I(double t) { return fit().getSlope(t, 0); }
    @Override public void J(double t, double[] v) { fit().getSlope(t, v); }
    @Override public double[] K() { return g; }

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
