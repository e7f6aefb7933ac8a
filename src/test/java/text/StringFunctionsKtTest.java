/*
 * Calls the Kotlin string helpers from Java, including their $default forms, which take every
 * argument plus a bitmask of the optional ones to replace with their defaults and a trailing null.
 * Each case passes a non-default value and shows, through the mask, whether the default overrode
 * it.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringFunctionsKtTest {

    @Test
    public void charSequenceFunctionsApplyMaskDefaults() {
        // Lower x at 1 and 5, upper X at 0 and 3; mask 2 resets startIndex, mask 4 ignoreCase.
        assertEquals(3, StringFunctionsKt.indexOf$default("XxaXbx", "x", 2, true, 0, null));
        // Mask 2 resets startIndex to 0 and ignoreCase stays true, so the X at 0 matches.
        assertEquals(0, StringFunctionsKt.indexOf$default("XxaXbx", "x", 2, true, 2, null));
        // Mask 6 resets both, giving a case-sensitive search from 0 that finds the lowercase x at
        // 1.
        assertEquals(1, StringFunctionsKt.indexOf$default("XxaXbx", "x", 2, true, 6, null));
        assertEquals(3, StringFunctionsKt.indexOf$default("XxaXbx", 'x', 2, true, 0, null));
        assertEquals(0, StringFunctionsKt.indexOf$default("XxaXbx", 'x', 2, true, 2, null));
        assertEquals(1, StringFunctionsKt.indexOf$default("XxaXbx", 'x', 2, true, 6, null));
        // The default startIndex of lastIndexOf is the last index, 5.
        assertEquals(1, StringFunctionsKt.lastIndexOf$default("xXaxbX", 'x', 2, true, 0, null));
        assertEquals(5, StringFunctionsKt.lastIndexOf$default("xXaxbX", 'x', 2, true, 2, null));
        // From 5, case-sensitive, the last lowercase x is at 3.
        assertEquals(3, StringFunctionsKt.lastIndexOf$default("xXaxbX", 'x', 2, true, 6, null));
        // For split, mask 2 resets ignoreCase and mask 4 the limit.
        String[] x = {"x"};
        // Ignoring case with a limit of 2 splits only at the first X or x.
        assertEquals(Arrays.asList("a", "bxcxd"), StringFunctionsKt.split$default("aXbxcxd", x, true, 2, 0, null));
        // Case-sensitive with a limit of 2, the first split falls at the lowercase x at 3.
        assertEquals(Arrays.asList("aXb", "cxd"), StringFunctionsKt.split$default("aXbxcxd", x, true, 2, 2, null));
        assertEquals(Arrays.asList("aXb", "c", "d"), StringFunctionsKt.split$default("aXbxcxd", x, true, 2, 6, null));

        assertTrue(StringFunctionsKt.contains("aXb", "x", true));
        assertTrue(StringFunctionsKt.contains$default("aXb", "x", true, 0, null));
        // For contains, mask 2 resets ignoreCase, so "aXb" has no lowercase x.
        assertFalse(StringFunctionsKt.contains$default("aXb", "x", true, 2, null));
        // Mask 4 resets ignoreCase, so only the lowercase x is replaced.
        assertEquals("aXb-", StringFunctionsKt.replace$default("aXbx", "x", "-", 4, null));
        assertEquals("a--b--c", StringFunctionsKt.replace$default("a.b.c", '.', "--", 4, null));
        assertEquals("k=v2", StringFunctionsKt.replaceAfter$default("k=v", '=', "v2", 4, null));
        // Mask 4 resets the value used when the delimiter is missing to the receiver, so "k" comes
        // back unchanged.
        assertEquals("k", StringFunctionsKt.replaceAfter$default("k", '=', "v2", 4, null));
        assertEquals("k2=v", StringFunctionsKt.replaceBefore$default("k=v", "=", "k2", 4, null));
        assertEquals("k", StringFunctionsKt.replaceBefore$default("k", "=", "k2", 4, null));
        assertEquals("x", StringFunctionsKt.removePrefix("pre.x", "pre."));
        assertEquals("x", StringFunctionsKt.removePrefix("x", "pre."));
        // trim returns a CharSequence, which is why toString is needed here.
        assertEquals("a b", StringFunctionsKt.trim(" a b\t").toString());
    }

    @Test
    public void toLongOrNullParsesOnlyWholeLongs() {
        assertEquals(Long.valueOf(-42), StringFunctionsKt.toLongOrNull("-42"));
        assertNull(StringFunctionsKt.toLongOrNull("4.2"));
        // This is one above Long.MAX_VALUE, so overflow gives null.
        assertNull(StringFunctionsKt.toLongOrNull("9223372036854775808"));
    }

    @Test
    public void stringMatchFunctionsApplyMaskDefaults() {
        assertTrue(StringFunctionsKt.compareTo("a", "B", true) < 0);
        // Case-sensitive, 'a' (97) sorts after 'B' (66).
        assertTrue(StringFunctionsKt.compareTo("a", "B", false) > 0);
        assertTrue(StringFunctionsKt.startsWith("Hello", "he", true));
        assertFalse(StringFunctionsKt.startsWith("Hello", "he", false));
        assertTrue(StringFunctionsKt.isBlank(" \t"));
        assertFalse(StringFunctionsKt.isBlank(" a"));
        assertEquals("-Xx", StringFunctionsKt.replaceFirst$default("xXx", "X", "-", true, 0, null));
        // With ignoreCase reset, only the uppercase X at 1 is replaced.
        assertEquals("x-x", StringFunctionsKt.replaceFirst$default("xXx", "X", "-", true, 4, null));
        assertTrue(StringFunctionsKt.endsWith$default("abC", "c", true, 0, null));
        // Mask 2 resets ignoreCase, so "C" no longer matches "c".
        assertFalse(StringFunctionsKt.endsWith$default("abC", "c", true, 2, null));
    }
}
