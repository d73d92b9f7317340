/*
 * Byte array output stream that hands out its internal buffer array directly instead of a copy.
 */
package io.walk;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

public final class ExposedByteBuffer extends ByteArrayOutputStream {
    /**
     * The array can be longer than the bytes written; only the first size() bytes hold data.
     */
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }

    public ExposedByteBuffer(int size) {
        super(size);
    }
}
