// Stand-in for the Hitex Glide wrapper (Glide image loading): loads a URL, an asset ("AssetsDir/...") or a
// file into an ImageView on a background thread, showing the placeholder first; keeps a memory cache and a
// disk cache of downloaded images (cacheDir/hitex_glide). Load(...) is also used by Hitex_ImageSlider.
package com.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Hitex_Glide {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "hitex-glide");
        t.setDaemon(true);
        return t;
    });
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(16 << 20) {
        @Override
        protected int sizeOf(String key, Bitmap b) {
            return b.getByteCount();
        }
    };
    /** The source each ImageView was last asked to show; a late load for an older source is dropped. */
    private static final WeakHashMap<ImageView, String> WANTED = new WeakHashMap<>();

    public GlideInstance Get(BA ba) {
        return new GlideInstance(ba.context);
    }

    public RequestOptions getRequestOptions() {
        return new RequestOptions();
    }

    public RequestBuilder Load2(BA ba, String url) {
        return new RequestBuilder(url);
    }

    public static class GlideInstance {
        private final Context context;

        GlideInstance(Context context) {
            this.context = context;
        }

        public void ClearDiskCache() {
            File[] files = diskDir(context).listFiles();
            if (files != null) for (File f : files) f.delete();
        }

        public void ClearMemory(BA ba) {
            MEMORY.evictAll();
        }
    }

    public static class RequestBuilder {
        private final String source;
        private RequestOptions options = new RequestOptions();

        RequestBuilder(String source) {
            this.source = source;
        }

        public RequestBuilder Apply(RequestOptions o) {
            options = o;
            return this;
        }

        /** target: an ImageViewWrapper (or an ImageView). */
        public void Into(Object target) {
            Object v = target instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) target).getObject() : target;
            if (v instanceof ImageView) Load((ImageView) v, source, options);
        }
    }

    public static class RequestOptions {
        Bitmap placeholder;
        ImageView.ScaleType scale;
        boolean skipMemoryCache;

        public RequestOptions Placeholder(Object bmp) {
            Object b = bmp instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) bmp).getObject() : bmp;
            placeholder = b instanceof Bitmap ? (Bitmap) b : null;
            return this;
        }

        public RequestOptions CenterCrop() {
            // Glide's centerCrop() crops the decoded bitmap itself; this stub only sets the
            // ImageView's scale type and keeps the bitmap whole.
            scale = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        public RequestOptions FitCenter() {
            scale = ImageView.ScaleType.FIT_CENTER;
            return this;
        }

        public RequestOptions SkipMemoryCache(boolean b) {
            skipMemoryCache = b;
            return this;
        }
    }

    /** Shows the placeholder (or nothing), then the image of source once loaded on a worker thread. */
    public static void Load(ImageView iv, String source, RequestOptions o) {
        if (o.scale != null) iv.setScaleType(o.scale);
        // Glide cancels an earlier request when the same view gets a new one; here the earlier
        // fetch runs on, and this map only keeps its bitmap out.
        WANTED.put(iv, source);
        // Glide keys its memory cache by source plus target size and transformations; this stub
        // keys by the source string alone.
        Bitmap hit = o.skipMemoryCache || source == null ? null : MEMORY.get(source);
        if (hit != null) {
            iv.setImageBitmap(hit);
            return;
        }
        iv.setImageBitmap(o.placeholder);
        if (source == null || source.trim().isEmpty()) return;
        Context context = iv.getContext().getApplicationContext();
        POOL.execute(() -> {
            Bitmap b = fetch(context, source.trim());
            if (b == null) return;
            BA.handler.post(() -> {
                if (!o.skipMemoryCache) MEMORY.put(source, b);
                if (source.equals(WANTED.get(iv))) iv.setImageBitmap(b);
            });
        });
    }

    private static Bitmap fetch(Context context, String src) {
        try {
            String assets = anywheresoftware.b4a.objects.streams.File.getDirAssets() + "/";
            if (src.startsWith(assets)) {
                try (InputStream in = context.getAssets().open(src.substring(assets.length()))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (!src.startsWith("http://") && !src.startsWith("https://"))
                return BitmapFactory.decodeFile(src.startsWith("file://") ? src.substring(7) : src);
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(src.getBytes(StandardCharsets.UTF_8));
            File cached = new File(diskDir(context), String.format("%040x", new BigInteger(1, digest)));
            if (!cached.exists()) {
                HttpURLConnection c = (HttpURLConnection) new URL(src).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode() + " for " + src);
                File tmp = new File(cached.getPath() + ".part");
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } finally {
                    c.disconnect();
                }
                tmp.renameTo(cached);
            }
            // Glide downsamples to the target view's size; this stub decodes every image at full
            // resolution.
            Bitmap b = BitmapFactory.decodeFile(cached.getPath());
            if (b == null) cached.delete();
            return b;
        } catch (Exception e) {
            Log.w("Hitex_Glide", "cannot load " + src + ": " + e);
            return null;
        }
    }

    private static File diskDir(Context context) {
        File d = new File(context.getCacheDir(), "hitex_glide");
        d.mkdirs();
        return d;
    }
}
