/*
 * Stand-in for a feature flag of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

public class b0<T> {

    public final T a;

    public b0(T defaultValue) {
        this.a = defaultValue;
    }
}
