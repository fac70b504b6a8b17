/*
 * Shows a PDF picked through a file picker and offers a bottom bar of six buttons: five open the
 * stamp list, opacity slider, color list, shape list or rotation slider, and the sixth picks a
 * replacement PDF. onCreate inflates and checks every required view, then sets up the banner ad,
 * toolbar, PDF lifecycle observer, file picker, list adapters and seek bars, and routes nine
 * clickable views to the single onClick. onClick dispatches by view id and restyles the bar
 * through selectTab; buttons 1 to 5 open their panel only while hasImage is true. A picked file
 * arrives in a callback as a Pair whose second value is loaded into the PDF view, and a global
 * layout listener is then attached. The binding, filePicker and editorSession fields are shared by
 * these paths and are all assigned in onCreate.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.PdfStampBackClickListener;
import app.listeners.BackNavListener;
import app.listeners.PdfStampSelectListener;
import app.listeners.PdfRotationSeekListener;
import app.listeners.PdfStampDismissListener;
import app.listeners.PdfStampImageLoader;
import app.listeners.PdfStampOpacitySeekListener;
import app.listeners.PdfStampRadioListener;
import app.listeners.PdfStampSaveListener;
import app.listeners.PdfTouchListener;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapters.ColorAdapter;
import app.editor.adapters.ShapeAdapter;
import app.editor.adapters.StampAdapter;

import app.filepicker.ResultHandler;
import app.filepicker.StorageFilePicker;

import filepickersetup.FilePickerFactory;

import app.layout.PdfStampBinding;

import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;
import com.talmerio.signaturemaker.MainActivity;
import com.gkemon.XMLtoPDF.PdfGenerator;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.pdfview.PDFView;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import editor.EditorController;
import editor.PhotoEditorBinder;

import models.ColorItem;
import models.StampItem;

import kotlin.Pair;

import ads.AdRequest;

/**
 * Implements View.OnClickListener itself, so one onClick serves all nine views registered in
 * onCreate and tells them apart by view id.
 */
