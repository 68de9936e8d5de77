/*
 * Shows the membership card screen by placing a DMCFragment, tagged "MembershipCardFragment", in
 * the content container; createIntent builds the Intent that launches it.
 */
package com.rallazo.app.ui.dmc.membership_card

import app.ui2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.rallazo.app.R
import com.rallazo.app.ui.dmc.DMCFragment

import di.Injector

class MembershipCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_card)

        // On recreation the fragment manager restores the fragment already in place, so adding one
        // again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, DMCFragment.newInstance(), "MembershipCardFragment")
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MembershipCardActivity::class.java)
    }
}
