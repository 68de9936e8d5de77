package viewmodel;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Named;

/**
 * Entry point on the activity component (AppSubcomponent2): the factory that activity-scoped view
 * models are read through, EntryPoints.get(activity, ActivityViewModelEntryPoint.class).
 */
public interface ActivityViewModelEntryPoint {

    @Named("ACTIVITY_VIEW_MODEL_FACTORY")
    ViewModelProvider.Factory viewModelFactory();
}
