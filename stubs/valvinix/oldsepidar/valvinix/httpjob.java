// Stand-in for B4A's HttpJob class module (OkHttpUtils2): GET / form POST on a background thread,
// the reply delivered as JobDone(job) on the main looper.
package valvinix.oldsepidar.valvinix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class httpjob {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httpjob");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger PENDING = new AtomicInteger();

    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public String _url = "";
    private BA ba;
    private Object target;
    private byte[] bytes;

    /** Test hook: requests started and not yet delivered to their target. */
    public static int pending() {
        return PENDING.get();
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    public String _download(String url) {
        return start(url, null);
    }

    /** Form POST: the body is sent as is (application/x-www-form-urlencoded, UTF-8). */
    public String _download(String url, String body) {
        return start(url, body);
    }

    /**
     * Each request gets its own result object, a copy of this job as it stood when the request began,
     * so a job that is reused before an earlier reply arrives still delivers each result separately.
     * The job itself stays the sender (what WaitFor("jobdone", ..., job) matches).
     */
    private String start(String url, String body) {
        httpjob r = new httpjob();
        r.ba = ba;
        r.target = target;
        r._jobname = _jobname;
        r._url = _url = url;
        PENDING.incrementAndGet();
        POOL.execute(() -> {
            r.run(body);
            BA.handler.post(() -> {
                try {
                    Common.CallSubDelayedFrom(this, ba, target, "JobDone", r);
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        });
        return "";
    }

    private void run(String body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(_url).openConnection();
            c.setConnectTimeout(30000);
            c.setReadTimeout(60000);
            if (body != null) {
                byte[] b = body.getBytes(StandardCharsets.UTF_8);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                c.setFixedLengthStreamingMode(b.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(b);
                }
            }
            int code = c.getResponseCode();
            _success = code >= 200 && code < 300;
            InputStream in = _success ? c.getInputStream() : c.getErrorStream();
            bytes = in == null ? new byte[0] : readAll(in);
            if (!_success)
                _errormessage = bytes.length > 0 ? new String(bytes, StandardCharsets.UTF_8) : code + " " + c.getResponseMessage();
        } catch (Exception e) {
            _success = false;
            _errormessage = String.valueOf(e);
            bytes = new byte[0];
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public String _getstring() {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        Bitmap b = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (b == null) throw new RuntimeException("Error loading bitmap from " + _url);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    /** Frees this job's reply; requests still in flight keep their own results. */
    public String _release() {
        bytes = null;
        return "";
    }
}
