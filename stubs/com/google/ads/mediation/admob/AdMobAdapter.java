// Stand-in for the Google Mobile Ads SDK's AdMob adapter class, which ad requests name when they
// carry its extras; it reaches no ad network.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
