/*
 * Holds the views of the dashboard screen in final fields that the constructor sets once.
 */
package app.layout;

import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

// Views of activity_dashboard; mainContent is the holder that moves while the drawer slides
public final class ActivityDashboardBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final LinearLayout mainContent;
    /**
     * Nested binding for the included content layout, so its views are reached as
     * mainLayout.toolbar and the like.
     */
    public final MainLayoutBinding mainLayout;
    public final NavigationView navView;

    public ActivityDashboardBinding(DrawerLayout rootView, DrawerLayout drawerLayout, LinearLayout holder,
            MainLayoutBinding mainLayout, NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        // The constructor's holder argument is stored here under the name mainContent.
        this.mainContent = holder;
        this.mainLayout = mainLayout;
        this.navView = navView;
    }
}
