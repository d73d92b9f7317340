/*
 * Makes six-digit time-based one-time codes. It hashes the count of timeStep-long periods since
 * the epoch with HMAC-SHA1, keyed by the secret string, then truncates the digest to a number.
 */
package app.util;

import android.text.TextUtils;

import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class TotpGenerator {
    public long timeStep;

    /**
     * Both branches store the same value, since converting seconds to seconds leaves it unchanged.
     */
    public TotpGenerator(long timeStep, int i) {
        switch (i) {
            case 1:
                this.timeStep = timeStep;
                return;
            default:
                this.timeStep = TimeUnit.SECONDS.toSeconds(timeStep);
                return;
        }
    }

    // Six-digit HMAC-SHA1 one-time code for the current time shifted by timeCounter seconds
    public int generateOtp(String str, long timeCounter) {
        try {
            // timeCounter shifts the clock in seconds. For example, with a time of 90 and a
            // timeStep of 30, the counter below becomes 3.
            long time = (new Date().getTime() / 1000) + timeCounter;
            if (TextUtils.isEmpty(str)) {
                return -1;
            }
            // The key bytes come from the platform's default charset. A timeStep of 0 makes the
            // division below throw, and that is rethrown.
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "HmacSHA1");
            Mac instance = Mac.getInstance("HmacSHA1");
            instance.init(secretKeySpec);
            long j = time / this.timeStep;
            ByteBuffer allocate = ByteBuffer.allocate(8);
            allocate.putLong(0, j);
            byte[] doFinal = instance.doFinal(allocate.array());
            // The low four bits of the last byte choose an offset from 0 to 15. Four digest bytes
            // from there are copied over the buffer's first int.
            int i = doFinal[doFinal.length - 1] & 15;
            for (int i2 = 0; i2 < 4; i2++) {
                allocate.put(i2, doFinal[i2 + i]);
            }
            // Clearing the sign bit and taking the remainder modulo 1000000 gives 0 to 999999.
            // Adding 100000 to small values keeps the result between 100000 and 999999.
            int i3 = (allocate.getInt(0) & Integer.MAX_VALUE) % 1000000;
            if (i3 < 100000) {
                i3 += 100000;
            }

            // The shifted time is printed to standard output on every call.
            PrintStream printstream = System.out;

            StringBuilder builder = new StringBuilder("TimeDiff:-");
            builder.append(time);
            printstream.println(builder.toString());
            return i3;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
