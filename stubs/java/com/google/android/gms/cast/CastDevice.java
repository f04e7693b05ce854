// Stand-in for the Google Cast SDK's CastDevice: a cast device's name and model (the stand-in device of CastContext).
package com.google.android.gms.cast;

public class CastDevice {
    private final String deviceId;
    private final String friendlyName;
    private final String modelName;

    public CastDevice(String deviceId, String friendlyName, String modelName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
    }

    public String getDeviceId() { return deviceId; }
    public String getFriendlyName() { return friendlyName; }
    public String getModelName() { return modelName; }
}
