/*
 * Checks Rc4Cipher.encryptToHex against the JDK's ARCFOUR cipher under the same key. The text runs
 * past 300 bytes, so the keystream is compared beyond its first 256 bytes.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class Rc4CipherTest {
    @Test
    public void encryptToHexIsRc4UnderTheDefaultKey() throws Exception {
        Cipher arcfour = Cipher.getInstance("ARCFOUR");
        arcfour.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Rc4Cipher.key.getBytes(), "ARCFOUR"));
        String text = "a line of the log, long enough to pass 256 bytes of keystream? "
                + "x".repeat(300);

        assertEquals(Rc4Cipher.toHex(arcfour.doFinal(text.getBytes())), Rc4Cipher.encryptToHex(text));
    }
}
