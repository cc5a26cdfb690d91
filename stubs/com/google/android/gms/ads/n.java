// Stand-in for the Google Mobile Ads SDK's entry point; it reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.ads.y.c_2;

public final class n {
    private static q configuration = new q.a_2().a();

    public static q a() {
        return configuration;
    }

    public static void c(q configuration) {
        n.configuration = configuration;
    }

    /** Initialises the SDK: with no ad network to reach, it is complete at once. */
    public static void b(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
