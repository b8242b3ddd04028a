/*
 * Stand-in for the Google Play games leaderboards client (a service, not rebuilt). Submitted
 * scores are kept in memory so that they can be read back.
 */
package d.c.b.a.i.f;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class l {

    public final Map<String, Long> scores = new HashMap<>();

    /** The intent of the leaderboard screen. */
    public Intent a(d.c.b.a.d.l.c_2 client, String id) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard_id", id);
    }

    /** Submits a score; the leaderboard keeps the best one. */
    public synchronized void b(d.c.b.a.d.l.c_2 client, String id, long score) {
        scores.merge(id, score, Math::max);
    }
}
