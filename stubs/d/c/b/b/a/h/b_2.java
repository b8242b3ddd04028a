/*
 * Stand-in for the failure listener of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

public interface b_2 {

    void b(Exception error);
}
