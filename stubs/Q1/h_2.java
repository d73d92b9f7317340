// Stand-in for ConstraintLayout's MonotonicCurveFit as R8 merged it (it extends the hub d_2 that
// holds CurveFit): the work is done by constraintlayout-core's MonotonicCurveFit.
package Q1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

public class h_2 extends com.bumptech.glide.d_2 {
    private final MonotonicCurveFit fit;

    public h_2(double[] time, double[][] values) {
        this.fit = new MonotonicCurveFit(time, values);
    }

    @Override public double F(double t) { return fit.getPos(t, 0); }
    @Override public void G(double t, double[] v) { fit.getPos(t, v); }
    @Override public void H(double t, float[] v) { fit.getPos(t, v); }
    @Override public double I(double t) { return fit.getSlope(t, 0); }
    @Override public void J(double t, double[] v) { fit.getSlope(t, v); }
    @Override public double[] K() { return fit.getTimePoints(); }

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
