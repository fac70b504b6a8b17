/*
 * Animates the dashboard's main content while the navigation drawer slides, on top of the usual
 * ActionBarDrawerToggle behavior. Each slide callback shifts mainContent by the drawer width times
 * the offset, shrinks it on both axes, and updates the arrow drawable's progress.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talmerio.signaturemaker.Activities.DashboardActivity;
import com.as.digital.signaturemaker.docusing.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class DashboardDrawerTransformer extends ActionBarDrawerToggle {
    public final DashboardActivity activity;

    /**
     * Two activities are passed in. The first is kept for its binding, and the second is the
     * toggle's host along with the drawer, the toolbar and the open and close description strings.
     */
    public DashboardDrawerTransformer(final DashboardActivity activity, final DashboardActivity dashboardActivity, final DrawerLayout drawerLayout, final MaterialToolbar materialToolbar) {
        super(dashboardActivity, drawerLayout, materialToolbar, R.string.area1_drawer_open, R.string.area1_drawer_close);
        this.activity = activity;
    }

    @Override
    public final void onDrawerSlide(final View drawerView, final float slideOffset) {
        // For example, a 700-pixel drawer at slideOffset 0.5 moves the content 350 pixels, and the
        // scale is 1 - 0.5/7, about 0.929.
        final float translation = drawerView.getWidth() * slideOffset;
        this.activity.binding.mainContent.setTranslationX(translation);
        final View mainContent = this.activity.binding.mainContent;
        // Content shrinks as the drawer opens. At slideOffset = 1 the scale is 6/7, about 0.857, and the
        // shift is one full view width.
        final float scale = 1.0f - slideOffset / 7.0f;
        mainContent.setScaleX(scale);
        this.activity.binding.mainContent.setScaleY(scale);

        // Progress is clamped to the range 0 to 1. With slide animation turned off, the arrow is
        // held at progress 0 while the content still moves and scales.
        if (isDrawerSlideAnimationEnabled()) {
            getDrawerArrowDrawable().setProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            getDrawerArrowDrawable().setProgress(0.0f);
        }
    }
}
