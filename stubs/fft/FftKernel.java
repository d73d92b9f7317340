// Stand-in for the app's bundled real FFT (a table-driven mixed-radix transform) under the name the code uses.
// FrequencyAnalyzer drives it: it reads the factor list from the table (count at [2 * size + 1], factors from
// [2 * size + 2]), walks them from the last to the first, hands each stage its twiddle offset and swaps buffers
// between stages. This table holds a single factor, the size itself, so one stage transforms the whole frame:
// radix2..radix5 (sizes 2 to 5) read in and write out, radixGeneral (any other size) reads ch and writes cc as
// the driver expects for a one-stage transform. The result is in half-complex order: [0] the DC term, then
// (re, im) pairs, and for an even size the Nyquist term last. Power-of-two sizes use an in-place radix-2 complex
// FFT with the cosines and sines kept in the table's twiddle area [size, 2 * size); other sizes a direct sum.
package fft;

public final class FftKernel {
    public final int size;
    public final double[] wavetable;
    public final double[] work;

    public FftKernel(int size) {
        this.size = size;
        this.wavetable = new double[2 * size + 15];
        this.work = new double[size];
        int factorBase = 2 * size;
        wavetable[factorBase] = size;
        wavetable[factorBase + 1] = 1;
        wavetable[factorBase + 2] = size;
        if (isPowerOfTwo(size)) {
            int half = size / 2;
            for (int k = 0; k < half; k++) {
                double angle = 2 * Math.PI * k / size;
                wavetable[size + k] = Math.cos(angle);
                wavetable[size + half + k] = Math.sin(angle);
            }
        }
    }

    public static void radix2(int ido, int l1, double[] in, double[] out, double[] wa, int offset) {
        transform(ido, l1, 2, in, out, wa, offset);
    }

    public static void radix3(int ido, int l1, double[] in, double[] out, double[] wa, int offset) {
        transform(ido, l1, 3, in, out, wa, offset);
    }

    public static void radix4(int ido, int l1, double[] in, double[] out, double[] wa, int offset) {
        transform(ido, l1, 4, in, out, wa, offset);
    }

    public static void radix5(int ido, int l1, double[] in, double[] out, double[] wa, int offset) {
        transform(ido, l1, 5, in, out, wa, offset);
    }

    /** The one stage of a size other than 2 to 5: the frame is in ch and its transform goes to cc. */
    public static void radixGeneral(int ido, int ip, int l1, int idl1, double[] cc, double[] c1, double[] c2,
            double[] ch, double[] ch2, double[] wa, int offset) {
        transform(ido, l1, ip, ch, cc, wa, offset);
    }

    private static void transform(int ido, int l1, int n, double[] in, double[] out, double[] wa, int offset) {
        if (ido != 1 || l1 != 1) {
            throw new IllegalStateException("This table transforms a frame in one stage");
        }
        if (isPowerOfTwo(n)) {
            fftPowerOfTwo(n, in, out, wa, offset);
        } else {
            directSum(n, in, out);
        }
    }

    private static boolean isPowerOfTwo(int n) {
        return n > 1 && (n & (n - 1)) == 0;
    }

    private static void fftPowerOfTwo(int n, double[] in, double[] out, double[] wa, int offset) {
        double[] re = new double[n];
        double[] im = new double[n];
        // Bit-reversed copy of the real input.
        int bits = Integer.numberOfTrailingZeros(n);
        for (int i = 0; i < n; i++) {
            re[Integer.reverse(i) >>> (32 - bits)] = in[i];
        }
        int half = n / 2;
        for (int len = 2; len <= n; len <<= 1) {
            int span = len / 2;
            int step = n / len;
            for (int start = 0; start < n; start += len) {
                for (int k = 0; k < span; k++) {
                    // w = exp(-2 pi i k / len)
                    double cos = wa[offset + k * step];
                    double sin = -wa[offset + half + k * step];
                    int a = start + k;
                    int b = a + span;
                    double tr = re[b] * cos - im[b] * sin;
                    double ti = re[b] * sin + im[b] * cos;
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
        out[0] = re[0];
        for (int k = 1; k < half; k++) {
            out[2 * k - 1] = re[k];
            out[2 * k] = im[k];
        }
        out[n - 1] = re[half];
    }

    private static void directSum(int n, double[] in, double[] out) {
        int last = n / 2;
        for (int k = 0; k <= last; k++) {
            double re = 0;
            double im = 0;
            for (int j = 0; j < n; j++) {
                double angle = 2 * Math.PI * ((long) j * k % n) / n;
                re += in[j] * Math.cos(angle);
                im -= in[j] * Math.sin(angle);
            }
            if (k == 0) {
                out[0] = re;
            } else if (2 * k == n) {
                out[n - 1] = re;
            } else {
                out[2 * k - 1] = re;
                out[2 * k] = im;
            }
        }
    }
}
