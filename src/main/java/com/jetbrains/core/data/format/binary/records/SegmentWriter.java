package com.jetbrains.core.data.format.binary.records;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the records of a table segment, each with the key and mask it is written with.
 */
public class SegmentWriter {

    final char tag;
    final int key;
    final int mask;
    /**
     * Each entry is an Object[] holding the record, its key and its mask, in that order.
     */
    final List records;

    /**
     * The capacity only sizes the list up front; more records can still be added.
     */
    public SegmentWriter(char tag, int capacity, int key, int mask) {
        this.tag = tag;
        this.key = key;
        this.mask = mask;
        this.records = new ArrayList(capacity);
    }

    /**
     * The key and mask of each record are stored beside the segment's own, and need not match
     * them.
     */
    public void add(Record record, int key, int mask) {
        records.add(new Object[]{record, Integer.valueOf(key), Integer.valueOf(mask)});
    }
}
