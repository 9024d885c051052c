// Stand-in for the ad service's SDK (not served here): serves no ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NoFillAd {

    public NativeAd(Context context, String placementId) {
    }
}
