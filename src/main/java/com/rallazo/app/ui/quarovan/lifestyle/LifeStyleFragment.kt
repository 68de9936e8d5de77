package com.rallazo.app.ui.quarovan.lifestyle

import com.rallazo.app.ui.quarovan.list.QuaroVanListFragment

/**
 * The lifestyle screen lists the member's travel services.
 */
class LifeStyleFragment : QuaroVanListFragment()
