/*
 * Decrypts strings into fourteen public UUID fields at class load. A 64-bit value built from
 * KeyedIntArrays and a constant becomes the DES key for a CBC decrypt cipher. Two blocks of
 * length-prefixed chunks are decrypted, decoded from modified UTF-8 and interned into one shared
 * array, whose entries are then parsed as UUIDs in a permuted order. Any failure is rethrown
 * unchanged from the static initializer, so the class fails to load.
 */
package com.jetbrains.ids;

import app.table.KeyedIntArrays;

import java.security.spec.AlgorithmParameterSpec;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ProductIds {

    static {
        try {
            long hash = -1724363543231091001L;
            hash = KeyedIntArrays.combine(hash, -9016401218286261565L, null)
                    .nextHash(54142515137219L);
            long keyBits = hash;
            hash = 0x3eb3a6b45265L;
            hash = keyBits^hash;
            keyBits = hash;
            if(getKey() != null) {
                setKey("");
            }
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            byte[] keyBytes = new byte[8];
            // Shifting left by i*8 then unsigned right by 56 isolates byte i from the top, so the
            // key bytes are keyBits in big-endian order; i = 1 takes bits 55–48.
            keyBytes[0] = (byte)(keyBits>>>56);
            int i;
            for(i = 1; i < 8; i++) {
                keyBytes[i] = (byte)(keyBits<<i*8>>>56);
            }
            SecretKeyFactory f = SecretKeyFactory.getInstance("DES");
            SecretKey key = f.generateSecret(new DESKeySpec(keyBytes));
            AlgorithmParameterSpec ps = new IvParameterSpec(new byte[8]);
            cipher.init(Cipher.DECRYPT_MODE, key, ps);
            // Each block holds length-prefixed encrypted chunks; the first chunk is 40 chars long
            i = 0;
            String block = "";
            String[] ids = new String[14];
            char chunk = '(';
            int pos = -1;
            while (true) {
                // pos starts at -1 so the first pass lands on 0; with chunk 40, chars 0–39 are
                // decrypted and pos becomes 40, where, if the block is longer, the char gives the
                // next length and is skipped on the next pass.
                pos++;
                byte[] decoded = cipher.doFinal(block.substring(pos, pos + chunk)
                        .getBytes("ISO-8859-1"));
                // i is not reset between the loops, so the second block's strings follow the
                // first's in ids.
                ids[i++] = decodeModifiedUtf8(decoded).intern();
                if ((pos += chunk) >= block.length()) {
                    break;
                }
                chunk = block.charAt(pos);
            }
            // doFinal resets the cipher to its initialized state, so every chunk decrypts
            // independently with the same key and IV.
            block = "";
            chunk = '(';
            pos = -1;
            while (true) {
                pos++;
                byte[] decoded = cipher.doFinal(block.substring(pos, pos + chunk)
                        .getBytes("ISO-8859-1"));
                ids[i++] = decodeModifiedUtf8(decoded).intern();
                if ((pos += chunk) >= block.length()) {
                    break;
                }
                chunk = block.charAt(pos);
            }
            // Each of the fourteen slots is read once; a string that is not a valid UUID makes
            // fromString throw.
            firstId  = UUID.fromString(ids[9]);
            secondId =  UUID.fromString(ids[7]);
            thirdId =  UUID.fromString(ids[5]);
            fourthId =  UUID.fromString(ids[6]);
            fifthId =  UUID.fromString(ids[13]);
            sixthId =  UUID.fromString(ids[12]);
            seventhId =  UUID.fromString(ids[1]);
            eighthId =  UUID.fromString(ids[3]);
            ninthId =  UUID.fromString(ids[4]);
            tenthId =  UUID.fromString(ids[11]);
            eleventhId =  UUID.fromString(ids[8]);
            twelfthId =  UUID.fromString(ids[0]);
            thirteenthId =  UUID.fromString(ids[10]);
            fourteenthId =  UUID.fromString(ids[2]);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static UUID firstId;
    public static UUID secondId;
    public static UUID thirdId;
    public static UUID fourthId;
    public static UUID fifthId;
    public static UUID sixthId;
    public static UUID seventhId;
    public static UUID eighthId;
    public static UUID ninthId;
    public static UUID tenthId;
    public static UUID eleventhId;
    public static UUID twelfthId;
    public static UUID thirteenthId;
    public static UUID fourteenthId;

    /**
     * Bytes below 192 map to one char each, leads 192–223 start two-byte sequences and higher
     * leads start three-byte ones; each byte yields at most one char, so value sized to the input
     * always fits and n counts the chars produced.
     */
    private static String decodeModifiedUtf8(byte[] data) {
        int len = data.length;
        char[] value = new char[len];
        int n = 0;
        int i = 0;

        while (i < len) {
            int c;
            int c2;
            int c3;
            if ((c = 255 & data[i]) >= 192) {
                if (c < 224) {
                    c2 = (char)(c & 31);
                    ++i;
                    // For 0xC3 0xA9 this gives (3 << 6) | 0x29 = 233, 'é'.
                    c3 = (char)((char)c2 << 6 | (char)(data[i] & 63));
                    value[n++] = (char)c3;
                } else if (i < len - 2) {
                    c2 = (char)(c & 15);
                    ++i;
                    // For 0xE2 0x82 0xAC this gives (2 << 12) | (2 << 6) | 0x2C = 8364, '€'.
                    c3 = (char)(c2 << 12 | (char)(data[i] & 63) << 6);
                    ++i;
                    c3 = (char)(c3 | (char)(data[i] & 63));
                    value[n++] = (char)c3;
                }
            } else {
                value[n++] = (char)c;
            }

            ++i;
        }

        return new String(value, 0, n);
    }

    public static void setKey(String key) {
        ProductIds.key = key;
    }

    public static String getKey() {
        return ProductIds.key;
    }

    private static String key;

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones included,
     * is thrown unchanged without being declared; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
