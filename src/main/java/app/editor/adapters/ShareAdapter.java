/*
 * Lists share destinations as RecyclerView rows and hands taps to ShareClickListener. That
 * listener reads the activity, the share Uri and isAppInstalled from this adapter. Each row takes
 * its label, icon and background from three parallel arrays at the same index, while the item
 * count comes from optionNames alone. getItemViewType and getItemId both return the position.
 */
package app.editor.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.SavedPreviewActivity;

public final class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

    public final Activity activity;
    /**
     * Parallel to iconResIds and backgroundResIds, which must be at least as long, or binding a
     * row past their end throws ArrayIndexOutOfBoundsException. Row order also sets which target
     * ShareClickListener uses, since it switches on position.
     */
    public final String[] optionNames;
    public final int[] iconResIds;
    public final int[] backgroundResIds;
    public final Uri shareUri;


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_share_options, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        String label = this.optionNames[position];
        int icon = this.iconResIds[position];
        int drawable = this.backgroundResIds[position];

        holder.label.setText(label);
        holder.icon.setImageResource(icon);
        holder.background.setBackgroundResource(drawable);
        holder.itemView.setOnClickListener(new ShareClickListener(ShareAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return this.optionNames.length;
    }

    /**
     * Asks the PackageManager for the package; only NameNotFoundException gives false, so any
     * package it finds, for example com.whatsapp, gives true.
     */
    public final boolean isAppInstalled(String packageName) {
        boolean appInstalled = true;
        PackageManager packageManager = this.activity.getPackageManager();

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException exp) {
            appInstalled = false;
        }
        return appInstalled;
    }


    /**
     * Takes a SavedPreviewActivity but stores it as a plain Activity, used here for the package
     * manager and by the click listener to start share intents.
     */
    public ShareAdapter(SavedPreviewActivity activity, String[] optionNames, int[] iconResIds, int[] backgroundResIds, Uri shareUri) {
        this.activity = activity;
        this.optionNames = optionNames;
        this.iconResIds = iconResIds;
        this.backgroundResIds = backgroundResIds;
        this.shareUri = shareUri;
    }


    public final class ShareViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final View background;
        public final ImageView icon;

        public ShareViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.tv_title);
            this.background = itemView.findViewById(R.id.bg_view);
            this.icon = itemView.findViewById(R.id.iv_icon);
        }
    }


}
