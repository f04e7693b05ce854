// Stand-in for Play services AppSet's request parcel (Google services, not available here): the app's package and version written to a parcel.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public final class zza implements Parcelable {
    private final String packageName;
    private final String version;

    public zza(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(version);
    }
}
