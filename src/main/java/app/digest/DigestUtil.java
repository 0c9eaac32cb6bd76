/*
 * Computes message digests, SHA-1 by default, and renders them as lowercase hexadecimal text. The
 * nested Companion holds all the operations. sha1HexOfText encodes text as UTF-8, sha1Hex hashes
 * the bytes through digest, and toHex turns each byte into two characters from the shared
 * HEX_DIGITS table. Null or empty input yields null bytes or an empty string at every step instead
 * of an exception.
 */
package app.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

public final class DigestUtil {
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by a nibble value from 0 to 15, so the order of this table gives lowercase output.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final byte[] sha1(byte[] bytes) {
            return digest(bytes, "SHA-1");
        }

        public final String sha1Hex(byte[] bytes) {
            return toHex(sha1(bytes));
        }

        /**
         * Null text and empty text both return an empty string without hashing.
         */
        public final String sha1HexOfText(String text) {
            return (text == null || text.length() == 0) ? "" : sha1Hex(text.getBytes(Charsets.UTF_8));
        }

        public final String toHex(byte[] bytes) {
            if (bytes == null) {
                return "";
            }
            int length = bytes.length;
            if (length <= 0) {
                return "";
            }
            // Each byte needs two hex characters, so SHA-1's 20 bytes give 40.
            char[] chars = new char[(length << 1)];
            int charIndex = 0;
            for (int byteIndex = 0; byteIndex < length; byteIndex++) {
                // The shift keeps the sign, so the mask with 15 is required: byte 0xA7 is -89, -89
                // >> 4 is -6, and -6 & 15 is 10, which gives 'a'. The next line gives '7'.
                chars[charIndex++] = DigestUtil.access$getHEX_DIGITS$cp()[(bytes[byteIndex] >> 4) & 15];
                chars[charIndex++] = DigestUtil.access$getHEX_DIGITS$cp()[bytes[byteIndex] & 15];
            }
            return new String(chars);
        }

        public final byte[] digest(byte[] bytes, String algorithm) {
            byte[] result = null;
            // Null or empty input returns null without touching MessageDigest. An algorithm the
            // platform does not know also returns null, and its exception is only printed.
            if (bytes != null) {
                if (!(bytes.length == 0)) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance(algorithm);
                        instance.update(bytes);
                        result = instance.digest();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            }
            return null;
        }
    }

    /**
     * Static accessor through which the nested Companion reads HEX_DIGITS.
     */
    public static final char[] access$getHEX_DIGITS$cp() {
        return HEX_DIGITS;
    }
}
