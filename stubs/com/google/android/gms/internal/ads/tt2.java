// Stand-in for the Google Mobile Ads SDK's ad request state, which AdRequest.Builder fills; it
// reaches no ad network.
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class tt2 {
    private final Set<String> testDevices;
    private final Set<String> keywords;
    private final Map<Class<?>, Bundle> extras;
    private final Set<String> liveAdDevices;
    private Location location;
    private int gender = -1;
    private Date birthday;
    private boolean designedForFamilies;
    private boolean childDirected;
    private String maxAdContentRating;

    public tt2() {
        testDevices = new HashSet<>();
        keywords = new HashSet<>();
        extras = new HashMap<>();
        liveAdDevices = new HashSet<>();
    }

    /** A copy, so that later changes to the source are not part of it. */
    tt2(tt2 source) {
        testDevices = new HashSet<>(source.testDevices);
        keywords = new HashSet<>(source.keywords);
        extras = new HashMap<>(source.extras);
        liveAdDevices = new HashSet<>(source.liveAdDevices);
        location = source.location;
        gender = source.gender;
        birthday = source.birthday;
        designedForFamilies = source.designedForFamilies;
        childDirected = source.childDirected;
        maxAdContentRating = source.maxAdContentRating;
    }

    public void i(String device) {
        testDevices.add(device);
    }

    public void h(String keyword) {
        keywords.add(keyword);
    }

    public void b(Location location) {
        this.location = location;
    }

    public void m(int gender) {
        this.gender = gender;
    }

    public void d(Date birthday) {
        this.birthday = birthday;
    }

    public void e(boolean designedForFamilies) {
        this.designedForFamilies = designedForFamilies;
    }

    public void c(Class<?> adapter, Bundle bundle) {
        extras.put(adapter, bundle);
    }

    public void j(String device) {
        liveAdDevices.add(device);
    }

    public void C(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public void k(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }
}
