/*
 * Stand-in for the Google Mobile Ads ad request and its builder (an ad service, not rebuilt).
 */
package d.c.b.a.a;

public class e {

    public e(a builder) {
    }

    public static class a {
    }
}
