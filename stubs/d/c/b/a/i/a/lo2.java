/*
 * Stand-in for the start-up status of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

public class lo2 implements d.c.b.a.a.x.b_2 {

    public final ko2 manager;

    public lo2(ko2 manager) {
        this.manager = manager;
    }
}
