/*
 * Stand-in for the Google Play services object wrapper (part of a service, not rebuilt).
 */
package d.c.b.a.f;

public class b_2<T> {

    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
