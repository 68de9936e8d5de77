/*
 * Converts offers between the stored entity and the domain Offer. Redemption instructions and
 * terms and conditions are stored as Realm lists of string wrapper entities and unwrapped on read.
 * The category is stored as a string: retailTypeOf parses it case-insensitively and stringOf
 * writes the canonical spelling, so "dining" read in is written back as "Dining". Images keep only
 * their URL, so any content description is lost on write and comes back empty on read. Extended
 * data goes to the injected mapper in either direction only when present.
 */
package app.mapper;

import airport.model.InventoryItemExtendedDataEntity;
import airport.model.RealmStringEntity;
import app.booking.Offer;
import app.inventory.InventoryItemExtendedData;
import app.inventory.SimpleImage;
import app.model.offer.OfferEntity;
import app.model.offer.OfferImageEntity;
import functional.Lists;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VenueMapper {

    private final InventoryItemExtendedDataEntity.InventoryItemExtendedDataMapper locationMapper;

    @Inject
    public VenueMapper(InventoryItemExtendedDataEntity.InventoryItemExtendedDataMapper locationMapper) {
        this.locationMapper = locationMapper;
    }

    /**
     * Compares the value case-insensitively against the eight known names in order; for example
     * "SPA" gives SPA. A null or unmatched value gives UNKNOWN, and so does the "Unknown" written
     * by stringOf.
     */
    private Offer.OfferCategory retailTypeOf(String raw) {
        if ("Retail".equalsIgnoreCase(raw))
            return Offer.OfferCategory.RETAIL;
        if ("Dining".equalsIgnoreCase(raw))
            return Offer.OfferCategory.DINING;
        if ("Spa".equalsIgnoreCase(raw))
            return Offer.OfferCategory.SPA;
        if ("Lounge".equalsIgnoreCase(raw))
            return Offer.OfferCategory.LOUNGE;
        if ("Eat".equalsIgnoreCase(raw))
            return Offer.OfferCategory.EAT;
        if ("Refresh".equalsIgnoreCase(raw))
            return Offer.OfferCategory.REFRESH;
        if ("Rest".equalsIgnoreCase(raw))
            return Offer.OfferCategory.REST;
        if ("Unwind".equalsIgnoreCase(raw))
            return Offer.OfferCategory.UNWIND;
        return Offer.OfferCategory.UNKNOWN;
    }

    public Offer toDomain(OfferEntity entity) {
        List<String> instructions = new ArrayList<>();
        List<RealmStringEntity> entityInstructions = entity.getRedemptionInstructions();
        // Copies each wrapper's string in stored order; terms and conditions are handled the same
        // way below.
        for (RealmStringEntity s: entityInstructions) {
            instructions.add(s.getRealmString());
        }
        List<String> termsAndConditions = new ArrayList<>();
        List<RealmStringEntity> entityTermsAndConditions = entity.getTermsAndConditions();
        for (RealmStringEntity t: entityTermsAndConditions) {
            termsAndConditions.add(t.getRealmString());
        }
        List<SimpleImage> images = new ArrayList<>();
        List<OfferImageEntity> entityImages = entity.getImages();
        for (OfferImageEntity image: entityImages) {
            // The stored image has no description, so each image gets an empty string.
            images.add(new SimpleImage(image.getUrl(), ""));
        }
        Offer.OfferBuilder offerBuilder = Offer.builder();
        InventoryItemExtendedDataEntity extendedDataEntity = entity.getExtendedData();
        // When the extended data is absent, the builder keeps its default.
        if (extendedDataEntity != null) {
            offerBuilder.setExtendedData(locationMapper.toDomain(extendedDataEntity));
        }
        return offerBuilder
                .setLastUnpublishedDate(entity.getLastUnpublishedDate())
                .setId(entity.getId())
                .setDiscountPercent(entity.getDiscountPercent())
                .setActive(entity.isActive())
                .setLongDescription(entity.getLongDescription())
                .setShortDescription(entity.getShortDescription())
                .setRedemptionInstructions(instructions)
                .setTermsAndConditions(termsAndConditions)
                .setImages(images)
                .setCategory(retailTypeOf(entity.getCategory()))
                .setType(entity.getType())
                .setStartDate(entity.getStartDate())
                .setEndDate(entity.getEndDate())
                .setLocationId(entity.getOutletLocationId())
                .setInventoryItemId(entity.getInventoryItemId())
                .setPoiId(entity.getPoiId())
                .build();
    }

    /**
     * Maps every entity; nothing is filtered out.
     */
    public List<Offer> toDomainList(List<OfferEntity> entities) {
        return Lists.transform2(entities, this::toDomain);
    }

    public OfferEntity toEntity(Offer offer) {
        // Wraps each string in a new RealmStringEntity, keeping the order.
        final RealmList<RealmStringEntity> instructions = new RealmList<>();
        for (String i: offer.getRedemptionInstructions()) {
            RealmStringEntity realmString = new RealmStringEntity();
            realmString.setRealmString(i);
            instructions.add(realmString);
        }
        RealmList<RealmStringEntity> t_and_c = new RealmList<>();
        for (String t: offer.getTermsAndConditions()) {
            RealmStringEntity realmString = new RealmStringEntity();
            realmString.setRealmString(t);
            t_and_c.add(realmString);
        }
        RealmList<OfferImageEntity> entityImages = new RealmList<>();
        for (SimpleImage image: offer.getImages()) {
            // Only the URL is stored; the image's content description is not written.
            OfferImageEntity oie = new OfferImageEntity();
            oie.setUrl(image.getUrl());
            entityImages.add(oie);
        }
        final OfferEntity entity = new OfferEntity();
        entity.setActive(offer.isActive());
        entity.setLastUnpublishedDate(offer.getLastUnpublishedDate());
        entity.setId(offer.getId());
        entity.setDiscountPercent(offer.getDiscountPercent());
        entity.setLongDescription(offer.getLongDescription());
        entity.setShortDescription(offer.getShortDescription());
        entity.setRedemptionInstructions(instructions);
        entity.setTermsAndConditions(t_and_c);
        entity.setType(offer.getType());
        entity.setImages(entityImages);
        entity.setCategory(stringOf(offer));
        entity.setStartDate(offer.getStartDate());
        entity.setEndDate(offer.getEndDate());
        entity.setLocationId(offer.getLocationId());
        entity.setInventoryItemId(offer.getInventoryItemId());
        entity.setPoiId(offer.getPoiId());
        InventoryItemExtendedData extendedData = offer.getExtendedData();
        if (extendedData != null) {
            entity.setExtendedData(locationMapper.toEntity(extendedData));
        }
        return entity;
    }

    public List<OfferEntity> toEntityList(List<Offer> offers) {
        return Lists.transform2(offers, this::toEntity);
    }

    /**
     * Inverse of retailTypeOf for the eight named categories. UNKNOWN maps to "Unknown", which
     * retailTypeOf reads back as UNKNOWN. A null category makes the switch throw
     * NullPointerException.
     */
    private String stringOf(Offer offer) {
        switch(offer.getCategory()) {
            case RETAIL:
                return "Retail";
            case SPA:
                return "Spa";
            case DINING:
                return "Dining";
            case LOUNGE:
                return "Lounge";
            case EAT:
                return "Eat";
            case REFRESH:
                return "Refresh";
            case REST:
                return "Rest";
            case UNWIND:
                return "Unwind";
            case UNKNOWN:
            default:
                return "Unknown";
        }
    }
}
