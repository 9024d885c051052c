/*
 * Binds each AllGroupNameModel to a row that shows its name and a button. A click checks that the
 * stored link contains the expected chat link text, then opens it with an ACTION_VIEW intent
 * limited to one app package; otherwise it shows an invalid-link toast. The list is kept by
 * reference, so the item count and rows follow whatever that list holds.
 */
package com.lorrenia.friends.group.links.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Extends the raw adapter type, so onBindViewHolder casts to this class's ViewHolder; the cast
 * holds because onCreateViewHolder only builds that type.
 */
public class AllGroupAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<AllGroupNameModel> allGroupNameModels;

    public AllGroupAdapter( Context mContext, List<AllGroupNameModel> allGroupNameModels) {

        this.mContext = mContext;
        this.allGroupNameModels = allGroupNameModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_all_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // Captured as final so the click listener acts on the item bound at this position;
        // rebinding a reused holder replaces the listener.
        final AllGroupNameModel allGroupNameModel = allGroupNameModels.get(position);
        viewHolder.groupName.setText(allGroupNameModel.getGroupName());
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link must be non-null; the substring test also accepts text around the
                // expected link prefix.
                if (allGroupNameModel.getGroupLink().contains("https://chat.whatsapp.com")){
                    // The parsed link goes in as the intent's data, and the receiving app decides
                    // how to open it.
                    Intent intent = new  Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(allGroupNameModel.getGroupLink());
                    intent.setData(uri);
                    // setPackage limits the view intent to that one package. If no activity there
                    // can handle it, startActivity throws ActivityNotFoundException and a toast says so.
                    intent.setPackage("com.whatsapp");
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                    }
                }else {

                    Toast.makeText(mContext, "Invalid Link", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so changes to the shared list show up once the adapter
        // is notified.
        return allGroupNameModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView groupName;
        public Button button;

        /**
         * Looks up both child views once here, so binding a row needs no further findViewById.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.groupName = rootView.findViewById(R.id.groupName);
            this.button = rootView.findViewById(R.id.button);
        }
    }
}
