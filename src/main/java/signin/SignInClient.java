/*
 * Builds one SignInService from the binder at construction and exposes it both as a public field
 * and through a getter.
 */
package signin;

import android.os.IBinder;

public class SignInClient {
    public final SignInService service;

    public SignInClient(IBinder serviceBinder) {
        this.service = new SignInService(serviceBinder);
    }

    public SignInService getService() {
        return this.service;
    }
}
