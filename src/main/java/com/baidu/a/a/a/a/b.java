/*
 * Base64 encoding and decoding over byte arrays. The encoder reads input three bytes at a time,
 * splits each group into four 6-bit indexes, looks each one up in the table, and pads a one- or
 * two-byte tail. The decoder turns each significant character back into a 6-bit value, collects
 * four values into three bytes, and rebuilds the tail from the padding count it found. The table
 * is shared read-only state for the encoder.
 */
package com.baidu.a.a.a.a;

import java.io.UnsupportedEncodingException;

public final class b {
    /**
     * Lookup table that the encoder indexes with 6-bit values, so each index is in 0..63.
     */
    private static final byte[] a = new byte[] { (byte)65, (byte)66, (byte)67, (byte)68, (byte)69, (byte)70, (byte)71, (byte)72, (byte)73, (byte)74, (byte)75, (byte)76, (byte)77, (byte)78, (byte)79, (byte)80, (byte)81, (byte)82, (byte)83, (byte)84, (byte)85, (byte)86, (byte)87, (byte)88, (byte)89, (byte)90, (byte)97, (byte)98, (byte)99, (byte)100, (byte)101, (byte)102, (byte)103, (byte)104, (byte)105, (byte)106, (byte)107, (byte)108, (byte)109, (byte)110, (byte)111, (byte)112, (byte)113, (byte)114, (byte)115, (byte)116, (byte)117, (byte)118, (byte)119, (byte)120, (byte)121, (byte)122, (byte)48, (byte)49, (byte)50, (byte)51, (byte)52, (byte)53, (byte)54, (byte)55, (byte)56, (byte)57, (byte)43, (byte)47};

    // Base64-encodes the data, inserting a line break after every 76 output characters.
    public static String a(byte[] data, String charsetName) throws UnsupportedEncodingException {
        // Rough output estimate of four characters per three input bytes, rounded down. For 4
        // input bytes this is 16 / 3 = 5.
        int encodedLength = (data.length << 2) / 3;
        // Adds one slot per 76 estimated characters for line breaks, plus 3 for rounding and
        // padding. For 4 input bytes: 5 + (0 + 3) = 8, which is exactly one full group and one
        // padded group.
        byte[] out = new byte[encodedLength + (encodedLength / 76 + 3)];
        // Length of the part that splits into whole 3-byte groups. For 4 bytes this is 3, leaving
        // one byte for the switch below.
        int fullLength = data.length - data.length % 3;
        int lineBreaks = 0;
        int pos = 0;
        for (int index = 0; index < fullLength; index += 3) {
            out[pos++] = a[(data[index] & 255) >> 2];
            out[pos++] = a[((data[index] & 3) << 4) | ((data[index + 1] & 255) >> 4)];
            out[pos++] = a[((data[index + 1] & 15) << 2) | ((data[index + 2] & 255) >> 6)];
            out[pos++] = a[data[index + 2] & 63];
            // Subtracting lineBreaks counts only encoded characters. Since 76 is a multiple of 4,
            // a break goes after every 19th group.
            if ((pos - lineBreaks) % 76 == 0 && pos != 0) {
                out[pos++] = (byte) 10;
                lineBreaks++;
            }
        }
        // The tail has no line-break check, so a break can only follow a full group.
        switch (data.length % 3) {
            case 1:
                // One leftover byte gives 8 bits: 6 in the first character and 2 in the top of the
                // second, followed by two padding characters.
                out[pos++] = a[(data[fullLength] & 255) >> 2];
                out[pos++] = a[(data[fullLength] & 3) << 4];
                out[pos++] = (byte) 61;
                out[pos++] = (byte) 61;
                break;
            case 2:
                // Two leftover bytes give 16 bits spread over three characters, followed by one
                // padding character.
                out[pos++] = a[(data[fullLength] & 255) >> 2];
                out[pos++] = a[((data[fullLength] & 3) << 4) | ((data[fullLength + 1] & 255) >> 4)];
                out[pos++] = a[(data[fullLength + 1] & 15) << 2];
                out[pos++] = (byte) 61;
                break;
            default:
                break;
        }
        // Only the first pos bytes are used, so unfilled slack at the end of out is dropped.
        return new String(out, 0, pos, charsetName);
    }

    // Decodes Base64 data; returns null when an invalid character is found.
    public static byte[] a(byte[] data, int length) {
        // Upper bound on decoded size. Fewer than 4 input bytes give 0, and the method returns an
        // empty array before indexing data.
        int maxLength = (length / 4) * 3;
        if (maxLength == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[maxLength];
        int padding = 0;
        // Count the trailing '=' padding, skipping trailing whitespace
        while (true) {
            // The loop exits only at the first byte that is neither whitespace nor padding.
            // Lowering length here keeps the trailing padding and whitespace out of the main loop.
            byte last = data[length - 1];
            if (last != (byte) 10 && last != (byte) 13 && last != (byte) 32 && last != (byte) 9) {
                if (last != (byte) 61) {
                    break;
                }
                padding++;
            }
            length--;
        }
        int bits = 0;
        int count = 0;
        int pos = 0;
        // Whitespace anywhere is skipped and does not advance count, so line breaks from the
        // encoder are accepted.
        for (int index = 0; index < length; index++) {
            int value = data[index];
            if (value != 10 && value != 13 && value != 32 && value != 9) {
                // The ranges map to 6-bit values 0..25, 26..51 and 52..61, and the two single
                // bytes after them map to 62 and 63.
                if (value >= 65 && value <= 90) {
                    value -= 65;
                } else if (value >= 97 && value <= 122) {
                    value -= 71;
                } else if (value >= 48 && value <= 57) {
                    value += 4;
                } else if (value == 43) {
                    value = 62;
                } else {
                    if (value != 47) {
                        return null;
                    }
                    value = 63;
                }
                // bits is never cleared, so older values shift out of the top. Only the low 24
                // bits are read, through the shifts and & 255 below.
                bits = bits << 6 | (byte) value;
                // Every fourth significant character completes 24 bits, which are written as three
                // bytes from high to low.
                if (count % 4 == 3) {
                    buffer[pos++] = (byte) ((bits >> 16) & 255);
                    buffer[pos++] = (byte) ((bits >> 8) & 255);
                    buffer[pos++] = (byte) bits;
                }
                count++;
            }
        }
        if (padding > 0) {
            // Shifts the leftover bits into the 24-bit position a full group would have. Two
            // padding characters leave 12 bits, shifted by 12, and give one byte. One padding
            // character leaves 18 bits, shifted by 6, and gives two bytes.
            int shifted = bits << (padding * 6);
            buffer[pos++] = (byte) ((shifted >> 16) & 255);
            if (padding == 1) {
                buffer[pos++] = (byte) ((shifted >> 8) & 255);
            }
        }
        // pos can be below maxLength because of padding and skipped whitespace, so the buffer is
        // cut down to what was written.
        byte[] result = new byte[pos];
        System.arraycopy(buffer, 0, result, 0, pos);
        return result;
    }

    /**
     * Decodes the whole array.
     */
    public static byte[] a(byte[] data) {
        return a(data, data.length);
    }
}
