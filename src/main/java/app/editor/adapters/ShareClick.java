/*
 * Shares one saved image through the system chooser. The file path becomes a content Uri sent as
 * the stream, and the chooser is titled with the app name.
 */
package app.editor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;

import java.io.File;

import models.ImageItem;

public final class ShareClick implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final ImageItem item;

    public ShareClick(SliderAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Activity context = adapter.activity;
        // Receivers get a content:// Uri of the app's FileProvider, not a bare path.
        Uri imageUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), new File(item.path));

        // The app link is read for every tap but is only attached as text when no in-app purchase
        // is recorded.
        String appUrl = context.getResources().getString(R.string.app_url);
        String appName = context.getResources().getString(com.karumi.dexter.R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);

        // inAppPurchased is a static flag read at tap time, so its current value decides whether
        // the link goes out.
        if (!AppControllerZ.inAppPurchased) {
            intent.putExtra(Intent.EXTRA_TEXT, appUrl);
        }

        // The type is always image/png, whatever the file's actual extension.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        context.startActivity(Intent.createChooser(intent, appName));
    }
}
