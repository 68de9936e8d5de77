// Stand-in for Airship's layout TappableView: a view that reports its taps as a flow.
package com.urbanairship.android.layout.widget;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface TappableView {
    Flow<Unit> taps();
}
