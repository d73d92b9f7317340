/*
 * Holds a string and a read position in it, and decodes integers stored as runs of chars starting
 * at that position.
 */
package app.expression2;

import net.sourceforge.jeval.function.FunctionException;

public final class ExpressionCursor {
    public int pos;
    public final String source;

    public ExpressionCursor(String value) {
        this.source = value;
        this.pos = 0;
    }

    // Decodes an integer packed into 13-bit chunks, continued while chars are at or above 0xD800.
    public final int readVarInt() {
        int i = this.pos;
        this.pos = i + 1;
        String str = this.source;
        int charAt = str.charAt(i);
        // A single char below 0xD800 is the whole value. Each continuation char adds 13 more bits,
        // so 0xE005 followed by 0x0002 gives 5 | 2 << 13 = 16389.
        if (charAt < 55296) {
            return charAt;
        }
        int i2 = charAt & 8191;
        int i3 = 13;
        while (true) {
            int i4 = this.pos;
            this.pos = i4 + 1;
            char charAt2 = str.charAt(i4);
            if (charAt2 < 55296) {
                // Reading past the end throws StringIndexOutOfBoundsException after pos has
                // already moved on.
                return i2 | (charAt2 << i3);
            }
            i2 |= (charAt2 & 8191) << i3;
            i3 += 13;
        }
    }

    public ExpressionCursor(int i, String data) {
        this.pos = i;
        this.source = data;
    }

    public ExpressionCursor(String value, int i) throws FunctionException {
        // Only 0 and 1 are accepted as the starting value of pos.
        if (i < 0 || i > 1) {
            throw new FunctionException("Invalid function result type.");
        }
        this.source = value;
        this.pos = i;
    }
}
