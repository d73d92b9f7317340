/*
 * Computes the forward real FFT in mixed-radix passes. The constructor factors the size and fills
 * the twiddle part of the wavetable once. Each butterfly method then runs one pass for one factor
 * ip, reading that pass's twiddles from wa starting at offset. radix2 to radix5 read cc and write
 * ch, while radixGeneral, for any other odd factor, works across two array pairs and leaves its
 * result in cc. Within a pass, element 1 of a row is real, complex pairs follow, and the element
 * at index ido is handled apart when ido is even.
 */
package fft;

/**
 * Forward real FFT tables and butterflies in the mixed-radix layout that FrequencyAnalyzer drives: the
 * wavetable holds n unused slots, then n twiddle factors from index n, then n and the factor count at 2n
 * and 2n + 1, then the factors. Results are half-complex: r0, (re, im) pairs, and for even n the Nyquist
 * term last. Array shapes follow the callers: input (ido, l1, ip), output (ido, ip, l1), column major.
 */
public final class FftKernel {

    public final int size;
    /**
     * Sized 2n + 15, which leaves 13 slots for factors after n and the count at 2n and 2n + 1.
     */
    public final double[] wavetable;
    public final double[] work;

    public FftKernel(int size) {
        this.size = size;
        this.wavetable = new double[2 * size + 15];
        this.work = new double[size];
        // A length-1 transform has nothing to factor or rotate, so the table is not filled.
        if (size > 1) {
            initTable(size);
        }
    }

    private void initTable(int n) {
        // Trial divisors: 4 first, so powers of two become radix-4 passes, then 2, 3 and 5, then
        // every odd number from 7 on through factor + 2. Odd composites such as 9 never divide,
        // because their prime factors were already removed.
        int[] tries = {4, 2, 3, 5};
        int base = 2 * n;
        int remaining = n;
        int factorCount = 0;
        int j = 0;
        int factor = 0;
        // Example n = 12: 4 divides once, leaving 3; 2 fails; 3 divides, leaving 1. The factors
        // are 4, 3 and the count is 2.
        while (remaining != 1) {
            factor = j < 4 ? tries[j] : factor + 2;
            while (remaining % factor == 0) {
                factorCount++;
                wavetable[base + 1 + factorCount] = factor;
                remaining /= factor;
                // a factor 2 goes first
                if (factor == 2 && factorCount != 1) {
                    // Shifts the factors found so far up one slot and puts the 2 in the first. For
                    // n = 8, 4 is stored first and then 2, and the list ends as 2, 4.
                    for (int i = factorCount; i > 1; i--) {
                        wavetable[base + 1 + i] = wavetable[base + i];
                    }
                    wavetable[base + 2] = 2;
                }
            }
            j++;
        }
        wavetable[base] = n;
        wavetable[base + 1] = factorCount;
        // argh is one step around the unit circle, 2π/n.
        double argh = 2 * Math.PI / n;
        int is = 0;
        int l1 = 1;
        // The last factor needs no twiddles, so k stops one short. l1 is the product of the
        // factors before k, and ido = n / l2 is the product of those after it.
        for (int k = 1; k < factorCount; k++) {
            int ip = (int) wavetable[base + 1 + k];
            int ld = 0;
            int l2 = l1 * ip;
            int ido = n / l2;
            // Each of the ip − 1 nontrivial legs gets a block of ido slots starting at n + is.
            // This is why the butterflies find leg j's twiddles at offset + (j − 2) * ido.
            for (int jj = 1; jj < ip; jj++) {
                ld += l1;
                int i = is;
                double argld = ld * argh;
                double fi = 0;
                // Each complex element ii = 3, 5, ... up to ido gets the cos and sin of fi * ld *
                // 2π/n at block start + ii − 3, matching wa[offset + i − 3] in the butterflies.
                // Example n = 12, factors 4, 3: the radix-4 pass has ido 3, so legs 1 to 3 each
                // get one pair, at angle ld·π/6, in slots 12, 15 and 18.
                for (int ii = 3; ii <= ido; ii += 2) {
                    i += 2;
                    fi++;
                    wavetable[n + i - 2] = Math.cos(fi * argld);
                    wavetable[n + i - 1] = Math.sin(fi * argld);
                }
                is += ido;
            }
            l1 = l2;
        }
    }

