/*
 * Closed set of three checkable list entries whose only state is the checked flag handed to
 * CheckablePageElement.
 */
package notice.model

import app.list.CheckablePageElement

sealed class NoticeActionModel(checked: Boolean) : CheckablePageElement(checked) {
    class NewFeaturesState(checked: Boolean) : NoticeActionModel(checked)
    class BiometricsState(checked: Boolean) : NoticeActionModel(checked)
    class NewDesignState(checked: Boolean) : NoticeActionModel(checked)
}
