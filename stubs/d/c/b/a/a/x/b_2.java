/*
 * Stand-in for the Google Mobile Ads start-up status (an ad service, not rebuilt).
 */
package d.c.b.a.a.x;

public interface b_2 {
}
