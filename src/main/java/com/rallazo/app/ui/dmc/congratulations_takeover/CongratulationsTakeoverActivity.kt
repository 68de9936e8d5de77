/*
 * Hosts the congratulations takeover fragment in a container layout and forwards back presses to
 * it; start launches it from any Context.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import app.config.NoticeFragment

class CongratulationsTakeoverActivity : CongratulationsTakeoverActivityBase() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CongratulationsTakeoverActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Default back handling runs first; the fragment is then found by TAG, and if none is attached
     * the safe call skips navigateBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (supportFragmentManager.findFragmentByTag(CongratulationsTakeoverFragment.TAG) as NoticeFragment?)
            ?.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, CongratulationsTakeoverFragment(), CongratulationsTakeoverFragment.TAG)
                .commit()
        }
    }
}
