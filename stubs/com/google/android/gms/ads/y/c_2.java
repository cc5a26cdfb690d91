// Stand-in for the Google Mobile Ads SDK's initialisation listener; it reaches no ad network.
package com.google.android.gms.ads.y;

public interface c_2 {
    void a(b_2 status);
}
