/*
 * Gives Java callers static forwards to kotlin.text.StringsKt; the three plain methods pass
 * ignoreCase straight through, and the two $default methods reset it to false when its mask bit is
 * set.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Comparison helpers over kotlin.text.StringsKt; the mask bits work as in CharSequenceFunctions.
 */
public final class StringMatchFunctions {

    public static int compareTo(String receiver, String other, boolean ignoreCase) {
        return StringsKt.compareTo(receiver, other, ignoreCase);
    }

    public static boolean startsWith(String receiver, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(receiver, prefix, ignoreCase);
    }

    public static boolean isBlank(CharSequence receiver) {
        return StringsKt.isBlank(receiver);
    }

    // Bit 4: ignoreCase = false.
    public static String replaceFirst$default(String receiver, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        // ignoreCase is the third parameter after the receiver, so its bit is 4; with mask 4, a
        // true passed in still replaces case-sensitively.
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replaceFirst(receiver, oldValue, newValue, ignoreCase);
    }

    // Bit 2: ignoreCase = false.
    public static boolean endsWith$default(String receiver, String suffix, boolean ignoreCase, int mask, Object marker) {
        // Here ignoreCase is the second parameter, hence bit 2.
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.endsWith(receiver, suffix, ignoreCase);
    }
}
