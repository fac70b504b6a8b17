/*
 * Lets the app run with no device. main runs on a plain JVM: it reads the manifest, picks the
 * start activity and the providers, and hands them to Host through system properties. Host runs
 * inside Robolectric's sandbox, where this class is loaded again, so those properties are its only
 * input. The walk stops after MAX_SCREENS screens or when a screen starts nothing within
 * SCREEN_TIME. The process exit code is 0 only when Host's run passed.
 */
package com.talmerio.signaturemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The start command: Robolectric is the app's host. Starts the manifest's LAUNCHER activity (or the
 * activity named in the first argument, with key=value string extras after it) with the Application
 * first, lets the main looper run the screens' timers, follows each activity that gets started, and
 * prints each screen's class name and writes a PNG of it under target/screens.
 */
public class AppLauncher {
    /**
     * At most this many screens are visited, so a chain of screens that keep starting others still
     * ends.
     */
    private static final int MAX_SCREENS = 8;
    /**
     * The longest wait on one screen for it to start another. The wait moves in 500 ms steps of
     * looper time, so it is simulated time and not wall time.
     */
    private static final Duration SCREEN_TIME = Duration.ofSeconds(15);
    public static void main(String[] args) throws Exception {
        // The arguments are joined and split again on whitespace, so quoting cannot keep a space
        // inside an extra's value.
        String[] words = String.join(" ", args).trim().split("\\s+");
        // Splitting an empty string gives one empty word; that case is turned into no words so the
        // launcher default applies.
        if (words.length == 1 && words[0].isEmpty()) {
            words = new String[0];
        }
        Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"));
        NodeList categories = manifest.getElementsByTagName("category");
        String launcher = null;
        // A category sits in an intent-filter inside the activity, so the activity name is two
        // parents up. If several categories are LAUNCHER, the last one in the document wins.
        for (int i = 0; i < categories.getLength(); i++) {
            Element category = (Element) categories.item(i);
            if (category.getAttribute("android:name").equals("android.intent.category.LAUNCHER")) {
                launcher = ((Element) category.getParentNode().getParentNode()).getAttribute("android:name");
            }
        }
        if (words.length == 0) {
            words = new String[] {launcher};
        }
        // The sandbox loads this class again, so what the screen run needs goes through system properties.
        System.setProperty("launcher.words", String.join(" ", words));
        NodeList providers = manifest.getElementsByTagName("provider");
        StringBuilder providerList = new StringBuilder();
        for (int i = 0; i < providers.getLength(); i++) {
            Element provider = (Element) providers.item(i);
            // Each provider becomes name=authority, keeping only the first of its
            // semicolon-separated authorities, with spaces between entries.
            providerList.append(provider.getAttribute("android:name")).append('=').append(provider.getAttribute("android:authorities").split(";")[0]).append(' ');
        }
        System.setProperty("launcher.providers", providerList.toString().trim());
        // JUnitCore runs Host under its Robolectric runner. Each failure's stack trace is printed,
        // and the exit code is 1 on any failure.
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Android creates the manifest's content providers when the process starts.
            for (String provider : System.getProperty("launcher.providers").split(" ")) {
                String[] pair = provider.split("=");
                // An entry without an authority, or the single empty entry that an empty property
                // gives, splits into one part and is skipped.
                if (pair.length == 2) {
                    // The provider's info is looked up by authority with its meta-data, so create
                    // receives what the manifest declares.
                    ProviderInfo info = context.getPackageManager().resolveContentProvider(pair[1], PackageManager.GET_META_DATA);
                    Robolectric.buildContentProvider(Class.forName(pair[0]).asSubclass(ContentProvider.class)).create(info);
                }
            }
            String[] words = System.getProperty("launcher.words").split(" ");
            // The first word is the activity's class name; it is loaded inside the sandbox and
            // must be an Activity subclass.
            Class<? extends Activity> screen = Class.forName(words[0]).asSubclass(Activity.class);
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(context, words[0]);
            for (String extra : Arrays.copyOfRange(words, 1, words.length)) {
                // The limit of 2 keeps any further = inside the value; a word with no = becomes an
                // extra with an empty value.
                String[] pair = extra.split("=", 2);
                intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
            }
            File folder = new File("target/screens");
            folder.mkdirs();
            // Each round handles one screen. intent becomes null when a screen started nothing,
            // and that ends the walk.
            for (int n = 1; n <= MAX_SCREENS && intent != null; n++) {
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println(n + ". " + activity.getClass().getName());
                Intent next = null;
                // Up to 30 steps of 500 ms. getNextStartedActivity removes what it returns, so the
                // first intent found is the one followed.
                for (long waited = 0; next == null && waited < SCREEN_TIME.toMillis(); waited += 500) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                View root = activity.getWindow().getDecorView();
                // createBitmap rejects a size of zero, so a screen that was never laid out still
                // gets a 1 by 1 image.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new android.graphics.Canvas(bitmap));
                // Each file name starts with the screen's position, so a screen visited twice gets
                // two files.
                File png = new File(folder, n + "-" + activity.getClass().getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   " + png.getPath());
                intent = next;
                // The next screen's class is taken from the started intent's component name.
                if (next != null && next.getComponent() != null) {
                    screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                }
            }
        }
    }
}
