package experiments

/**
 * Tells which variation of an experiment the current user sees.
 */
interface VariantProvider {
    /**
     * The key of the user's variation, or the experiment's default variation when none applies.
     */
    fun resolveVariantKey(experiment: ExperimentConfig): String
}
