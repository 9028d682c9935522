/*
 * Robolectric tests for two library pieces. The first is a saved state that carries named bundles.
 * The second is a pair of pre-draw and animation-end listeners serving an expandable
 * transformation behaviour. The saved state is written to a parcel and read back through both
 * creator entry points. The listeners are driven directly to check which state changes the
 * behaviour is asked to apply.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.savedstate.ExtendableSavedState;
import app.savedstate.StateCreator;
import app.transition.ExpandEndListener;
import app.transition.ExpandOnPreDraw;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void savedStateKeepsItsNamedBundlesThroughAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(View.BaseSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("count", 3);
        Bundle second = new Bundle();
        second.putString("name", "Anna");
        state.states.put("first", first);
        state.states.put("second", second);
        // null selects the one-argument createFromParcel and the real class loader selects the
        // overload that takes one, so both read paths are checked against the same written state.
        for (ClassLoader loader : new ClassLoader[]{null, getClass().getClassLoader()}) {
            Parcel parcel = Parcel.obtain();
            state.writeToParcel(parcel, 0);
            // Rewinds the parcel so reading starts at the first byte written.
            parcel.setDataPosition(0);
            StateCreator creator = (StateCreator) ExtendableSavedState.CREATOR;
            ExtendableSavedState read = loader == null ? creator.createFromParcel(parcel) : creator.createFromParcel(parcel, loader);
            assertEquals(2, read.states.size());
            assertEquals(3, read.states.get("first").getInt("count"));
            assertEquals("Anna", read.states.get("second").getString("name"));
            parcel.recycle();
        }
    }

    /** A caller's behaviour: records each state change it is asked to apply. */
    static class Behavior extends ExpandableTransformationBehavior {
        final List<Boolean> changes = new ArrayList<>();

        @Override
        public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
            changes.add(expanded);
            return true;
        }
    }

    static class Widget extends View implements ExpandableWidget {
        Widget(Context context) {
            super(context);
        }

        @Override
        public boolean isExpanded() {
            return true;
        }
    }

    @Test
    public void expandListenersApplyOnlyTheCurrentStateAndClearTheEndedAnimation() {
        Context context = RuntimeEnvironment.getApplication();
        View child = new View(context);
        Behavior behavior = new Behavior();
        // The behaviour's current state is 1, so only a listener carrying 1 should apply its
        // change.
        behavior.currentState = 1;
        ExpandOnPreDraw stale = new ExpandOnPreDraw(behavior, child, 2, new Widget(context));
        ExpandOnPreDraw current = new ExpandOnPreDraw(behavior, child, 1, new Widget(context));
        child.getViewTreeObserver().addOnPreDrawListener(stale);
        child.getViewTreeObserver().addOnPreDrawListener(current);
        // The stale listener, carrying state 2, must return false and record nothing.
        assertFalse(stale.onPreDraw());
        assertEquals(0, behavior.changes.size());
        assertFalse(current.onPreDraw());
        // Widget always reports expanded, so the single applied change is true.
        assertEquals(List.of(true), behavior.changes);
        // A real pre-draw pass afterwards must leave the recorded count at one.
        child.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, behavior.changes.size());

        AnimatorSet animation = new AnimatorSet();
        behavior.currentAnimation = animation;
        // Ending the tracked animation must clear the behaviour's reference to it.
        new ExpandEndListener(behavior).onAnimationEnd(animation);
        assertNull(behavior.currentAnimation);
    }
}
