/*
 * Binds rows of an image list, loading each row's local file path from temp_img_url into an
 * ImageView with Glide and reporting taps to the Click_Adapter given to the constructor.
 * onCreateViewHolder inflates img_list_adptr for a row and MyViewHolder keeps its ImageView, which
 * onBindViewHolder then fills and wires up. The caller owns the array and the count and must keep
 * them in step.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows local image files by path; the row count comes from item_count, not from the length of
 * temp_img_url.
 */
public class SwImg_List_Adpter extends RecyclerView.Adapter<SwImg_List_Adpter.MyViewHolder> {
    public int item_count;
    public Context context;
    public String[] temp_img_url;
    /**
     * Receives each tap as the tapped view plus the row position; it is called on the main thread
     * from the click listener.
     */
    public SwVideoEditorActivity.Click_Adapter click_adapter;

    public SwImg_List_Adpter(Context context, int item_count, String[] tempImgUrl, SwVideoEditorActivity.Click_Adapter click_adapter) {
        this.context = context;
        this.item_count = item_count;
        this.temp_img_url = tempImgUrl;
        this.click_adapter = click_adapter;
    }

    private boolean isConnectingToInternet() {

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public int getItemCount() {

        // item_count must not exceed temp_img_url.length, or binding a row past the array end
        // throws ArrayIndexOutOfBoundsException.
        return item_count;

    }


    public void onBindViewHolder(final MyViewHolder Vholder, final int position) {
        // The path is wrapped in a File, so a row holds a local file, not a URL; Glide loads it
        // off the main thread and sets it when ready.
        Glide.with(context).load(new File(temp_img_url[position])).into(Vholder.imageView);
        // A new listener is set on every bind, replacing the one from the view's previous row, so
        // a recycled view reports its current position.
        Vholder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_adapter.click_event(view,position);
            }
        });
    }


    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_list_adptr, parent, false);
        return new MyViewHolder(this, listItem);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;


        public MyViewHolder(SwImg_List_Adpter adapter, View view) {

            super(view);

            // Looks up the view with id gallery inside the inflated row; onBindViewHolder relies
            // on it being non-null.
            imageView = view.findViewById(R.id.gallery);


        }

    }


}
