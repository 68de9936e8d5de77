/*
 * Hilt view-with-fragment child component with no modules or injectors of its own, so every
 * binding it serves comes from ancestors.
 */
package com.rallazo.app;

import dagger.Subcomponent;

@Subcomponent
public abstract class MiscSubcomponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
}
