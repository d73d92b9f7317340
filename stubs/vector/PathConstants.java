// Stand-in for Jetpack Compose (ui.graphics.vector): the tables of the path parser's fast float
// reading, under the name the code uses. POWERS_OF_TEN holds 10^0 to 10^10; MANTISSAS[q + 325] holds
// the 64 leading bits of 10^q (for q from -325 to 308), its top bit set, computed here exactly.
package vector;

import java.math.BigInteger;

public final class PathConstants {
    public static final float[] POWERS_OF_TEN = {1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f};

    public static final long[] MANTISSAS = new long[308 + 325 + 1];

    static {
        BigInteger five = BigInteger.valueOf(5);
        for (int q = -325; q <= 308; q++) {
            BigInteger bits;
            if (q >= 0) {
                bits = five.pow(q);
            } else {
                // 5^-q's reciprocal, scaled up far enough that 64 leading bits are exact, rounded up.
                BigInteger divisor = five.pow(-q);
                int shift = divisor.bitLength() + 127;
                BigInteger[] qr = BigInteger.ONE.shiftLeft(shift).divideAndRemainder(divisor);
                bits = qr[1].signum() == 0 ? qr[0] : qr[0].add(BigInteger.ONE);
            }
            int length = bits.bitLength();
            BigInteger top = length > 64 ? bits.shiftRight(length - 64) : bits.shiftLeft(64 - length);
            MANTISSAS[q + 325] = top.longValue();
        }
    }

    private PathConstants() {
    }
}
