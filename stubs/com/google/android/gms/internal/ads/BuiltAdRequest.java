// Stand-in for the Google Mobile Ads SDK's built ad request; it reaches no ad network.
package com.google.android.gms.internal.ads;

public final class BuiltAdRequest {
    private final AdRequestState state;

    /** Copies the builder's state as it is now. */
    public BuiltAdRequest(AdRequestState builder) {
        state = new AdRequestState(builder);
    }
}
