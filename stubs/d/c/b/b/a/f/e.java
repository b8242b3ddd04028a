/*
 * Stand-in for the Play in-app review error (a store service, not rebuilt).
 */
package d.c.b.b.a.f;

public class e extends RuntimeException {

    public e() {
        super("Review service unavailable");
    }
}
