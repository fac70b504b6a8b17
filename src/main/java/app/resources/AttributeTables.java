/*
 * Gathers fixed tables of Android attribute resource IDs, each an int array that mixes IDs from
 * the platform's android.R with IDs from two generated R classes, alongside shared marker objects
 * and one instance that serves three interfaces. Every table and marker is static and built once
 * when the class loads, and no code here writes to them afterward. The instance methods are thin:
 * buildDefaultSchema reads ValueRegistry.entries so that class is initialised before it returns
 * the result of a chained call, and c copies a slice of a byte array. The static escapeBytes
 * renders a ByteString as escaped text, one byte at a time, keeping no state between calls.
 */
package app.resources;

import com.as.digital.signaturemaker.docusing.R;
import kotlinx.coroutines.internal.Symbol;
import com.google.android.gms.internal.clearcut.ByteString;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.vision.j1_2;

import java.util.Arrays;
import java.util.List;

import values.ValueSupplier;

import coroutines.EmptyState;

/**
 * Every field is static and no instance field is declared, so the interface methods use only their
 * arguments and other classes, never state held by an object of this class.
 */
public final class AttributeTables implements Component, j1_2, ValueSupplier {

    /**
     * One shared object for callers that need a Component, j1_2 or ValueSupplier; since it carries
     * no state, every caller gets the same behaviour from it.
     */
    public static final AttributeTables INSTANCE = new AttributeTables();

    /**
     * The position of each ID is the index a reader of the array uses to find that attribute, so
     * here index 0 is enableAlpha, 1 is enableBrightness and 2 is onlyUpdateOnTouchEventUp;
     * inserting or reordering entries shifts every later index for all readers.
     */
    public static final int[] colorPickerAttrs = {
            R.attr.enableAlpha, R.attr.enableBrightness, R.attr.onlyUpdateOnTouchEventUp
    };

    /**
     * IDs from two different R classes share one array; an attribute with the same name from
     * another R class is a different ID and would not match.
     */
    public static final int[] scrollFlagsAttrs = {
            R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags,
            com.karumi.dexter.R.attr.layout_scrollInterpolator
    };

    /**
     * Elevation here is the platform's android.R.attr.elevation, while extendedFabAttrs and others
     * use the generated one; the two are distinct IDs, so an entry moved between tables must keep
     * its R class. The first five entries equal those of floatingViewAttrs, in the same order.
     */
    public static final int[] bottomSheetBehaviorAttrs = {
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint,
            R.attr.behavior_draggable, R.attr.behavior_expandedOffset,
            com.karumi.dexter.R.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio,
            com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold,
            com.karumi.dexter.R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.shouldRemoveExpandedCorners
    };

    /**
     * Platform minWidth and minHeight sit at indices 0 and 1, ahead of the card attributes, which
     * start at index 2 with cardBackgroundColor.
     */
    public static final int[] cardViewAttrs = {
            android.R.attr.minWidth, android.R.attr.minHeight, com.karumi.dexter.R.attr.cardBackgroundColor,
            com.karumi.dexter.R.attr.cardCornerRadius,
            com.karumi.dexter.R.attr.cardElevation, com.karumi.dexter.R.attr.cardMaxElevation,
            com.karumi.dexter.R.attr.cardPreventCornerOverlap,
            com.karumi.dexter.R.attr.cardUseCompatPadding, com.karumi.dexter.R.attr.contentPadding,
            com.karumi.dexter.R.attr.contentPaddingBottom,
            com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight,
            com.karumi.dexter.R.attr.contentPaddingTop
    };

    /**
     * The seven platform attributes fill indices 0 to 6, from textAppearance to checkable, so the
     * first generated entry, checkedIcon, is at index 7.
     */
    public static final int[] chipAttrs = {
            android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize,
            android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled, R.attr.checkedIconTint,
            com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor,
            com.karumi.dexter.R.attr.chipCornerRadius,
            com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon,
            com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize,
            com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible,
            com.karumi.dexter.R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding,
            com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth, R.attr.chipSurfaceColor, com.karumi.dexter.R.attr.closeIcon,
            com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding,
            com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.hideMotionSpec,
            com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.textEndPadding,
            com.karumi.dexter.R.attr.textStartPadding
    };

    /**
     * Two entries: the background color at index 0 and the number text color at index 1.
     */
    public static final int[] clockFaceAttrs = {
            R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor
    };

    /**
     * materialCircleRadius sits at index 1 here but at index 0 in circleImageAttrs, so an index
     * taken from one table is not valid for the other.
     */
    public static final int[] clockHandAttrs = {   R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize };

