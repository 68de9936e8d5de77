/*
 * Closed set of list entries that each resolve one string from resources when constructed and
 * serve it as the subtitle. The Context is used only in the constructors and not kept, so the text
 * is fixed for the entry's lifetime. Icon and title come from the base getters unless a variant
 * overrides them. Every variant therefore shows a null title. The only per-variant choices are
 * which string to load and whether the icon is dropped.
 */
package notice.model

import android.content.Context
import app.list.ActionPageElement
import app.resources4.IconIds
import app.resources4.StringIds

/**
 * Base values: the default icon, plus title and secondary icon fields that are never assigned, so
 * getTitle and getTitleRes always return null here. Subclasses supply their text through
 * getSubtitle.
 */
sealed class NoticeMessageModel : ActionPageElement() {

    private val iconRes: Int? = IconIds.icon
    private var titleRes: CharSequence? = null
    private var secondaryIconRes: Int? = null

    /**
     * Variants that declare their own iconRes must also override this, because the base field is
     * private and unaffected by theirs.
     */
    override fun getIconRes(): Int? {
        return this.iconRes
    }

    override fun getTitleRes(): Int? {
        return this.secondaryIconRes
    }

    override fun getTitle(): CharSequence? {
        return this.titleRes
    }
    /**
     * NewFeatures, Biometrics and NewDesign override getIconRes with a null field, so they show no icon. The other variants
     * keep the base IconIds.icon.
     */
    class NewFeatures(context: Context) : NoticeMessageModel() {

        /**
         * A separate private property, not an override of the base iconRes; it stays null because
         * nothing assigns it.
         */
        private var iconRes: Int? = null

        /**
         * Served through getSubtitle, so getTitle still returns the base null despite the field's
         * name.
         */
        private val titleRes: CharSequence = context.getString(StringIds.show_new_features)

        override fun getIconRes(): Int? {
            return iconRes
        }

        override fun getSubtitle(): CharSequence {
            return titleRes
        }
    }

    /**
     * Overrides only getSubtitle and keeps the base icon; the same holds for VisitHistory,
     * GeneralLeading, GeneralMiddle, GeneralTrailing, ProfileStatus, MemberTrailing and
     * MemberFooter.
     */
    class MemberLeading(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_b_title)

        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    class VisitHistory(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_c_title)

        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    class Biometrics(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_d_title)

        private var iconRes: Int? = null

        override fun getSubtitle(): CharSequence {
            return titleIds
        }

        override fun getIconRes(): Int? {
            return iconRes
        }

    }

    class GeneralLeading(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_e_title)

        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    class GeneralMiddle(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_f_title)

        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    /**
     * Same shape as Biometrics: a subtitle string plus a never-assigned icon field that makes
     * getIconRes return null.
     */
    class NewDesign(context: Context) : NoticeMessageModel() {
        private val titleIds: CharSequence = context.getString(StringIds.notice_message_g_title)

        private var iconRes: Int? = null

        override fun getSubtitle(): CharSequence {
            return titleIds
        }

        override fun getIconRes(): Int? {
            return iconRes
        }

    }

    class GeneralTrailing(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_h_title)
        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    class ProfileStatus(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_i_title)
        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    class MemberTrailing(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_j_title)
        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }

    /**
     * Like the other variants, its string is read eagerly, so construction needs a Context that
     * can resolve resources.
     */
    class MemberFooter(context: Context) : NoticeMessageModel() {

        private var titleIds: CharSequence = context.getString(StringIds.notice_message_k_title)
        override fun getSubtitle(): CharSequence {
            return titleIds
        }
    }
}
