package experiments

/**
 * Not a data class, so two configs are equal only when they are the same instance.
 */
class ExperimentConfig constructor(
    /**
     * The key which identifies an experiment.
     */
    val experimentKey: String,

    /**
     * The default variation of the experiment.
     */
    val defaultVariation: String
)
