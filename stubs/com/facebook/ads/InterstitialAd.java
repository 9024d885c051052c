// Stand-in for the ad service's SDK (not served here): serves no ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean show() {
        return false;
    }
}
