package text;

import kotlin.text.StringsKt;

public final class StringNumberFunctions {

    // Base 10; null for text that is not a whole number in long range.
    public static Long toLongOrNull(String receiver) {
        return StringsKt.toLongOrNull(receiver);
    }
}
