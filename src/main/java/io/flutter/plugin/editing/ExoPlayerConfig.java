/*
 * Holds a single licence URL string, empty until set, with a plain getter and setter.
 */
package io.flutter.plugin.editing;

public final class ExoPlayerConfig {
    private String licenseUrl = "";

    public final String getLicenseUrl() {
        return this.licenseUrl;
    }

    public final void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }
}