    /**
     * Index 1 holds the generated elevation ID, not the platform one used in
     * bottomSheetBehaviorAttrs.
     */
    public static final int[] extendedFabAttrs = {
            R.attr.collapsedSize, com.karumi.dexter.R.attr.elevation, R.attr.extendMotionSpec,
            R.attr.extendStrategy, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.showMotionSpec,
            R.attr.shrinkMotionSpec
    };

    /**
     * behavior_autoHide is at index 0 both here and in fabBehaviorAttrs; this array adds
     * behavior_autoShrink at index 1.
     */
    public static final int[] hideBottomViewAttrs = { com.karumi.dexter.R.attr.behavior_autoHide, R.attr.behavior_autoShrink };

    /**
     * Starts with the platform enabled flag at index 0, followed by backgroundTint at 1 and
     * backgroundTintMode at 2.
     */
    public static final int[] floatingActionButtonAttrs = {
            android.R.attr.enabled, com.karumi.dexter.R.attr.backgroundTint,
            com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.borderWidth, com.karumi.dexter.R.attr.elevation, R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.fabCustomSize, com.karumi.dexter.R.attr.fabSize,
            com.karumi.dexter.R.attr.hideMotionSpec,
            com.karumi.dexter.R.attr.hoveredFocusedTranslationZ, com.karumi.dexter.R.attr.maxImageSize,
            com.karumi.dexter.R.attr.pressedTranslationZ, com.karumi.dexter.R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.useCompatPadding
    };

    public static final int[] fabBehaviorAttrs = { com.karumi.dexter.R.attr.behavior_autoHide };

    /**
     * foreground and foregroundGravity are platform IDs at indices 0 and 1, while
     * foregroundInsidePadding at 2 comes from a generated class.
     */
    public static final int[] foregroundLayoutAttrs = {
            android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding
    };

    public static final int[] materialSpinnerAttrs = {
            android.R.attr.inputType, android.R.attr.popupElevation, R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor, R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
    };

    /**
     * The six platform attributes fill indices 0 to 5: background, then the four insets in left,
     * right, top, bottom order, then checkable.
     */
    public static final int[] materialButtonAttrs = {
            android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, android.R.attr.checkable,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon, com.karumi.dexter.R.attr.iconGravity,
            com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor,
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth, R.attr.toggleCheckedStateOnClick
    };

    public static final int[] materialButtonToggleGroupAttrs = {
            android.R.attr.enabled, R.attr.checkedButton, R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleSelection
    };

    public static final int[] materialCalendarAttrs = {
            android.R.attr.windowFullscreen, R.attr.dayInvalidStyle, R.attr.daySelectedStyle,
            R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable,
            R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle,
            R.attr.yearTodayStyle
    };

    /**
     * Holds the same four platform insets as materialButtonAttrs in the same order, but here at
     * indices 0 to 3 rather than 1 to 4.
     */
    public static final int[] itemShapeAttrs = {
            android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
            R.attr.itemFillColor,
            R.attr.itemShapeAppearance, R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor, R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor
    };

    public static final int[] materialCardViewAttrs = {
            android.R.attr.checkable, R.attr.cardForegroundColor, com.karumi.dexter.R.attr.checkedIcon,
            R.attr.checkedIconGravity, R.attr.checkedIconMargin, R.attr.checkedIconSize,
            R.attr.checkedIconTint, com.karumi.dexter.R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.state_dragged, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth
    };

    public static final int[] compoundButtonAttrs = {
            android.R.attr.button, R.attr.buttonCompat, R.attr.buttonIcon, R.attr.buttonIconTint,
            R.attr.buttonIconTintMode, com.karumi.dexter.R.attr.buttonTint, R.attr.centerIfNoTextEnabled,
            R.attr.checkedState, R.attr.errorAccessibilityLabel, R.attr.errorShown,
            R.attr.useMaterialThemeColors
    };

    /**
     * Both entries also appear in compoundButtonAttrs, at indices 5 and 10 there, against 0 and 1
     * here.
     */
    public static final int[] buttonThemeAttrs = {
            com.karumi.dexter.R.attr.buttonTint, R.attr.useMaterialThemeColors
    };

    /**
     * This pair recurs in many tables at different positions, for example indices 0 and 1 here but
     * 21 and 22 in bottomSheetBehaviorAttrs, so each table's indices must be used only with that
     * table.
     */
    public static final int[] shapeableAttrs = {
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
    };

    /**
     * Holds both the platform lineHeight at index 1 and the generated lineHeight at index 2; they
     * are different IDs, so a reader can check each one separately.
     */
    public static final int[] lineHeightTextAttrs = {
        android.R.attr.letterSpacing, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight
    };

    /**
     * Differs from lineHeightTextAttrs only at index 0, where textAppearance replaces
     * letterSpacing; indices 1 and 2 hold the same two lineHeight IDs.
     */
    public static final int[] lineHeightAttrs = {
        android.R.attr.textAppearance, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight
    };

