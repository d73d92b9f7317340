/*
 * Encodes header lists into HPACK form on an output buffer, keeping a dynamic table with the same
 * size and eviction rules as the reader so that repeated headers can be sent as indices.
 * writeHeaders first emits any pending table size updates. For each header it then looks for a
 * full or name-only match in the static table, then in the dynamic table. From that it chooses an
 * indexed reference, a literal with incremental indexing, or a literal without indexing. String
 * literals go through writeString, which uses Huffman coding only when that is shorter, and
 * integers go through writeInt's prefix encoding.
 */
package app.hpack;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;

public final class HpackWriter {
    public final Buffer out;
    /**
     * When true, writeHeaders emits size updates before the next block and then clears this flag.
     */
    public boolean sizeUpdatePending;
    /**
     * Smallest table size recorded since the last update; Integer.MAX_VALUE means none was
     * recorded.
     */
    public int smallestHeaderTableSize;
    public int maxHeaderTableSize;
    /**
     * Filled from the end downward; the live entries are nextIndex + 1 through the last slot,
     * newest first.
     */
    public HeaderEntry[] dynamicTable;
    public int nextIndex;
    public int dynamicSize;
    public int dynamicCount;

    public HpackWriter(Buffer buffer) {
        this.out = buffer;
        this.smallestHeaderTableSize = Integer.MAX_VALUE;
        this.maxHeaderTableSize = 4096;
        this.dynamicTable = new HeaderEntry[8];
        this.nextIndex = this.dynamicTable.length - 1;
    }

    /**
     * Frees at least i bytes by dropping the oldest entries from the last slot downward and
     * shifting the survivors up. It also nulls the vacated slots between the old and new
     * nextIndex.
     */
    public final void evict(int i) {
        if (i > 0) {
            int index = this.dynamicTable.length - 1;
            int evicted = 0;
            while (true) {
                int next = this.nextIndex;
                if (index < next || i <= 0) {
                    HeaderEntry[] headerEntryArr = this.dynamicTable;
                    System.arraycopy(headerEntryArr, next + 1, headerEntryArr, next + 1 + evicted, this.dynamicCount);
                    HeaderEntry[] headerEntryArr2 = this.dynamicTable;
                    Arrays.fill(headerEntryArr2, this.nextIndex + 1, this.nextIndex + 1 + evicted, null);
                    this.nextIndex += evicted;
                    return;
                }
                HeaderEntry headerEntry = this.dynamicTable[index];
                Intrinsics.checkNotNull(headerEntry);
                i -= headerEntry.size;
                int size = this.dynamicSize;
                HeaderEntry headerEntry2 = this.dynamicTable[index];
                Intrinsics.checkNotNull(headerEntry2);
                this.dynamicSize = size - headerEntry2.size;
                this.dynamicCount--;
                evicted++;
                index--;
            }
        }
    }

    /**
     * An oversized entry clears the whole table. Otherwise eviction makes room, the array doubles
     * when full with the old entries copied into its upper half, and the entry is stored at
     * nextIndex.
     */
    public final void insertIntoHeaderTable(HeaderEntry headerEntry) {
        int size = headerEntry.size;
        int maxSize = this.maxHeaderTableSize;
        if (size > maxSize) {
            ArraysKt.fill(this.dynamicTable, null, 0, this.dynamicTable.length);
            this.nextIndex = this.dynamicTable.length - 1;
            this.dynamicCount = 0;
            this.dynamicSize = 0;
            return;
        }
        evict((this.dynamicSize + size) - maxSize);
        int count = this.dynamicCount + 1;
        HeaderEntry[] headerEntryArr = this.dynamicTable;
        if (count > headerEntryArr.length) {
            HeaderEntry[] headerEntryArr2 = new HeaderEntry[headerEntryArr.length * 2];
            System.arraycopy(headerEntryArr, 0, headerEntryArr2, headerEntryArr.length, headerEntryArr.length);
            this.nextIndex = this.dynamicTable.length - 1;
            this.dynamicTable = headerEntryArr2;
        }
        int index = this.nextIndex;
        this.nextIndex = index - 1;
        this.dynamicTable[index] = headerEntry;
        this.dynamicCount++;
        this.dynamicSize += size;
    }

    /**
     * Sums the Huffman code lengths in bits and rounds up to whole bytes. For example, 13 bits
     * needs (13 + 7) >> 3 = 2 bytes, so a 3-byte value would be Huffman-coded and a 2-byte one
     * would be sent raw.
     */
    public final void writeString(ByteString byteString) throws IOException {
        Intrinsics.checkNotNullParameter(byteString, "data");
        int[] codes = HuffmanCodes.codes;
        int size = byteString.size();
        long accumulator = 0;
        long j = 0;
        for (int i = 0; i < size; i++) {
            byte b = byteString.getByte(i);
            byte[] bytes = Util.EMPTY_BYTE_ARRAY;
            j += (long) HuffmanCodes.codeLengths[b & 255];
        }
        int size1 = byteString.size();
        Buffer sink = this.out;
        // use the Huffman form only when it is shorter than the raw bytes
        if (((int) ((j + 7) >> 3)) < size1) {
            Buffer buffer = new Buffer();
            int[] codes2 = HuffmanCodes.codes;
            int size2 = byteString.size();
            int bitCount = 0;
            for (int i2 = 0; i2 < size2; i2++) {
                byte b = byteString.getByte(i2);
                byte[] bytes2 = Util.EMPTY_BYTE_ARRAY;
                int symbol = b & 255;
                int code = HuffmanCodes.codes[symbol];
                byte codeLength = HuffmanCodes.codeLengths[symbol];
                // Codes are packed high bits first into a long, and each whole byte is flushed as
                // soon as eight bits are pending.
                accumulator = accumulator << codeLength | code;
                bitCount += codeLength;
                while (bitCount >= 8) {
                    bitCount -= 8;
                    buffer.writeByte((int) (accumulator >> bitCount));
                }
            }
            if (bitCount > 0) {
                // The final partial byte is filled out with one bits in its low positions; for
                // example, 3 leftover bits are followed by five ones.
                buffer.writeByte((int) (accumulator << (8 - bitCount) | 255L >>> bitCount));
            }
            ByteString readByteString = buffer.readByteString();
            // The length uses a seven-bit prefix with the high bit set to flag Huffman; the raw
            // form below uses the same prefix with the flag clear.
            writeInt(readByteString.size(), 127, 128);
            sink.write(readByteString);
            return;
        }
        writeInt(byteString.size(), 127, 0);
        sink.write(byteString);
    }

