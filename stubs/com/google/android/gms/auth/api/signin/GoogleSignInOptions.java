package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Google Play services' GoogleSignInOptions: the sign-in options saved as JSON. */
public class GoogleSignInOptions {
    public final JSONObject options;

    public GoogleSignInOptions(JSONObject options) {
        this.options = options;
    }

    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
