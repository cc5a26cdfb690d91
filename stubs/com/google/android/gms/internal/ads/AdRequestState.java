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

public final class AdRequestState {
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

    public AdRequestState() {
        testDevices = new HashSet<>();
        keywords = new HashSet<>();
        extras = new HashMap<>();
        liveAdDevices = new HashSet<>();
    }

    /** A copy, so that later changes to the source are not part of it. */
    AdRequestState(AdRequestState source) {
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

    public void addTestDevice(String device) {
        testDevices.add(device);
    }

    public void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setDesignedForFamilies(boolean designedForFamilies) {
        this.designedForFamilies = designedForFamilies;
    }

    public void putExtras(Class<?> adapter, Bundle bundle) {
        extras.put(adapter, bundle);
    }

    public void addLiveAdDevice(String device) {
        liveAdDevices.add(device);
    }

    public void setChildDirected(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public void setMaxAdContentRating(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }
}