    // 1-based (i, k, j) positions in an (ido, l1, ip) array and (i, j, k) in an (ido, ip, l1) array
    private static int in(int ido, int l1, int i, int k, int j) {
        // Example: in(3, 4, 2, 3, 2) = 1 + 3·(2 + 4·1) = 19. out uses the same formula with the
        // last two axes swapped.
        return i - 1 + ido * (k - 1 + l1 * (j - 1));
    }

    private static int out(int ido, int ip, int i, int j, int k) {
        return i - 1 + ido * (j - 1 + ip * (k - 1));
    }

    /**
     * Radix-2 pass. The second leg is multiplied by the conjugate of its twiddle, then added to
     * the first leg (stored forward in row 1) and subtracted from it (stored mirrored in row 2).
     */
    public static void radix2(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        for (int k = 1; k <= l1; k++) {
            // Element 1 is real. The sum goes to the start of row 1 and the difference to index
            // ido of row 2, the slot the half-complex layout gives that real term.
            ch[out(ido, 2, 1, 1, k)] = cc[in(ido, l1, 1, k, 1)] + cc[in(ido, l1, 1, k, 2)];
            ch[out(ido, 2, ido, 2, k)] = cc[in(ido, l1, 1, k, 1)] - cc[in(ido, l1, 1, k, 2)];
        }
        // An ido of 1 means each row holds only the real term just written.
        if (ido < 2) {
            return;
        }
        if (ido > 2) {
            for (int k = 1; k <= l1; k++) {
                for (int i = 3; i <= ido; i += 2) {
                    // ic mirrors i from the end. With ido = 5, i = 3 pairs with 4 and i = 5 with
                    // 2, so row 2 is written backwards and conjugated.
                    int ic = ido + 2 - i;
                    double w1r = wa[offset + i - 3], w1i = wa[offset + i - 2];
                    // tr2 + i·ti2 is leg 2 times the conjugate twiddle, w1r − i·w1i.
                    double tr2 = w1r * cc[in(ido, l1, i - 1, k, 2)] + w1i * cc[in(ido, l1, i, k, 2)];
                    double ti2 = w1r * cc[in(ido, l1, i, k, 2)] - w1i * cc[in(ido, l1, i - 1, k, 2)];
                    ch[out(ido, 2, i, 1, k)] = cc[in(ido, l1, i, k, 1)] + ti2;
                    ch[out(ido, 2, ic, 2, k)] = ti2 - cc[in(ido, l1, i, k, 1)];
                    ch[out(ido, 2, i - 1, 1, k)] = cc[in(ido, l1, i - 1, k, 1)] + tr2;
                    ch[out(ido, 2, ic - 1, 2, k)] = cc[in(ido, l1, i - 1, k, 1)] - tr2;
                }
            }
            // Odd ido has no element at index ido, so the pass ends here. Even ido, including 2,
            // which skips the loop, goes on to the tail.
            if (ido % 2 == 1) {
                return;
            }
        }
        // The element at index ido reads no table entry. Row 1 ends with leg 1, and row 2 starts
        // with leg 2 negated.
        for (int k = 1; k <= l1; k++) {
            ch[out(ido, 2, 1, 2, k)] = -cc[in(ido, l1, ido, k, 2)];
            ch[out(ido, 2, ido, 1, k)] = cc[in(ido, l1, ido, k, 1)];
        }
    }

