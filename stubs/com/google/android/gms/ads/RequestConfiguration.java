// Stand-in for the Google Mobile Ads SDK's request configuration; it reaches no ad network.
package com.google.android.gms.ads;

/**
 * The SDK's class also carries content rating, age and test device settings. This stub keeps only
 * the child-directed tag.
 */
public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final int childDirectedTag;

    private RequestConfiguration(int childDirectedTag) {
        this.childDirectedTag = childDirectedTag;
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(childDirectedTag);
    }

    public static final class Builder {
        private int childDirectedTag = -1;

        public Builder setTagForChildDirectedTreatment(int childDirectedTag) {
            this.childDirectedTag = childDirectedTag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(childDirectedTag);
        }
    }
}
