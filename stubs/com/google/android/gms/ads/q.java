// Stand-in for the Google Mobile Ads SDK's request configuration; it reaches no ad network.
package com.google.android.gms.ads;

public final class q {
    private final int childDirectedTag;

    private q(int childDirectedTag) {
        this.childDirectedTag = childDirectedTag;
    }

    public a_2 e() {
        return new a_2().c(childDirectedTag);
    }

    public static final class a_2 {
        private int childDirectedTag = -1;

        public a_2 c(int childDirectedTag) {
            this.childDirectedTag = childDirectedTag;
            return this;
        }

        public q a() {
            return new q(childDirectedTag);
        }
    }
}
