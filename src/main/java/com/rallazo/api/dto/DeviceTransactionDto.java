/*
 * Carries an offer code and a device id, which Gson serializes under "OfferCode" and "DeviceId".
 * Instances are made either through the setters or with the nested builder, which collects both
 * values and copies them into a new object on build. Equality and hashing cover both fields.
 */
package com.rallazo.api.dto;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class DeviceTransactionDto {

    @SerializedName("OfferCode")
    String offerCode;

    @SerializedName("DeviceId")
    String deviceId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain DeviceTransactionDto, even when the fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeviceTransactionDto that = (DeviceTransactionDto) o;
        return Objects.equals(offerCode, that.offerCode) && Objects.equals(deviceId, that.deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(offerCode, deviceId);
    }

    public static DeviceTransactionDtoBuilder builder() {
        return new DeviceTransactionDtoBuilder();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    @Override
    public String toString() {
        return "DeviceTransactionDto(offerCode=" + offerCode + ", deviceId=" + deviceId + ")";
    }

    public static class DeviceTransactionDtoBuilder {
        private String offerCode;
        private String deviceId;

        /**
         * Each call returns a fresh object, so one builder can produce several independent DTOs.
         * Any field that was never set stays null.
         */
        public DeviceTransactionDto build() {
            DeviceTransactionDto dto = new DeviceTransactionDto();
            dto.setOfferCode(offerCode);
            dto.setDeviceId(deviceId);
            return dto;
        }

        public DeviceTransactionDtoBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public DeviceTransactionDtoBuilder offerCode(String offerCode) {
            this.offerCode = offerCode;
            return this;
        }
    }
}
