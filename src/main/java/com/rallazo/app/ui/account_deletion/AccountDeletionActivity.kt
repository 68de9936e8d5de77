/*
 * Hosts the account deletion fragment and passes it the username and email from the intent extras.
 * createIntent writes those extras under the same keys that onCreate reads, and a missing extra
 * reaches the fragment as null.
 */
package com.rallazo.app.ui.account_deletion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

class AccountDeletionActivity : AccountDeletionHiltActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_fragment_container)

    val bundle = intent.extras

    // Adds the fragment only on first creation, because after recreation the fragment manager
    // restores the existing one and replacing it would discard that instance.
    if (savedInstanceState == null) {
      supportFragmentManager
          .beginTransaction()
          .replace(R.id.fragmentContainer,
              AccountDeletionFragment.newInstance(
                  bundle?.getString("username"),
                  bundle?.getString("email")))
          .commit()
    }
  }

  companion object {
    fun createIntent(context: Context, username: String?, email: String?): Intent {
      val intent = Intent(context, AccountDeletionActivity::class.java)
      intent.putExtra("username", username)
      intent.putExtra("email", email)
      return intent
    }
  }
}
