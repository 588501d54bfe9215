package valvinix.oldsepidar.valvinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anywheresoftware.b4a.sql.SQL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * The host loop that Robolectric lacks: it runs the main looper, builds each activity and service the
 * app starts, answers permission requests, and waits for the app's network requests, until nothing
 * is pending. Shared by the README's start and the tests.
 */
public class Host {
    private static ShopServer server;
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final Map<String, Service> services = new HashMap<>();
    /** Each screen reached, as its visible texts (what the start command prints). */
    final List<String> screens = new ArrayList<>();
    boolean print;
    /** Intents the app sent outside itself (browser, market, dialer ...). */
    final List<Intent> external = new ArrayList<>();
    private Object answered;

    public static Host launch(boolean print) throws Exception {
        return launch(print, null);
    }

    /**
     * Starts the stand-in server afresh on the host the app's setting names (its data from {@code sql}, or
     * the sample data when null), forgets what an earlier test left in the app's statics, and starts the
     * launcher.
     */
    public static Host launch(boolean print, String sql) throws Exception {
        if (server != null) server.stop();
        String host = RuntimeEnvironment.getApplication().getString(R.string.server_host);
        server = ShopServer.start(Integer.parseInt(host.substring(host.indexOf(':') + 1)), sql);
        resetStatics();
        Host h = new Host();
        h.print = print;
        h.startActivity(new Intent(RuntimeEnvironment.getApplication(), main.class));
        h.settle();
        return h;
    }

    /** The sample data (stubs/server/shop.sql) changed by {@code edit}, as a file the server can load. */
    public static String sampleData(java.util.function.UnaryOperator<String> edit) throws Exception {
        java.nio.file.Path p = java.nio.file.Files.createTempFile("shop", ".sql");
        java.nio.file.Files.writeString(p, edit.apply(java.nio.file.Files.readString(java.nio.file.Path.of("stubs/server/shop.sql"))));
        return p.toString();
    }

    /**
     * Moves the app onto a new connection to its local database that keeps each cursor it hands out; the
     * answer counts those still open.
     */
    static java.util.function.IntSupplier openCursors() {
        List<Cursor> kept = new ArrayList<>();
        SQL db = new SQL() {
            @Override
            public Cursor ExecQuery(String sql) {
                Cursor c = super.ExecQuery(sql);
                kept.add(c);
                return c;
            }

            @Override
            public Cursor ExecQuery2(String sql, String[] args) {
                Cursor c = super.ExecQuery2(sql, args);
                kept.add(c);
                return c;
            }
        };
        db.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternal() + "/Valvinix", "valvinix.db", false);
        mcode.database = db;
        return () -> (int) kept.stream().filter(c -> !c.isClosed()).count();
    }

    public static ShopServer server() {
        return server;
    }

    /** B4A modules live in statics; each test gets a fresh Application, so they start over as a new process would. */
    static void resetStatics() throws Exception {
        anywheresoftware.b4a.Msgbox.answers.clear();
        anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV.picks.clear();
        for (String name : new String[] {"main", "starter", "service_conection", "imagedownloader", "firebasemessaging",
                "act_shobe", "act_maingroup", "act_home", "act_kala", "act_kala_listi", "act_list_kala", "act_search",
                "act_search_listi", "act_showkala", "act_imageslideshow", "act_sabad", "act_address", "act_sabtfaktor",
                "act_color", "act_register_mob", "act_register_code", "act_register_name", "act_sefareshha",
                "act_sefareshriz", "act_send_ticat", "act_ticket_list", "act_notif", "act_tamas", "act_qavanin"}) {
            Class<?> c = Class.forName("valvinix.oldsepidar.valvinix." + name);
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": case "dontPause": f.set(null, false); break;
                    default:
                }
            }
        }
    }

    void startActivity(Intent intent) throws Exception {
        if (!stack.isEmpty()) top().pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent).setup();
        stack.add(ctl);
    }

    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** The activity in front. */
    public Activity activity() {
        return top().get();
    }

    /** Runs everything the app has to do now: looper tasks, timers due within a second, starts, requests. */
    public Host settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        while (quiet < 10) {
            boolean busy = false;
            shadowOf(Looper.getMainLooper()).idle();
            while (httpjob.pending() > 0) {
                Thread.sleep(2);
                shadowOf(Looper.getMainLooper()).idle();
                busy = true;
            }
            Intent s;
            while ((s = shadowOf(app).getNextStartedService()) != null) {
                String cls = s.getComponent().getClassName();
                Service svc = services.get(cls);
                if (svc == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> c = (Class<? extends Service>) Class.forName(cls);
                    svc = Robolectric.buildService(c, s).create().get();
                    services.put(cls, svc);
                }
                svc.onStartCommand(s, 0, 1);
                busy = true;
            }
            Intent a;
            while ((a = shadowOf(app).getNextStartedActivity()) != null) {
                if (a.getComponent() != null && a.getComponent().getPackageName().equals(app.getPackageName())) startActivity(a);
                else external.add(a);
                busy = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    gone.pause().stop().destroy();
                    if (i == stack.size() && !stack.isEmpty()) top().resume();
                    busy = true;
                }
            }
            if (!stack.isEmpty()) {
                Object request = shadowOf(activity()).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    String[] perms = shadowOf(activity()).getLastRequestedPermission().requestedPermissions;
                    int code = shadowOf(activity()).getLastRequestedPermission().requestCode;
                    shadowOf(app).grantPermissions(perms);
                    int[] granted = new int[perms.length];
                    java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    activity().onRequestPermissionsResult(code, perms, granted);
                    busy = true;
                }
            }
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        if (print && !stack.isEmpty()) {
            String shown = activity().getClass().getSimpleName() + ": " + String.join(" | ", texts());
            if (screens.isEmpty() || !screens.get(screens.size() - 1).equals(shown)) {
                screens.add(shown);
                System.out.println(shown);
            }
        }
        return this;
    }

    /** Visible texts of the front activity and its open dialog, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first visible view in front whose text is exactly {@code text}. */
    public View find(String text) {
        List<View> all = new ArrayList<>();
        views(activity().getWindow().getDecorView(), all);
        for (View v : all)
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        throw new AssertionError("no view with text " + text + " in " + texts());
    }

    private static void views(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks a view and lets the app run. */
    public Host click(View v) throws Exception {
        v.performClick();
        return settle();
    }

    public Host click(String text) throws Exception {
        return click(find(text));
    }

    /** Presses and releases Back on the front activity, as a device does, and lets the app run. */
    public Host back() throws Exception {
        Activity a = activity();
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        return settle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
