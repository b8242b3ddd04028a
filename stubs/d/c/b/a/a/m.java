/*
 * Stand-in for the Google Mobile Ads load error (an ad service, not rebuilt).
 */
package d.c.b.a.a;

public class m {

    public final String message;

    public m(String message) {
        this.message = message;
    }
}
