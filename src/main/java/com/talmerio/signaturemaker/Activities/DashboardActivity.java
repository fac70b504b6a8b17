/*
 * Runs the app's main dashboard screen: onCreate builds the drawer-and-toolbar layout by hand,
 * styles the status bar, shows or skips banner and interstitial ads by the purchase flag and
 * intent extras, sends taps on four action cards, a buy button and the drawer menu to this
 * activity's own handlers, prepares a bottom exit dialog and starts an app-update check. The
 * update manager and its install-state listener are created in onCreate and must exist before
 * onDestroy unregisters the listener or onActivityResult retries a failed update. Results for the
 * image pick (code 199) and the update flow (code 123) arrive in onActivityResult, which opens the
 * crop screen or reports the update outcome in a toast.
 */
package com.talmerio.signaturemaker.Activities;

import ads.AdRequest;
import app.layout.ActivityDashboardBinding;
import app.layout.MainLayoutBinding;
import app.filepicker.ResultHandler;
import app.ui.handlers.ExitClickListener;
import app.listeners.DashboardDrawerTransformer;
import app.listeners.InstallSnackbarListener;
import app.listeners.InstallStateListener;
import app.listeners.SavedPreviewOrMainListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import m9.SuccessListenerEntry;
import m9.Task;
import m9.TaskExecutor;

import update.UpdateRequest;


/**
 * The activity is its own click and navigation-item listener, so every card, the buy button and
 * each drawer entry end up in onClick or onNavigationItemSelected below.
 */
public class DashboardActivity extends MainActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {


    /**
     * Assigned once in onCreate; its root view is the DrawerLayout, which is also passed as the
     * drawerLayout field.
     */
    public ActivityDashboardBinding binding;


