// Stand-in for the Google Mobile Ads SDK's interstitial ad; it reaches no ad network. A loaded
// request counts as a loaded ad; showing it shows nothing and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private AdRequest loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = request;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded != null;
    }

    /** Shows the loaded ad: it is used up and reported closed. */
    public void show() {
        if (loaded == null) return;
        loaded = null;
        if (listener != null) listener.onAdClosed();
    }
}
