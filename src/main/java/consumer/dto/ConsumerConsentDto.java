package consumer.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import s7.a_2;
import s7.c_2;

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
     * May be null: buildConsentDto leaves it unset when marketing preferences are not shown.
     */
    @a_2
    @c_2("MarketingConsent")
    private MarketingConsentDto marketingConsent;

    @a_2
    @c_2("ProcessingForFulfilment")
    private FulfilmentConsentDto processingForFulfilment;

    /**
     * Reuses FulfilmentConsentDto with processingForFulfilment; null when profiling is not shown.
     */
    @a_2
    @c_2("ProfilingAndTracking")
    private FulfilmentConsentDto profilingAndTracking;


    @Getter
    public static class MarketingConsentDto {
        @a_2
        @c_2("Post")
        private boolean post;

        @a_2
        @c_2("Sms")
        private boolean sms;

        @a_2
        @c_2("Phone")
        private boolean phone;

        @a_2
        @c_2("Email")
        private boolean email;

        /**
         * Package-private constructor, so code outside consumer.dto can only build instances
         * through the generated builder.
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
        @a_2
        @c_2("Status")
        private boolean status;
    }
}
