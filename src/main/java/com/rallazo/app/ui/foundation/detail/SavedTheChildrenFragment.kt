package com.rallazo.app.ui.foundation.detail

import androidx.fragment.app.Fragment
import com.rallazo.app.R

/**
 * The foundation's details, shown under the activity's toolbar.
 */
class SavedTheChildrenFragment : Fragment(R.layout.fragment_saved_the_children)
