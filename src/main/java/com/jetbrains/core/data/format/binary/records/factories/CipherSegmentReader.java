/*
 * Builds encrypted records from a byte source. buildRecord splits its two arguments into two sets
 * of a 16-bit tag, a 32-bit key and a 16-bit mask. The first set, with a per-source key, is used
 * by the shared static SegmentDecoder to decode the source's bytes, and the second set goes to
 * EncryptedRecord with the result.
 */
package com.jetbrains.core.data.format.binary.records.factories;

import app.errors.StateException;
import com.jetbrains.core.data.format.binary.io.sources.ByteSource;
import com.jetbrains.core.data.format.binary.records.EncryptedRecord;
import com.jetbrains.core.data.format.binary.records.Record;
import com.jetbrains.core.data.format.binary.records.RecordFactory;

public class CipherSegmentReader extends RecordFactory {

    public CipherSegmentReader(ByteSource source) {
        this.source = source;
    }

    protected ByteSource source;

    static {
        if(CipherSegmentReader.checkState() == 0) {
            setState(39);
        }
        // Static initializers run in textual order and the later keys declaration has no
        // initializer, so this assignment stands for every instance.
        keys = new SegmentDecoder();
    }

    @Override
    public Record buildRecord(int startOff, long entLen) {
        // Packs both arguments into one 64-bit value and derives the record parameters from it
        long high = (long)startOff<<32;
        // Shifting left then unsigned right keeps only entLen's low 32 bits, so a negative entLen
        // cannot spill sign bits into the high half; startOff 1 and entLen 2 give packed
        // 0x1_00000002.
        long lowShifted = entLen<<32;
        long low = lowShifted>>>32;
        long packed = high|low;
        long decodeMix = packed^0x3ae28044341dL;
        // Each mix splits into bits 63–48 (tag), 47–16 (key) and 15–0 (mask), so a mix of
        // 0x0001_00000002_0003 gives tag 1, key 2, mask 3; both constants are below 2^48, so each
        // tag is the upper 16 bits of startOff.
        int decodeTag = (int)(decodeMix>>>48);
        long decodeMid = decodeMix<<16;
        int decodeKey = (int)(decodeMid>>>32);
        long decodeLow = decodeMix<<48;
        int decodeMask = (int)(decodeLow>>>48);
        long recordMix = packed^0x4c3231c3b867L;
        int recordTag = (int)(recordMix>>>48);
        long recordMid = recordMix<<16;
        int recordKey = (int)(recordMid>>>32);
        long recordLow = recordMix<<48;
        int recordMask = (int)(recordLow>>>48);
        int segmentKey = keys.keyFor(source);
        byte[] data = keys.decode(this.source.data(), segmentKey, (short)decodeTag, decodeKey, (short)decodeMask);
        return new EncryptedRecord(data, (char)recordTag, recordKey, recordMask);
    }

    private static int state;
    private static SegmentDecoder keys;

    public static void setState(int i) {
        CipherSegmentReader.state = i;
    }

    public static int getState() {
        return CipherSegmentReader.state;
    }

    // Returns 120 while no state has been set, 0 otherwise
    public static int checkState() {
        int state = CipherSegmentReader.getState();
        try {
            if (state == 0) {
                return 120;
            }
            return 0;
        }
        catch (StateException e) {
            throw CipherSegmentReader.passThrough(e);
        }
    }

    private static StateException passThrough(StateException e) {
        return e;
    }
}
