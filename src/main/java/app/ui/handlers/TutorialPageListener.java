/*
 * Updates a tutorial pager's indicator, caption and animation when a page is selected.
 * onPageSelected first passes the panel and the new position to activity.setupPageDots. It then
 * switches on the pager's current item to set the caption and, for pages 1 to 3, to start the
 * Lottie animation found by id in the pager. The scroll callbacks are empty, so only a completed
 * selection changes anything.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.MainActivity;
import app.layout.TutorialContainerBinding;

// Tutorial page change listener
public final class TutorialPageListener implements ViewPager.OnPageChangeListener {
    
    public final MainActivity activity;
    public final TutorialContainerBinding tutorialBinding;
    public final Activity hostActivity;
    
    public TutorialPageListener(MainActivity activity, MainActivity hostActivity, TutorialContainerBinding tutorialBinding) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.tutorialBinding = tutorialBinding;
    }
    
    @Override
    public final void onPageSelected(int position) {
        LinearLayout panel = tutorialBinding.layoutPanel;
        activity.setupPageDots(hostActivity, panel, position);
        
        // The switch reads getCurrentItem() instead of the position argument. Any value outside 0
        // to 3 matches no case and leaves the caption unchanged.
        int currentPage = tutorialBinding.viewPager.getCurrentItem();
        
        switch (currentPage) {
            // Page 0 changes only the caption and starts no animation.
            case 0:
                // Auto generate signature
                tutorialBinding.captionText.setText("Auto Generate Signature");
                break;
                
            case 1:
                // Draw on documents
                tutorialBinding.captionText.setText("Draw on Documents");
                LottieAnimationView drawAnimation = tutorialBinding.viewPager.findViewById(R.id.lottieAnimationView_2);
                // findViewById returns null when no view with this id is in the pager's hierarchy,
                // and this check then skips playback without error.
                if (drawAnimation != null) {
                    // Only page 1 sets visibility; pages 2 and 3 keep whatever visibility they
                    // already have.
                    drawAnimation.setVisibility(View.VISIBLE);
                    drawAnimation.playAnimation();
                }
                break;
                
            case 2:
                // Scan signatures
                tutorialBinding.captionText.setText("Scan your Signatures");
                LottieAnimationView scanAnimation = tutorialBinding.viewPager.findViewById(R.id.lottieAnimationView_3);
                if (scanAnimation != null) {
                    scanAnimation.playAnimation();
                }
                break;
                
            case 3:
                // Access tools
                tutorialBinding.captionText.setText("Access all document tools");
                LottieAnimationView toolsAnimation = tutorialBinding.viewPager.findViewById(R.id.lottieAnimationView_4);
                if (toolsAnimation != null) {
                    toolsAnimation.playAnimation();
                }
                break;
        }
    }
    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
