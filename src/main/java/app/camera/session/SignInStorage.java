/*
 * Reads saved sign-in data from a private shared-preferences file through one process-wide
 * instance. loadSavedAccount first reads the stored default account id. If that id is non-empty,
 * it reads a second entry under a key that keyFor builds from a prefix and that id. Every lookup
 * goes through read, which holds the shared ReentrantLock around the preferences call.
 */
package app.camera.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantLock;

public class SignInStorage {
    public static SignInStorage sInstance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInStorage(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. After that, the context
     * argument of later calls is ignored.
     */
    public static synchronized SignInStorage getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SignInStorage(context.getApplicationContext());
        }
        return sInstance;
    }

    public String loadSavedAccount() {
        String accountId = read("defaultGoogleSignInAccount");
        // A null or empty id returns null without a second read. For example, id abc leads to a
        // read of key googleSignInAccount:abc.
        return TextUtils.isEmpty(accountId) ? null : read(keyFor("googleSignInAccount", accountId));
    }

    public String read(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Joins the two parts with a colon, so prefix p and id 7 give p:7.
     */
    public static String keyFor(String prefix, String id) {
        return prefix + ":" + id;
    }
}
