/*
 * Stand-in for the task of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

import java.util.concurrent.Executor;

/** A result or a failure that arrives once; its listeners run when both it and they are there. */
public class r {

    public final q b = new q();
    public boolean complete;
    public Object result;
    public Exception exception;

    /** Fails the task. */
    public void d(Exception error) {
        synchronized (this) {
            complete = true;
            exception = error;
        }
        b.b(this);
    }

    /** Completes the task with its result. */
    public void i(Object value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        b.b(this);
    }

    /** Runs the waiting listeners if the task is complete. */
    public void e() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    /** Whether the task completed with a result. */
    public synchronized boolean g() {
        return complete && exception == null;
    }

    /** The result. */
    public synchronized Object f() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public r b(Executor executor, b_2 listener) {
        b.a(new g<>(executor, listener));
        e();
        return this;
    }

    public r c(Executor executor, c_2 listener) {
        b.a(new g<>(executor, listener));
        e();
        return this;
    }
}