public class PdfStampActivity extends MainActivity
		implements View.OnClickListener {
	/**
	 * The child index of each button's ImageView in selectTab.
	 */
	public static final int ICON_CHILD_INDEX = 0;
	/**
	 * Assigned once in onCreate, and only after every required view was found; every click branch
	 * and selectTab reach their views through it.
	 */
	public PdfStampBinding binding;
	/**
	 * activity and context both refer to this same instance, so passing either one to the
	 * adapters, dialog or listeners hands over the same object.
	 */
	public final PdfStampActivity activity = this;
	public final PdfStampActivity context = this;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The banner request and ad are built before the layout exists; the ad is attached further
		// down, once the binding and its container are available.
		AdRequest bannerRequest = AppControllerZ.createBannerRequest(1);
		AdView bannerAd = AppControllerZ.createBannerAd(activity, bannerRequest);

		// Inflate the layout and look up every required view; the first missing one aborts with its id
		View rootView = getLayoutInflater().inflate(
				com.as.digital.signaturemaker.docusing.R.layout.activity_pdf_stamp, null, false);
		// Stays null unless the labeled block below runs to its end, which is how the check after
		// the block tells a complete lookup from an early break.
		PdfStampBinding inflatedBinding = null;
		// Overwritten just before each lookup, so after a break it still holds the id that failed;
		// for example, if button3 is absent the break leaves viewId at R.id.button3 and the
		// exception names that resource.
		int viewId;
		// Each break lookup leaves this block at once, skipping the remaining lookups and the
		// binding constructor, and lands on the null check below.
		lookup: {
			viewId = com.as.digital.signaturemaker.docusing.R.id.ad_view_container;
			FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, viewId);
			if (adViewContainer == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.ainmView;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.button1;
			LinearLayout button1 = ViewBindings.findChildViewById(rootView, viewId);
			if (button1 == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.button2;
			LinearLayout button2 = ViewBindings.findChildViewById(rootView, viewId);
			if (button2 == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.button3;
			LinearLayout button3 = ViewBindings.findChildViewById(rootView, viewId);
			if (button3 == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.button4;
			LinearLayout button4 = ViewBindings.findChildViewById(rootView, viewId);
			if (button4 == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.button5;
			LinearLayout button5 = ViewBindings.findChildViewById(rootView, viewId);
			if (button5 == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.button6;
			LinearLayout button6 = ViewBindings.findChildViewById(rootView, viewId);
			if (button6 == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.constraintSeekbarOpacity;
			ConstraintLayout constraintSeekbarOpacity = ViewBindings.findChildViewById(rootView, viewId);
			if (constraintSeekbarOpacity == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.constraintSeekbarRotation;
			ConstraintLayout constraintSeekbarRotation = ViewBindings.findChildViewById(rootView, viewId);
			if (constraintSeekbarRotation == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.cvColors;
			CardView cvColors = ViewBindings.findChildViewById(rootView, viewId);
			if (cvColors == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.cv_shapes;
			CardView cvShapes = ViewBindings.findChildViewById(rootView, viewId);
			if (cvShapes == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.cv_stamps;
			CardView cvStamps = ViewBindings.findChildViewById(rootView, viewId);
			if (cvStamps == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.llEmptyView;
			LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, viewId);
			if (llEmptyView == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.mPhotoEditorView;
			PhotoEditorView mPhotoEditorView = ViewBindings.findChildViewById(rootView, viewId);
			if (mPhotoEditorView == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.mcv_edit_opt;
			MaterialCardView mcvEditOpt = ViewBindings.findChildViewById(rootView, viewId);
			if (mcvEditOpt == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.pdfView;
			PDFView pdfView = ViewBindings.findChildViewById(rootView, viewId);
			if (pdfView == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.rel_water_mark;
			if (ViewBindings.findChildViewById(rootView, viewId) == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.rl_parent;
			RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, viewId);
			if (rlParent == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.rv_colors;
			RecyclerView rvColors = ViewBindings.findChildViewById(rootView, viewId);
			if (rvColors == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.rvShapes;
			RecyclerView rvShapes = ViewBindings.findChildViewById(rootView, viewId);
			if (rvShapes == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.rvStamps;
			RecyclerView rvStamps = ViewBindings.findChildViewById(rootView, viewId);
			if (rvStamps == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.saveBtn;
			ImageView saveBtn = ViewBindings.findChildViewById(rootView, viewId);
			if (saveBtn == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.seekbarOpacity;
			AppCompatSeekBar seekbarOpacity = ViewBindings.findChildViewById(rootView, viewId);
			if (seekbarOpacity == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.seekbarRotate;
			AppCompatSeekBar seekbarRotate = ViewBindings.findChildViewById(rootView, viewId);
			if (seekbarRotate == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
			if (toolbar == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.tvOpacityValue;
			TextView tvOpacityValue = ViewBindings.findChildViewById(rootView, viewId);
			if (tvOpacityValue == null) break lookup;
			viewId = com.as.digital.signaturemaker.docusing.R.id.tvRotationValue;
			TextView tvRotationValue = ViewBindings.findChildViewById(rootView, viewId);
			if (tvRotationValue == null) break lookup;

			// The root view is cast to ConstraintLayout, so the layout's top element must be one
			// or this throws ClassCastException; the found views are passed in the order this
			// constructor takes them.
			inflatedBinding = new PdfStampBinding((ConstraintLayout) rootView, adViewContainer,
					button1, button2, button3, button4, button5, button6,
					constraintSeekbarOpacity, constraintSeekbarRotation,
					cvColors, cvShapes, cvStamps, llEmptyView, mPhotoEditorView,
					mcvEditOpt, pdfView, rlParent, rvColors, rvShapes, rvStamps,
					saveBtn, seekbarOpacity, seekbarRotate, toolbar,
					tvOpacityValue, tvRotationValue);
		}
		// A null binding here means a break happened; getResourceName turns the numeric id left in
		// viewId into a readable resource name for the message.
		if (inflatedBinding == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(rootView.getResources().getResourceName(viewId)));
		}
		// Stored before setContentView and before any listener is set, since every later step
		// reads its views through this.binding.
		binding = inflatedBinding;
		setContentView(rootView);

		// The banner is attached only when AppControllerZ.inAppPurchased is false at this moment;
		// the flag is read just once, in onCreate.
		if (!AppControllerZ.inAppPurchased) {
			this.binding.adViewContainer.addView(bannerAd);
		} else {
			this.binding.adViewContainer.removeView(bannerAd);
		}

		this.setSupportActionBar(this.binding.toolbar);
		this.binding.toolbar.setNavigationOnClickListener(
				new BackNavListener(this, 1));
		// The observer is created with this activity and registered on its lifecycle, so it is
		// notified of the activity's lifecycle events from here on.
		this.pdfObserver = new PdfGenerator.XmlToPDFLifecycleObserver(this);
		getLifecycle().addObserver(pdfObserver);
		this.setSupportActionBar(this.binding.toolbar);
		// A toolbar keeps a single navigation click listener, so this call replaces the
		// BackNavListener set above; PdfStampBackClickListener is the one that runs.
		this.binding.toolbar.setNavigationOnClickListener(new PdfStampBackClickListener(this));
		// onClick calls pickFile on filePicker, so it must exist before the click listeners
		// below are set.
		this.filePicker = FilePickerFactory.create(this);
		// Touches on the PDF view go to PdfTouchListener, which is given this activity and its
		// public fields.
		this.binding.pdfView.setOnTouchListener(new PdfTouchListener(this));
		this.binding.mcvEditOpt.setAlpha(0.5f);

		// Both lists must be loaded before the adapters below are built from them. stampItems
		// feeds the stamp adapter, and colorItems feeds the color adapter.
		stampItems = loadStampList(activity);
		colorItems = loadColorList(activity);
		// Wraps a PhotoEditorBinder around mPhotoEditorView; the rl_parent and saveBtn branches of
		// onClick call clearSelection on it.
		editorSession = new EditorController(new PhotoEditorBinder(context, binding.mPhotoEditorView));


		// All nine views share this activity as their click listener, so every id set up here must
		// have a matching branch in onClick or its clicks do nothing.
		this.binding.button1.setOnClickListener(this);
		this.binding.button2.setOnClickListener(this);
		this.binding.button3.setOnClickListener(this);
		this.binding.button4.setOnClickListener(this);
		this.binding.button5.setOnClickListener(this);
		this.binding.button6.setOnClickListener(this);
		this.binding.llEmptyView.setOnClickListener(this);
		this.binding.rlParent.setOnClickListener(this);
		this.binding.saveBtn.setOnClickListener(this);

		// Each list gets its own callback object built with this activity: stamp picks go to
		// PdfStampSelectListener, shape items to PdfStampImageLoader and color picks to
		// ResultHandler.
		this.binding.rvStamps.setAdapter(new StampAdapter(activity, stampItems, new PdfStampSelectListener(this)));
		this.binding.rvShapes.setAdapter(new ShapeAdapter(activity, shapeIconIds, new PdfStampImageLoader(this)));
		this.binding.rvColors.setAdapter(new ColorAdapter(activity, colorItems, new ResultHandler(this)));

		// The opacity and rotation sliders report through separate listeners, each given this
		// activity.
		this.binding.seekbarOpacity.setOnSeekBarChangeListener(new PdfStampOpacitySeekListener(this));
		this.binding.seekbarRotate.setOnSeekBarChangeListener(new PdfRotationSeekListener(this));
	}

	/** Pick callback of the empty view; the first layout listener reads the screen from it. */
	public abstract static class PdfPickCallback implements Function1 {
		/**
		 * Inside the anonymous subclass in onClick, this refers to the callback and not the
		 * activity, so PdfStampFirstLayoutListener receives the callback and reaches the screen
		 * through this field.
		 */
		public final PdfStampActivity activity;

		public PdfPickCallback(PdfStampActivity activity) {
			this.activity = activity;
		}
	}

	/** Pick callback of the replace button; the later layout listener reads the screen from it. */
	public abstract static class PdfReplaceCallback implements Function1 {
		/**
		 * Serves the replace path the same way: PdfStampLayoutListener is built from the callback
		 * object and reads the activity from here.
		 */
		public final PdfStampActivity activity;

		public PdfReplaceCallback(PdfStampActivity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Built by FilePickerFactory in onCreate; each pickFile call gets a fresh callback object, so
	 * each result is handled by the callback of the click that started that pick.
	 */
	public StorageFilePicker filePicker;
	/**
	 * Filled by loadStampList in onCreate and handed to StampAdapter as this same list object; no
	 * copy is made here.
	 */
	public ArrayList<StampItem> stampItems;
	/**
	 * Filled by loadColorList in onCreate and handed to ColorAdapter as this same list object.
	 */
	public ArrayList<ColorItem> colorItems;
	/**
	 * Gate for buttons 1 to 5: while false, each shows a toast and returns before selectTab or any
	 * panel change; as a boolean field with no initializer it starts false.
	 */
	public boolean hasImage;
	public ImageView imagePreview;
	/**
	 * Can be null until onCreate assigns it, which is why onClick checks it before calling
	 * clearSelection.
	 */
	public EditorController editorSession;


	@Override
	public void onClick(View view) {
		// The id is compared with each handled id in turn; an id that matches none falls through
		// every branch, and the click does nothing.
		int id = view.getId();
		if (id == com.as.digital.signaturemaker.docusing.R.id.llEmptyView) {
			// Load the picked PDF into the viewer
			filePicker.pickFile(new PdfPickCallback(this) {
				@Override
				public final Object invoke(Object result) {
					Pair pair = (Pair) result;
					// Both parts of the pair are printed to standard output before use, which on
					// Android goes to the system log.
					System.out.println("ppppppppppppppqrs01-=" + pair.getFirst());
					System.out.println("ppppppppppppppqrs02-=" + pair.getSecond());
					// The picker result must be a Pair whose second value is a java.io.File;
					// anything else fails this cast.
					File pdfFile = (File) pair.getSecond();

					// fromFile(...).show() loads the file into the viewer; the global layout
					// listener is added afterwards, so it is called on layout passes that follow
					// this load.
					binding.pdfView.fromFile(pdfFile).show();
					binding.pdfView.getViewTreeObserver().addOnGlobalLayoutListener(
							new PdfStampFirstLayoutListener(this));
					return null;
				}
			});
		} else if (id == com.as.digital.signaturemaker.docusing.R.id.button1) {
			// Buttons 1 to 5 share this guard: without an image they show the toast and return,
			// leaving the tab bar and every panel unchanged.
			if (!hasImage) {
				showToast("Please add Image first");
				return;
			}
			// selectTab reacts only to 1 through 7, so firstIndex must hold one of those values
			// for any highlight to change.
			this.selectTab(firstIndex);
			// Each of buttons 1 to 5 passes true for its own panel and false for the other four;
			// here the stamp card is the one shown.
			animateGroupVisibility(this.binding.cvStamps, true);

			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvColors, false);
			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);

		} else if (id == com.as.digital.signaturemaker.docusing.R.id.button2) {
			// Check if image is present before allowing access
			if (!hasImage) {
				showToast("Please add Image first");
				return;
			}
			// Shows the opacity slider group and hides the other four panels; secondIndex must
			// also lie in 1 to 7 for selectTab to restyle the bar.
			this.selectTab(secondIndex);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, true);

			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.cvColors, false);
			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);


		} else if (id == com.as.digital.signaturemaker.docusing.R.id.button3) {
			if (!hasImage) {
				showToast("Please add Image first");
				return;
			}
			// From here the tab numbers are literals: 3 highlights button3 while the color card is
			// shown.
			this.selectTab(3);
			animateGroupVisibility(this.binding.cvColors, true);

			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);

		} else if (id == com.as.digital.signaturemaker.docusing.R.id.button4) {
			if (!hasImage) {
				showToast("Please add Image first");
				return;
			}
			// 4 highlights button4 while the shape card is shown.
			this.selectTab(4);
			animateGroupVisibility(this.binding.cvShapes, true);

			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvColors, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);
		} else if (id == com.as.digital.signaturemaker.docusing.R.id.button5) {
			if (!hasImage) {
				showToast("Please add Image first");
				return;
			}
			// 5 highlights button5 while the rotation slider group is shown.
			this.selectTab(5);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, true);

			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvColors, false);
		} else if (id == com.as.digital.signaturemaker.docusing.R.id.button6) {

			// Unlike buttons 1 to 5, button6 skips the hasImage check, so a replacement PDF can be
			// picked at any time; its callback attaches PdfStampLayoutListener instead of the
			// first-load listener.
			filePicker.pickFile(new PdfReplaceCallback(this) {
				@Override
				public final Object invoke(Object result) {
					Pair pair = (Pair) result;
					System.out.println("ppppppppppppppqrs01-=" + pair.getFirst());
					System.out.println("ppppppppppppppqrs02-=" + pair.getSecond());
					File pdfFile = (File) pair.getSecond();

					binding.pdfView.fromFile(pdfFile).show();
					binding.pdfView.getViewTreeObserver().addOnGlobalLayoutListener(
							new PdfStampLayoutListener(this));
					return null;
				}
			});

			// This reset is part of the click handler and follows the pickFile call without
			// waiting on the callback; 7 clears every highlight, and all five panels are hidden.
			this.selectTab(7);
			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvColors, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);

		} else if (id == com.as.digital.signaturemaker.docusing.R.id.rl_parent) {
			// Tapping the parent layout deselects in the editor before the reset; the null check
			// skips that step while editorSession is unset.
			if (this.editorSession != null) {
				this.editorSession.clearSelection();
			}

			// Tab 7 returns the bar to its neutral state, with every button opaque and black.
			this.selectTab(7);
			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvColors, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);

		} else if (id == com.as.digital.signaturemaker.docusing.R.id.saveBtn) {
			// Saving first performs the same deselect and reset as a tap on rl_parent, then builds
			// the dialog.
			if (this.editorSession != null) {
				this.editorSession.clearSelection();
			}
			this.selectTab(7);
			animateGroupVisibility(this.binding.cvShapes, false);
			animateGroupVisibility(this.binding.cvStamps, false);
			animateGroupVisibility(this.binding.constraintSeekbarOpacity, false);
			animateGroupVisibility(this.binding.cvColors, false);
			animateGroupVisibility(this.binding.constraintSeekbarRotation, false);

			// Show a custom dialog for saving the file
			currentIndex = firstIndex;
			// A new dialog is built on every save click, and it can be closed both by the back
			// action and by a touch outside it.
			Dialog saveDialog = new Dialog(activity);
			saveDialog.setContentView(
					com.as.digital.signaturemaker.docusing.R.layout.dialog_layout_save_with_pdf);
			saveDialog.setCanceledOnTouchOutside(true);
			saveDialog.setCancelable(true);

			// Set the layout parameters
			Window window = saveDialog.getWindow();
			// The width fills the screen and the height wraps the content; the transparent window
			// background leaves only the layout's own background visible.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawableResource(android.R.color.transparent);

			// Initialize UI elements of the dialog
			RadioGroup radioGroup =
					saveDialog.findViewById(com.as.digital.signaturemaker.docusing.R.id.radio_group);
			// findViewById returns null for an id absent from dialog_layout_save_with_pdf, so that
			// layout must contain radio_group, cancel_btn and save_btn, or the listener calls
			// below throw NullPointerException.
			Button cancelButton =
					saveDialog.findViewById(com.as.digital.signaturemaker.docusing.R.id.cancel_btn);
			Button saveButton =
					saveDialog.findViewById(com.as.digital.signaturemaker.docusing.R.id.save_btn);

			// Call methods to handle dialog interactions
			cancelButton.setOnClickListener(new PdfStampDismissListener(saveDialog));
			// The cancel listener holds only the dialog, while the radio and save listeners get
			// this activity; the save listener also receives the dialog and, through the activity
			// field, this same activity a second time.
			radioGroup.setOnCheckedChangeListener(new PdfStampRadioListener(this));
			saveButton.setOnClickListener(new PdfStampSaveListener(this, activity, saveDialog));

			// Show the dialog if it's not already showing
			if (!saveDialog.isShowing()) {
				saveDialog.show();
			}
		}
	}


	/**
	 * Restyles the six bottom buttons for one selection: each value from 1 to 6 makes that button
	 * fully opaque, with its icon and label in primaryColor, and leaves the rest at 0.5 alpha in
	 * blackColor; 7 makes all of them opaque and black; any other value matches no case and
	 * changes nothing.
	 */
	public final void selectTab(int selectedIndex) {
		// Each button must be a LinearLayout whose child 0 is an ImageView and child 1 a TextView;
		// other child types make these casts throw ClassCastException, and fewer children make
		// getChildAt return null and the call throw NullPointerException.
		switch (selectedIndex) {
			// SRC_IN keeps the icon's shape and fills its drawn pixels with the given color, so
			// the tint replaces the icon's own colors completely.
			case 1: { // First tab selected
				this.binding.button1.setAlpha(1.0f);
				this.binding.button2.setAlpha(0.5f);
				this.binding.button3.setAlpha(0.5f);
				this.binding.button4.setAlpha(0.5f);
				this.binding.button5.setAlpha(0.5f);
				this.binding.button6.setAlpha(0.5f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(primaryColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(blackColor);

				break;
			}

			case 2: { // Second tab selected
				this.binding.button1.setAlpha(0.5f);
				this.binding.button2.setAlpha(1.0f);
				this.binding.button3.setAlpha(0.5f);
				this.binding.button4.setAlpha(0.5f);
				this.binding.button5.setAlpha(0.5f);
				this.binding.button6.setAlpha(0.5f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(primaryColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(blackColor);

				break;
			}

			// Worked case, as button3 calls it: selectTab(3) leaves button3 at alpha 1.0 with a
			// primaryColor icon and text, and buttons 1, 2, 4, 5 and 6 at 0.5 in blackColor.
			case 3: { // Third tab selected
				this.binding.button1.setAlpha(0.5f);
				this.binding.button2.setAlpha(0.5f);
				this.binding.button3.setAlpha(1.0f);
				this.binding.button4.setAlpha(0.5f);
				this.binding.button5.setAlpha(0.5f);
				this.binding.button6.setAlpha(0.5f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(primaryColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(blackColor);

				break;
			}

			case 4: { // Fourth tab selected
				this.binding.button1.setAlpha(0.5f);
				this.binding.button2.setAlpha(0.5f);
				this.binding.button3.setAlpha(0.5f);
				this.binding.button4.setAlpha(1.0f);
				this.binding.button5.setAlpha(0.5f);
				this.binding.button6.setAlpha(0.5f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(primaryColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(blackColor);

				break;
			}

			case 5: { // Fifth tab selected
				this.binding.button1.setAlpha(0.5f);
				this.binding.button2.setAlpha(0.5f);
				this.binding.button3.setAlpha(0.5f);
				this.binding.button4.setAlpha(0.5f);
				this.binding.button5.setAlpha(1.0f);
				this.binding.button6.setAlpha(0.5f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(primaryColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(blackColor);

				break;
			}

			// No onClick branch passes the literal 6; button6 resets the bar with 7 instead.
			case 6: { // Sixth tab selected
				this.binding.button1.setAlpha(0.5f);
				this.binding.button2.setAlpha(0.5f);
				this.binding.button3.setAlpha(0.5f);
				this.binding.button4.setAlpha(0.5f);
				this.binding.button5.setAlpha(0.5f);
				this.binding.button6.setAlpha(1.0f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(primaryColor);

				break;
			}

			// Unlike cases 1 to 6, no button is dimmed or highlighted; this is the state the
			// button6, rl_parent and saveBtn branches of onClick return to.
			case 7: { // No tab selected
				this.binding.button1.setAlpha(1.0f);
				this.binding.button2.setAlpha(1.0f);
				this.binding.button3.setAlpha(1.0f);
				this.binding.button4.setAlpha(1.0f);
				this.binding.button5.setAlpha(1.0f);
				this.binding.button6.setAlpha(1.0f);

				((ImageView) this.binding.button1.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button1.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button2.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button2.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button3.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button3.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button4.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button4.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button5.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button5.getChildAt(1)).setTextColor(blackColor);

				((ImageView) this.binding.button6.getChildAt(ICON_CHILD_INDEX)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
				((TextView) this.binding.button6.getChildAt(1)).setTextColor(blackColor);

				break;
			}
		}
	}

}
