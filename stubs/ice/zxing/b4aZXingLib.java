// Stand-in for the b4aZXingLib camera barcode scanner. No camera here: BeginScan reads the picture named in
// the text file "scan_image.txt" in the app's files dir (getFilesDir(); an absolute path, or a name relative
// to that dir) and decodes it with ZXing (com.google.zxing:core). Raised on the main looper after BeginScan
// returns: <event>_result(String format, String text, BitmapWrapper picture) when a code is found,
// <event>_timedout(true) when the picture holds no readable code (as a scan that runs out of time), and
// <event>_usercancelled(true) when no picture is set or it cannot be read. The option fields only style
// the real scanner's screen and are kept as given.
package ice.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4aZXingLib {
    /** Name of the files-dir text file that holds the path of the picture to scan. */
    public static final String SCAN_IMAGE_SETTING = "scan_image.txt";

    public static boolean isportrait, useFrontCam, islasteruptodown, mustBeep, mustVibrate;
    public static int displayOrientation, timeoutDuration, theFrameColor, theLaserColor, theMaskColor, theResultColor,
            theResultPointColor, theTopPromptTextSize, topPromptColor, topPromptDistanceFromTop, theBottomPromptTextSize,
            bottomPromptColor, bottomPromptDistanceFromBottom;
    public static double theViewFinderXfactor, theViewFinderYfactor;
    public static float textSkewnessTop, textSkewnessBottom;
    public static String theTopPromptMessage = "", theBottomPromptMessage = "";

    public void BeginScan(BA ba, String eventName) {
        String ev = eventName.toLowerCase(BA.cul);
        BA.handler.post(() -> scan(ba, ev));
    }

    private static void scan(BA ba, String ev) {
        Bitmap bmp = null;
        try {
            File dir = ba.context.getFilesDir(), setting = new File(dir, SCAN_IMAGE_SETTING);
            if (setting.isFile()) {
                String path = new String(Files.readAllBytes(setting.toPath()), StandardCharsets.UTF_8).trim();
                File f = new File(path);
                // read as bytes: decodeFile goes through the file descriptor, which the host JVM may not open
                byte[] png = path.isEmpty() ? null : Files.readAllBytes((f.isAbsolute() ? f : new File(dir, path)).toPath());
                if (png != null) bmp = BitmapFactory.decodeByteArray(png, 0, png.length);
            }
        } catch (Exception e) {
            Log.w("b4aZXingLib", "cannot read the scan picture: " + e);
        }
        if (bmp == null) {
            ba.raiseEvent(null, ev + "_usercancelled", true);
            return;
        }
        Result r = decode(bmp);
        if (r == null) {
            ba.raiseEvent(null, ev + "_timedout", true);
            return;
        }
        CanvasWrapper.BitmapWrapper picture = new CanvasWrapper.BitmapWrapper();
        picture.setObject(bmp);
        ba.raiseEvent(null, ev + "_result", r.getBarcodeFormat().toString(), r.getText(), picture);
    }

    private static Result decode(Bitmap bmp) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        for (BinaryBitmap b : new BinaryBitmap[]{new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))}) {
            try {
                return reader.decode(b, hints);
            } catch (NotFoundException e) {
                // try the next binarizer
            } catch (Exception e) {
                Log.w("b4aZXingLib", "decode failed: " + e);
            }
        }
        return null;
    }
}
