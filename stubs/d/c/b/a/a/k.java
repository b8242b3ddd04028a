/*
 * Stand-in for the Google Mobile Ads full-screen content callback (an ad service, not rebuilt).
 */
package d.c.b.a.a;

public abstract class k {
}
