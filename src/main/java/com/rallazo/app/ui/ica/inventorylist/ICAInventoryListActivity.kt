/*
 * Hosts InventoryCategoryFragment and passes it the whole intent extras bundle, which createIntent
 * fills with a category and a location name.
 */
package com.rallazo.app.ui.ica.inventorylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

class ICAInventoryListActivity : ICAInventoryListActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        if (savedInstanceState == null) {
            // Without extras no fragment is added and the container stays empty.
            intent?.extras?.let {
                // The fragment manager builds the fragment from its class, using the extras as its
                // arguments and its qualified name as its tag.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, InventoryCategoryFragment::class.java, it, InventoryCategoryFragment::class.qualifiedName)
                    .commit()
            }
        }
    }

    companion object {

        fun createIntent(context: Context, inventoryCategory: ICAInventoryCategory, locationName: String): Intent =
                Intent(context, ICAInventoryListActivity::class.java).apply {
                    // The fragment must read these same keys from its arguments.
                    putExtra("inventoryCategoryKey", inventoryCategory)
                    putExtra("locationNameKey", locationName)
                }
    }
}
