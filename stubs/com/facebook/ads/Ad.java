// Stand-in for the ad service's SDK (not served here): serves no ad.
package com.facebook.ads;

public interface Ad {
}
