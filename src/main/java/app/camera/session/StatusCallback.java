/*
 * Binder interface that reports a Status as either success or error.
 */
package app.camera.session;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onSuccess(Status status);

    void onStatusError(Status status);
}
