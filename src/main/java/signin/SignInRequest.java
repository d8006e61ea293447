/*
 * Carries a single account name across a Parcel, so what writeToParcel writes and what CREATOR
 * reads must stay matched in count and order.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInRequest implements Parcelable {
    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel source) {
            // Reads back the one string writeToParcel wrote, and a null account name comes back as
            // null.
            return new SignInRequest(source.readString());
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
        }
    };
    public final String accountName;

    public SignInRequest(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountName);
    }
}
