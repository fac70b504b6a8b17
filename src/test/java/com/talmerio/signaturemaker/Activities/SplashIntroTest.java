/*
 * Drives SplashActivity and IntroCardsActivity under Robolectric. It moves the main looper's clock
 * forward to fire the splash timers, then reads each screen's next started intent to see where
 * routing went. Shared preferences set up each case: the IsFirstTimeLaunch flag picks between the
 * intro and the dashboard, and the count and mpPref files hold counters that the first launch
 * resets or bumps. The static AppControllerZ.interstitialAd decides whether an ad is shown next,
 * so every test leaves it cleared.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import preferences.AppPreferences;

/** Launch routing (splash) and the intro cards. */
@RunWith(RobolectricTestRunner.class)
public class SplashIntroTest {
    /**
     * Preference files opened by name here are the same files the screens open by that name.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The interstitial is a static field, so it would outlive this test and change the route of
     * the next one; clearing it after each test keeps the tests independent.
     */
    @After
    public void noAd() {
        AppControllerZ.interstitialAd = null;
    }

    /**
     * Builds a splash, lets the given number of seconds pass on the looper clock, and requires the
     * splash to have finished by then. It returns the intent the splash started, or null if it
     * started none.
     */
    private Intent afterSplash(int seconds) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchResetsCountersWaitsForAdThenOpensIntro() {
        // Seeds the pr counter with 2 so the assertion below can see it reset to 0.
        context.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("pr", 2).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds in, the splash is expected to still be open, waiting for an interstitial
        // that never loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse("still waiting for an interstitial", splash.isFinishing());
        // Two more seconds, seven in all, are expected to end the wait: the Ad Skipped text shows
        // and the intro starts with isAdShow false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Ad Skipped", splash.binding.textView.getText().toString());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroCardsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isAdShow", true));
        assertEquals(0, context.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("pr", -1));
        // The rating counter starts out absent, so reading 1 means this first launch wrote it
        // exactly once.
        assertEquals(1, context.getSharedPreferences("mpPref", Context.MODE_PRIVATE).getInt("ratingDialogFirstTimeCounter", 0));
    }

    @Test
    public void laterLaunchWithAdReadyOpensDashboard() {
        // Clearing the first-launch flag sends the splash to the dashboard instead of the intro.
        new AppPreferences(context).editor.putBoolean("IsFirstTimeLaunch", false).commit();
        shadowOf(Looper.getMainLooper()).idle(); // the application's own load answers "no fill" first
        // The ad is set only after that failure has run, because a failed load clears the static
        // field, as AdsTest shows; in the other order the splash would find no ad.
        AppControllerZ.interstitialAd = new z5.InterstitialAd();
        // With an ad held, two seconds are expected to be enough for the splash to finish and pass
        // isAdShow true.
        Intent next = afterSplash(2);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAdShow", false));
    }

    @Test
    public void offlineSplashOpensTheNextScreenOnceAndNotAfterBack() {
        // A null active network makes the device look offline to anything that asks
        // ConnectivityManager.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> twice = Robolectric.buildActivity(SplashActivity.class).setup();
        // Taking the first splash through a stop and restart runs its start-up code a second time;
        // it must still start the next screen only once.
        twice.pause().stop().restart().start().resume();
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // The second splash is backed out of and destroyed before its timer fires, so it must
        // start nothing.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(shadowOf(twice.get()).getNextStartedActivity());
        // getNextStartedActivity removes what it returns, so a second non-null result would mean a
        // second start.
        assertNull("opened a second time", shadowOf(twice.get()).getNextStartedActivity());
        assertNull("opened after back", shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void nextPagesThroughFourCardsThenLeavesIntroForGood() {
        // isAdShow true is passed in so the test can check that it is handed on to the dashboard
        // at the end.
        IntroCardsActivity intro = Robolectric.buildActivity(IntroCardsActivity.class,
                new Intent(context, IntroCardsActivity.class).putExtra("isAdShow", true)).setup().get();
        // The four pages and the four dots are expected to match one to one.
        assertEquals(4, intro.binding.viewPager.getAdapter().getCount());
        assertEquals(4, intro.binding.layoutPanel.getChildCount());
        // One click moves the pager from card 0 to card 1, and that also changes the caption and
        // the dot colours.
        intro.findViewById(R.id.rl_btn).performClick();
        assertEquals(1, intro.binding.viewPager.getCurrentItem());
        assertEquals("Draw on Documents", intro.binding.captionText.getText().toString());
        int active = context.getColor(R.color.area1_dot_active);
        // Only the dot for the current card takes the active colour, so dot 0 must have lost it.
        assertEquals(active, ((TextView) intro.binding.layoutPanel.getChildAt(1)).getCurrentTextColor());
        assertFalse(active == ((TextView) intro.binding.layoutPanel.getChildAt(0)).getCurrentTextColor());
        // Two more clicks reach the last card, index 3, and the screen must still be open there.
        intro.findViewById(R.id.rl_btn).performClick();
        intro.findViewById(R.id.rl_btn).performClick();
        assertEquals("Access all document tools", intro.binding.captionText.getText().toString());
        assertFalse(intro.isFinishing());

        // A click on the last card leaves the intro: it opens the dashboard with isAdShow carried
        // over, finishes the intro, and stores the first-launch flag as false.
        intro.findViewById(R.id.rl_btn).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAdShow", false));
        assertTrue(intro.isFinishing());
        // The default of true makes a missing key fail this check, so the flag must really be
        // stored as false.
        assertFalse(new AppPreferences(context).sharedPreferences.getBoolean("IsFirstTimeLaunch", true));
    }

    @Test
    public void introAfterFirstLaunchOnlyFromDashboard() {
        new AppPreferences(context).editor.putBoolean("IsFirstTimeLaunch", false).commit();
        // Without isFromDashboard, a later launch skips the intro: it finishes at once and starts
        // the dashboard.
        IntroCardsActivity skipped = Robolectric.buildActivity(IntroCardsActivity.class).setup().get();
        assertTrue(skipped.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());

        // With isFromDashboard, the same flag state keeps the intro open.
        IntroCardsActivity shown = Robolectric.buildActivity(IntroCardsActivity.class,
                new Intent(context, IntroCardsActivity.class).putExtra("isFromDashboard", true)).setup().get();
        assertFalse(shown.isFinishing());
    }
}
