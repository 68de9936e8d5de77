/*
 * Hosts the lounge photo screen: the intent carries a lounge name, and on first creation a
 * fragment built from that name is placed into the container layout.
 */
package com.rallazo.app.ui.add_visitor_photos.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

class AddVisitorPhotosActivity : AddVisitorPhotosHiltActivity() {

    companion object {

        /**
         * Convenience method for creating the correct [Intent] for this activity.
         * @return Intent
         */
        fun newIntent(context: Context, loungeName: String?): Intent {
            return Intent(context, AddVisitorPhotosActivity::class.java).apply {
                putExtra(AddVisitorPhotosFragment.KEY_LOUNGE_NAME, loungeName)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // An intent with no extras throws; newIntent always adds the extra, even for a null name,
        // so its intents pass this check.
        intent.extras?.let {
            val loungeName = it.getString(AddVisitorPhotosFragment.KEY_LOUNGE_NAME)

            // Runs only on first creation; after recreation the fragment manager restores the
            // existing fragment, and adding it again would stack a duplicate.
            if (savedInstanceState == null) {
                val fragment = AddVisitorPhotosFragment.newInstance(loungeName)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()
            }
        } ?: throw IllegalArgumentException("Activity should be started with extras")
    }
}
