package com.jetbrains.core.data.format.binary.records;

/**
 * A table record written through a segment writer.
 */
public class TableRecord implements Record {

    final int key;
    final SegmentWriter writer;
    final int mask;

    /**
     * Keeps a reference to the writer; this does not add the record to it.
     */
    public TableRecord(int key, SegmentWriter writer, int mask) {
        this.key = key;
        this.writer = writer;
        this.mask = mask;
    }
}