    /**
     * Set in onCreate from the shared update component; onDestroy and the failed-update branch of
     * onActivityResult both dereference it, so they depend on onCreate having finished.
     */
    public d9.AppUpdateManager updateManager;
    // The update flow's result comes back here as request code 123 (see onActivityResult).
    public final UpdateRequest updateRequest = new UpdateRequest(this, 123);
    /**
     * The same instance must be passed to both registerListener in onCreate and unregisterListener
     * in onDestroy.
     */
    public InstallStateListener updateStateListener;
    /**
     * Plain alias for this, used wherever an Activity or Context argument is needed.
     */
    public final DashboardActivity activity = DashboardActivity.this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the dashboard layout; every view is required
        View root = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // The layout's root must be a DrawerLayout; any other root type fails here with a
        // ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        LinearLayout holder = ViewBindings.findChildViewById(root, R.id.holder);
        if (holder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.holder)));
        }
        View mainLayout = ViewBindings.findChildViewById(root, R.id.mainLayout);
        if (mainLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mainLayout)));
        }
        // The ad container, buttons, image and toolbar are looked up under mainLayout rather than
        // root because they make up the nested MainLayoutBinding.
        FrameLayout adViewContainer = ViewBindings.findChildViewById(mainLayout, R.id.ad_view_container);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.ad_view_container)));
        }
        LottieAnimationView btnBuy = ViewBindings.findChildViewById(mainLayout, R.id.btn_buy);
        if (btnBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.btn_buy)));
        }
        MaterialCardView button1 = ViewBindings.findChildViewById(mainLayout, R.id.button1);
        if (button1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.button1)));
        }
        MaterialCardView button2 = ViewBindings.findChildViewById(mainLayout, R.id.button2);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.button2)));
        }
        MaterialCardView button3 = ViewBindings.findChildViewById(mainLayout, R.id.button3);
        if (button3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.button3)));
        }
        MaterialCardView button4 = ViewBindings.findChildViewById(mainLayout, R.id.button4);
        if (button4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.button4)));
        }
        ImageView ivTopNone = ViewBindings.findChildViewById(mainLayout, R.id.iv_top_none);
        if (ivTopNone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.iv_top_none)));
        }
        // mainLayout must itself be a ConstraintLayout, otherwise this cast throws.
        ConstraintLayout mainContent = (ConstraintLayout) mainLayout;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(mainLayout, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(R.id.toolbar)));
        }
        MainLayoutBinding mainLayoutBinding = new MainLayoutBinding(adViewContainer, btnBuy, button1, button2, button3, button4,
                ivTopNone, toolbar);
        NavigationView navView = ViewBindings.findChildViewById(root, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nav_view)));
        }
        // drawerLayout appears twice because the root view and the drawer are the same object.
        this.binding = new ActivityDashboardBinding(drawerLayout, drawerLayout, holder, mainLayoutBinding, navView);

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clearing translucent status while drawing system bar backgrounds lets the transparent
        // status bar colour set below take effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        final ViewGroup decorView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        final int decorViewChildCount = decorView.getChildCount();
        for (int i = 0; i < decorViewChildCount; i++) {
            final View childView = decorView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
        final ViewGroup contentView =
                activity.findViewById(Window.ID_ANDROID_CONTENT);
        // Reusing a view found by this id keeps repeated runs from stacking several overlay views
        // in the content frame.
        View translucentView = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if (translucentView != null) {
            if (translucentView.getVisibility() == View.GONE) {
                translucentView.setVisibility(View.VISIBLE);
            }
            // Alpha 5 out of 255 makes the overlay an almost invisible black tint.
            translucentView.setBackgroundColor(Color.argb(5, 0, 0, 0));
        } else {
            translucentView = new View(activity);
            // A resource id of 0 from getIdentifier would make getDimensionPixelSize throw
            // Resources.NotFoundException.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            translucentView.setLayoutParams(layoutParams);
            translucentView.setBackgroundColor(Color.argb(5, 0, 0, 0));
            translucentView.setId(R.id.statusbarutil_translucent_view);
            contentView.addView(translucentView);
        }
        // Both extras default to false, so an intent without them shows no interstitial.
        boolean isAdShow = getIntent().getBooleanExtra("isAdShow", false);
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        // The banner is created before the purchase check and is only attached when nothing has
        // been purchased.
        AdView adView = AppControllerZ.createBannerAd(DashboardActivity.this, bannerRequest);
        setContentView(binding.rootView);
        boolean showAd = getIntent().getBooleanExtra("showAd", false);
        boolean isFirstLoad = getIntent().getBooleanExtra("isFirstLoad", false);

            if (!AppControllerZ.inAppPurchased) {
                // Either extra being true is enough; for example showAd=false with isAdShow=true
                // still shows the interstitial.
                if (showAd || isAdShow) {
                    AppControllerZ.showInterstitial(DashboardActivity.this);
                }
                binding.mainLayout.adViewContainer.addView(adView);

            } else {
                binding.mainLayout.adViewContainer.removeView(adView);
            }


        setSupportActionBar(binding.mainLayout.toolbar);
        // The custom drawer toggle links the toolbar's navigation button with the drawer; it is
        // also registered as a drawer listener so the indicator follows drawer slides.
        ActionBarDrawerToggle toggle = new DashboardDrawerTransformer(this, activity, this.binding.drawerLayout, binding.mainLayout.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        drawer.addDrawerListener(toggle);
        // A transparent scrim and zero elevation mean the main content is neither dimmed nor
        // shadowed while the drawer is open.
        binding.drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        binding.drawerLayout.setDrawerElevation(0);
        // Sync the drawer indicator with the current drawer state
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        binding.mainLayout.button1.setOnClickListener(this);
        binding.mainLayout.button2.setOnClickListener(this);
        binding.mainLayout.button3.setOnClickListener(this);
        binding.mainLayout.button4.setOnClickListener(this);
        binding.mainLayout.btnBuy.setOnClickListener(this);


        // exitDialog is inherited from MainActivity; it is built once here and shown later from
        // onBackPressed.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.layout_app_exit_dialog);
        exitDialog.setCancelable(true);
        // Full width, wrap-content height, bottom gravity and a transparent window background make
        // the dialog sit as a sheet along the bottom edge, showing only the layout's own
        // background.
        exitDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        if (null != exitDialog) {
            TextView exitButton = exitDialog.findViewById(R.id.btn_exit);
            // A native ad is loaded into the dialog's own ad_view_container, separate from the
            // banner container on the dashboard.
            MainActivity.loadNativeAd(this, exitDialog.findViewById(R.id.ad_view_container));
            exitButton.setOnClickListener(new ExitClickListener(this));
        }
        // startBillingSetup() runs first, and its result is passed as the second argument to
        // showPurchaseDialog.
        showPurchaseDialog(activity, startBillingSetup());

        // Lazily create the shared update manager holder
        Context applicationContext = getApplicationContext();
        d9.AppUpdateComponent updateComponent;
        // Locking on the holder class lets only one caller create the component when it is still
        // null; later calls reuse the stored instance.
        synchronized (d9.AppUpdateComponentHolder.class) {
            if (d9.AppUpdateComponentHolder.component == null) {
                Context appContext = applicationContext.getApplicationContext();
                // Falls back to the given context if getApplicationContext returns null.
                Context context = appContext != null ? appContext : applicationContext;
                d9.AppUpdateComponentHolder.component = new d9.AppUpdateComponent(new d9.AppUpdateModule(context));
            }
            updateComponent = d9.AppUpdateComponentHolder.component;
        }
        updateManager = updateComponent.module.appUpdateManager();
        updateStateListener = new InstallStateListener(this);
        updateManager.registerListener(updateStateListener);
        // The info task gets a success entry that runs ResultHandler on the main-thread executor,
        // and notifyListeners is called right after the entry is queued; onActivityResult repeats
        // this sequence after a failed update.
        Task updateInfoTask = updateManager.getAppUpdateInfo();
        ResultHandler resultHandler = new ResultHandler(this);
        TaskExecutor mainThreadExecutor = m9.TaskExecutors.MAIN_THREAD;
        updateInfoTask.listenerQueue.add(new SuccessListenerEntry(mainThreadExecutor, resultHandler));
        updateInfoTask.notifyListeners();


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The update manager is shared and outlives this activity, so the listener goes with it.
        updateManager.unregisterListener(updateStateListener);
    }

    @Override
    public final void onBackPressed() {
        // The drawer is looked up by R.id.drawer_layout here, not taken from binding.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back only closes an open drawer; otherwise it shows the exit dialog, and
        // super.onBackPressed is never called, so back does not finish the activity by itself.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (null != exitDialog)
                exitDialog.show();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 199 carries a picked image; the URI is sent as a string extra "imgUriPath" to
        // CropDocActivity.
        if (requestCode == 199) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();

                if (selectedImage != null) {
                    startActivity(new Intent(activity, CropDocActivity.class).
                            putExtra("imgUriPath", selectedImage.toString()));
                    System.out.println("nnnnopqqqqqqq001-=" + selectedImage.toString());
                } else {
                    // When getData() is null, the URI is read from the "path" parcelable extra
                    // instead.
                    selectedImage = data.getParcelableExtra("path");
                    startActivity(new Intent(activity, CropDocActivity.class).
                            putExtra("imgUriPath", selectedImage.toString()));
                    System.out.println("nnnnopqqqqqqq002-=" + selectedImage.toString());
                }

            }
        } else if (requestCode == 123) {
            String message = "";
            // RESULT_CANCELED (0) and RESULT_OK (-1) each get a message toast; any other code, for
            // example 1, gets a failure toast and a fresh update-info check instead.
            switch (resultCode) {
                case RESULT_CANCELED:
                    message = "Update canceled by user! Result Code: " + resultCode;
                    break;
                case RESULT_OK:
                    message = "Update success! Result Code: " + resultCode;
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    Task appUpdateInfoTask = updateManager.getAppUpdateInfo();
                    ResultHandler resultHandler = new ResultHandler(this);
                    TaskExecutor mainThreadExecutor = m9.TaskExecutors.MAIN_THREAD;
                    appUpdateInfoTask.listenerQueue.add(new SuccessListenerEntry(mainThreadExecutor, resultHandler));
                    appUpdateInfoTask.notifyListeners();
                    // The early return keeps the shared toast below from also showing the empty
                    // message.
                    return;
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public final void showInstallSnackbar() {
        View parentLayout = findViewById(android.R.id.content).getRootView();
        // LENGTH_INDEFINITE keeps the snackbar on screen until its Install action is tapped or it
        // is dismissed.
        Snackbar snackbar = Snackbar
                .make(
                        parentLayout,
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE
                );
        snackbar.setAction("Install", new InstallSnackbarListener(this));
        int color = getResources().getColor(R.color.purple_500);
        // The action view is reached through the snackbar's first child, which must be a
        // SnackbarContentLayout, otherwise the cast throws.
        View action = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        ((TextView) action).setTextColor(color);
        snackbar.show();

    }


    @Override
    public void onClick(View v) {

        // Dispatches on the view id; ids not listed here are ignored.
        if (v.getId() == R.id.button1) {
            startActivity(new Intent(activity, TextInputActivity.class));
        } else if (v.getId() == R.id.button2) {
            startActivity(new Intent(activity, ManualDrawSignActivity.class));
        } else if (v.getId() == R.id.button3) {
            showPickerOptionsDialog(activity);
        } else if (v.getId() == R.id.button4) {
            startActivity(new Intent(activity, ViewAllOptionsActivity.class));
        } else if (v.getId() == R.id.btn_buy) {
            // The buy button opens the purchase slides only while inAppPurchased is false;
            // otherwise it just shows a toast.
            if (!AppControllerZ.inAppPurchased) {
                showPurchaseSlides();
            } else {
                showToast("You already have purchased");
            }
        }

    }


    /**
     * Drawer items: home closes the drawer, the others open My creations, the intro cards, the
     * purchase (as the buy button does), the store page or the privacy policy.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_my_creations) {
            startActivity(new Intent(activity, SavedImagesActivity.class));
        } else if (id == R.id.nav_how_to_use) {
            startActivity(new Intent(activity, IntroCardsActivity.class).putExtra("isFromDashboard", true));
        } else if (id == R.id.nav_remove_ads) {
            // Reusing onClick with the buy button applies the same purchase check as tapping the
            // button.
            onClick(binding.mainLayout.btnBuy);
        } else if (id == R.id.nav_rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url))));
        } else if (id == R.id.nav_privacy) {
            new SavedPreviewOrMainListener(this, 1).onClick(item.getActionView());
        }
        // Runs for every item, including ones that start another screen, and returning true marks
        // the tapped item as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

}
