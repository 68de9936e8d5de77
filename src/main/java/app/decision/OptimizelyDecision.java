/*
 * Holds the outcome of evaluating one flag for a user: variation key, enabled state, variables,
 * rule key, flag key, user context and reason messages. The constructor assigns all of them and
 * getters read them back. forFlagKey builds a disabled decision with no variation or rule, empty
 * variables and one message. equals and hashCode both cover all seven fields.
 */
package app.decision;

import com.optimizely.ab.OptimizelyUserContext;

import datafile.ConfigDocument;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OptimizelyDecision {
    private final String variationKey;
    private final boolean enabled;
    private final ConfigDocument variables;
    private final String ruleKey;
    private final String flagKey;
    private final OptimizelyUserContext userContext;
    /**
     * Not final, but only the constructor assigns it, and it stores the caller's list itself
     * rather than a copy.
     */
    private List<String> reasons;

    public OptimizelyDecision(
            String variationKey,
            boolean enabled,
            ConfigDocument variables,
            String ruleKey,
            String flagKey,
            OptimizelyUserContext userContext,
            List<String> reasons) {
        this.variationKey = variationKey;
        this.enabled = enabled;
        this.variables = variables;
        this.ruleKey = ruleKey;
        this.flagKey = flagKey;
        this.userContext = userContext;
        this.reasons = reasons;
    }

    /**
     * Arrays.asList gives a fixed-size one-element list, so adding to this decision's reasons
     * throws UnsupportedOperationException; a null message becomes a list holding null.
     */
    public static OptimizelyDecision forFlagKey(String flagKey, OptimizelyUserContext user, String decisionMessage) {
        return new OptimizelyDecision(null, false, new ConfigDocument(Collections.emptyMap()), null, flagKey, user, Arrays.asList(decisionMessage));
    }

    @Override
    public boolean equals(Object other) {
        boolean isSame = false;
        if (other != null && this.getClass() == other.getClass()) {
            if (other == this) {
                isSame = true;
            } else {
                OptimizelyDecision otherDecision = (OptimizelyDecision) other;
                // enabled is boxed to Boolean before equalsOrBothNull; reasons match only when
                // they hold the same strings in the same order.
                isSame = equalsOrBothNull(this.variationKey, otherDecision.getVariationKey()) && equalsOrBothNull(this.enabled, otherDecision.isEnabled()) && equalsOrBothNull(this.variables, otherDecision.getVariables()) && equalsOrBothNull(this.ruleKey, otherDecision.getRuleKey()) && equalsOrBothNull(this.flagKey, otherDecision.getFlagKey()) && equalsOrBothNull(this.userContext, otherDecision.getUserContext()) && equalsOrBothNull(this.reasons, otherDecision.getReasons());
            }
        }
        return isSame;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31; variationKey and ruleKey add 0 when null and enabled adds 1
        // or 0. Example: a null variationKey with enabled true gives 31*0+1 = 1 before variables
        // is folded in.
        int result = this.variationKey != null ? this.variationKey.hashCode() : 0;
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + this.variables.hashCode();
        result = 31 * result + (this.ruleKey != null ? this.ruleKey.hashCode() : 0);
        result = 31 * result + this.flagKey.hashCode();
        result = 31 * result + this.userContext.hashCode();
        result = 31 * result + this.reasons.hashCode();
        return result;
    }

    private static boolean equalsOrBothNull(Object first, Object second) {
        // The same reference, including both null, is true; otherwise a null first is false and a
        // non-null first decides through equals.
        return first == second || first != null && first.equals(second);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFlagKey() {
        return flagKey;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public OptimizelyUserContext getUserContext() {
        return userContext;
    }

    public ConfigDocument getVariables() {
        return variables;
    }

    public String getVariationKey() {
        return variationKey;
    }

    @Override
    public String toString() {
        return "OptimizelyDecision {variationKey='" + this.variationKey + "', enabled='" + this.enabled + "', variables='" + this.variables + "', ruleKey='" + this.ruleKey + "', flagKey='" + this.flagKey + "', userContext='" + this.userContext + "', enabled='" + this.enabled + "', reasons='" + this.reasons + "'}";
    }
}
