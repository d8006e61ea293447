/*
 * Wraps a remote binder as a proxy for the sign-in service interface named by DESCRIPTOR.
 */
package signin;

import android.os.IBinder;

import binder.BinderProxy;

public class SignInService extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";

    public SignInService(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
