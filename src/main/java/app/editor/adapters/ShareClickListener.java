/*
 * Handles a tap on a share row by mapping its adapter position to a target. Positions 0 to 5 end
 * in one path that sends the image Uri with ACTION_SEND through a chooser, bound to the target
 * app's package for 1 to 5. Position 6 builds its own mail intent, and any other position does
 * nothing. When a target app is not installed, per the adapter's isAppInstalled, a toast is shown
 * instead of sharing.
 */
package app.editor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;

public final class ShareClickListener implements View.OnClickListener {

    public final ShareAdapter shareAdapter;
    public final ShareAdapter.ShareViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Read once, so every case sees the same position; RecyclerView's no-position value -1
        // falls to default and returns.
        int position = holder.getAdapterPosition();
        Uri uri = shareAdapter.shareUri;
        Activity activity = shareAdapter.activity;
        String packageName;
        // Leaving this block by label shares the image; falling out of the switch shows the failure toast
        share:
        {
            String message;
            switch (position) {
                case 0:
                    // With no package set, the chooser lists every app that accepts the image.
                    packageName = null;
                    break share;
                case 1:
                    packageName = "com.instagram.android";
                    // Installed: leave the labeled block to share; otherwise fall through to set
                    // the toast text.
                    if (shareAdapter.isAppInstalled("com.instagram.android")) {
                        break share;
                    }
                    message = "Failed! Instagram app not installed";
                    break;
                case 2:
                    packageName = "com.whatsapp";
                    if (shareAdapter.isAppInstalled("com.whatsapp")) {
                        break share;
                    }
                    message = "Failed! Whatsapp app not installed";
                    break;
                case 3:
                    packageName = "com.facebook.katana";
                    if (shareAdapter.isAppInstalled("com.facebook.katana")) {
                        break share;
                    }
                    message = "Failed! Facebook app not installed";
                    break;
                case 4:
                    packageName = "com.facebook.orca";
                    if (shareAdapter.isAppInstalled("com.facebook.orca")) {
                        break share;
                    }
                    message = "Failed! Messenger app not installed";
                    break;
                case 5:
                    packageName = "com.twitter.android";
                    if (shareAdapter.isAppInstalled("com.twitter.android")) {
                        break share;
                    }
                    message = "Failed! Twitter app not installed";
                    break;
                case 6:
                    // Gmail's presence is checked but the intent is not bound to its package, so
                    // the chooser may offer other apps; this case returns itself and never reaches
                    // the shared path.
                    if (shareAdapter.isAppInstalled("com.google.android.gm")) {
                        Intent mailIntent = new Intent(Intent.ACTION_SEND);
                        mailIntent.setType("image/jpeg");
                        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Invitation for TextOnPhoto App");
                        mailIntent.putExtra(Intent.EXTRA_TEXT, "Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                        mailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        activity.startActivity(Intent.createChooser(mailIntent, "Sharing Options"));
                        return;
                    }
                    message = "Failed! Gmail app not installed";
                    break;
                default:
                    return;
            }

            // A CancelToastRunnable holding the toast is posted to run 1500 ms later on this
            // thread's looper, queued before show() is called.
            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
            new Handler().postDelayed(new CancelToastRunnable(toast), 1500L);
            if (toast != null) {
                toast.show();
            }
            return;
        }

        // The app url goes in as EXTRA_TEXT only when AppControllerZ.inAppPurchased is false.
        String appUrl = activity.getResources().getString(R.string.app_url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (packageName != null) {
            intent.setPackage(packageName);
        }

        if (!AppControllerZ.inAppPurchased) {
            intent.putExtra(Intent.EXTRA_TEXT, appUrl);
        }

        // The shared path sends the Uri as image/png, while the mail case uses image/jpeg for the
        // same Uri.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }


    public ShareClickListener(ShareAdapter shareAdapter, ShareAdapter.ShareViewHolder holder) {
        this.shareAdapter = shareAdapter;
        this.holder = holder;
    }

}
