/*
 * One-shot pre-draw hook that applies an expandable widget's state change just before the
 * dependent view is next drawn. On its first call it removes itself, then notifies the behavior,
 * but only if the behavior's currentState still equals the state captured when the hook was
 * created.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int targetState;
    public final ExpandableWidget transitionState;

    public ExpandOnPreDraw(ExpandableBehavior behavior, View view, int targetState, ExpandableWidget transitionState) {
        this.behavior = behavior;
        this.view = view;
        this.targetState = targetState;
        this.transitionState = transitionState;
    }

    @Override
    public boolean onPreDraw() {
        // Removing it first makes it fire once; if it stayed registered, it would run before every
        // frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Only apply the state change if no newer state was set in the meantime
        if (this.behavior.currentState == this.targetState) {
            // The widget is cast to View, so it must be a View subclass. The final false asks for
            // the change without animation.
            this.behavior.onExpandedStateChange((View) this.transitionState, this.view,
                    this.transitionState.isExpanded(), false);
        }
        // Returning false cancels this drawing pass, so the next frame is drawn with the new state
        // already applied.
        return false;
    }
}
