/*
 * Decides whether a password meets a strength rule by sorting each character into one of three
 * ASCII ranges. The ranges are held as inclusive (low, high) pairs of character codes: 48–57 are
 * '0'–'9', 97–122 are 'a'–'z' and 65–90 are 'A'–'Z'. Characters outside them, such as symbols,
 * spaces or accented letters, are counted in no range and neither help nor hurt the result.
 */
package app.nfc;

import kotlin.Pair;

public final class PasswordPolicy {
    public static final PasswordPolicy INSTANCE = null;
    public static final Pair<Integer, Integer> DIGIT_RANGE = new Pair<>(48, 57);
    public static final Pair<Integer, Integer> LOWERCASE_RANGE = new Pair<>(97, 122);
    public static final Pair<Integer, Integer> UPPERCASE_RANGE = new Pair<>(65, 90);

    // At least 8 characters with at least one digit, one lowercase and one uppercase letter
    public static final boolean isStrongPassword(String password) {
        int length = password.length();
        boolean result = true;
        // A null password throws at length() instead of returning false. Empty and under-8 input
        // return false before any character is inspected.
        if (length == 0) {
            return false;
        }
        if (password.length() < 8) {
            return false;
        }
        char[] chars = password.toCharArray();
        // The slots are digit, lowercase and uppercase. Because of the continue statements, each
        // character lands in at most one slot.
        int[] counts = new int[3];
        int charCount = chars.length;
        int index = 0;
        while (index < charCount) {
            char character = chars[index];
            index++;
            int digitLow = DIGIT_RANGE.getFirst().intValue();
            if (character <= DIGIT_RANGE.getSecond().intValue() && digitLow <= character) {
                counts[0]++;
                continue;
            }
            int lowercaseLow = LOWERCASE_RANGE.getFirst().intValue();
            if (character <= LOWERCASE_RANGE.getSecond().intValue() && lowercaseLow <= character) {
                counts[1]++;
                continue;
            }
            int uppercaseLow = UPPERCASE_RANGE.getFirst().intValue();
            if (character <= UPPERCASE_RANGE.getSecond().intValue() && uppercaseLow <= character) {
                counts[2]++;
            }
        }
        // Example: "Passw0rd" gives counts 1, 6, 1 and returns true. "password1" has no uppercase
        // letter, so slot 2 stays 0 and the result is false.
        return counts[0] == 0 || counts[1] == 0 || counts[2] == 0 ? false : result;
    }
}
