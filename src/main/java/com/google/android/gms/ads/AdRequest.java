package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.AdRequestState;
import com.google.android.gms.internal.ads.BuiltAdRequest;

import java.util.Date;

/**
 * Immutable ad request built by the nested builder; it only wraps the BuiltAdRequest created
 * from the builder's state.
 */
public final class AdRequest {
    /**
     * Set once in the constructor; every call to getBuiltRequest returns this same object.
     */
    private final BuiltAdRequest built;

    private AdRequest(Builder builder) {
        // The builder's accumulated state is handed to BuiltAdRequest once, so changes made to the
        // builder after build() are not part of this request.
        this.built = new BuiltAdRequest(builder.state);
    }

    public final BuiltAdRequest getBuiltRequest() {
        return this.built;
    }

    public static final class Builder {
        /**
         * One state per builder: every setter writes into it and returns the builder, so calls
         * chain and each build() sees all earlier calls.
         */
        private final AdRequestState state = new AdRequestState();

        public Builder() {
            // Every builder starts with this fixed string as a test device, before any caller
            // setting is applied.
            this.state.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final Builder addTestDevice(String str) {
            this.state.addTestDevice(str);
            return this;
        }

        public final Builder addKeyword(String str) {
            this.state.addKeyword(str);
            return this;
        }

        public final Builder setLocation(Location location) {
            this.state.setLocation(location);
            return this;
        }

        @Deprecated
        public final Builder setGender(int i) {
            this.state.setGender(i);
            return this;
        }

        @Deprecated
        public final Builder setBirthday(Date date) {
            this.state.setBirthday(date);
            return this;
        }

        @Deprecated
        public final Builder setIsDesignedForFamilies(boolean z) {
            this.state.setDesignedForFamilies(z);
            return this;
        }

        /**
         * Registers extras for the given adapter class. For AdMobAdapter, a true
         * "_emulatorLiveAds" flag in the bundle also adds the fixed string as a live-ad device. A
         * null cls or bundle throws here.
         */
        public final Builder addNetworkExtrasBundle(Class<? extends Object> cls, Bundle bundle) {
            // Extras are handed to the state before the flag is read, so they are registered even
            // when reading the flag then throws.
            this.state.putExtras(cls, bundle);
            // The && stops at the class test, so a null bundle reaches getBoolean only for
            // AdMobAdapter. Only that exact class matches, and a bundle without the key reads as
            // false and adds no live-ad device.
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.state.addLiveAdDevice("B3EEABB8EE11C2BE770B684D95219ECB");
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
            this.state.setChildDirected(z);
            return this;
        }

        @Deprecated
        public final Builder setMaxAdContentRating(String str) {
            this.state.setMaxAdContentRating(str);
            return this;
        }
    }
}
