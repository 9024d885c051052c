/*
 * Renders each CategoryModel as a cell with its image resource and name, and on a tap opens
 * AllGroupsActivity with the name in the categoryName extra. AllGroupsActivity builds its
 * Firestore query from that extra, so a category lists groups only when the shown name equals
 * their stored groupCategory.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CategoryModel> categoryModels;
    private InterstitialAd interstitialAd;

    public CategoryAdapter(Context mContext, List<CategoryModel> categoryModels) {
        this.mContext = mContext;
        this.categoryModels = categoryModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder categoryViewHolder = (ViewHolder) holder;
        final CategoryModel categoryModel = categoryModels.get(position);
        // getImage() must return a drawable resource id, since setImageResource takes one.
        categoryViewHolder.categoryIcon.setImageResource(categoryModel.getImage());
        categoryViewHolder.categoryName.setText(categoryModel.getCategoryName());
        categoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name goes out exactly as displayed, for example "Gaming", and the query
                // compares against that exact string.
                Intent intent = new Intent(mContext, AllGroupsActivity.class);
                intent.putExtra("categoryName", categoryModel.getCategoryName());
                mContext.startActivity(intent);                }
        });
    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView categoryName;
        public ImageView categoryIcon;

        /**
         * Keeps the root view, which takes the click listener in onBindViewHolder, and caches both
         * child views.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.categoryName = rootView.findViewById(R.id.categoryName);
            this.categoryIcon = rootView.findViewById(R.id.categoryIcon);
        }
    }
}
