/*
 * Builds a TableRecord around a SegmentWriter that holds the instance's header and footer, with
 * every key, mask and tag derived from the two arguments. The static tableSizes array is
 * class-wide and reached through its accessors.
 */
package com.jetbrains.core.data.format.binary.records.factories;

import com.jetbrains.core.data.format.binary.records.RecordFactory;
import com.jetbrains.core.data.format.binary.records.Record;
import com.jetbrains.core.data.format.binary.records.RecordHeader;
import com.jetbrains.core.data.format.binary.records.SegmentWriter;
import com.jetbrains.core.data.format.binary.records.TableRecord;

public class RecordBuilder extends RecordFactory implements RecordProvider {

    @Override
    public Record buildRecord(int tag, long versUUID) {
        // Packs both arguments into one 64-bit value and derives the record parameters from it
        long high = (long)tag<<32;
        long lowShifted = versUUID<<32;
        long low = lowShifted>>>32;
        long packed = high|low;
        long addMix = packed^0x605999af2bfcL;
        // The add and table keys are the upper 32 bits of their mix, which is tag XOR the
        // constant's upper half, and the masks are the lower 32 bits, which depend only on
        // versUUID's low half; the writer mix is split 16/32/16 instead.
        int addKey = (int)(addMix>>>32);
        long addLow = addMix<<32;
        int addMask = (int)(addLow>>>32);
        long tableMix = packed^0x3c1a998e7286L;
        int tableKey = (int)(tableMix>>>32);
        long tableLow = tableMix<<32;
        int tableMask = (int)(tableLow>>>32);
        long writerMix = packed^0x2629625f10ccL;
        int writerTag = (int)(writerMix>>>48);
        long writerMid = writerMix<<16;
        int writerKey = (int)(writerMid>>>32);
        long writerLow = writerMix<<48;
        int writerMask = (int)(writerLow>>>48);
        SegmentWriter s = new SegmentWriter((char)writerTag, 2, writerKey, writerMask);
        // Header and footer are added in this order with the same add key and mask.
        s.add(this.header,addKey,addMask);
        s.add(this.footer,addKey,addMask);
        return new TableRecord(tableKey, s, tableMask);
    }

    public RecordBuilder() {}

    private RecordHeader header;
    private Record footer;

    static {
        if(RecordBuilder.getTableSizes()!= null) {
            setTableSizes(new int[3]);
        }
    }

    private static int[] tableSizes;

    public static void setTableSizes(int[] is) {
        RecordBuilder.tableSizes = is;
    }

    public static int[] getTableSizes() {
        return RecordBuilder.tableSizes;
    }
}
