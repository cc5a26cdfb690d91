// Stand-in for the Google Mobile Ads SDK's built ad request; it reaches no ad network.
package com.google.android.gms.internal.ads;

public final class qt2 {
    private final tt2 state;

    /** Copies the builder's state as it is now. */
    public qt2(tt2 builder) {
        state = new tt2(builder);
    }
}
