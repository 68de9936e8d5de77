/*
 * Copies R.string ids for the account menu rows; the field names do not follow the resource names,
 * so the right-hand side decides which text each field gives.
 */
package app.resources4;

import com.rallazo3.R;

/**
 * String resources of the account menu rows, as R references.
 */
public final class StringIds {
    public static final int show_new_features = R.string.show_new_features;
    /**
     * The notice_message_b_title to notice_message_k_title fields each hold an account menu
     * string, not a notice message one; the letter in the name does not say which row.
     */
    public static final int notice_message_b_title = R.string.account_menu_profile_details;
    public static final int notice_message_c_title = R.string.account_menu_visit_history;
    public static final int notice_message_d_title = R.string.account_menu_biometrics;
    public static final int notice_message_e_title = R.string.account_menu_terms_of_use;
    public static final int notice_message_f_title = R.string.account_menu_conditions_of_use;
    public static final int notice_message_g_title = R.string.account_menu_new_design;
    public static final int notice_message_h_title = R.string.account_menu_privacy_policy;
    public static final int notice_message_i_title = R.string.account_menu_app_info;
    public static final int notice_message_j_title = R.string.account_menu_marketing_preferences;
    /**
     * This field's text is the log-out row's label.
     */
    public static final int notice_message_k_title = R.string.account_menu_log_out;

    /**
     * Holder of static fields only; the private constructor prevents instances.
     */
    private StringIds() {
    }
}
