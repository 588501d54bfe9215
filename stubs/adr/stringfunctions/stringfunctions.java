// Stand-in for the B4A StringFunctions code library (obfuscated member names): Left and Len as the callers use them.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    /** Left: the first count characters of text (all of it when shorter, "" for count <= 0). */
    public String _vvv6(String text, long count) {
        return text.substring(0, (int) Math.max(0, Math.min(count, text.length())));
    }

    /** Len: the length of text. */
    public long _vvv7(String text) {
        return text.length();
    }
}
