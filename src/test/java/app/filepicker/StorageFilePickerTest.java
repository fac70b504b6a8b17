/*
 * Robolectric tests for StorageFilePicker, driven from a small ComponentActivity. Screen creates
 * the picker in onCreate with a weak reference to itself and records every (name, File) pair its
 * callback receives. pickAndAnswer starts a pick, takes the Intent the picker launched, and feeds
 * a result back through the shadow activity. The content resolver is primed with bytes for a
 * content Uri, so the copy into the cache directory can be checked byte for byte.
 */
package app.filepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The PDF picker: the system picker's content Uri comes back to the caller as a readable local File. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageFilePickerTest {
    public static class Screen extends ComponentActivity {
        StorageFilePicker picker;
        /**
         * One entry per callback call, so its size shows both whether and how often the picker
         * answered.
         */
        final List<Pair<String, ? extends File>> picked = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            picker = new StorageFilePicker(new WeakReference<>(this));
        }

        void pick() {
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            picker.pickFile(result -> {
                picked.add(result);
                return Unit.INSTANCE;
            });
        }
    }

    private static Intent pickAndAnswer(Screen screen, int resultCode, Intent data) {
        screen.pick();
        ShadowActivity shadow = shadowOf(screen);
        // The intent the picker launched; receiveResult answers that same request.
        Intent started = shadow.getNextStartedActivity();
        shadow.receiveResult(started, resultCode, data);
        // The assertions rely on the callback having run once the main looper is idle.
        ShadowLooper.idleMainLooper();
        return started;
    }

    @Test
    public void pickedContentUriBecomesALocalFileWithItsBytes() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        byte[] pdf = "%PDF-1.4 test".getBytes();
        Uri uri = Uri.parse("content://com.example.docs/document/report.pdf");
        // Registering the stream makes opening this Uri yield the PDF bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf));

        Intent started = pickAndAnswer(screen, Activity.RESULT_OK, new Intent().setData(uri));

        // The picker asks the system for any openable content of type application/pdf.
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        assertEquals("application/pdf", started.getType());
        assertEquals(1, screen.picked.size());
        // The name handed back is the Uri's last path segment.
        assertEquals("report.pdf", screen.picked.get(0).getFirst());
        File file = screen.picked.get(0).getSecond();
        assertTrue(file.getPath().startsWith(screen.getCacheDir().getPath()));
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void cancelledPickCallsNothing() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A cancelled result with no data never reaches the callback.
        pickAndAnswer(screen, Activity.RESULT_CANCELED, null);
        assertTrue(screen.picked.isEmpty());
    }
}
