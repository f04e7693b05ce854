package gmsapi;

import android.os.Parcel;

/**
 * A request written into a parcel.
 */
public interface ApiRequest {
    void writeToParcel(Parcel parcel, int flags);
}
