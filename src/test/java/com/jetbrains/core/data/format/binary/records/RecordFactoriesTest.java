/*
 * Checks that RecordBuilder builds a TableRecord whose writer holds two records, and that a
 * CipherSegmentReader given a byte supplier builds an EncryptedRecord.
 */
package com.jetbrains.core.data.format.binary.records;

import com.jetbrains.core.data.format.binary.records.factories.CipherSegmentReader;
import com.jetbrains.core.data.format.binary.records.factories.RecordBuilder;
import org.junit.Test;

import static org.junit.Assert.*;

public class RecordFactoriesTest {

    @Test
    public void buildersMakeTheirRecords() {
        TableRecord table = (TableRecord) new RecordBuilder().buildRecord(3, 4L);
        assertEquals(2, table.writer.records.size());
        assertTrue(new CipherSegmentReader(() -> new byte[]{1, 2, 3}).buildRecord(0, 3L) instanceof EncryptedRecord);
    }
}
