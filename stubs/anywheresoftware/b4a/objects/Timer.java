// Stand-in for the B4A runtime's Timer: while enabled, raises <eventname>_tick every Interval ms on
// the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Reposts one Runnable on BA.handler every interval; each setEnabled(true) makes a new one, and a
 * stale one returns without reposting once tick no longer names it.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Runnable tick;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean b) {
        if (b == enabled) return;
        enabled = b;
        if (tick != null) BA.handler.removeCallbacks(tick);
        tick = null;
        if (b) {
            final Runnable r = new Runnable() {
                public void run() {
                    if (tick != this) return;
                    BA.handler.postDelayed(this, interval);
                    ba.raiseEvent(Timer.this, eventName);
                }
            };
            tick = r;
            BA.handler.postDelayed(r, interval);
        }
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long ms) {
        interval = ms;
        if (enabled) {
            setEnabled(false);
            setEnabled(true);
        }
    }
}
