/*
 * Stand-in for the mediation adapter registry of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

public class db {
}
