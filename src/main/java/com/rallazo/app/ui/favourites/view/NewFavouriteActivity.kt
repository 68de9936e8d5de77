/*
 * Hosts FavouriteListFragment in a fragment container under the consolidation theme. start
 * launches the activity from any context.
 */
package com.rallazo.app.ui.favourites.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

class NewFavouriteActivity : FavouritesHiltActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so that it applies before the layout is inflated.
    this.setTheme(R.style.Theme_Consolidation)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fragment_container)
    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // create a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(R.id.fragmentContainer, FavouriteListFragment())
        .commit()
    }
  }

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, NewFavouriteActivity::class.java)
      context.startActivity(intent)
    }
  }
}
