package com.jetbrains.core.data.format.binary.io.sources;

/**
 * Supplies the bytes a record is read from.
 */
public interface ByteSource {

    /**
     * Whether this is a shared array or a copy depends on the implementation.
     */
    byte[] data();
}
