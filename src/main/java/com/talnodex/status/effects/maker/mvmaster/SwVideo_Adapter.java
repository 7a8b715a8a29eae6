/*
 * Each list entry decides its row type. A VideoData_Model draws a thumbnail row, and a null draws
 * an ad row whose banner is loaded through the owning SwagMainActivity. A video tap stores the
 * model in Utils.static_video_model_data, asks the activity's interstitial to show, and opens
 * SwPreviewVideo_Activity once the ad closes or fails.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoData_Model;
import com.talnodex.status.effects.maker.mvmaster.download.Utils;

import java.util.ArrayList;

/**
 * Fills the video grid of SwagMainActivity; a null entry is an ad slot that shows a Facebook banner.
 */
public class SwVideo_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AD = 1;
    public SwagMainActivity activity;
    /**
     * This is the activity's list itself, so later changes appear only after the adapter is
     * notified.
     */
    public ArrayList<VideoData_Model> videoList;

    public SwVideo_Adapter(SwagMainActivity activity, ArrayList<VideoData_Model> videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    /**
     * Ad slots count too, so a list with nulls mixed in has more rows than videos.
     */
    public int getItemCount() {
        return videoList.size();
    }

    public int getItemViewType(int position) {
        return videoList.get(position) == null ? TYPE_AD : TYPE_VIDEO;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Ad rows inflate ads_adptr and every other row inflates video_adptr; passing false leaves
        // attaching the view to the RecyclerView.
        if (viewType == TYPE_AD) {
            return new AdViewHolder(this, inflater.inflate(R.layout.ads_adptr, parent, false));
        }
        return new MyViewHolder(this, inflater.inflate(R.layout.video_adptr, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A recycled slot drops its old banner before a new one is added.
            adHolder.ad_container.removeAllViews();
            // Points the activity's single fbAdErrorText at this row's error view before the
            // banner request, so only the most recently bound ad row is kept there.
            activity.fbAdErrorText = adHolder.ad_error;
            activity.ShowFbBannerAd(activity, adHolder.ad_container);
            return;
        }
        final VideoData_Model video = videoList.get(position);
        MyViewHolder Vholder = (MyViewHolder) holder;
        Vholder.video_name.setText(video.getVideo_name());
        // A later into() on the same view replaces the earlier request, so a recycled row does not
        // end up with the previous video's thumbnail.
        Picasso.get().load(video.getVideo_thumb()).into(Vholder.video_thumb);
        Vholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // App.Click stays true until SwagMainActivity resumes, so a second tap does nothing.
                if (App.Click) {
                    return;
                }
                App.Click = true;
                // Stored before the interstitial, so the preview, which reads only this field,
                // finds the tapped video whichever callback runs.
                Utils.static_video_model_data = video;
                activity.interstialNew.ShowInterstial(new SwInterstialListner() {
                    // Install does nothing, while close and failure both open the preview, so the
                    // preview screen opens whether or not an ad shows.
                    public void onAdInstallClick() {
                    }

                    public void onAdCloseClick() {
                        activity.startActivity(new Intent(activity, SwPreviewVideo_Activity.class));
                    }

                    public void onAdFailedClick() {
                        activity.startActivity(new Intent(activity, SwPreviewVideo_Activity.class));
                    }
                });
            }
        });
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView video_thumb;
        public TextView video_name;

        public MyViewHolder(SwVideo_Adapter adapter, View view) {
            super(view);
            video_thumb = view.findViewById(R.id.video_thumb);
            video_name = view.findViewById(R.id.video_name);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout ad_container;
        public TextView ad_error;

        public AdViewHolder(SwVideo_Adapter adapter, View view) {
            super(view);
            ad_container = view.findViewById(R.id.ad_container);
            ad_error = view.findViewById(R.id.ad_error);
        }
    }
}
