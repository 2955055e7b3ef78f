/*
 * Standard Base64 using "+" and "/": encode pads with "=" to whole four-character groups, while
 * decode skips every character outside the alphabet, including "=", so padding is optional on
 * input.
 */
package unnamed;

public final class Base64Codec {

    public static final char[] ALPHABET;
    public static final byte[] DECODE_TABLE = new byte[256];

    static {
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        for (int i = 0, len = DECODE_TABLE.length; i < len; i++) {
            // Every entry starts as -1 when read as a signed byte, so decode skips characters not
            // set below and any character above 255.
            DECODE_TABLE[i] = (byte) 0xFF;
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 'Z' - 'A' + 1);
        }
        for (int i = '0'; i <= '9'; i++) {
            DECODE_TABLE[i] = (byte) (i - '0' + 'z' - 'a' + 1 + 'Z' - 'A' + 1);
        }
        // The char literals give 62 and 63, completing the 0 to 63 range.
        DECODE_TABLE['+'] = (byte) '>';
        DECODE_TABLE['/'] = (byte) '?';
    }

    public static byte[] decode(String base64Text) {
        char[] base64Data = base64Text.toCharArray();
        int len = base64Data.length;
        for (int i = 0; i < base64Data.length; i++) {
            char c = base64Data[i];
            if ((c > 255) || (DECODE_TABLE[c] < 0)) {
                --len;
            }
        }
        // Each 4 valid characters give 3 bytes; a leftover 3 gives 2 more, 2 gives 1, and 1 gives
        // nothing, e.g. "TWE=" has 3 valid characters and yields 2 bytes.
        int eLen = (len / 4) * 3;
        int excess = len % 4;
        if (excess == 3) {
            eLen += 2;
        }
        if (excess == 2) {
            eLen += 1;
        }
        byte[] out = new byte[eLen];
        int shift = 0;
        int accumulator = 0;
        int index = 0;
        for (int i = 0; i < base64Data.length; i++) {
            int value = (base64Data[i] > 255) ? -1 : DECODE_TABLE[base64Data[i]];
            if (value >= 0) {
                // Bits gather 6 at a time and a byte is written once 8 are ready; tracing "TWE"
                // (19, 22, 4) writes 77 then 97.
                accumulator = (accumulator << 6) | value;
                shift += 6;
                if (shift >= 8) {
                    shift -= 8;
                    out[index++] = (byte) ((accumulator >> shift) & 0xff);
                }
            }
        }
        if (index != out.length) {
            throw new Error("Miscalculated data length (wrote " + index + " instead of " + out.length + ")");
        }
        return out;
    }

    public static String encode(byte[] input) {
        // Four characters per started group of three bytes; empty input gives an empty string.
        int olen = 4 * ((input.length + 2) / 3);
        char[] out = new char[olen];
        for (int i = 0, index = 0; i < input.length; i += 3, index += 4) {
            boolean triplet = (i + 1 < input.length);
            boolean quartet = (i + 2 < input.length);
            int val = (input[i] & 0xFF) << 8;
            val |= triplet ? (input[i + 1] & 0xFF) : 0;
            val <<= 8;
            val |= quartet ? (input[i + 2] & 0xFF) : 0;
            // A missing second or third byte becomes "=", e.g. bytes 77 and 97 encode to "TWE=".
            out[index + 3] = ALPHABET[quartet ? (val & 0x3F) : 64];
            val >>= 6;
            out[index + 2] = ALPHABET[triplet ? (val & 0x3F) : 64];
            val >>= 6;
            out[index + 1] = ALPHABET[val & 0x3F];
            val >>= 6;
            out[index + 0] = ALPHABET[val & 0x3F];
        }
        return new String(out);
    }
}
