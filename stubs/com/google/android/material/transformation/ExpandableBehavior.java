// Stand-in for the material library's type, with only the members app.transition uses: the
// behaviour that a caller hands in keeps its state here and applies it in onExpandedStateChange.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public int currentState;

    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
