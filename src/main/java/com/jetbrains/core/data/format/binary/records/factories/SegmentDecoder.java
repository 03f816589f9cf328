package com.jetbrains.core.data.format.binary.records.factories;

import com.jetbrains.core.data.format.binary.io.sources.ByteSource;

/**
 * Plain stand-in: the real class decodes the segments that hide the code's own strings. This one
 * decodes nothing: every key is 0 and decode hands the bytes back unchanged.
 */
class SegmentDecoder {

    /**
     * The source is not read, so every source gets the same key.
     */
    int keyFor(ByteSource source) {
        return 0;
    }

    /**
     * Returns the very array it was given, so changing the result changes the input.
     */
    byte[] decode(byte[] data, int segmentKey, short tag, int key, short mask) {
        return data;
    }
}
