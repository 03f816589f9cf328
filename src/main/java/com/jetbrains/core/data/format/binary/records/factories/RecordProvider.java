package com.jetbrains.core.data.format.binary.records.factories;

/**
 * Marks a provider of records.
 */
public interface RecordProvider {
}
