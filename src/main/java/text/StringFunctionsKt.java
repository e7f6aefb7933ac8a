/*
 * Groups the helpers of CharSequenceFunctions, StringNumberFunctions and StringMatchFunctions
 * behind one final class that also extends StringFunctionsBase. Methods hold no state and do no
 * checks of their own. Null handling, index ranges and exceptions are therefore exactly those of
 * the target method, and calls may come in any order.
 */
package text;

import java.util.List;

/**
 * Static entry points for the string helpers; each call forwards to the class that implements it.
 */
public final class StringFunctionsKt extends StringFunctionsBase {
    /**
     * mask and marker are handed on untouched, so their meaning is whatever the target
     * indexOf$default gives them. This overload searches for a String; the one further down
     * searches for a single char.
     */
    public static int indexOf$default(CharSequence receiver, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.indexOf$default(receiver, other, startIndex, ignoreCase, mask, marker);
    }

    public static String removePrefix(String receiver, CharSequence prefix) {
        return CharSequenceFunctions.removePrefix(receiver, prefix);
    }

    /**
     * Returns a raw List, so callers get no element type from this signature.
     */
    public static List split$default(CharSequence receiver, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return CharSequenceFunctions.split$default(receiver, delimiters, ignoreCase, limit, mask, marker);
    }

    public static int indexOf$default(CharSequence receiver, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.indexOf$default(receiver, ch, startIndex, ignoreCase, mask, marker);
    }

    /**
     * Unlike contains$default below, this takes ignoreCase directly, with no mask or marker.
     */
    public static boolean contains(CharSequence receiver, CharSequence other, boolean ignoreCase) {
        return CharSequenceFunctions.contains(receiver, other, ignoreCase);
    }

    public static boolean contains$default(CharSequence receiver, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.contains$default(receiver, other, ignoreCase, mask, marker);
    }

    public static int lastIndexOf$default(CharSequence receiver, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return CharSequenceFunctions.lastIndexOf$default(receiver, ch, startIndex, ignoreCase, mask, marker);
    }

    /**
     * The two replace$default overloads are chosen by the type of the old value: a String here, a
     * char in the next one.
     */
    public static String replace$default(String receiver, String oldValue, String newValue, int mask, Object marker) {
        return CharSequenceFunctions.replace$default(receiver, oldValue, newValue, mask, marker);
    }

    public static String replace$default(String receiver, char oldChar, String newValue, int mask, Object marker) {
        return CharSequenceFunctions.replace$default(receiver, oldChar, newValue, mask, marker);
    }

    public static String replaceAfter$default(String receiver, char delimiter, String replacement, int mask, Object marker) {
        return CharSequenceFunctions.replaceAfter$default(receiver, delimiter, replacement, mask, marker);
    }

    public static String replaceBefore$default(String receiver, String delimiter, String replacement, int mask, Object marker) {
        return CharSequenceFunctions.replaceBefore$default(receiver, delimiter, replacement, mask, marker);
    }

    /**
     * Returns a CharSequence, not a String, so callers that need a String must convert it.
     */
    public static CharSequence trim(CharSequence receiver) {
        return CharSequenceFunctions.trim(receiver);
    }

    /**
     * The boxed Long return type permits null, which callers must check before unboxing.
     */
    public static Long toLongOrNull(String receiver) {
        return StringNumberFunctions.toLongOrNull(receiver);
    }

    /**
     * From here on the helpers forward to StringMatchFunctions rather than CharSequenceFunctions.
     */
    public static int compareTo(String receiver, String other, boolean ignoreCase) {
        return StringMatchFunctions.compareTo(receiver, other, ignoreCase);
    }

    public static boolean startsWith(String receiver, String prefix, boolean ignoreCase) {
        return StringMatchFunctions.startsWith(receiver, prefix, ignoreCase);
    }

    /**
     * isBlank takes any CharSequence, while the neighbouring startsWith and compareTo take
     * Strings.
     */
    public static boolean isBlank(CharSequence receiver) {
        return StringMatchFunctions.isBlank(receiver);
    }

    public static String replaceFirst$default(String receiver, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringMatchFunctions.replaceFirst$default(receiver, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static boolean endsWith$default(String receiver, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringMatchFunctions.endsWith$default(receiver, suffix, ignoreCase, mask, marker);
    }
}