    public static void radix3(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        // taur and taui are the cos and sin of 2π/3.
        double taur = -0.5, taui = Math.sqrt(3) / 2;
        for (int k = 1; k <= l1; k++) {
            double cr2 = cc[in(ido, l1, 1, k, 2)] + cc[in(ido, l1, 1, k, 3)];
            ch[out(ido, 3, 1, 1, k)] = cc[in(ido, l1, 1, k, 1)] + cr2;
            ch[out(ido, 3, 1, 3, k)] = taui * (cc[in(ido, l1, 1, k, 3)] - cc[in(ido, l1, 1, k, 2)]);
            ch[out(ido, 3, ido, 2, k)] = cc[in(ido, l1, 1, k, 1)] + taur * cr2;
        }
        // There is no even-ido tail. In initTable's order every factor after a 3 is odd, so the
        // ido paired with a factor 3 is odd and this loop reaches every complex element. With ido
        // 1 the loop does not run.
        for (int k = 1; k <= l1; k++) {
            for (int i = 3; i <= ido; i += 2) {
                int ic = ido + 2 - i;
                int w2 = offset + ido;
                double dr2 = wa[offset + i - 3] * cc[in(ido, l1, i - 1, k, 2)] + wa[offset + i - 2] * cc[in(ido, l1, i, k, 2)];
                double di2 = wa[offset + i - 3] * cc[in(ido, l1, i, k, 2)] - wa[offset + i - 2] * cc[in(ido, l1, i - 1, k, 2)];
                double dr3 = wa[w2 + i - 3] * cc[in(ido, l1, i - 1, k, 3)] + wa[w2 + i - 2] * cc[in(ido, l1, i, k, 3)];
                double di3 = wa[w2 + i - 3] * cc[in(ido, l1, i, k, 3)] - wa[w2 + i - 2] * cc[in(ido, l1, i - 1, k, 3)];
                double cr2 = dr2 + dr3, ci2 = di2 + di3;
                ch[out(ido, 3, i - 1, 1, k)] = cc[in(ido, l1, i - 1, k, 1)] + cr2;
                ch[out(ido, 3, i, 1, k)] = cc[in(ido, l1, i, k, 1)] + ci2;
                double tr2 = cc[in(ido, l1, i - 1, k, 1)] + taur * cr2;
                double ti2 = cc[in(ido, l1, i, k, 1)] + taur * ci2;
                // tr3 and ti3 are taui times the difference of legs 2 and 3, turned a quarter
                // turn. Adding them gives row 3, and subtracting them, mirrored through ic, gives
                // row 2.
                double tr3 = taui * (di2 - di3), ti3 = taui * (dr3 - dr2);
                ch[out(ido, 3, i - 1, 3, k)] = tr2 + tr3;
                ch[out(ido, 3, ic - 1, 2, k)] = tr2 - tr3;
                ch[out(ido, 3, i, 3, k)] = ti2 + ti3;
                ch[out(ido, 3, ic, 2, k)] = ti3 - ti2;
            }
        }
    }

