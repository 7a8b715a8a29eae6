/*
 * Lists categories from a list of Category_Img, showing each title and loading its image URL with
 * Picasso. Tapping an image stores that category's id in the static SwagMainActivity.selectedCat
 * and, when a network is connected, asks the hosting activity to load that category's videos;
 * otherwise it shows a toast. The click casts context to SwagMainActivity, so the adapter must be
 * created with that activity as context. The row count follows the list's size at each call.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.Category_Img;

import java.util.ArrayList;

public class SwSubCategory_Adapter extends RecyclerView.Adapter<SwSubCategory_Adapter.MyViewHolder> {
    public Context context;
    public ArrayList<Category_Img> swCategory_models;

    public SwSubCategory_Adapter(Context context, ArrayList<Category_Img> swCategory_models) {
        this.context = context;
        this.swCategory_models = swCategory_models;
    }

    /**
     * Treats a missing active network as offline; online only when the active NetworkInfo reports
     * isConnected.
     */
    private boolean isConnectingToInternet() {

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public int getItemCount() {

        return swCategory_models.size();

    }


    public void onBindViewHolder(final MyViewHolder Vholder, final int position) {

        Vholder.cat_title.setText(swCategory_models.get(position).getCategory());
        // Picasso loads the remote image into the row asynchronously, replacing whatever a
        // recycled view showed.
        Picasso.get().load(swCategory_models.get(position).getImage_url()).into(Vholder.cat_img);
        Vholder.cat_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedCat is written before the connectivity check, so it changes even when
                // the video fetch is skipped.
                SwagMainActivity.selectedCat = swCategory_models.get(position).getId();
                if (isConnectingToInternet()) {
                    ((SwagMainActivity) context).getVideos(SwagMainActivity.selectedCat);
                } else {
                    Toast.makeText(context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adptr, parent, false);
        return new MyViewHolder(this, listItem);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView cat_img;
        public TextView cat_title;


        public MyViewHolder(SwSubCategory_Adapter adapter, View view) {

            super(view);

            cat_img = view.findViewById(R.id.cat_img);
            // Both views come from the category_adptr row layout; onBindViewHolder expects them to
            // exist.
            cat_title = view.findViewById(R.id.cat_title);



        }

    }


}
