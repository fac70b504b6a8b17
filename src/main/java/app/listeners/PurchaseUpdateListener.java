/*
 * Plays two roles around a held MainActivity. onItemSelected treats it as a PdfSignActivity and
 * loads the chosen stamp's image through Glide into a PdfSignSignatureTarget. accept walks the
 * purchases of a billing result and passes each matching one to handlePurchase.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.Activities.PdfSignActivity;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;

import callbacks.EditorEventListener;
import models.StampItem;
import app.tasks.BillingResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class PurchaseUpdateListener implements EditorEventListener {
    public final MainActivity activity;
    public PurchaseUpdateListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onItemSelected(int position) {
        // The target is held as MainActivity, so the cast goes through Object.
        PdfSignActivity a = (PdfSignActivity) (Object) activity;
        // The cast above succeeds only when the held object is a PdfSignActivity, and position
        // must index stampItems or get throws.
        StampItem item = a.stampItems.get(position);
        // Null entries in stampItems load nothing.
        if (item != null) {
            // The stamp's path is loaded as a bitmap, with activityAlias as the Glide context.
            RequestBuilder<Bitmap> req = Glide.with(a.activityAlias).asBitmap().load(item.path);
            req.into(new PdfSignSignatureTarget(a));
        }
    }

    /**
     * Raw ArrayList is used, so every element is cast to Purchase and a non-Purchase entry throws
     * ClassCastException.
     */
    public void accept(BillingResult status, ArrayList purchases) {
        MainActivity a = activity;
        // Only a response code of 0 with a non-null list is processed; any other status, or a null
        // list, leaves the update unhandled.
        if (status.responseCode == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                purchase.a();
                // Only purchases whose first element returned by a() equals
                // AppControllerZ.productId reach handlePurchase; the others are skipped.
                if (purchase.a().get(0) != null &&
                    purchase.a().get(0).equals(AppControllerZ.productId)) {
                    a.handlePurchase(purchase);
                }
            }
        }
    }
}