    public static void radix4(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        // hsqt2 is √2/2, the cos of 45°, used only by the even-ido tail.
        double hsqt2 = Math.sqrt(2) / 2;
        // Element 1 of each leg is real, so no twiddles are read here. Rows 2 and 4 take their
        // real term at index ido, and row 3 its imaginary term at index 1.
        for (int k = 1; k <= l1; k++) {
            double tr1 = cc[in(ido, l1, 1, k, 2)] + cc[in(ido, l1, 1, k, 4)];
            double tr2 = cc[in(ido, l1, 1, k, 1)] + cc[in(ido, l1, 1, k, 3)];
            ch[out(ido, 4, 1, 1, k)] = tr1 + tr2;
            ch[out(ido, 4, ido, 4, k)] = tr2 - tr1;
            ch[out(ido, 4, ido, 2, k)] = cc[in(ido, l1, 1, k, 1)] - cc[in(ido, l1, 1, k, 3)];
            ch[out(ido, 4, 1, 3, k)] = cc[in(ido, l1, 1, k, 4)] - cc[in(ido, l1, 1, k, 2)];
        }
        if (ido < 2) {
            return;
        }
        if (ido > 2) {
            // The twiddle rows for legs 2, 3 and 4 start ido apart, matching initTable's is +=
            // ido.
            int w2 = offset + ido, w3 = w2 + ido;
            for (int k = 1; k <= l1; k++) {
                for (int i = 3; i <= ido; i += 2) {
                    int ic = ido + 2 - i;
                    double cr2 = wa[offset + i - 3] * cc[in(ido, l1, i - 1, k, 2)] + wa[offset + i - 2] * cc[in(ido, l1, i, k, 2)];
                    double ci2 = wa[offset + i - 3] * cc[in(ido, l1, i, k, 2)] - wa[offset + i - 2] * cc[in(ido, l1, i - 1, k, 2)];
                    double cr3 = wa[w2 + i - 3] * cc[in(ido, l1, i - 1, k, 3)] + wa[w2 + i - 2] * cc[in(ido, l1, i, k, 3)];
                    double ci3 = wa[w2 + i - 3] * cc[in(ido, l1, i, k, 3)] - wa[w2 + i - 2] * cc[in(ido, l1, i - 1, k, 3)];
                    double cr4 = wa[w3 + i - 3] * cc[in(ido, l1, i - 1, k, 4)] + wa[w3 + i - 2] * cc[in(ido, l1, i, k, 4)];
                    double ci4 = wa[w3 + i - 3] * cc[in(ido, l1, i, k, 4)] - wa[w3 + i - 2] * cc[in(ido, l1, i - 1, k, 4)];
                    // The difference of legs 2 and 4 enters rows 2 and 3 with its real and
                    // imaginary parts swapped, a quarter-turn rotation, around leg 1 ± leg 3.
                    double tr1 = cr2 + cr4, tr4 = cr4 - cr2, ti1 = ci2 + ci4, ti4 = ci2 - ci4;
                    double ti2 = cc[in(ido, l1, i, k, 1)] + ci3, ti3 = cc[in(ido, l1, i, k, 1)] - ci3;
                    double tr2 = cc[in(ido, l1, i - 1, k, 1)] + cr3, tr3 = cc[in(ido, l1, i - 1, k, 1)] - cr3;
                    ch[out(ido, 4, i - 1, 1, k)] = tr1 + tr2;
                    ch[out(ido, 4, ic - 1, 4, k)] = tr2 - tr1;
                    ch[out(ido, 4, i, 1, k)] = ti1 + ti2;
                    ch[out(ido, 4, ic, 4, k)] = ti1 - ti2;
                    ch[out(ido, 4, i - 1, 3, k)] = ti4 + tr3;
                    ch[out(ido, 4, ic - 1, 2, k)] = tr3 - ti4;
                    ch[out(ido, 4, i, 3, k)] = tr4 + ti3;
                    ch[out(ido, 4, ic, 2, k)] = tr4 - ti3;
                }
            }
            if (ido % 2 == 1) {
                return;
            }
        }
        // Tail for even ido: legs 2 and 4 at index ido are rotated through ±hsqt2 instead of table
        // entries before they are combined.
        for (int k = 1; k <= l1; k++) {
            double ti1 = -hsqt2 * (cc[in(ido, l1, ido, k, 2)] + cc[in(ido, l1, ido, k, 4)]);
            double tr1 = hsqt2 * (cc[in(ido, l1, ido, k, 2)] - cc[in(ido, l1, ido, k, 4)]);
            ch[out(ido, 4, ido, 1, k)] = tr1 + cc[in(ido, l1, ido, k, 1)];
            ch[out(ido, 4, ido, 3, k)] = cc[in(ido, l1, ido, k, 1)] - tr1;
            ch[out(ido, 4, 1, 2, k)] = ti1 - cc[in(ido, l1, ido, k, 3)];
            ch[out(ido, 4, 1, 4, k)] = ti1 + cc[in(ido, l1, ido, k, 3)];
        }
    }

