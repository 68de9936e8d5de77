package com.rallazo.app.ui.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

/**
 * Screen that hosts [LoadDataFragment].
 */
class LoadDataActivity : HiltComponentActivity() {

    companion object {

        /**
         * @param context: Context to use.
         *
         * @return a new intent to start this activity.
         */
        fun createIntent(context: Context): Intent {
            // The intent carries no extras because this screen takes no input.
            return Intent(context, LoadDataActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        // This runs only when savedInstanceState is null, so a recreated activity keeps its
        // restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, LoadDataFragment())
                .commit()
        }
    }
}