    /**
     * A pending change first writes the smallest size seen, if it is below the current maximum,
     * and then the current maximum. Both use a five-bit prefix with flag 0x20, so a shrink
     * followed by growth within one interval is still reported.
     */
    public final void writeHeaders(ArrayList list) throws IOException {
        if (this.sizeUpdatePending) {
            int smallest = this.smallestHeaderTableSize;
            if (smallest < this.maxHeaderTableSize) {
                writeInt(smallest, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.smallestHeaderTableSize = Integer.MAX_VALUE;
            writeInt(this.maxHeaderTableSize, 31, 32);
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderEntry headerEntry = (HeaderEntry) list.get(i);
            // Lookups and written names use the lowercased name, while the dynamic table stores
            // the entry as given.
            ByteString asciiLowercase = headerEntry.name.toAsciiLowercase();
            ByteString byteString = headerEntry.value;
            Integer num = (Integer) HpackStaticTable.nameIndex.get(asciiLowercase);
            int headerIndex;
            int headerNameIndex;
            if (num != null) {
                int intValue = num;
                headerIndex = intValue + 1;
                // Values are only compared for static indices 2 to 7, trying the name's first slot
                // and the slot after it; any other static hit counts as a name match only.
                // Example: a name at static position 2 (headerIndex 3) whose value equals the
                // value at position 3 gets full index 4.
                if (2 <= headerIndex && headerIndex < 8) {
                    HeaderEntry[] entries = HpackStaticTable.entries;
                    if (Intrinsics.areEqual(entries[intValue].value, byteString)) {
                        headerNameIndex = headerIndex;
                    } else if (Intrinsics.areEqual(entries[headerIndex].value, byteString)) {
                        headerNameIndex = headerIndex;
                        headerIndex = intValue + 2;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            // Scans the dynamic table from newest to oldest. A full match ends the scan, and the
            // first name-only match is kept only if the static table gave none. The index is the
            // static length plus the distance from nextIndex, so the newest entry gets static
            // length + 1.
            if (headerIndex == -1) {
                int length = this.dynamicTable.length;
                for (int index = this.nextIndex + 1; index < length; index++) {
                    HeaderEntry headerEntry2 = this.dynamicTable[index];
                    Intrinsics.checkNotNull(headerEntry2);
                    if (Intrinsics.areEqual(headerEntry2.name, asciiLowercase)) {
                        HeaderEntry headerEntry3 = this.dynamicTable[index];
                        Intrinsics.checkNotNull(headerEntry3);
                        if (Intrinsics.areEqual(headerEntry3.value, byteString)) {
                            headerIndex = HpackStaticTable.entries.length + (index - this.nextIndex);
                            break;
                        }
                        if (headerNameIndex == -1) {
                            headerNameIndex = HpackStaticTable.entries.length + (index - this.nextIndex);
                        }
                    }
                }
            }
            // Indexed field: seven-bit prefix with the high bit set.
            if (headerIndex != -1) {
                writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // 0x40 starts a literal with incremental indexing and a new name, so both the name
                // and the value are sent as strings.
                this.out.writeByte(64);
                writeString(asciiLowercase);
                writeString(byteString);
                insertIntoHeaderTable(headerEntry);
            } else if (asciiLowercase.startsWith(HeaderEntry.unindexedPrefix) && !Intrinsics.areEqual(HeaderEntry.alwaysIndexedName, asciiLowercase)) {
                writeInt(headerNameIndex, 15, 0);
                writeString(byteString);
            } else {
                // Literal with incremental indexing and an indexed name: six-bit prefix with 0x40.
                writeInt(headerNameIndex, 63, 64);
                writeString(byteString);
                insertIntoHeaderTable(headerEntry);
            }
        }
    }

    /**
     * Writes i under a prefix, where i2 is the prefix mask and i3 holds the flag bits OR-ed into
     * the first byte. Values at or above the mask fill the prefix and send the remainder seven
     * bits at a time, low bits first. Example with mask 31: 1337 gives 31, then 1306 as 0x9A and
     * 0x0A.
     */
    public final void writeInt(int i, int i2, int i3) {
        Buffer buffer = this.out;
        if (i < i2) {
            buffer.writeByte(i | i3);
            return;
        }
        buffer.writeByte(i3 | i2);
        int i4 = i - i2;
        while (i4 >= 128) {
            buffer.writeByte(i4 & 127 | 128);
            i4 >>>= 7;
        }
        buffer.writeByte(i4);
    }
}