    public static void radix5(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        // tr11, ti11 and tr12, ti12 are the cos and sin of 72° and 144°.
        double tr11 = Math.cos(2 * Math.PI / 5), ti11 = Math.sin(2 * Math.PI / 5);
        double tr12 = Math.cos(4 * Math.PI / 5), ti12 = Math.sin(4 * Math.PI / 5);
        // Legs are paired 2 with 5 and 3 with 4. The pair sums feed the real terms and the pair
        // differences the imaginary ones.
        for (int k = 1; k <= l1; k++) {
            double cr2 = cc[in(ido, l1, 1, k, 5)] + cc[in(ido, l1, 1, k, 2)];
            double ci5 = cc[in(ido, l1, 1, k, 5)] - cc[in(ido, l1, 1, k, 2)];
            double cr3 = cc[in(ido, l1, 1, k, 4)] + cc[in(ido, l1, 1, k, 3)];
            double ci4 = cc[in(ido, l1, 1, k, 4)] - cc[in(ido, l1, 1, k, 3)];
            double c0 = cc[in(ido, l1, 1, k, 1)];
            ch[out(ido, 5, 1, 1, k)] = c0 + cr2 + cr3;
            ch[out(ido, 5, ido, 2, k)] = c0 + tr11 * cr2 + tr12 * cr3;
            ch[out(ido, 5, 1, 3, k)] = ti11 * ci5 + ti12 * ci4;
            ch[out(ido, 5, ido, 4, k)] = c0 + tr12 * cr2 + tr11 * cr3;
            ch[out(ido, 5, 1, 5, k)] = ti12 * ci5 - ti11 * ci4;
        }
        for (int k = 1; k <= l1; k++) {
            for (int i = 3; i <= ido; i += 2) {
                int ic = ido + 2 - i;
                // dr and di are indexed by the 1-based leg, so slots 0 and 1 stay unused. They are
                // allocated again for each element.
                double[] dr = new double[6], di = new double[6];
                for (int j = 2; j <= 5; j++) {
                    // Leg j's twiddles start (j − 2) * ido after offset, so legs 2 to 5 use blocks
                    // 0 to 3.
                    int w = offset + (j - 2) * ido;
                    dr[j] = wa[w + i - 3] * cc[in(ido, l1, i - 1, k, j)] + wa[w + i - 2] * cc[in(ido, l1, i, k, j)];
                    di[j] = wa[w + i - 3] * cc[in(ido, l1, i, k, j)] - wa[w + i - 2] * cc[in(ido, l1, i - 1, k, j)];
                }
                double cr2 = dr[2] + dr[5], ci5 = dr[5] - dr[2], cr5 = di[2] - di[5], ci2 = di[2] + di[5];
                double cr3 = dr[3] + dr[4], ci4 = dr[4] - dr[3], cr4 = di[3] - di[4], ci3 = di[3] + di[4];
                double re = cc[in(ido, l1, i - 1, k, 1)], im = cc[in(ido, l1, i, k, 1)];
                ch[out(ido, 5, i - 1, 1, k)] = re + cr2 + cr3;
                ch[out(ido, 5, i, 1, k)] = im + ci2 + ci3;
                double tr2 = re + tr11 * cr2 + tr12 * cr3, ti2 = im + tr11 * ci2 + tr12 * ci3;
                double tr3 = re + tr12 * cr2 + tr11 * cr3, ti3 = im + tr12 * ci2 + tr11 * ci3;
                double tr5 = ti11 * cr5 + ti12 * cr4, ti5 = ti11 * ci5 + ti12 * ci4;
                double tr4 = ti12 * cr5 - ti11 * cr4, ti4 = ti12 * ci5 - ti11 * ci4;
                ch[out(ido, 5, i - 1, 3, k)] = tr2 + tr5;
                ch[out(ido, 5, ic - 1, 2, k)] = tr2 - tr5;
                ch[out(ido, 5, i, 3, k)] = ti2 + ti5;
                ch[out(ido, 5, ic, 2, k)] = ti5 - ti2;
                ch[out(ido, 5, i - 1, 5, k)] = tr3 + tr4;
                ch[out(ido, 5, ic - 1, 4, k)] = tr3 - tr4;
                ch[out(ido, 5, i, 5, k)] = ti3 + ti4;
                ch[out(ido, 5, ic, 4, k)] = ti4 - ti3;
            }
        }
    }

