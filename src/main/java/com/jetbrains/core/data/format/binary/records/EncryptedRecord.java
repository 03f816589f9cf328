package com.jetbrains.core.data.format.binary.records;

/**
 * A record whose bytes are kept encrypted, with the parameters to read them.
 */
public class EncryptedRecord implements Record {

    final byte[] data;
    final char tag;
    final int key;
    final int mask;

    /**
     * Keeps the array reference without copying it, so later changes to that array show in the
     * record.
     */
    public EncryptedRecord(byte[] data, char tag, int key, int mask) {
        this.data = data;
        this.tag = tag;
        this.key = key;
        this.mask = mask;
    }
}
