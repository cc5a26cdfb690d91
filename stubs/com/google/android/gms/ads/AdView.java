// Stand-in for the Google Mobile Ads SDK's banner view; it reaches no ad network and shows no ad,
// only takes the room of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Unlike the SDK, a second call does not throw.
     */
    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a request: the stand-in keeps it. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
