/*
 * Stand-in for the Google Play games achievements client (a service, not rebuilt). Increments and
 * unlocks are kept in memory so that they can be read back.
 */
package d.c.b.a.i.f;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class k {

    public final Map<String, Integer> steps = new HashMap<>();
    public final Set<String> unlocked = new HashSet<>();

    /** The intent of the achievements screen. */
    public Intent a(d.c.b.a.d.l.c_2 client) {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    /** Increments an achievement by the given steps. */
    public synchronized void b(d.c.b.a.d.l.c_2 client, String id, int numSteps) {
        steps.merge(id, numSteps, Integer::sum);
    }

    /** Unlocks an achievement. */
    public synchronized void c(d.c.b.a.d.l.c_2 client, String id) {
        unlocked.add(id);
    }
}
