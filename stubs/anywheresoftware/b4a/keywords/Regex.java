// Stand-in for the B4A runtime's Regex keyword: splitting text by a regular expression.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Trailing empty items are dropped, empty items in the middle kept ("a,,b" gives a, "", b). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
