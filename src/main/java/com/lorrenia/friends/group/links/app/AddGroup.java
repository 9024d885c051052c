/*
 * Collects a group name, a link and a spinner category, checks them in a fixed order, and on
 * success fills a FirestoreUserModel and passes it with the link to UserImpl.addGroupIfLinkIsNew,
 * then clears both text fields. onCreateView inflates the layout, initView binds the views and
 * calls init, and init creates the user helper and the model, records the spinner choice in
 * selectedValue, and starts a native ad that is rendered into the bottom container once it loads.
 * Each successful submit also builds and loads a new interstitial ad, which shows itself as soon
 * as it has loaded.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.firebase.firestore.FirebaseFirestore;

public class AddGroup extends Fragment implements View.OnClickListener {

    private EditText etGroupName, etGroupLink;
    private Button addGroupBtn;
    private UserImpl user;
    private FirestoreUserModel firestoreUserModel;
    private Context context;
    private AppCompatActivity appCompatActivity;
    private FirebaseFirestore db;
    /**
     * Written only by the spinner listener, so it stays null until that listener first fires; a
     * null here is stored as the group category.
     */
    private String selectedValue;
    private Spinner categorySpinner;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private LinearLayout bottom_banner_container;
    private AdView adViewTop;

    /**
     * context and activity are set here and again when the view is made. init() passes context to
     * UserImpl and to the ad objects.
     */
    AddGroup(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
        db = FirebaseFirestore.getInstance();
    }

    /**
     * Leaves every field unset; onCreateView fills context before init needs it, so this form
     * still works when the system recreates the fragment.
     */
    public AddGroup() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces any context from the constructor with the attached one, so both constructors
        // reach init() with a non-null context.
        context = requireContext();
        View view = inflater.inflate(R.layout.layout_add_group, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        etGroupName = view.findViewById(R.id.etGroupName);
        etGroupLink = view.findViewById(R.id.etGroupLink);
        categorySpinner = view.findViewById(R.id.categorySpinner);
        addGroupBtn = view.findViewById(R.id.addGroupBtn);
        bottom_banner_container = view.findViewById(R.id.bottom_banner_container);
        addGroupBtn.setOnClickListener(this);
        // init() must run after the lookups above, because it reads categorySpinner and its ad
        // callback writes into bottom_banner_container.
        init();
    }

    private void init() {
        user = new UserImpl(context);
        firestoreUserModel = new FirestoreUserModel();

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's current item rather than using position, so the stored
                // category is that item's toString text.
                selectedValue = categorySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });

        nativeAd = new NativeAd(context, "0");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering waits for the load, so the container stays empty when onError fires
                // instead; each successful load adds one more child view.
                View adView = NativeAdView.render(context, nativeAd);
                bottom_banner_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();


    }

    @Override
    public void onClick(View view) {
        // Only the add button is given this listener in the shown code; the id check keeps any
        // other view from starting validation.
        if (view.getId() == R.id.addGroupBtn) {
            validation();

        }
    }

    private void validation() {

        String groupName = etGroupName.getText().toString();
        String groupLink = etGroupLink.getText().toString();
        // The checks stop at the first failure, so one click marks only one field: an empty name
        // together with a bad link marks only the name.
        if (groupName.isEmpty() && groupName.equals("")) {
            etGroupName.setFocusable(true);
            etGroupName.setError("Please Enter the Group Name");
        } else if (groupName.length() > 20) {
            etGroupName.setFocusable(true);
            etGroupName.setError("You can enter only 20 Words");
        } else if (groupLink.isEmpty() && groupLink.equals("")) {
            etGroupLink.setFocusable(true);
            etGroupLink.setError("Please Enter the Group Link");
        } else if (!groupLink.contains("https://chat.whatsapp.com")) {
            etGroupLink.setFocusable(true);
            etGroupLink.setError("Please Enter the valid WhatsApp Group Link");
        } else {
            // One model instance is reused across submits; each success overwrites all three
            // fields before handing it on.
            firestoreUserModel.setGroupName(groupName);
            firestoreUserModel.setGroupLink(groupLink);
            firestoreUserModel.setGroupCategory(selectedValue);
            // The interstitial starts loading before the group is handed to user, and the fields
            // are cleared right after that call without waiting for any result.
            interstialAddLoad();
            user.addGroupIfLinkIsNew(groupLink, firestoreUserModel);
            etGroupName.setText("");
            etGroupLink.setText("");

        }

    }

    private void interstialAddLoad() {
        // Each call stores a fresh ad object in the field; its listener shows the ad once it has
        // loaded, and load errors are ignored.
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
