/*
 * Declares seven int constants, s1 to s7, with consecutive values and no other code.
 */
package com.google.android.gms.ads.x;

public final class a_2 {
    public static final int s1 = 2131558433;

    public static final int s2 = 2131558434;

    public static final int s3 = 2131558435;

    public static final int s4 = 2131558436;

    public static final int s5 = 2131558437;

    public static final int s6 = 2131558438;

    public static final int s7 = 2131558439;
}
