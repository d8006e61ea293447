package com.google.android.gms.signin.internal;

import android.os.Binder;
import android.os.Parcel;

import app.camera.session.StatusCallback;

import com.google.android.gms.common.api.Status;

import signin.SignInRequest;
import signin.SignInService;

/**
 * Stand-in for Google Play services' sign-in service, which is not rebuilt: it reads the request
 * and answers through the callback it was sent, signing in any request that names an account.
 */
public class SignInServiceStandIn extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(SignInService.DESCRIPTOR);
        StatusCallback callback = (StatusCallback) data.readStrongBinder().queryLocalInterface(StatusCallback.class.getName());
        SignInRequest request = data.readInt() == 0 ? null : SignInRequest.CREATOR.createFromParcel(data);
        if (request == null || request.accountName == null) {
            callback.onStatusError(new Status(4, "SIGN_IN_REQUIRED"));
        } else {
            callback.onSuccess(new Status(0, request.accountName));
        }
        return true;
    }
}
