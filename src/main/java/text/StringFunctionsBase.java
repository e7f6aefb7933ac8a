package text;

/**
 * Common base of StringFunctionsKt; it holds nothing itself.
 */
public class StringFunctionsBase {
}
