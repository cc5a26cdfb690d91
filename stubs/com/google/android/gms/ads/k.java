// Stand-in for the Google Mobile Ads SDK's interstitial ad; it reaches no ad network. A loaded
// request counts as a loaded ad; showing it shows nothing and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private String adUnitId;
    private c_2 listener;
    private e loaded;

    public k(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void c(e request) {
        loaded = request;
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded != null;
    }

    /** Shows the loaded ad: it is used up and reported closed. */
    public void i() {
        if (loaded == null) return;
        loaded = null;
        if (listener != null) listener.f();
    }
}
