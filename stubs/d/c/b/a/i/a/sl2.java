/*
 * Stand-in for the client registry of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

public class sl2 {

    public static final sl2 j = new sl2();

    /** Reads the feature flags. */
    public final l0 f = new l0();
}
