package com.jetbrains.core.data.format.binary.records;

/**
 * The header record of a table.
 */
public class RecordHeader implements Record {
}
