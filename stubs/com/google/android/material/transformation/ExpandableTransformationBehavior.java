// Stand-in for the material library's type, with only the member app.transition uses: the
// animation that is running, or null.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

public abstract class ExpandableTransformationBehavior extends ExpandableBehavior {
    public AnimatorSet currentAnimation;
}
