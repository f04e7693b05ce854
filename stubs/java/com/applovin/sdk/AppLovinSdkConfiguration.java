// Stand-in for AppLovin: the configuration an initialised SDK reports.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
