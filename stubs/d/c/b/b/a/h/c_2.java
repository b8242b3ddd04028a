/*
 * Stand-in for the success listener of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

public interface c_2 {

    void a(Object result);
}
