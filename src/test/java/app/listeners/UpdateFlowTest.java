/*
 * Robolectric tests for the update flow on a set-up DashboardActivity. ResultHandler.onSuccess is
 * given UpdateInfo values, and the dashboard's InstallStateListener is given InstallState values.
 * The tests watch the outcome as an intent sender request, a toast, a prompt in the window, or a
 * change to the update manager's listener list. findText walks the decor view to find the prompt
 * and its button by exact text.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.install.InstallState;
import com.talmerio.signaturemaker.Activities.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.filepicker.ResultHandler;
import update.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {
    private DashboardActivity dashboard;

    @Before
    public void openDashboard() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idling after setup lets the work the dashboard posted at startup finish, so each test
        // starts from the settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search; contentEquals compares against any CharSequence, styled or not, and the
     * first match or null is returned.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeWithoutUpdateLeavesTheDashboardAlone() {
        assertNull(shadowOf(dashboard).getLastIntentSenderRequest());
        assertNull(findText(dashboard.getWindow().getDecorView(), "New app is ready!"));
        // Setup registered updateStateListener with the update manager.
        assertTrue(dashboard.updateManager.listeners.contains(dashboard.updateStateListener));
    }

    @Test
    public void availableUpdateStartsTheFlowForResult123() {
        // FLAG_IMMUTABLE, since newer Android versions require a mutability flag on every
        // PendingIntent.
        PendingIntent flow = PendingIntent.getActivity(dashboard, 0, new Intent("update-flow"), PendingIntent.FLAG_IMMUTABLE);
        new ResultHandler(dashboard).onSuccess(new UpdateInfo(2, 0, flow));
        // The pending intent is launched as an intent sender for a result with request code 123.
        assertEquals(123, shadowOf(dashboard).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        // No PendingIntent is given; this UpdateInfo leads to the install prompt, not to a flow.
        new ResultHandler(dashboard).onSuccess(new UpdateInfo(1, 11, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(dashboard.getWindow().getDecorView(), "New app is ready!"));
        TextView install = findText(dashboard.getWindow().getDecorView(), "Install");
        // Install asks the store to install; with nothing downloaded there, the app stays as it is.
        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installStatesShowTheirOutcome() {
        InstallStateListener listener = dashboard.updateStateListener;
        // State 2 only shows a toast carrying the raw state number.
        listener.onStateUpdate(new InstallState(2));
        assertEquals("InstallStateUpdatedListener: state: 2", ShadowToast.getTextOfLatestToast());

        // State 11 brings up the same prompt as a downloaded update.
        listener.onStateUpdate(new InstallState(11));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(dashboard.getWindow().getDecorView(), "New app is ready!"));

        listener.onStateUpdate(new InstallState(4));
        // State 4 unregisters the listener from the update manager.
        assertFalse(dashboard.updateManager.listeners.contains(listener));
    }
}
