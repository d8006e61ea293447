/*
 * Binder proxy that hands its binder, descriptor and code straight to BinderProxy.
 */
package app.camera.session;

import android.os.IBinder;

import binder.BinderProxy;

public final class StatusCallbackProxy extends BinderProxy {
    public StatusCallbackProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
