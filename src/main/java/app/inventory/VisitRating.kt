/*
 * Models a visit's rating state as one of three cases: no rating at all, not yet rated with a
 * visit reference, or previously rated with a reference and an optional overall satisfaction.
 */
package app.inventory

import app.review.Rating

sealed class VisitRating {
    /**
     * A single shared object, so every no-rating value is the same instance.
     */
    object VisitNoRating: VisitRating()

    class VisitNotRated(val visitReference: String): VisitRating() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check is per class, so a VisitNotRated and a VisitPreviouslyRated with the same
            // reference are never equal.
            if (other !is VisitNotRated) return false

            if (visitReference != other.visitReference) return false

            return true
        }

        override fun hashCode(): Int {
            return visitReference.hashCode()
        }

        override fun toString(): String {
            return "VisitNotRated(visitReference=$visitReference)"
        }
    }
    class VisitPreviouslyRated(
            val visitReference: String,
            val overallSatisfaction: Rating?,
    ): VisitRating() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisitPreviouslyRated) return false

            if (visitReference != other.visitReference) return false
            if (overallSatisfaction != other.overallSatisfaction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = visitReference.hashCode()
            // A null satisfaction hashes as 0.
            result = 31 * result + (overallSatisfaction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VisitPreviouslyRated(visitReference=$visitReference, overallSatisfaction=$overallSatisfaction)"
        }
    }

}
