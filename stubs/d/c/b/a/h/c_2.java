/*
 * Stand-in for the Google Play games entry point (a service, not rebuilt): the achievements and
 * leaderboards clients.
 */
package d.c.b.a.h;

public class c_2 {

    public static final d.c.b.a.i.f.k g = new d.c.b.a.i.f.k();

    public static final d.c.b.a.i.f.l h = new d.c.b.a.i.f.l();
}
