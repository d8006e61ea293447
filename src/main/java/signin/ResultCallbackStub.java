/*
 * Adapts a binder status callback to a task completion: a success status completes the task with
 * that status, and an error status fails it with an IllegalStateException carrying the status code
 * and message.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;

import app.camera.session.StatusCallback;

import com.google.android.gms.common.api.Status;

import tasks.TaskCompletion;

public class ResultCallbackStub extends Binder implements StatusCallback {
    public final TaskCompletion completion;
    public final int kind;

    public ResultCallbackStub(TaskCompletion completion, int kind) {
        this.completion = completion;
        this.kind = kind;
        // Registers this object under the StatusCallback name, so a local queryLocalInterface
        // lookup by that name returns this instance instead of a proxy.
        attachInterface(this, StatusCallback.class.getName());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onSuccess(Status status) {
        this.completion.complete(status);
    }

    @Override
    public void onStatusError(Status status) {
        this.completion.fail(new IllegalStateException(status.statusCode + ": " + status.statusMessage));
    }
}
