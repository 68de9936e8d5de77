/*
 * Hosts the find-a-workspace details screen as a single fragment in a container.
 */
package com.rallazo.app.workspaces.ui.details.findaworkspace

import app.ui2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import workspaces.R

class FindAWorkspaceDetailsActivity : HiltFindAWorkspaceDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_a_workspace_details)
        // This runs only on first creation; after recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            val fragment = FindAWorkspaceDetailsFragment()
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
            }
        }
    }

    companion object {

        fun createIntent(context: Context) = Intent(context, FindAWorkspaceDetailsActivity::class.java)
    }
}
