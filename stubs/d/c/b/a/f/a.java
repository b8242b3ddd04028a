/*
 * Stand-in for the Google Play services object wrapper's binder interface (part of a service, not
 * rebuilt).
 */
package d.c.b.a.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

    String DESCRIPTOR = "d.c.b.a.f.a";

    abstract class a_2 extends Binder implements a {

        /** The interface behind a binder: the local object, or a proxy for a remote one. */
        public static a A0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return () -> binder;
        }
    }
}