    /**
     * Any other odd factor. The result is left in cc (as (ido, ip, l1)); the input is read from c1 (as
     * (ido, l1, ip)), or from ch when ido is 1. cc, c1 and c2 are one array, ch and ch2 another.
     */
    public static void radixGeneral(int ido, int ip, int l1, int idl1, double[] cc, double[] c1, double[] c2,
                                    double[] ch, double[] ch2, double[] wa, int offset) {
        // dcp and dsp are the cos and sin of 2π/ip, the step from which the leg rotations below
        // are built.
        double dcp = Math.cos(2 * Math.PI / ip), dsp = Math.sin(2 * Math.PI / ip);
        // ipph counts leg 1 plus one leg of each pair (j, ip + 2 − j). ip = 7 gives 4, with pairs
        // 2–7, 3–6 and 4–5.
        int ipph = (ip + 1) / 2;
        if (ido != 1) {
            // Leg 1 needs no twiddle, so its first idl1 values are copied as they are.
            System.arraycopy(c2, 0, ch2, 0, idl1);
            for (int j = 2; j <= ip; j++) {
                for (int k = 1; k <= l1; k++) {
                    ch[in(ido, l1, 1, k, j)] = c1[in(ido, l1, 1, k, j)];
                }
            }
            // is starts at −ido, so leg 2 reads its block at offset + 0 and each later leg reads
            // ido further on.
            int is = -ido;
            for (int j = 2; j <= ip; j++) {
                is += ido;
                int idij = is;
                for (int i = 3; i <= ido; i += 2) {
                    idij += 2;
                    // idij walks the leg's block in pairs, so element i = 3 uses the first pair,
                    // as in the fixed-radix passes.
                    double wr = wa[offset + idij - 2], wi = wa[offset + idij - 1];
                    for (int k = 1; k <= l1; k++) {
                        ch[in(ido, l1, i - 1, k, j)] = wr * c1[in(ido, l1, i - 1, k, j)] + wi * c1[in(ido, l1, i, k, j)];
                        ch[in(ido, l1, i, k, j)] = wr * c1[in(ido, l1, i, k, j)] - wi * c1[in(ido, l1, i - 1, k, j)];
                    }
                }
            }
            // Legs j and jc are folded into sums and differences in c1, so the rotation step below
            // works on half the legs.
            for (int j = 2; j <= ipph; j++) {
                int jc = ip + 2 - j;
                for (int k = 1; k <= l1; k++) {
                    for (int i = 3; i <= ido; i += 2) {
                        c1[in(ido, l1, i - 1, k, j)] = ch[in(ido, l1, i - 1, k, j)] + ch[in(ido, l1, i - 1, k, jc)];
                        c1[in(ido, l1, i - 1, k, jc)] = ch[in(ido, l1, i, k, j)] - ch[in(ido, l1, i, k, jc)];
                        c1[in(ido, l1, i, k, j)] = ch[in(ido, l1, i, k, j)] + ch[in(ido, l1, i, k, jc)];
                        c1[in(ido, l1, i, k, jc)] = ch[in(ido, l1, i - 1, k, jc)] - ch[in(ido, l1, i - 1, k, j)];
                    }
                }
            }
        } else {
            // With ido 1 the input is in ch, so leg 1 is copied back to c2, where the accumulation
            // below reads it.
            System.arraycopy(ch2, 0, c2, 0, idl1);
        }
        for (int j = 2; j <= ipph; j++) {
            int jc = ip + 2 - j;
            for (int k = 1; k <= l1; k++) {
                c1[in(ido, l1, 1, k, j)] = ch[in(ido, l1, 1, k, j)] + ch[in(ido, l1, 1, k, jc)];
                c1[in(ido, l1, 1, k, jc)] = ch[in(ido, l1, 1, k, jc)] - ch[in(ido, l1, 1, k, j)];
            }
        }
        // ar1 + i·ai1 advances to the cos and sin of (l − 1)·2π/ip by one rotation per l. ar1h
        // keeps the old ar1 for ai1's update.
        double ar1 = 1, ai1 = 0;
        for (int l = 2; l <= ipph; l++) {
            int lc = ip + 2 - l;
            double ar1h = dcp * ar1 - dsp * ai1;
            ai1 = dcp * ai1 + dsp * ar1;
            ar1 = ar1h;
            // Slot l of ch2 starts its real sum with leg 1 plus leg 2's term. Slot lc starts its
            // imaginary sum with leg ip's folded difference.
            for (int ik = 0; ik < idl1; ik++) {
                ch2[ik + idl1 * (l - 1)] = c2[ik] + ar1 * c2[ik + idl1];
                ch2[ik + idl1 * (lc - 1)] = ai1 * c2[ik + idl1 * (ip - 1)];
            }
            // ar2 + i·ai2 is advanced by the l rotation each j, so at leg j it holds the angle (j
            // − 1)(l − 1)·2π/ip.
            double ar2 = ar1, ai2 = ai1;
            for (int j = 3; j <= ipph; j++) {
                int jc = ip + 2 - j;
                double ar2h = ar1 * ar2 - ai1 * ai2;
                ai2 = ar1 * ai2 + ai1 * ar2;
                ar2 = ar2h;
                for (int ik = 0; ik < idl1; ik++) {
                    ch2[ik + idl1 * (l - 1)] += ar2 * c2[ik + idl1 * (j - 1)];
                    ch2[ik + idl1 * (lc - 1)] += ai2 * c2[ik + idl1 * (jc - 1)];
                }
            }
        }
        // Slot 1 gets the plain sum of all legs, the zero-frequency output.
        for (int j = 2; j <= ipph; j++) {
            for (int ik = 0; ik < idl1; ik++) {
                ch2[ik] += c2[ik + idl1 * (j - 1)];
            }
        }
        // Unpacking into cc in half-complex order starts with slot 1, copied whole into row 1.
        for (int k = 1; k <= l1; k++) {
            for (int i = 1; i <= ido; i++) {
                cc[out(ido, ip, i, 1, k)] = ch[in(ido, l1, i, k, 1)];
            }
        }
        // Pair j's real term goes to index ido of row 2j − 2 and its imaginary term to index 1 of
        // row 2j − 1. For example, j = 2 uses rows 2 and 3.
        for (int j = 2; j <= ipph; j++) {
            int jc = ip + 2 - j;
            int j2 = j + j;
            for (int k = 1; k <= l1; k++) {
                cc[out(ido, ip, ido, j2 - 2, k)] = ch[in(ido, l1, 1, k, j)];
                cc[out(ido, ip, 1, j2 - 1, k)] = ch[in(ido, l1, 1, k, jc)];
            }
        }
        // With ido 1 there are no complex elements to place.
        if (ido == 1) {
            return;
        }
        // Complex elements are stored forward in row 2j − 1, and conjugated and mirrored through
        // ic in row 2j − 2.
        for (int j = 2; j <= ipph; j++) {
            int jc = ip + 2 - j;
            int j2 = j + j;
            for (int k = 1; k <= l1; k++) {
                for (int i = 3; i <= ido; i += 2) {
                    int ic = ido + 2 - i;
                    cc[out(ido, ip, i - 1, j2 - 1, k)] = ch[in(ido, l1, i - 1, k, j)] + ch[in(ido, l1, i - 1, k, jc)];
                    cc[out(ido, ip, ic - 1, j2 - 2, k)] = ch[in(ido, l1, i - 1, k, j)] - ch[in(ido, l1, i - 1, k, jc)];
                    cc[out(ido, ip, i, j2 - 1, k)] = ch[in(ido, l1, i, k, j)] + ch[in(ido, l1, i, k, jc)];
                    cc[out(ido, ip, ic, j2 - 2, k)] = ch[in(ido, l1, i, k, jc)] - ch[in(ido, l1, i, k, j)];
                }
            }
        }
    }
}
