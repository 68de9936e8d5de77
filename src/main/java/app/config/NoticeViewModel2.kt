/*
 * Reads the notice model once at construction, before the back flag copies it; subclasses handle
 * action clicks and up navigation.
 */
package app.config

import viewmodel.BaseViewModel

abstract class NoticeViewModel2(
    noticeModelProvider: ConfigSource,
) : BaseViewModel() {

    val noticeModel: NoticeUiModel = noticeModelProvider.config
    abstract fun onActionClicked()
    abstract fun onNavigateUp()

    val isShouldShowBackInToolbar = noticeModel.shouldShowBackInToolbar

}
