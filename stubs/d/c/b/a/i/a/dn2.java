/*
 * Stand-in for the ads service of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

import android.content.Context;
import android.os.RemoteException;

public class dn2 {

    public final Context context;
    public ko2.a statusListener;
    public db adapters;

    public dn2(Context context) {
        this.context = context;
    }

    public void t1(ko2.a listener) throws RemoteException {
        statusListener = listener;
    }

    public void L2(db adapters) throws RemoteException {
        this.adapters = adapters;
    }

    /** Starts the service; its status is reported on the main thread. */
    public void z0() throws RemoteException {
        hl.b.post(() -> statusListener.a());
    }

    /** Runs the callback on the main thread once the start requested before it is done. */
    public void e7(String appId, d.c.b.a.f.b_2<? extends Runnable> callback) throws RemoteException {
        hl.b.post(callback.a);
    }
}