    public static final int[] materialToolbarAttrs = {
        R.attr.logoAdjustViewBounds, R.attr.logoScaleType, R.attr.navigationIconTint,
        R.attr.subtitleCentered, R.attr.titleCentered
    };

    /**
     * The four platform attributes come first at indices 0 to 3, layout_gravity, background,
     * fitsSystemWindows and maxWidth, before the generated ones starting with
     * bottomInsetScrimEnabled at 4.
     */
    public static final int[] navigationViewAttrs = {
        android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows,
        android.R.attr.maxWidth, R.attr.bottomInsetScrimEnabled,
        R.attr.dividerInsetEnd, R.attr.dividerInsetStart, R.attr.drawerLayoutCornerSize,
        com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.headerLayout,
        com.karumi.dexter.R.attr.itemBackground,
        com.karumi.dexter.R.attr.itemHorizontalPadding, com.karumi.dexter.R.attr.itemIconPadding,
        com.karumi.dexter.R.attr.itemIconSize,
        com.karumi.dexter.R.attr.itemIconTint, R.attr.itemMaxLines, R.attr.itemRippleColor,
        R.attr.itemShapeAppearance, R.attr.itemShapeAppearanceOverlay,
        R.attr.itemShapeFillColor, R.attr.itemShapeInsetBottom, R.attr.itemShapeInsetEnd,
        R.attr.itemShapeInsetStart, R.attr.itemShapeInsetTop, com.karumi.dexter.R.attr.itemTextAppearance,
        com.karumi.dexter.R.attr.itemTextColor, R.attr.itemVerticalPadding, com.karumi.dexter.R.attr.menu,
        R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay,
        R.attr.subheaderColor, R.attr.subheaderInsetEnd, R.attr.subheaderInsetStart,
        R.attr.subheaderTextAppearance, R.attr.topInsetScrimEnabled
    };

    /**
     * A single-entry table, so its only attribute is always read at index 0.
     */
    public static final int[] circleImageAttrs = {
        R.attr.materialCircleRadius
    };

    public static final int[] scrimInsetsAttrs = {
        com.karumi.dexter.R.attr.insetForeground
    };

    public static final int[] overlapTopBehaviorAttrs = {
        com.karumi.dexter.R.attr.behavior_overlapTop
    };

    /**
     * Corner family entries fill indices 0 to 4 and corner size entries 5 to 9; each group lists
     * the value for all corners first, then bottom-left, bottom-right, top-left and top-right.
     */
    public static final int[] shapeAppearanceAttrs = {
        R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft,
        R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft,
        R.attr.cornerFamilyTopRight, R.attr.cornerSize, R.attr.cornerSizeBottomLeft,
        R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight
    };

    /**
     * Matches bottomSheetBehaviorAttrs through index 4 and diverges at index 5, where
     * coplanarSiblingViewId appears.
     */
    public static final int[] floatingViewAttrs = {
        android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
        com.karumi.dexter.R.attr.backgroundTint,
        R.attr.behavior_draggable, R.attr.coplanarSiblingViewId,
        R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
    };

    /**
     * The shape appearance pair sits last here, at indices 8 and 9.
     */
    public static final int[] snackbarAttrs = {
        android.R.attr.maxWidth, R.attr.actionTextColorAlpha, R.attr.animationMode,
        R.attr.backgroundOverlayColorAlpha, com.karumi.dexter.R.attr.backgroundTint,
        com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.elevation,
        com.karumi.dexter.R.attr.maxActionInlineWidth,
        R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
    };

    /**
     * Twelve platform attributes fill indices 0 to 11; the platform fontFamily at index 10 and the
     * generated fontFamily at index 12 are distinct IDs, and textLocale closes the table at 15.
     */
    public static final int[] fontFamilyAttrs = {
        android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
        android.R.attr.textColorHint, android.R.attr.textColorLink,
        android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
        android.R.attr.fontFamily, android.R.attr.textFontWeight,
        com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings,
        com.karumi.dexter.R.attr.textAllCaps,
        R.attr.textLocale
    };

    public static final int[] textInputFocusAttrs = {
        R.attr.textInputLayoutFocusedRectEnabled
    };

