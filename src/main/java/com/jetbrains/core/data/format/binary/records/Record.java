package com.jetbrains.core.data.format.binary.records;

/**
 * A record of a binary file.
 */
public interface Record {
}
