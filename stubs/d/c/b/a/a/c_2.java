/*
 * Stand-in for the Google Mobile Ads ad listener (an ad service, not rebuilt).
 */
package d.c.b.a.a;

public abstract class c_2 {

    /** Called when an ad has loaded. */
    public void z() {
    }
}
