// Stand-in for the ads SDK (no ad network here): the one size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Carries no width or height, unlike the real 320×50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
