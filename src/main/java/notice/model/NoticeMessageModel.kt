package notice.model

import android.content.Context
import app.list.ActionPageElement
import app.resources4.IconIds
import app.resources4.StringIds

/**
 * Base values: the default icon, plus title and secondary icon fields that are never assigned, so
 * getTitle and getSecondaryIconRes always return null here. Subclasses supply their text through
 * getTitleRes.
 */
sealed class NoticeMessageModel : ActionPageElement() {

    private val iconRes: Int? = IconIds.icon
    private var titleRes: CharSequence? = null
    private var secondaryIconRes: Int? = null

    override fun getIconRes(): Int? {
        return this.iconRes
    }

    override fun getSecondaryIconRes(): Int? {
        return this.secondaryIconRes
    }

    override fun getTitle(): CharSequence? {
        return this.titleRes
    }
    /**
     * A, D and G override getIconRes with a null field, so they show no icon. The other variants
     * keep the base IconIds.icon.
     */
    class NoticeMessageA(context: Context) : NoticeMessageModel() {

        private var iconRes: Int? = null

        /**
         * Titles are resolved once from the given context at construction and are not refreshed
         * afterwards.
         */
        private val titleRes: CharSequence = context.getString(StringIds.show_new_features)

        override fun getIconRes(): Int? {
            return iconRes
        }

        override fun getTitleRes(): CharSequence {
            return titleRes
        }
    }

    class NoticeMessageB(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_b_title)

        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageC(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_c_title)

        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageD(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_d_title)

        private var iconRes: Int? = null

        override fun getTitleRes(): CharSequence {
            return titleIds
        }

        override fun getIconRes(): Int? {
            return iconRes
        }

    }

    class NoticeMessageE(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_e_title)

        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageF(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_f_title)

        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageG(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_g_title)

        private var iconRes: Int? = null

        override fun getTitleRes(): CharSequence {
            return titleIds
        }

        override fun getIconRes(): Int? {
            return iconRes
        }

    }

    class NoticeMessageH(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_h_title)
        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageI(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_i_title)
        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageJ(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_j_title)
        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }

    class NoticeMessageK(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_k_title)
        override fun getTitleRes(): CharSequence {
            return titleIds
        }
    }
}
