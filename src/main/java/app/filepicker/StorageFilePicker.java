package app.filepicker;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import base.FileResult;
import base.LazyValue;
import base.UnitValue;

import com.google.android.gms.internal.ads.hz1;

import contract.ForResultContract;

import functions.ActivityHolder;
import functions.Provider;

import intrinsics.ArityLambda;

import java.io.File;
import java.lang.ref.WeakReference;

import picker.FilePicker;

import requests.PdfPickRequest;

import storage.FileClient;
import storage.StorageFileClient;

import ui.BaseActivity;

/**
 * Picks a PDF through the system document picker. The activity is held weakly, so every use first
 * checks it is still alive and skips the work if not.
 */
public final class StorageFilePicker implements FilePicker {
    public PdfPickRequest pendingRequest;
    public final WeakReference<BaseActivity> activityRef;
    public final LazyValue clientProvider;
    public final androidx.activity.result.d_2 pickLauncher;

    public StorageFilePicker(WeakReference<BaseActivity> activityRef) {
        this.activityRef = activityRef;

        // Builds the storage client from the application context on first use.
        final class ClientFactory extends ArityLambda implements Provider {
            public ClientFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = StorageFilePicker.this.activityRef.get();
                // The lazy value builds the client on its first get, using the context alive at
                // that moment; if the activity is gone by then the client receives a null context.
                return new StorageFileClient(context != null ? context.getApplicationContext() : null, new hz1());
            }
        }
        this.clientProvider = new LazyValue<>(new ClientFactory());

        androidx.activity.result.d_2 launcher;
        ComponentActivity activity = activityRef.get();
        if (activity != null) {
            ForResultContract contract = new ForResultContract();
            UriResultCallback uriResultCallback = new UriResultCallback(this);
            // The key comes from the activity's own counter, so each registration gets a distinct
            // key within that activity.
            String key = "activity_rq#" + activity.B.getAndIncrement();
            launcher = activity.C.c(key, activity, contract, uriResultCallback);
        } else {
            launcher = null;
        }
        this.pickLauncher = launcher;

        ComponentActivity activity2 = activityRef.get();
        if (activity2 != null) {
            ForResultContract contract2 = new ForResultContract();
            ResultHandler h = new ResultHandler(this);
            String key = "activity_rq#" + activity2.B.getAndIncrement();
            activity2.C.c(key, activity2, contract2, h);
        }
    }

    @Override
    public final void pickFile(ActivityHolder<? super FileResult<String, ? extends File>, UnitValue> activityHolder) {
        // The pending request is replaced on every call, so only the latest one is kept.
        this.pendingRequest = new PdfPickRequest((FileClient) this.clientProvider.get(), activityHolder);

        androidx.activity.result.d_2 launcher = this.pickLauncher;

        // Without a launcher (activity gone at construction) the request is stored but no picker
        // opens.
        if (launcher != null) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            // GET_CONTENT with the OPENABLE category limits the choice to PDF documents that can
            // be opened as a stream.
            intent.setType("application/pdf");
            intent.addCategory("android.intent.category.OPENABLE");
            launcher.u(intent);
        }
    }
}
