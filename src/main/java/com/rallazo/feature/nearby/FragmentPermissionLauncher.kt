/*
 * Adapts a fragment to ActivityResultLauncherFactory by forwarding registration to the fragment's
 * own registerForActivityResult, so launchers and callbacks follow that fragment's lifecycle.
 */
package com.rallazo.feature.nearby

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

class FragmentPermissionLauncher(
    private val fragment: Fragment
) : ActivityResultLauncherFactory {
    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        return fragment.registerForActivityResult(contract, callback)
    }
}
