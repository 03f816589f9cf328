package com.jetbrains.core.data.format.binary.records;

/**
 * Builds a record from its offset and its length.
 */
public abstract class RecordFactory {

    /**
     * The offset is an int but the length is a long, so a length may go past the int range.
     */
    public abstract Record buildRecord(int offset, long length);
}
