/*
 * Gives a ViewGroup a LayoutInflater obtained from its context on each access.
 */
package app.ui.extensions

import android.view.LayoutInflater
import android.view.ViewGroup

internal val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)
