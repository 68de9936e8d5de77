/*
 * Pairs a value of type T with the ReasonLog gathered for it; only the constructor assigns either
 * field.
 */
package app.decision;

public class DecisionResult<T> {

    private T value;
    private ReasonLog reasons;

    public DecisionResult(T value, ReasonLog reasons) {
        this.value = value;
        this.reasons = reasons;
    }

    public ReasonLog getReasons() {
        return reasons;
    }

    public T getValue() {
        return value;
    }
}
