/*
 * Shows a four-page intro pager with a row of dot indicators, and skips it when it has already
 * been completed. onCreate checks each required child view, builds the binding, then either jumps
 * to the dashboard or installs the pager adapter and two page listeners. The "IsFirstTimeLaunch"
 * preference drives the skip, and isFromDashboard overrides it. pageChangeListener calls
 * updateDots, which sizes the dot row from layouts, so layouts must be assigned before the first
 * updateDots call. launchDashboard clears the first-launch flag, passes the ad flag on and
 * finishes.
 */
package com.talmerio.signaturemaker.Activities;

import app.editor.adapters.LayoutPagerAdapter;
import app.layout.TutorialContainerBinding;
import app.listeners.NextOrDeleteClickListener;
import app.ui.handlers.TutorialPageListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.as.digital.signaturemaker.docusing.R;
import androidx.viewbinding.ViewBindings;
import com.talmerio.signaturemaker.MainActivity;

import preferences.AppPreferences;

public class IntroCardsActivity extends MainActivity
{
    /**
     * Assigned only after all four required views are found in onCreate; updateDots and the page
     * listeners read it.
     */
    public TutorialContainerBinding binding;

    /**
     * Layout resource ids, one per pager page; its length also sets how many dots updateDots
     * draws.
     */
    public int[] layouts;
    /**
     * Replaced with new TextViews on every updateDots call.
     */
    public TextView[] dots;
    public AppPreferences prefs;
    /**
     * Taken from the "isAdShow" extra and passed on unchanged to DashboardActivity.
     */
    public boolean showAd = false;

    /**
     * When true, the first-launch skip is bypassed, so the intro shows again even after it was
     * completed.
     */
    public boolean isFromDashboard = false;

    public final IntroCardsActivity context = this;

    public final IntroCardsActivity activity = this;

    /**
     * Of the three callbacks, only onPageSelected does any work: it redraws the dots for the
     * position it is given.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        @Override
        public final void onPageSelected(int position)
        {
            updateDots(position);
        }
        @Override
        public final void onPageScrollStateChanged(int state) { }
    };


    /**
     * commit writes the flag synchronously, so it is stored before the dashboard starts and later
     * launches skip the intro.
     */
    public final void launchDashboard()
    {
        SharedPreferences.Editor editor = prefs.editor;
        editor.putBoolean("IsFirstTimeLaunch", false);
        editor.commit();
        startActivity(new Intent(context, DashboardActivity.class).putExtra("isAdShow", showAd));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        showAd = getIntent().getBooleanExtra("isAdShow", false);

        isFromDashboard = getIntent().getBooleanExtra("isFromDashboard", false);

        View rootView = getLayoutInflater().inflate(R.layout.activity_intro_cards, null, false);
        int missingId;
        // Each lookup stores its id in missingId before the null check, so a break leaves the id
        // of the first missing view for the exception after the block.
        bind:
        {
            missingId = R.id.layoutDots;
            LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, missingId);
            if (layoutDots == null)
                break bind;
            // Assumes the root of activity_intro_cards is a RelativeLayout; any other root type
            // throws ClassCastException here.
            RelativeLayout relativeContainer = (RelativeLayout) rootView;
            missingId = R.id.rl_btn;
            if (ViewBindings.findChildViewById(rootView, missingId) == null)
                break bind;
            missingId = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, missingId);
            if (viewPager == null)
                break bind;
            missingId = R.id.tv_intro_caption;
            TextView captionText = ViewBindings.findChildViewById(rootView, missingId);
            if (captionText == null)
                break bind;
            binding = new TutorialContainerBinding(relativeContainer, layoutDots, viewPager, captionText);

            prefs = new AppPreferences(activity);

            // The default of true means a fresh install, with no stored value, shows the intro.
            if (!prefs.sharedPreferences.getBoolean("IsFirstTimeLaunch", true) && !isFromDashboard) {
                launchDashboard();
                finish();
            }
            // These flags let content lay out behind the status bar, which is made transparent
            // further down.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            setContentView(binding.relativeContainer);

            layouts = new int[]{
                    R.layout.layout_intro_slider1,
                    R.layout.layout_intro_slider2,
                    R.layout.layout_intro_slider3,
                    R.layout.layout_intro_slider4};

            // Page 0 is selected when the pager first appears, so the dots start on the first
            // position.
            updateDots(0);

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            binding.viewPager.setAdapter(new LayoutPagerAdapter(layouts));

            // Register the page listeners: dots, then caption and page animation
            ViewPager pager = binding.viewPager;
            pager.addOnPageChangeListener(pageChangeListener);
            pager.addOnPageChangeListener(new TutorialPageListener(this, this, binding));
            final View nextButton = findViewById(R.id.rl_btn);

            nextButton.setOnClickListener(new NextOrDeleteClickListener(this, 0));
            return;
        }
        // Reached only by a break from the block above, with missingId naming the view that was
        // not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the whole row on each call: clears the panel, adds one bullet per layout in the
     * inactive colour for currentPage, then recolours the current dot. Both colour arrays are
     * indexed by page, so each needs at least layouts.length entries. For page 2, all four dots
     * get dotsInactive[2] and dot 2 gets dotsActive[2].
     */
    public final void updateDots(int currentPage)
    {
        dots = new TextView[layouts.length];
        int[] dotsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] dotsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        binding.layoutPanel.removeAllViews();

        for (int i = 0; i < dots.length; i++)
        {
            dots[i] = new TextView(this);
            // The bullet character comes from an HTML entity parsed by Html.fromHtml.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(dotsInactive[currentPage]);
            binding.layoutPanel.addView(dots[i]);
        }

        // Guards the recolour when layouts is empty, since dots[currentPage] would not exist.
        if (dots.length > 0)
            dots[currentPage].setTextColor(dotsActive[currentPage]);
    }
}
