/*
 * Shows a contact layout with a native banner ad rendered into its bottom container once the ad
 * loads. onCreateView refreshes the context and inflates the layout, initView finds the container
 * and builds the waiting dialog, and init starts the ad load, shows the dialog and posts its
 * dismissal. onDestroyView undoes both by cancelling the timer, closing the dialog and destroying
 * the ad.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class ContactFragment extends Fragment  {
    private Context mContext;
    private AppCompatActivity appCompatActivity;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout bottom_banner_container;
    private AdView adViewTop;
    private Watting mWatting;
    /**
     * The same handler posts and cancels, so clearing it in onDestroyView drops a dismiss that is
     * still pending.
     */
    private Handler handler = new Handler();

    public ContactFragment() {
    }

    /**
     * Both values are kept from here until the view is made. The context is what the ad and the
     * dialog are built with.
     */
    public ContactFragment(Context mContext,AppCompatActivity appCompatActivity) {
       this.mContext = mContext;
       this.appCompatActivity=appCompatActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-argument constructor leaves mContext null, so this line is what gives that path a
        // usable context.
        mContext = requireContext();
        View view = inflater.inflate(R.layout.contact_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        bottom_banner_container = view.findViewById(R.id.bottom_banner_container);
        // Built here, before init(), because init shows it.
        mWatting = new Watting(mContext);
       init();

    }


    private void init() {
        // A new ad object is made on each view creation; onDestroyView destroys this instance.
        nativeBannerAd = new NativeBannerAd(mContext, "0");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Errors are ignored: the container stays empty and the dialog still closes on its
            // timer.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                View adView = NativeBannerAdView.render(mContext, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                bottom_banner_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
        // The dialog is shown no matter what the ad does and is closed by the fixed 4000 ms timer,
        // not by an ad callback, or when the view is gone.
        mWatting.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWatting.dismiss();
            }
        }, 4000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        mWatting.dismiss();
        nativeBannerAd.destroy();
    }


}
