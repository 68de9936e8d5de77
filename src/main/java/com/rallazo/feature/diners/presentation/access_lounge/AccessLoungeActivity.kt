/*
 * Hosts an AccessLoungeFragment built from the lounge name in the intent. createIntent builds that
 * intent, and onCreate adds the fragment only on a fresh start.
 */
package com.rallazo.feature.diners.presentation.access_lounge

import app.ui2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import diners.R

class AccessLoungeActivity : AccessLoungeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_lounge)
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // would throw that one away.
        if (savedInstanceState == null) {
            // Without the extra, no fragment is added and the container stays empty.
            intent?.extras?.getString("key_lounge_name")?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AccessLoungeFragment.newInstance(it))
                    .commit()
            }
        }
    }

    companion object {
        fun createIntent(context: Context, loungeName: String): Intent {
            return Intent(context, AccessLoungeActivity::class.java)
                .apply {
                    putExtra("key_lounge_name", loungeName)
                }
        }
    }
}
