/*
 * Applies the RC4 stream cipher with the fixed key held in key, and hex-encodes the result.
 * getState builds the key schedule once under lock, caches it in keyState and hands out a copy.
 * crypt then scrambles that copy while XOR-ing the keystream into the input. encryptToHex chains
 * cryptString, crypt and toHex.
 */
package app.log;

public class Rc4Cipher {
    public static byte[] keyState;
    public static Object lock = new Object();
    public static String key = "RC4_KEY_PLACEHOLDER";

    // RC4 keystream XOR; the key argument is ignored, the cached state of the default key is used.
    public static byte[] crypt(byte[] input, String cipherKey) {
        // Every call starts the keystream from its beginning, so applying crypt to its own output
        // restores the input.
        byte[] output = new byte[input.length];
        // A copy is needed, because otherwise the swaps below would change the cached schedule for
        // later calls.
        byte[] state = getState();
        int x = 0;
        int y = 0;
        for (int n = 0; n < input.length; n++) {
            x++;
            x &= 0xff;
            // This is the RC4 output step: i advances by one and j adds S[i], both mod 256, and
            // then S[i] and S[j] are swapped.
            y = (state[x] & 0xff) + y & 0xff;
            byte swap = state[x];
            state[x] = state[y];
            state[y] = swap;
            // The keystream byte is S[(S[i] + S[j]) mod 256]. Masking with 0xff keeps every index
            // in 0..255 even though bytes are signed.
            int index = (state[x] & 0xff) + (state[y] & 0xff) & 0xff;
            byte value = input[n];
            output[n] = (byte) (state[index] ^ value);
        }
        return output;
    }

    public static byte[] cryptString(String text, String cipherKey) {
        if (text != null && cipherKey != null) {
            // getBytes uses the platform default charset, so non-ASCII text may encode differently
            // across devices.
            return crypt(text.getBytes(), cipherKey);
        }
        return null;
    }

    public static String encryptToHex(String text) {
        if (text == null) {
            return null;
        }
        return toHex(cryptString(text, key));
    }

    // RC4 key scheduling; returns null for an empty key.
    public static byte[] keySchedule(String keyText) {
        byte[] bytes = keyText.getBytes();
        byte[] state = new byte[256];
        int i = 0;
        for (int n = 0; n < 256; n++) {
            state[n] = (byte) n;
        }
        if (bytes != null && bytes.length != 0) {
            int keyIndex = 0;
            int j = 0;
            for (; i < 256; i++) {
                // Computes j = (j + S[i] + key[i mod length]) mod 256. keyIndex wraps around; with
                // a 3-byte key it runs 0, 1, 2, 0, and so on.
                j = (bytes[keyIndex] & 0xff) + (state[i] & 0xff) + j & 0xff;
                byte swap = state[i];
                state[i] = state[j];
                state[j] = swap;
                keyIndex++;
                keyIndex %= bytes.length;
            }
            return state;
        }
        return null;
    }

    public static byte[] getState() {
        // Double-checked: the lock is taken only while the cache is empty, and the second check
        // ensures the schedule is built once.
        if (keyState == null) {
            synchronized (lock) {
                if (keyState == null) {
                    keyState = keySchedule(key);
                }
            }
        }
        return keyState.clone();
    }

    public static String toHex(byte[] bytes) {
        // Writes two lowercase hex digits per byte; for example, 0xA7 masks to 10 and 7, giving
        // "a7".
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(Character.forDigit((bytes[i] & 240) >> 4, 16));
            stringBuffer.append(Character.forDigit(bytes[i] & 15, 16));
        }
        return stringBuffer.toString();
    }
}
