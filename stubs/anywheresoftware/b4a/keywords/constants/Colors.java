// Stand-in for the B4A runtime's Colors keyword: ARGB colour constants and packing helpers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Red = 0xFFFF0000;
    public static final int Green = 0xFF00FF00;
    public static final int Blue = 0xFF0000FF;
    public static final int Yellow = 0xFFFFFF00;
    public static final int Gray = 0xFF888888;
    public static final int LightGray = 0xFFCCCCCC;
    public static final int Transparent = 0;

    /**
     * Each part is cut to its low 8 bits here (256 gives 0, -1 gives 255), unlike Android's
     * Color.argb, which B4A calls and which shifts the values unmasked.
     */
    public static int ARGB(int a, int r, int g, int b) {
        return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
    }

    public static int RGB(int r, int g, int b) {
        return ARGB(255, r, g, b);
    }
}
