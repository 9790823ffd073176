// Stand-in for the cloning engine's CenterMessage parcel: a code and a bundle of values.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CenterMessage implements Parcelable {
    public int code;
    public Bundle data;

    public CenterMessage(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }

    protected CenterMessage(Parcel in) {
        code = in.readInt();
        data = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeBundle(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CenterMessage> CREATOR = new Creator<CenterMessage>() {
        @Override
        public CenterMessage createFromParcel(Parcel in) {
            return new CenterMessage(in);
        }

        @Override
        public CenterMessage[] newArray(int size) {
            return new CenterMessage[size];
        }
    };
}
