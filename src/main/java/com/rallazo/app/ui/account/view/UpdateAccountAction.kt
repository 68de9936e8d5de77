/*
 * Invokable wrapper that runs the supplied account view update callback whenever it is invoked.
 */
package com.rallazo.app.ui.account.view

import androidx.fragment.app.FragmentActivity

class UpdateAccountAction(
    private val activity: FragmentActivity,
    private val updateAccountView: () -> Unit
) : () -> Unit {

  fun runUpdate() {
    updateAccountView.invoke()
  }

  override fun invoke() {
    runUpdate()
  }
}
