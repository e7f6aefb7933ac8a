package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Search, split and replace helpers over kotlin.text.StringsKt. In a $default method each set bit
 * of mask replaces the parameter it stands for with Kotlin's default; the receiver takes no bit,
 * so bit 1 is the parameter after it.
 */
public final class CharSequenceFunctions {

    // Bit 2: startIndex = 0. Bit 4: ignoreCase = false.
    public static int indexOf$default(CharSequence receiver, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(receiver, other, startIndex, ignoreCase);
    }

    public static int indexOf$default(CharSequence receiver, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(receiver, ch, startIndex, ignoreCase);
    }

    // Bit 2: startIndex = the last index. Bit 4: ignoreCase = false.
    public static int lastIndexOf$default(CharSequence receiver, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) startIndex = StringsKt.getLastIndex(receiver);
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.lastIndexOf(receiver, ch, startIndex, ignoreCase);
    }

    public static String removePrefix(String receiver, CharSequence prefix) {
        return StringsKt.removePrefix(receiver, prefix);
    }

    // Bit 2: ignoreCase = false. Bit 4: limit = 0, no limit.
    public static List split$default(CharSequence receiver, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(receiver, delimiters, ignoreCase, limit);
    }

    public static boolean contains(CharSequence receiver, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(receiver, other, ignoreCase);
    }

    // Bit 2: ignoreCase = false.
    public static boolean contains$default(CharSequence receiver, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(receiver, other, ignoreCase);
    }

    // The two replace overloads take no ignoreCase, so it is always its default, false.
    public static String replace$default(String receiver, String oldValue, String newValue, int mask, Object marker) {
        return StringsKt.replace(receiver, oldValue, newValue, false);
    }

    // Every occurrence of the char is replaced by the whole of newValue.
    public static String replace$default(String receiver, char oldChar, String newValue, int mask, Object marker) {
        return StringsKt.replace(receiver, String.valueOf(oldChar), newValue, false);
    }

    // With no missingDelimiterValue parameter, a missing delimiter always returns the receiver.
    public static String replaceAfter$default(String receiver, char delimiter, String replacement, int mask, Object marker) {
        return StringsKt.replaceAfter(receiver, delimiter, replacement, receiver);
    }

    public static String replaceBefore$default(String receiver, String delimiter, String replacement, int mask, Object marker) {
        return StringsKt.replaceBefore(receiver, delimiter, replacement, receiver);
    }

    public static CharSequence trim(CharSequence receiver) {
        return StringsKt.trim(receiver);
    }
}
