/*
 * Shows facility models in a RecyclerView, one facility_item_layout row per entry, filled with the
 * model's name string resource and icon drawable. The list is a public var read at bind and count
 * time, so whoever replaces it also has to tell the adapter that its data changed.
 */
package com.rallazo.app.ui.lounge_details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import kotlinx.android.extensions.LayoutContainer

class FacilityListAdapter(var facilities: List<FacilityUIModel> = emptyList()) : RecyclerView.Adapter<FacilityListAdapter.FacilityViewHolder>() {

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {
        holder.bind(facilities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.facility_item_layout, parent, false)

        return FacilityViewHolder(itemView)
    }

    override fun getItemCount() = facilities.size

    class FacilityViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(model: FacilityUIModel) {
            // Both lookups use safe calls, so a row layout lacking either view is left unfilled
            // rather than failing.
            containerView.findViewById<TextView>(ResourceIds.facilityName)?.setText(model.nameRes)
            containerView.findViewById<ImageView>(ResourceIds.facilityIcon)?.setImageResource(model.iconRes)
        }
    }
}