    /**
     * Seven platform attributes come first, enabled through minEms at indices 0 to 6, so
     * boxBackgroundColor, the first generated entry, is at index 7.
     */
    public static final int[] textInputLayoutAttrs = {
        android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth,
        android.R.attr.hint,
        android.R.attr.maxEms, android.R.attr.minEms, com.karumi.dexter.R.attr.boxBackgroundColor,
        com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
        com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart,
        com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart,
        com.karumi.dexter.R.attr.boxStrokeColor, R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth,
        R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled,
        com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance,
        R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance,
        R.attr.counterTextColor, R.attr.endIconCheckable,
        R.attr.endIconContentDescription, R.attr.endIconDrawable,
        R.attr.endIconMinSize, R.attr.endIconMode, R.attr.endIconScaleType,
        R.attr.endIconTint, R.attr.endIconTintMode, R.attr.errorAccessibilityLiveRegion,
        R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled,
        R.attr.errorIconDrawable, R.attr.errorIconTint, R.attr.errorIconTintMode,
        com.karumi.dexter.R.attr.errorTextAppearance, R.attr.errorTextColor, R.attr.expandedHintEnabled,
        com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled,
        com.karumi.dexter.R.attr.helperTextTextAppearance,
        R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled,
        com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, R.attr.hintTextColor,
        com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable,
        com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint,
        com.karumi.dexter.R.attr.passwordToggleTintMode, R.attr.placeholderText,
        R.attr.placeholderTextAppearance, R.attr.placeholderTextColor,
        R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor,
        R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay,
        R.attr.startIconCheckable, R.attr.startIconContentDescription,
        R.attr.startIconDrawable, R.attr.startIconMinSize,
        R.attr.startIconScaleType, R.attr.startIconTint,
        R.attr.startIconTintMode, R.attr.suffixText,
        R.attr.suffixTextAppearance, R.attr.suffixTextColor
    };

    /**
     * The platform textAppearance is at index 0, followed by the two generated enforcement flags
     * at 1 and 2.
     */
    public static final int[] themeEnforcementAttrs = {
        android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme,
        com.karumi.dexter.R.attr.enforceTextAppearance
    };

    /**
     * Five marker objects created once at class load; code checking for one of them must compare
     * against this very field, since a new Symbol built with the same label is a separate object.
     */
    public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealed = new Symbol("SEALED");
    /**
     * Two shared instances, built once from false and true, that callers can reuse through these
     * fields instead of building their own.
     */
    public static final EmptyState boxedFalse = new EmptyState(false);
    public static final EmptyState boxedTrue = new EmptyState(true);

    /** Escapes the bytes C-style; non-printable bytes become three-digit octal escapes. */
    public static String escapeBytes(ByteString bytes) {
        // The initial capacity equals the byte count, which fits only text with no escapes; each
        // escaped byte takes two or four characters, and the builder grows as needed.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // byteAt yields a signed byte, so values 128 to 255 arrive as -128 to -1 and fall into
            // the n < 32 branch below; an empty ByteString skips the loop and returns an empty
            // string.
            int n = bytes.byteAt(i);
            // The named cases cover the seven control escapes from 7 to 13, plus 34 for the double
            // quote, 39 for the single quote and 92 for the backslash, each becoming a backslash
            // pair.
            switch (n) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    // Only 32 to 126 pass through unchanged; control bytes without a named escape,
                    // 127 and every negative value take the octal path.
                    if (n < 32 || n > 126) {
                        sb.append('\\');
                        // 48 is the character 0, so each masked group of 0 to 7 becomes one digit;
                        // the top group is masked with 3 because 2 + 3 + 3 bits cover a byte. For
                        // byte 200, seen as -56, the groups are 3, 1 and 0, giving \310.
                        sb.append((char) (((n >>> 6) & 3) + 48));
                        sb.append((char) (((n >>> 3) & 7) + 48));
                        // n is overwritten with the last digit so the shared append below writes
                        // it; byte 27 therefore ends as \033, and byte 0 as \000.
                        n = (n & 7) + 48;
                    }
                    // For a printable byte n is still its own value, so it is written as that
                    // character; for example 65 becomes A.
                    sb.append((char) n);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * The return value comes only from the chained call below; the registry read exists only for
     * its side effect.
     */
    @Override
    public Object buildDefaultSchema() {
        // Touches the registry so that its static initialisation has run.
        List list = ValueRegistry.entries;
        // Reading the static List field above triggers ValueRegistry's class initialisation under
        // Java's rules, since it is not a compile-time constant, so that read must stay ahead of
        // this call even though the local is never read again.
        return ea_2.v.a().z();
    }

    /**
     * A null array throws NullPointerException from Arrays.copyOfRange; an offset of 0 with a
     * length of 0 returns an empty array, even when bytes is itself empty.
     */
    @Override
    public byte[] c(byte[] bytes, int offset, int length) {
        // The third argument is a length, not an end index, so the copy covers offset up to but
        // not including offset + length. For offset = 4 and length = 3 it returns bytes 4, 5 and
        // 6. The result is always a new array. If offset + length runs past the end, the missing
        // tail is filled with zeros. A negative offset, or an offset beyond the array length,
        // throws ArrayIndexOutOfBoundsException. A negative length, or a sum that overflows int,
        // puts the end before the start and throws IllegalArgumentException.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }
}
