// Stand-in for the material library's type, with only the member app.transition calls.
package com.google.android.material.expandable;

public interface ExpandableWidget {
    boolean isExpanded();
}
