/*
 * Stand-in for the Google Mobile Ads interstitial load callback (an ad service, not rebuilt).
 */
package d.c.b.a.a.z;

public abstract class b_2 {

    /** The load failed. */
    public abstract void a(d.c.b.a.a.m error);

    /** The load filled with this ad. */
    public abstract void b(Object ad);
}
