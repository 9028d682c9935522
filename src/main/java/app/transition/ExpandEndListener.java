/*
 * Clears the behavior's currentAnimation field when an animation ends, so the field no longer
 * points to a finished animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ExpandEndListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandEndListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This runs for a cancelled animation too, since the adapter calls onAnimationEnd after
        // onAnimationCancel.
        this.behavior.currentAnimation = null;
    }
}
