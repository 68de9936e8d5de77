/*
 * Five decision options; ConditionalReasonLog.create keeps full reasons for INCLUDE_REASONS.
 */
package app.decision;

public enum DecideOption {
    DISABLE_DECISION_EVENT,
    ENABLED_FLAGS_ONLY,
    IGNORE_USER_PROFILE_SERVICE,
    INCLUDE_REASONS, EXCLUDE_VARIABLES,
}
