/*
 * Shows a two-column grid of fixed categories after a 4000 ms wait, with a banner ad at the
 * bottom. init creates the waiting dialog and a height-50 banner, starts the ad load, shows the
 * dialog, and posts a delayed task that dismisses the dialog and calls setData. setData rebuilds
 * the shared categoryModels list, and setUpView attaches a GridLayoutManager and a new
 * CategoryAdapter over it. onDestroyView cancels the pending task, closes the dialog and destroys
 * the banner.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CategoryGroup extends Fragment {

    private RecyclerView categoryRecyclerView;
    /**
     * One list for the fragment's whole life; setData clears it first, so a second view creation
     * yields the same 15 entries, not 30.
     */
    private List<CategoryModel> categoryModels = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private Watting mWaitting;
    private Context context;
    private AppCompatActivity appCompatActivity;
    private LinearLayout bottom_banner_container;
    private AdView adViewBottom;
    /**
     * The same handler posts the delayed task in init and clears it in onDestroyView, so one
     * removeCallbacksAndMessages(null) call cancels the pending setData.
     */
    private Handler handler = new Handler();

    public CategoryGroup() {
    }

    public CategoryGroup(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the constructor's context with the attached one before the dialog, banner and
        // adapter are built from it.
        context = requireContext();
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        categoryRecyclerView = view.findViewById(R.id.categoryRecyclerView);
        bottom_banner_container = view.findViewById(R.id.bottom_banner_container);
        init();
    }

    private void init() {
        mWaitting = new Watting(context);
        // The banner is built from the context refreshed in onCreateView, and a new one is made on
        // each view creation.
        adViewBottom = new AdView(context, "0", AdSize.BANNER_HEIGHT_50);
        adViewBottom.setAdListener(new AdListener() {
            // A load failure shows a long toast with the library's message, and the container is
            // not made visible.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(context, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            // The banner joins the container only after it loads, so the container becomes visible
            // only when there is an ad to show.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                bottom_banner_container.setVisibility(View.VISIBLE);
                bottom_banner_container.addView(adViewBottom);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        adViewBottom.loadAd();
        mWaitting.show();
        // Handler() binds to the calling thread's looper, here the main thread, so run() may touch
        // views. After 4000 ms the dialog closes and the list is filled, unless the view is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaitting.dismiss();
                setData();
            }
        }, 4000);
    }

    private void setUpView(List<CategoryModel> categoryModels) {
        // Two spans per row: the 15 items fill 8 rows, with one cell in the last row.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        categoryAdapter = new CategoryAdapter(context, categoryModels);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    private void setData() {
        categoryModels.clear();
        // List order is grid order, and each name is also the categoryName extra sent by
        // CategoryAdapter, so renaming an entry changes which groups it finds.
        categoryModels.add(new CategoryModel(R.drawable.business, "Business And Finance"));
        categoryModels.add(new CategoryModel(R.drawable.selling, "Business And Selling"));
        categoryModels.add(new CategoryModel(R.drawable.dating, "Dating And Love"));
        categoryModels.add(new CategoryModel(R.drawable.sales, "Sales And Marketing"));
        categoryModels.add(new CategoryModel(R.drawable.gaming, "Gaming"));
        categoryModels.add(new CategoryModel(R.drawable.jokes, "Jokes"));
        categoryModels.add(new CategoryModel(R.drawable.shayari, "Shayari"));
        categoryModels.add(new CategoryModel(R.drawable.programmer, "Programmer"));
        categoryModels.add(new CategoryModel(R.drawable.events, "Events"));
        categoryModels.add(new CategoryModel(R.drawable.sports, "Sports"));
        categoryModels.add(new CategoryModel(R.drawable.boy, "For Boys"));
        categoryModels.add(new CategoryModel(R.drawable.girls, "For Girls"));
        categoryModels.add(new CategoryModel(R.drawable.pubg, "Pubg Lovers"));
        categoryModels.add(new CategoryModel(R.drawable.tiktok, "TikTok Videos"));
        categoryModels.add(new CategoryModel(R.drawable.musical, "Other"));
        setUpView(categoryModels);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first keeps a queued run from calling setData on views that are being torn
        // down.
        handler.removeCallbacksAndMessages(null);
        // Covers the case where the view goes before the 4000 ms have passed and the timer never
        // closed the dialog.
        mWaitting.dismiss();
        // Releases this banner; init builds a new one on the next view creation.
        adViewBottom.destroy();
    }


}
