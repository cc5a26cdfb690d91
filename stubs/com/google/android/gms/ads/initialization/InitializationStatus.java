// Stand-in for the Google Mobile Ads SDK's initialisation status; it reaches no ad network.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
