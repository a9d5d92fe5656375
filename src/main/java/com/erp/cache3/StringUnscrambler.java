/*
 * Decodes strings wrapped in an "x" prefix and a "y" suffix by shifting each inner character down
 * by a value from a table.
 */
package com.erp.cache3;

public class StringUnscrambler {
    // Shift table for decoding; the values here are a placeholder.
    private static int[] shiftTable = new int[]{0};

    public static String decode(String encoded) {
        // Null or unwrapped input gives an empty string, and so does "xy", since nothing is left
        // after trimming.
        if (encoded == null) {
            return "";
        } else if (!encoded.startsWith("x") || !encoded.endsWith("y")) {
            return "";
        } else {
            StringBuilder trimmed = new StringBuilder(encoded);
            trimmed.deleteCharAt(0);
            trimmed.deleteCharAt(trimmed.length() - 1);
            char[] chars = trimmed.toString().toCharArray();
            StringBuilder result = new StringBuilder();

            try {
                for (int i = 0; i < chars.length; ++i) {
                    // The table index is the inner length plus the position, taken modulo the
                    // table length.
                    result.append((char) (chars[i] - shiftTable[(chars.length + i) % shiftTable.length]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result.toString();
        }
    }
}
