// Stand-in for the ad service's SDK (not served here): serves no ad.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NoFillAd {

    public NativeBannerAd(Context context, String placementId) {
    }
}
