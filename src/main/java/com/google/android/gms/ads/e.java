package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.qt2;
import com.google.android.gms.internal.ads.tt2;

import java.util.Date;

/**
 * Immutable ad request built by the nested builder; it only wraps the qt2 created from the
 * builder's tt2 state.
 */
public final class e {
    private final qt2 a;

    private e(a_2 builder) {
        // The builder's accumulated state is handed to qt2 once, so changes made to the builder
        // after d() are not part of this request.
        this.a = new qt2(builder.a);
    }

    public final qt2 a() {
        return this.a;
    }

    public static final class a_2 {
        private final tt2 a = new tt2();

        public a_2() {
            // Every builder starts with this fixed string passed to i(), before any caller setting
            // is applied.
            this.a.i("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final a_2 c(String str) {
            this.a.i(str);
            return this;
        }

        public final a_2 a(String str) {
            this.a.h(str);
            return this;
        }

        public final a_2 h(Location location) {
            this.a.b(location);
            return this;
        }

        @Deprecated
        public final a_2 f(int i) {
            this.a.m(i);
            return this;
        }

        @Deprecated
        public final a_2 e(Date date) {
            this.a.d(date);
            return this;
        }

        @Deprecated
        public final a_2 g(boolean z) {
            this.a.e(z);
            return this;
        }

        /**
         * Registers extras for the given adapter class. For AdMobAdapter, a true
         * "_emulatorLiveAds" flag in the bundle also passes the fixed string to j(). A null cls or
         * bundle throws here.
         */
        public final a_2 b(Class<? extends Object> cls, Bundle bundle) {
            this.a.c(cls, bundle);
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.j("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Each call builds a separate request from the current builder state.
         */
        public final e d() {
            return new e(this);
        }

        @Deprecated
        public final a_2 j(boolean z) {
            this.a.C(z);
            return this;
        }

        @Deprecated
        public final a_2 i(String str) {
            this.a.k(str);
            return this;
        }
    }
}
