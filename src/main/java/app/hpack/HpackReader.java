/*
 * Decodes HPACK header blocks from a buffered source: prefix-coded integers, raw or Huffman-coded
 * strings, and indices into the static and dynamic tables. The dynamic table lives in headerTable,
 * which is filled from its end downward, and nextInsertIndex sits one slot below the newest entry.
 * As a result the newest entry has the smallest dynamic index. insertEntry evicts the oldest
 * entries, from the highest slots, until the size budget fits, and doubles the array when it is
 * full. getHeader resolves a wire index against the static table first and then against that
 * array.
 */
package app.hpack;

import kotlin.collections.ArraysKt;
import app.runtime.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.tree.HuffmanNode;
import okhttp3.internal.Util;

import java.io.IOException;
import java.util.ArrayList;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class HpackReader {
    /**
     * Starts with eight slots and is doubled by insertEntry; the live entries occupy
     * nextInsertIndex + 1 through the last slot.
     */
    public HeaderEntry[] headerTable = new HeaderEntry[8];
    /**
     * Every inserted entry is appended here in insertion order, and nothing in this class removes
     * from it.
     */
    public final ArrayList dynamicTable = new ArrayList<>();
    /**
     * Sum of HeaderEntry.size over the live entries; it is checked against maxDynamicTableSize
     * when inserting.
     */
    public int dynamicSize;
    public int dynamicCount;
    /**
     * Slot for the next insert; it starts at the last index of the eight-slot array.
     */
    public int nextInsertIndex = 7;
    /**
     * Byte budget for the dynamic table; 4096 is the HPACK default.
     */
    public int maxDynamicTableSize = 4096;
    public final BufferedSource source;

    public HpackReader(HeaderSource headerSource) {
        this.source = Okio.buffer(headerSource);
    }

    /**
     * Drops the oldest entries, walking from the last slot down toward nextInsertIndex, until at
     * least i bytes are freed or the table is empty. It then shifts the survivors up and returns
     * the count. Example: with the oldest entry at 50 bytes, the next at 40, and i = 60, both are
     * evicted (60 - 50 = 10, then 10 - 40 < 0), so the method returns 2.
     */
    public final int evictEntries(int i) {
        int evicted = 0;
        if (i > 0) {
            int index = this.headerTable.length - 1;
            int nextIndex;
            while (true) {
                nextIndex = this.nextInsertIndex;
                if (index < nextIndex || i <= 0) {
                    break;
                }
                HeaderEntry headerEntry = this.headerTable[index];
                Intrinsics.checkNotNull(headerEntry);
                int size = headerEntry.size;
                i -= size;
                this.dynamicSize -= size;
                this.dynamicCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] headerEntryArr = this.headerTable;
            // Moves the dynamicCount remaining entries up by evicted slots, so the live entries
            // again end flush with the array's end.
            System.arraycopy(headerEntryArr, nextIndex + 1, headerEntryArr, nextIndex + 1 + evicted, this.dynamicCount);
            this.nextInsertIndex += evicted;
            return evicted;
        }
        return evicted;
    }

    /**
     * Indices below the static table length are read straight from the static table; larger ones
     * are rebased into the dynamic array. With a static length n, i = n maps to slot
     * nextInsertIndex + 1, which holds the newest dynamic entry.
     */
    public final ByteString getHeader(int i) throws IOException {
        if (i < 0 || i > HpackStaticTable.entries.length - 1) {
            int length = (i - HpackStaticTable.entries.length) + 1 + this.nextInsertIndex;
            if (length >= 0 && length < this.headerTable.length) {
                HeaderEntry headerEntry = this.headerTable[length];
                Intrinsics.checkNotNull(headerEntry);
                return headerEntry.name;
            }
            // The message reports the one-based wire index.
            throw new IOException(Checks.concat(Integer.valueOf(i + 1), "Header index too large "));
        }
        return HpackStaticTable.entries[i].name;
    }

    /**
     * An entry larger than the whole budget empties the table and is not stored. Otherwise just
     * enough old entries are evicted for it to fit, and it is then placed at nextInsertIndex.
     */
    public final void insertEntry(HeaderEntry headerEntry) {
        this.dynamicTable.add(headerEntry);
        int size = headerEntry.size;
        int maxSize = this.maxDynamicTableSize;
        if (size > maxSize) {
            ArraysKt.fill(this.headerTable, null, 0, this.headerTable.length);
            this.nextInsertIndex = this.headerTable.length - 1;
            this.dynamicCount = 0;
            this.dynamicSize = 0;
            return;
        }
        evictEntries((this.dynamicSize + size) - maxSize);
        int count = this.dynamicCount + 1;
        HeaderEntry[] headerEntryArr = this.headerTable;
        // When the array is full it doubles, and the old contents are copied into its upper half
        // so entries stay flush with the end. nextInsertIndex then points at the top free slot of
        // the lower half, which is the old length minus one.
        if (count > headerEntryArr.length) {
            HeaderEntry[] headerEntryArr2 = new HeaderEntry[headerEntryArr.length * 2];
            System.arraycopy(headerEntryArr, 0, headerEntryArr2, headerEntryArr.length, headerEntryArr.length);
            this.nextInsertIndex = this.headerTable.length - 1;
            this.headerTable = headerEntryArr2;
        }
        int index = this.nextInsertIndex;
        this.nextInsertIndex = index - 1;
        this.headerTable[index] = headerEntry;
        this.dynamicCount++;
        this.dynamicSize += size;
    }

    /**
     * Reads a length-prefixed string. The high bit of the first byte flags Huffman coding, and the
     * low seven bits start the length varint. Raw strings are read directly; Huffman strings are
     * decoded through a tree with 256 children per node.
     */
    public final ByteString readString() throws IOException {
        BufferedSource bufferedSource = this.source;
        byte readByte = bufferedSource.readByte();
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        int accumulator = 0;
        boolean huffmanEncoded = (readByte & 128) == 128;
        long readVarInt = readVarInt(readByte & 255, 127);
        if (huffmanEncoded) {
            Buffer buffer = new Buffer();
            int[] codes = HuffmanCodes.codes;
            Intrinsics.checkNotNullParameter(bufferedSource, "source");
            HuffmanNode root = HuffmanCodes.root;
            HuffmanNode huffmanNode = root;
            long j = 0;
            int bitCount = 0;
            // Each input byte is shifted into the accumulator and the tree is walked eight bits at
            // a time. A leaf consumes only its terminalBits, so the rest of the byte stays pending
            // for the next lookup from the root.
            while (j < readVarInt) {
                j++;
                byte nextByte = bufferedSource.readByte();
                byte[] bytes2 = Util.EMPTY_BYTE_ARRAY;
                accumulator = (accumulator << 8) | (nextByte & 255);
                bitCount += 8;
                while (bitCount >= 8) {
                    HuffmanNode[] children = (HuffmanNode[]) huffmanNode.children;
                    Intrinsics.checkNotNull(children);
                    huffmanNode = children[(accumulator >>> (bitCount - 8)) & 255];
                    Intrinsics.checkNotNull(huffmanNode);
                    if (huffmanNode.children == null) {
                        // leaf reached: emit its symbol and restart from the root
                        buffer.writeByte(huffmanNode.symbol);
                        bitCount -= huffmanNode.terminalBits;
                        huffmanNode = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Fewer than eight bits remain here, so they are left-aligned to index the tree.
            // Decoding stops at an internal node or at a code longer than the bits left, which
            // drops the trailing padding bits.
            while (bitCount > 0) {
                HuffmanNode[] children = (HuffmanNode[]) huffmanNode.children;
                Intrinsics.checkNotNull(children);
                HuffmanNode child = children[(accumulator << (8 - bitCount)) & 255];
                Intrinsics.checkNotNull(child);
                int childBits = child.terminalBits;
                if (child.children != null || childBits > bitCount) {
                    break;
                }
                buffer.writeByte(child.symbol);
                bitCount -= childBits;
                huffmanNode = root;
            }
            return buffer.readByteString();
        }
        return bufferedSource.readByteString(readVarInt);
    }

    /**
     * Decodes an HPACK prefix integer. A value below the all-ones prefix fits in the first byte;
     * otherwise seven-bit continuation bytes, low bits first, are added until one has its high bit
     * clear. Example with mask 31: prefix 31, then 0x9A (26) and 0x0A (10) give 31 + 26 + (10 <<
     * 7) = 1337.
     */
    public final int readVarInt(int firstByte, int prefixMask) throws IOException {
        int prefix = firstByte & prefixMask;
        if (prefix >= prefixMask) {
            int shift = 0;
            while (true) {
                byte readByte = this.source.readByte();
                byte[] bytes = Util.EMPTY_BYTE_ARRAY;
                int value = readByte & 255;
                if ((readByte & 128) == 0) {
                    return prefixMask + (value << shift);
                }
                prefixMask += (readByte & 127) << shift;
                shift += 7;
            }
        }
        return prefix;
    }
}
