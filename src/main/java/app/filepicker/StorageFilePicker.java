/*
 * Lets an activity pick a PDF through the system content chooser and routes the result to
 * callbacks that process it. The constructor registers two activity result launchers while the
 * activity is still referenced and keeps the one wired to UriResultCallback for pickFile. pickFile
 * records a PdfPickRequest and then starts the chooser. Because the activity is held weakly, every
 * use re-checks it, and an activity already gone at construction leaves no launcher, so pickFile
 * then launches nothing.
 */
package app.filepicker;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import requests.PdfPickRequest;

import storage.FileClient;
import storage.StorageFileClient;

public final class StorageFilePicker {
    /**
     * This is replaced on every pickFile call, so only the latest callback is kept.
     */
    public PdfPickRequest pendingRequest;
    public final WeakReference<ComponentActivity> activityRef;
    /**
     * The client is built on the first getValue, which happens inside pickFile; Kotlin's default
     * lazy runs the factory once, under a lock.
     */
    public final Lazy<FileClient> clientProvider;
    public final ActivityResultLauncher<Intent> pickLauncher;

    public StorageFilePicker(WeakReference<ComponentActivity> activityRef) {
        this.activityRef = activityRef;

        // Builds the storage client from the application context on first use.
        final class ClientFactory extends Lambda<FileClient> implements Function0<FileClient> {
            public ClientFactory() {
                super(0);
            }

            @Override
            public final FileClient invoke() {
                Context context = StorageFilePicker.this.activityRef.get();
                // If the activity has already been released, the client receives a null context.
                return new StorageFileClient(context != null ? context.getApplicationContext() : null);
            }
        }
        this.clientProvider = LazyKt.lazy(new ClientFactory());

        ActivityResultLauncher<Intent> launcher;
        // registerForActivityResult must run before the activity reaches STARTED, otherwise
        // AndroidX throws IllegalStateException. The picker therefore has to be constructed early
        // in the activity's creation.
        ComponentActivity activity = activityRef.get();
        if (activity != null) {
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            UriResultCallback uriResultCallback = new UriResultCallback(this);
            // The registry gives each registration of the activity a distinct key.
            launcher = activity.registerForActivityResult(contract, uriResultCallback);
        } else {
            launcher = null;
        }
        this.pickLauncher = launcher;

        ComponentActivity resultActivity = activityRef.get();
        if (resultActivity != null) {
            ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
            ResultHandler resultHandler = new ResultHandler(this);
            // The launcher returned by this registration is not kept in any field.
            resultActivity.registerForActivityResult(resultContract, resultHandler);
        }
    }

    public final void pickFile(Function1<? super Pair<String, File>, Unit> callback) {
        // The storage client is created on the first call, when clientProvider is first read. A
        // later call replaces the previous request even if its result has not arrived.
        this.pendingRequest = new PdfPickRequest(this.clientProvider.getValue(), callback);

        ActivityResultLauncher<Intent> launcher = this.pickLauncher;

        if (launcher != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            // Limits the chooser to PDF documents that can be opened as a content stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            launcher.launch(intent);
        }
    }
}
