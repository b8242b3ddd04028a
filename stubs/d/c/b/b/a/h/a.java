/*
 * Stand-in for the complete listener of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

public interface a {

    void a(r task);
}
