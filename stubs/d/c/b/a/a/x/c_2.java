/*
 * Stand-in for the Google Mobile Ads start-up listener (an ad service, not rebuilt).
 */
package d.c.b.a.a.x;

public interface c_2 {

    void a(b_2 status);
}
