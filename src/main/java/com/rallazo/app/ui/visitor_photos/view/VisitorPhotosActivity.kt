/*
 * Hosts the visitor photos screen. newIntent packs a lounge code, an optional lounge name and a
 * photo list into extras. onCreate reads them back and puts a VisitorPhotosFragment built from
 * them into the container.
 */
package com.rallazo.app.ui.visitor_photos.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.rallazo3.R
import app.inventory.UserGeneratedImage

class VisitorPhotosActivity : FragmentContainerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Missing extras or a missing lounge code end start-up with an exception. The photo list
        // must also be present, because the cast to a non-null list fails otherwise.
        val extras = intent.extras ?: throw IllegalArgumentException("Activity should be started with extras")
        val loungeCode = extras.getString(KEY_LOUNGE_CODE) ?: throw IllegalArgumentException("Activity should be started with lounge code")
        val loungeName = extras.getString(KEY_LOUNGE_NAME)
        val imageData = extras.getSerializable(CYBELIA_DATA) as List<UserGeneratedImage>

        // After recreation the fragment manager restores the fragment itself, so a new one is only
        // added on first start.
        if (savedInstanceState == null) {
            val fragment = VisitorPhotosFragment.newInstance(loungeCode, loungeName, imageData)
            supportFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment)
            }
        }
    }

    companion object {
        private const val KEY_LOUNGE_CODE = "key_lounge_code"
        private const val KEY_LOUNGE_NAME = "key_lounge_name"
        private const val CYBELIA_DATA = "cybelia_data"

        fun newIntent(context: Context, loungeCode: String, loungeName: String?, photos: List<UserGeneratedImage>): Intent =
            Intent(context, VisitorPhotosActivity::class.java)
                .putExtra(KEY_LOUNGE_CODE, loungeCode)
                .putExtra(KEY_LOUNGE_NAME, loungeName)
                .putExtra(CYBELIA_DATA, ArrayList(photos))
    }
}
