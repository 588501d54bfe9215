// Stand-in for the B4A runtime's File keyword: files in the app's dirs, and read-only assets under the "AssetsDir" marker.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Treats the dir string "AssetsDir" as a marker: Exists lists the asset folder of the file and
 * Copy opens the asset, while the other methods build plain java.io.File paths from dir and file.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String Combine(String dir, String file) {
        return new java.io.File(dir, file).toString();
    }

    /** Whether dir/file exists; for the assets dir the asset listing of the file's folder is searched. */
    public static boolean Exists(String dir, String file) throws IOException {
        if (!ASSETS.equals(dir)) {
            return new java.io.File(dir, file).exists();
        }
        // For "/img/a.png/" the path becomes "img/a.png", so the listing of "img" is searched for
        // "a.png".
        String path = file.replaceAll("^/+|/+$", "");
        int slash = path.lastIndexOf('/');
        String[] names = BA.applicationContext.getAssets().list(slash < 0 ? "" : path.substring(0, slash));
        return names != null && Arrays.asList(names).contains(path.substring(slash + 1));
    }

    public static boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** Copies dir1/file1 (a file or an asset) to dir2/file2, replacing it. */
    public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
        try (InputStream in = ASSETS.equals(dir1) ? BA.applicationContext.getAssets().open(file1)
                : new FileInputStream(new java.io.File(dir1, file1));
             OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
        return w;
    }

    /** Output stream wrapper: a file stream (OpenOutput) or an in-memory one (InitializeToBytesArray). */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void InitializeToBytesArray(int startSize) {
            setObject(new ByteArrayOutputStream(Math.max(startSize, 1)));
        }

        public byte[] ToBytesArray() {
            return ((ByteArrayOutputStream) getObject()).toByteArray();
        }

        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
