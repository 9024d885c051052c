/*
 * Hosts a two-tab pager: a child-fragment adapter holds a groups page and a notification page, and
 * the TabLayout builds its tabs from that adapter. onCreateView refreshes context and activity
 * from the host before initView runs, so the child fragments are built with current values.
 * initView then starts an interstitial ad that shows itself once it has loaded.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.tabs.TabLayout;

public class AllGroup extends Fragment {
    private TabLayout tabs;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private Context context;
    private AppCompatActivity appCompatActivity;
    private InterstitialAd interstitialAd;

    public AllGroup(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    public AllGroup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        // Both fields are taken from the host here, because setupViewPager passes them into the
        // child fragments' constructors.
        appCompatActivity = (AppCompatActivity) requireActivity();
        View view = inflater.inflate(R.layout.all_group_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        // The adapter is attached before the tabs are linked, so the tabs take their titles from
        // it straight away.
        setupViewPager(viewPager);
        tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        interstialAddLoad();
    }

    private void setupViewPager(ViewPager viewPager) {
        // getChildFragmentManager ties the pages to this fragment rather than to the activity.
        // Pages keep add order: index 0 is "All Groups", index 1 is "Notification".
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new GroupsFragment(context, appCompatActivity), "All Groups");
        viewPagerAdapter.addFragment(new NotificationFragment(context, appCompatActivity), "Notification");
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void interstialAddLoad() {
        // Loaded on every view creation and shown as soon as it loads; load errors are dropped
        // silently.
        interstitialAd = new InterstitialAd(context, "0");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();

    }
}
