// Stand-in for the ad service's SDK (not served here): serves no ad.
package com.facebook.ads;

/** Every ad here: loadAd() answers the listener's onError with "No fill". */
class NoFillAd implements Ad {

    private AdListener adListener;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adListener.onError(this, new AdError("No fill"));
    }

    public void destroy() {
        adListener = null;
    }
}
