// Stand-in for the cloning engine's AppEvent parcel: a code and a bundle of values.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AppEvent implements Parcelable {
    public int code;
    public Bundle data;

    public AppEvent(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }

    protected AppEvent(Parcel in) {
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

    public static final Creator<AppEvent> CREATOR = new Creator<AppEvent>() {
        @Override
        public AppEvent createFromParcel(Parcel in) {
            return new AppEvent(in);
        }

        @Override
        public AppEvent[] newArray(int size) {
            return new AppEvent[size];
        }
    };
}
