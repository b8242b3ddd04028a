/*
 * Stand-in for the task source of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

public class n<T> {

    public final r a = new r();
}
