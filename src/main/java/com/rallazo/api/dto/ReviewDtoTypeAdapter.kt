/*
 * Serializes a ReviewDto into a JSON object with PascalCase keys, whose Questions array holds one
 * Code and Rating pair per answered question. Reading a review back is refused.
 */
package com.rallazo.api.dto

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ReviewDtoTypeAdapter : TypeAdapter<ReviewDto>() {
    override fun write(jsonWriter: JsonWriter, reviewDto: ReviewDto?) {
        // A null review writes nothing at all.
        if (reviewDto == null) return
        writeReview(jsonWriter, reviewDto)
    }

    /**
     * Only the write direction is implemented, so any attempt to parse a review throws.
     */
    override fun read(reader: JsonReader?): ReviewDto {
        throw UnsupportedOperationException("ReviewDto deserialization is not supported. See ReviewDto.kt")
    }

    private fun writeReview(jsonWriter: JsonWriter, reviewDto: ReviewDto) {
        jsonWriter.beginObject()
        jsonWriter.name("LoungeCode").value(reviewDto.loungeCode)
        jsonWriter.name("VisitDate").value(reviewDto.visitDate)
        jsonWriter.name("VisitReference").value(reviewDto.visitReference)
        // An empty comment leaves the CommentText key out entirely rather than sending an empty
        // string.
        if (reviewDto.commentText.length > 0) jsonWriter.name("CommentText").value(reviewDto.commentText)
        jsonWriter.name("Questions")
        jsonWriter.beginArray()
        for (q in reviewDto.questions) writeQuestionRating(jsonWriter, q)
        jsonWriter.endArray()
        jsonWriter.endObject()
    }

    private fun writeQuestionRating(jsonWriter: JsonWriter, q: QuestionRatingDto) {
        jsonWriter.beginObject()
        jsonWriter.name("Code").value(q.code)
        // The Int is widened to Long to match JsonWriter's numeric value overload.
        jsonWriter.name("Rating").value(q.rating.toLong())
        jsonWriter.endObject()
    }
}
