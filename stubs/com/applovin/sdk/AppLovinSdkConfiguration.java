/* Stand-in (stubs/): AppLovinSdkConfiguration. AppLovin MAX SDK; an ad service, not rebuilt: no ad is ever loaded. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
