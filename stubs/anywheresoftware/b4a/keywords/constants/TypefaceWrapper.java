// Stand-in for the B4A runtime's Typeface wrapper: fonts from the APK assets. Given "" or a name the
// assets lack (hidden names decode to ""), it answers with the default typeface; FONTAWESOME is the
// app's own font-awesome asset when it ships one, else the default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static Typeface fontAwesome;

    public static Typeface LoadFromAssets(String file) {
        if (file == null || file.isEmpty() || BA.applicationContext == null) return Typeface.DEFAULT;
        AssetManager am = BA.applicationContext.getAssets();
        for (String name : new String[]{file, file.toLowerCase(BA.cul)}) {
            try (InputStream in = am.open(name)) {
                return Typeface.createFromAsset(am, name);
            } catch (IOException | RuntimeException e) {
                // try the next spelling
            }
        }
        BA.LogInfo("font asset not found: " + file + " (default typeface used)");
        return Typeface.DEFAULT;
    }

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) {
            fontAwesome = Typeface.DEFAULT;
            try {
                String[] names = BA.applicationContext == null ? null : BA.applicationContext.getAssets().list("");
                if (names != null) for (String n : names) {
                    String l = n.toLowerCase(BA.cul);
                    if (l.contains("awesome") && (l.endsWith(".ttf") || l.endsWith(".otf"))) {
                        fontAwesome = LoadFromAssets(n);
                        break;
                    }
                }
            } catch (IOException e) {
                BA.LogInfo("assets not readable: " + e);
            }
        }
        return fontAwesome;
    }
}
