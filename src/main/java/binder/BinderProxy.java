/*
 * Wraps a remote binder, together with a descriptor string and transaction flags, and sends
 * prepared parcels to it under a given code.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public BinderProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends with no reply parcel, and a RemoteException is rethrown as an unchecked exception. The
     * data parcel is recycled whether the call succeeds or throws, so callers must not touch it
     * afterwards.
     */
    public void transact(Parcel data, int code) {
        try {
            this.remote.transact(code, data, null, this.flags);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
