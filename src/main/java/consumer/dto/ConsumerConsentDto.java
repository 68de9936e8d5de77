/*
 * Consent block read from or written as JSON and built through Lombok builders. Marketing consent
 * holds four per-channel flags, and the other two sections each wrap a single Status flag in
 * FulfilmentConsentDto. Every field carries @Expose, so a Gson set to serialize exposed fields
 * only still writes it.
 */
package consumer.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * "ConsumerConsent": {
 *             "MarketingConsent": {
 * 	                  "Post": false,
 * 	                  "Sms": false,
 * 	                  "Phone": false,
 * 	                  "Email": true
 *             },
 * 	           "ProfilingAndTracking": {
 * 	                    "Status": true
 * 	           },
 * 	           "ProcessingForFulfilment": {
 * 	                    "Status": true
 * 	           }
 * }
 * </pre>
 */
@Getter
@Builder
public class ConsumerConsentDto {
    /**
     * Left null by UserCommunicationConsentDto when marketing preferences are not shown.
     */
    @Expose
    @SerializedName("MarketingConsent")
    private MarketingConsentDto marketingConsent;

    @Expose
    @SerializedName("ProcessingForFulfilment")
    private FulfilmentConsentDto processingForFulfilment;

    /**
     * Reuses the single-Status type of the fulfilment section.
     */
    @Expose
    @SerializedName("ProfilingAndTracking")
    private FulfilmentConsentDto profilingAndTracking;


    @Getter
    public static class MarketingConsentDto {
        @Expose
        @SerializedName("Post")
        private boolean post;

        @Expose
        @SerializedName("Sms")
        private boolean sms;

        @Expose
        @SerializedName("Phone")
        private boolean phone;

        @Expose
        @SerializedName("Email")
        private boolean email;

        /**
         * Lombok generates the builder from this package-private constructor, so code in other
         * packages goes through builder().
         */
        @Builder
        MarketingConsentDto(boolean post, boolean sms, boolean phone, boolean email) {
            this.post = post;
            this.sms = sms;
            this.phone = phone;
            this.email = email;
        }
    }

    @Getter
    @AllArgsConstructor
    public static class FulfilmentConsentDto {
        @Expose
        @SerializedName("Status")
        private boolean status;
    }
}
