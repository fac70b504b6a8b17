package app.layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

// Container with a layout panel and a view pager
public final class TutorialContainerBinding {
    
    public final RelativeLayout relativeContainer;
    
    public final LinearLayout layoutPanel;
    
    public final ViewPager viewPager;

    public final TextView captionText;
    
    /**
     * The arguments are stored as given: root becomes relativeContainer.
     */
    public TutorialContainerBinding(
            RelativeLayout root,
            LinearLayout panel,
            ViewPager pager,
            TextView caption) {
        this.relativeContainer = root;
        this.layoutPanel = panel;
        this.viewPager = pager;
        this.captionText = caption;
    }
}
