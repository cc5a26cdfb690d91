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
public final class AdRequest {
    private final qt2 a;

    private AdRequest(Builder builder) {
        // The builder's accumulated state is handed to qt2 once, so changes made to the builder
        // after build() are not part of this request.
        this.a = new qt2(builder.a);
    }

    public final qt2 a() {
        return this.a;
    }

    public static final class Builder {
        private final tt2 a = new tt2();

        public Builder() {
            // Every builder starts with this fixed string as a test device, before any caller setting
            // is applied.
            this.a.i("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final Builder addTestDevice(String str) {
            this.a.i(str);
            return this;
        }

        public final Builder addKeyword(String str) {
            this.a.h(str);
            return this;
        }

        public final Builder setLocation(Location location) {
            this.a.b(location);
            return this;
        }

        @Deprecated
        public final Builder setGender(int i) {
            this.a.m(i);
            return this;
        }

        @Deprecated
        public final Builder setBirthday(Date date) {
            this.a.d(date);
            return this;
        }

        @Deprecated
        public final Builder setIsDesignedForFamilies(boolean z) {
            this.a.e(z);
            return this;
        }

        /**
         * Registers extras for the given adapter class. For AdMobAdapter, a true
         * "_emulatorLiveAds" flag in the bundle also passes the fixed string to j(). A null cls or
         * bundle throws here.
         */
        public final Builder addNetworkExtrasBundle(Class<? extends Object> cls, Bundle bundle) {
            this.a.c(cls, bundle);
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.j("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Each call builds a separate request from the current builder state.
         */
        public final AdRequest build() {
            return new AdRequest(this);
        }

        @Deprecated
        public final Builder tagForChildDirectedTreatment(boolean z) {
            this.a.C(z);
            return this;
        }

        @Deprecated
        public final Builder setMaxAdContentRating(String str) {
            this.a.k(str);
            return this;
        }
    }
}
