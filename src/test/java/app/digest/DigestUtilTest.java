/*
 * Checks the DigestUtil companion. SHA-1 of text and of the same bytes gives the same lowercase
 * hex. Empty input gives an empty string rather than a hash, and a null input or an unknown
 * algorithm name gives null.
 */
package app.digest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DigestUtilTest {
    private final DigestUtil.Companion digest = DigestUtil.Companion;

    @Test
    public void sha1HexOfTextAndBytes() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", digest.sha1HexOfText("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", digest.sha1Hex(new byte[] {'a', 'b', 'c'}));
    }

    @Test
    public void emptyOrNullInputGivesEmptyHex() {
        assertEquals("", digest.sha1HexOfText(""));
        assertEquals("", digest.sha1Hex(new byte[0]));
        assertNull(digest.digest(null, "SHA-1"));
    }

    @Test
    public void unknownAlgorithmGivesNull() {
        assertNull(digest.digest(new byte[] {1}, "NO-SUCH-DIGEST"));
    }
}
