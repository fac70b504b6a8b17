/*
 * Holds the views of the dashboard's main content in fields the constructor sets once. No root
 * view is kept here; the included layout is reached through ActivityDashboardBinding.mainLayout.
 */
package app.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

// Views of the dashboard's content (layout_dashboard_main, included as mainLayout)
public final class MainLayoutBinding {
    public final FrameLayout adViewContainer;
    /**
     * btnBuy is a LottieAnimationView, so it plays an animation rather than being a plain button.
     */
    public final LottieAnimationView btnBuy;
    /**
     * Four MaterialCardView cards, told apart by number only.
     */
    public final MaterialCardView button1;
    public final MaterialCardView button2;
    public final MaterialCardView button3;
    public final MaterialCardView button4;
    public final ImageView ivTopNone;
    public final MaterialToolbar toolbar;

    public MainLayoutBinding(FrameLayout adViewContainer, LottieAnimationView btnBuy, MaterialCardView button1,
            MaterialCardView button2, MaterialCardView button3, MaterialCardView button4, ImageView ivTopNone,
            MaterialToolbar toolbar) {
        this.adViewContainer = adViewContainer;
        this.btnBuy = btnBuy;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.ivTopNone = ivTopNone;
        this.toolbar = toolbar;
    }
}
