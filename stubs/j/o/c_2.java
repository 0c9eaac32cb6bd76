// Stand-in for the obfuscated Kotlin runtime's charsets (kotlin.text.Charsets); hands on to the JDK.
package j.o;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
