package app.mapper;

import airport.model.AirportEntity;
import airport.model.CodeEntity;
import app.inventory.Airport;
import app.inventory.VisitOutcome;
import functional.Lists;
import database.ListMapper;

import java.util.List;

import javax.inject.Inject;

public class SegmentMapper {

    @Inject
    public SegmentMapper(){}

    /**
     * Inverse of stringToType; the strings must match there exactly, case included. An
     * Unrecognized type writes back its raw value, so "Bus" read in is written out as "Bus". Any
     * other subtype falls back to "Airport".
     */
    private String typeToString(VisitOutcome type) {
        if (type.equals(VisitOutcome.Allowed.INSTANCE)) {
            return "Airport";
        } else if (type.equals(VisitOutcome.Pending.INSTANCE)) {
            return "Ferry";
        } else if (type.equals(VisitOutcome.Expired.INSTANCE)) {
            return "Rail";
        } else if (type instanceof VisitOutcome.Unrecognized) {
            VisitOutcome.Unrecognized unrecognized = (VisitOutcome.Unrecognized) type;
            return unrecognized.getRawValue();
        } else {
            return "Airport";
        }
    }

    /**
     * Exact, case-sensitive match, so "rail" becomes Unrecognized("rail"). A null type string
     * makes the switch throw NullPointerException.
     */
    private VisitOutcome stringToType(String type) {
        switch(type) {
            case "Airport":
                return VisitOutcome.Allowed.INSTANCE;
            case "Ferry":
                return VisitOutcome.Pending.INSTANCE;
            case "Rail":
                return VisitOutcome.Expired.INSTANCE;
        }
        return new VisitOutcome.Unrecognized(type);
    }

    /**
     * Unlike the lounge, terminal and outlet mappers, this has no location-id check, so every
     * entity yields an airport.
     */
    public Airport toDomain(AirportEntity entity) {
        return Airport.newBuilder()
                .setLocationId(entity.getLocationId())
                .setIataCode(entity.getIataCode())
                .setType(stringToType(entity.getType()))
                .setDisplayName(entity.getDisplayName())
                .setDisplayCity(entity.getDisplayCity())
                .setDisplayCountry(entity.getDisplayCountry())
                .setSearchName(entity.getSearchName())
                .setSearchCountry(entity.getSearchCountry())
                .setSearchCity(entity.getSearchCity())
                .setLbCountryCode(entity.getLbCountryCode())
                .setIsoCountryCode(entity.getIsoCountryCode())
                .setLatitude(entity.getLatitude())
                .setLongitude(entity.getLongitude())
                .setHasActiveLounges(entity.isHasActiveLounges())
                .setHasOffers(entity.hasOffers())
                .setSummary(entity.getSummary())
                .setPageTitle(entity.getPageTitle())
                .setTravelInfo(entity.getTravelInfo())
                .setTransitInfo(entity.getTransitInfo())
                .setParkingInfo(entity.getParkingInfo())
                .setTravelTipInfo(entity.getTravelTipInfo())
                .setHeroImage(entity.getHeroImage())
                .setWifiInfo(entity.getWifiInfo())
                .setExpertItems(Lists.transform2(entity.getExpertItems(), CodeEntity::getCode))
                .setGrabCode(entity.getGrabCode())
                .setDorvoMex(entity.isDorvoMex())
                .build();
    }

    public AirportEntity toEntity(Airport airport) {
        final AirportEntity entity = new AirportEntity();
        // The search fields are read first so each can be null-checked before upper-casing. For
        // example, a search city of "Paris" is stored as "PARIS", and null stays null.
        // toUpperCase() uses the default locale.
        String searchName = airport.getSearchName();
        String searchCity = airport.getSearchCity();
        String countryName = airport.getSearchCountry();
        entity.setLocationId(airport.getLocationId());
        entity.setIataCode(airport.getIataCode());
        entity.setType(typeToString(airport.getType()));
        entity.setDisplayName(airport.getDisplayName());
        entity.setDisplayCity(airport.getDisplayCity());
        entity.setDisplayCountry(airport.getDisplayCountry());
        entity.setSearchName(searchName == null ? null : searchName.toUpperCase());
        entity.setSearchCity(searchCity == null ? null : searchCity.toUpperCase());
        entity.setSearchCountry(countryName == null ? null : countryName.toUpperCase());
        entity.setLbCountryCode(airport.getLbCountryCode());
        entity.setIsoCountryCode(airport.getIsoCountryCode());
        entity.setLatitude(airport.getLatitude());
        entity.setLongitude(airport.getLongitude());
        entity.setHasActiveLounges(airport.hasActiveLounges());
        entity.setHasOffers(airport.hasOffers());
        entity.setSummary(airport.getSummary());
        entity.setPageTitle(airport.getPageTitle());
        entity.setTravelInfo(airport.getTravelInfo());
        entity.setTransitInfo(airport.getTransitInfo());
        entity.setParkingInfo(airport.getParkingInfo());
        entity.setTravelTipInfo(airport.getTravelTipInfo());
        entity.setHeroImage(airport.getHeroImage());
        entity.setWifiInfo(airport.getWifiInfo());
        entity.setExpertItems(ListMapper.toRealmList(Lists.transform2(airport.getExpertItems(), CodeEntity::fromCode)));
        entity.setGrabCode(airport.getGrabCode());
        entity.setDorvoMex(airport.isDorvoMex());
        return entity;
    }

    /**
     * Maps every entity; no element is filtered out.
     */
    public List<Airport> toDomainList(List<AirportEntity> entities) {
        return Lists.transform2(entities, this::toDomain);
    }

    public List<AirportEntity> toEntityList(List<Airport> airports) {
        return Lists.transform2(airports, this::toEntity);
    }
}
