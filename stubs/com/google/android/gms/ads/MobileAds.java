// Stand-in for the Google Mobile Ads SDK's entry point; it reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration.Builder().build();

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        MobileAds.configuration = configuration;
    }

    /** Initialises the SDK: with no ad network to reach, it is complete at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
