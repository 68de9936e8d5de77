/*
 * Models one visit record as Gson reads it from JSON, with each field mapped to a capitalised key
 * by @SerializedName. Dates, codes, currency and review status stay raw strings, counts are ints
 * and the member fee is a double, so any parsing or formatting is left to callers. Values are
 * exposed only through getters. equals, hashCode and toString all cover the same thirteen fields.
 */
package com.rallazo.api.dto;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * To determine the data model for Visit History.
 */
public class VisitHistoryDto {

    @SerializedName("LoungeCode")
    private String loungeCode;

    /**
     * Kept as the raw JSON string; no date format is applied here.
     */
    @SerializedName("VisitDate")
    private String visitDate;

    /**
     * A primitive count defaults to 0 when its key is absent from the JSON, so a missing value
     * cannot be told apart from a real zero.
     */
    @SerializedName("TotalVisitors")
    private int totalVisitors;

    @SerializedName("TotalGuests")
    private int totalGuests;

    @SerializedName("VisitReference")
    private String visitReference;

    @SerializedName("VisitType")
    private String visitType;

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("NonMemberChargeCount")
    private int nonMemberChargeCount;

    @SerializedName("MemberChargeCount")
    private int memberChargeCount;

    @SerializedName("MemberChargeCurrency")
    private String memberChargeCurrency;

    /**
     * equals compares this fee with Double.compare rather than ==. As a result NaN equals NaN and
     * 0.0 differs from -0.0, which agrees with the boxed Double hash used in hashCode.
     */
    @SerializedName("MemberChargeFee")
    private double memberChargeFee;

    /**
     * When the key is absent from the JSON, this reads as false.
     */
    @SerializedName("MemberChargeDeclined")
    private boolean memberChargeDeclined;

    @SerializedName("LoungeReviewStatus")
    private String loungeReviewStatus;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VisitHistoryDto that = (VisitHistoryDto) o;
        // Primitive fields are checked before the strings. The string checks use Objects.equals,
        // so two null values count as equal.
        return totalVisitors == that.totalVisitors && totalGuests == that.totalGuests
                && nonMemberChargeCount == that.nonMemberChargeCount
                && memberChargeCount == that.memberChargeCount
                && Double.compare(that.memberChargeFee, memberChargeFee) == 0
                && memberChargeDeclined == that.memberChargeDeclined
                && Objects.equals(loungeCode, that.loungeCode) && Objects.equals(visitDate, that.visitDate)
                && Objects.equals(visitReference, that.visitReference) && Objects.equals(visitType, that.visitType)
                && Objects.equals(creationDate, that.creationDate)
                && Objects.equals(memberChargeCurrency, that.memberChargeCurrency)
                && Objects.equals(loungeReviewStatus, that.loungeReviewStatus);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal objects get equal hashes.
        // The primitives are boxed for the varargs call.
        return Objects.hash(loungeCode, visitDate, totalVisitors, totalGuests, visitReference, visitType,
                creationDate, nonMemberChargeCount, memberChargeCount, memberChargeCurrency, memberChargeFee,
                memberChargeDeclined, loungeReviewStatus);
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getLoungeCode() {
        return loungeCode;
    }

    public String getLoungeReviewStatus() {
        return loungeReviewStatus;
    }

    public int getMemberChargeCount() {
        return memberChargeCount;
    }

    public String getMemberChargeCurrency() {
        return memberChargeCurrency;
    }

    public double getMemberChargeFee() {
        return memberChargeFee;
    }

    public int getNonMemberChargeCount() {
        return nonMemberChargeCount;
    }

    public int getTotalGuests() {
        return totalGuests;
    }

    public int getTotalVisitors() {
        return totalVisitors;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitReference() {
        return visitReference;
    }

    public String getVisitType() {
        return visitType;
    }

    public boolean isMemberChargeDeclined() {
        return memberChargeDeclined;
    }

    @Override
    public String toString() {
        // Prints every field; string concatenation shows null values as "null".
        return "VisitHistoryDto(loungeCode=" + loungeCode + ", visitDate=" + visitDate + ", totalVisitors="
                + totalVisitors + ", totalGuests=" + totalGuests + ", visitReference=" + visitReference
                + ", visitType=" + visitType + ", creationDate=" + creationDate + ", nonMemberChargeCount="
                + nonMemberChargeCount + ", memberChargeCount=" + memberChargeCount + ", memberChargeCurrency="
                + memberChargeCurrency + ", memberChargeFee=" + memberChargeFee + ", memberChargeDeclined="
                + memberChargeDeclined + ", loungeReviewStatus=" + loungeReviewStatus + ")";
    }
}
