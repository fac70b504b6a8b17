/*
 * Provides a lifecycle-bound coroutine scope, a constraint-solver step and several small value
 * helpers. The scope is created lazily and stored in lifecycle.mInternalScopeRef, so each
 * lifecycle keeps a single scope. The solver step pins the edges of widgets whose dimension
 * behaviour is 4 to their parent's edges. The other helpers map small ints, turn a gravity code
 * into an offset, parse hex digits and test bit flags, and the Provider returns a new
 * ProvidedComponent on each call.
 */
package androidx.lifecycle;

import android.util.Pair;

import androidx.constraintlayout.solver.LinearSystem;
import common.ProvidedComponent;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import widgets.Widget;
import widgets.WidgetContainer;

public final class p implements Provider {

    public static final p INSTANCE = new p();

    public static final boolean[] flags = new boolean[3];

    /**
     * Works without locks: each pass builds a candidate scope, and compareAndSet stores it only if
     * the slot is still empty, so a thread that loses the race loops and returns the winner's
     * scope.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner receiver) {
        LifecycleCoroutineScopeImpl newScope;
        Lifecycle lifecycle = receiver.getLifecycle();
        Intrinsics.checkNotNull(lifecycle, "lifecycle");
        do {
            LifecycleCoroutineScopeImpl existingScope = (LifecycleCoroutineScopeImpl) lifecycle.mInternalScopeRef.get();
            if (existingScope != null) {
                return existingScope;
            }
            // A SupervisorJob keeps one failing child coroutine from cancelling the others in the
            // scope.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            newScope = new LifecycleCoroutineScopeImpl(lifecycle, job.plus(Dispatchers.getMain().getImmediate()));
        } while (!lifecycle.mInternalScopeRef.compareAndSet(null, newScope));
        // Only the thread whose compareAndSet succeeded reaches this line, so the
        // LifecycleScopeRegistration is launched once per lifecycle.
        BuildersKt.launch(newScope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new LifecycleScopeRegistration(newScope, null));
        return newScope;
    }

    // For each axis where the widget's behaviour is 4 and the parent's is not 2,
    // fixes the widget's edges directly in the system.
    public static void resolveDimensions(WidgetContainer parent, LinearSystem system, Widget widget) {
        // Both axes are reset first, so an axis left unpinned below reports -1 and a pinned one
        // reports 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (parent.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int left = widget.leftAnchor.margin;
            // With parent width 300, left margin 10 and right margin 20, the edges are 10 and 280,
            // giving x 10 and width 270.
            int right = parent.getWidth() - widget.rightAnchor.margin;
            widget.leftAnchor.solverVariable = system.createObjectVariable(widget.leftAnchor);
            widget.rightAnchor.solverVariable = system.createObjectVariable(widget.rightAnchor);
            system.addEquality(widget.leftAnchor.solverVariable, left);
            system.addEquality(widget.rightAnchor.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            int dimension = right - left;
            widget.width = dimension;
            int minimumWidth = widget.minWidth;
            // The width never drops below minWidth: parent 100 with margins of 40 each gives 20,
            // which a minWidth of 30 raises to 30.
            if (dimension < minimumWidth) {
                widget.width = minimumWidth;
            }
        }
        if (parent.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int top = widget.topAnchor.margin;
            int bottom = parent.getHeight() - widget.bottomAnchor.margin;
            widget.topAnchor.solverVariable = system.createObjectVariable(widget.topAnchor);
            widget.bottomAnchor.solverVariable = system.createObjectVariable(widget.bottomAnchor);
            system.addEquality(widget.topAnchor.solverVariable, top);
            system.addEquality(widget.bottomAnchor.solverVariable, bottom);
            // The baseline is pinned as well at top plus baselineDistance when the widget has a
            // positive baseline distance or its visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baselineAnchor.solverVariable = system.createObjectVariable(widget.baselineAnchor);
                system.addEquality(widget.baselineAnchor.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            int dimension = bottom - top;
            widget.height = dimension;
            int minimumHeight = widget.minHeight;
            if (dimension < minimumHeight) {
                widget.height = minimumHeight;
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3; any other value returns 1.
     */
    public static int fromValue(int value) {
        for (int number : new int[]{1, 2, 3}) {
            if (number - 1 == value) {
                return number;
            }
        }
        return 1;
    }

    /**
     * Codes 1, 4 and 7 give x 0, codes 2, 5 and 8 right-align x, and codes 3, 6 and 9 centre it; y
     * is clipHeight for codes 1 to 3, midway for 4 to 6 and viewHeight for 7 to 9. Unknown codes
     * get the same result as 6, and each half is truncated on its own, so width 101 with clip 51
     * gives 50 - 25 = 25.
     */
    public static Pair<Integer, Integer> gravityPosition(int gravity, int viewWidth, int viewHeight, int clipWidth, int clipHeight) {
        switch (gravity) {
            case 1:
                return new Pair<>(0, clipHeight);
            case 2:
                return new Pair<>(viewWidth - clipWidth, clipHeight);
            case 3:
                return new Pair<>((viewWidth / 2) - (clipWidth / 2), clipHeight);
            case 4:
                return new Pair<>(0, (clipHeight / 2) + (viewHeight / 2));
            case 5:
                return new Pair<>(viewWidth - clipWidth, (clipHeight / 2) + (viewHeight / 2));
            case 6:
                return new Pair<>((viewWidth / 2) - (clipWidth / 2), (clipHeight / 2) + (viewHeight / 2));
            case 7:
                return new Pair<>(0, viewHeight);
            case 8:
                return new Pair<>(viewWidth - clipWidth, viewHeight);
            case 9:
                return new Pair<>((viewWidth / 2) - (clipWidth / 2), viewHeight);
            default:
                return new Pair<>((viewWidth / 2) - (clipWidth / 2), (clipHeight / 2) + (viewHeight / 2));
        }
    }

    public static void requireNonNullProvided(Object provider) {
        // Only null throws; any other value passes without effect.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Accepts either case: 'B' gives 66 - 65 + 10 = 11 and 'b' gives 98 - 97 + 10 = 11, while any
     * character outside 0-9, a-f and A-F throws.
     */
    public static final int hexDigitValue(char receiver) {
        if ('0' <= receiver && '9' >= receiver) {
            return receiver - '0';
        }
        if (('a' <= receiver && 'f' >= receiver) || ('A' <= receiver && 'F' >= receiver)) {
            return (receiver - (receiver < 'a' ? 65 : 97)) + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + receiver);
    }

    public static final boolean hasFlag(int receiver, int flag) {
        // True only if every bit of flag is set: receiver 5 with flag 4 is true, with flag 6 it is
        // false because 5 & 6 is 4, and flag 0 is always true.
        return flag == (receiver & flag);
    }

    /**
     * Lower-case digits, indexed by their value from 0 to 15.
     */
    public static final char[] HEX_DIGITS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    @Override
    public Object get() {
        // A new ProvidedComponent is built on every call; nothing is cached.
        return new ProvidedComponent();
    }

}
