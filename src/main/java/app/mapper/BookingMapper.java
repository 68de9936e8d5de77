package app.mapper;

import airport.model.FacilityEntity;
import airport.model.ImageEntity;
import airport.model.InventoryItemExtendedDataEntity;
import airport.model.LoungeEntity;
import airport.model.PriceEntity;
import app.inventory.FacilitySet;
import app.inventory.InventoryItemExtendedData;
import app.inventory.ItemStatus;
import app.inventory.Lounge;
import app.inventory.SimpleImage;
import kotlin.collections.CollectionsKt;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Converts lounges between LoungeEntity and the domain Lounge. Prices and extended data are
 * delegated to the injected mappers.
 */
public class BookingMapper {
    private final PriceEntity.PriceEntityMapper seatMapper;
    private final InventoryItemExtendedDataEntity.InventoryItemExtendedDataMapper locationMapper;

    @Inject
    public BookingMapper(InventoryItemExtendedDataEntity.InventoryItemExtendedDataMapper locationMapper, PriceEntity.PriceEntityMapper seatMapper) {
        this.locationMapper = locationMapper;
        this.seatMapper = seatMapper;
    }

    /**
     * Inverse of stringToType. Hidden, Available, SoldOut, Expired and Pending each have their own
     * stored string. UnknownStatus writes back its raw value, so an unrecognised stored type
     * survives a read-and-write cycle. Any other status is stored as "Lounge".
     */
    private String typeToString(ItemStatus type) {
        if (type.equals(ItemStatus.Hidden.INSTANCE)) {
            return "Lounge";
        }else if (type.equals(ItemStatus.Available.INSTANCE)) {
            return "Eat";
        }else if (type.equals(ItemStatus.SoldOut.INSTANCE)) {
            return "Refresh";
        }else if (type.equals(ItemStatus.Expired.INSTANCE)) {
            return "Rest";
        }else if (type.equals(ItemStatus.Pending.INSTANCE)) {
            return "Unwind";
        }else if (type instanceof ItemStatus.UnknownStatus) {
            ItemStatus.UnknownStatus unknown = (ItemStatus.UnknownStatus) type;
            return unknown.getRawValue();
        }
        return "Lounge";
    }

    /**
     * The comparison is exact and case-sensitive, and anything else becomes UnknownStatus. A null
     * type throws NullPointerException in the switch.
     */
    private ItemStatus stringToType(String type) {
        switch (type) {
            case "Lounge":
                return ItemStatus.Hidden.INSTANCE;
            case "Eat":
                return ItemStatus.Available.INSTANCE;
            case "Refresh":
                return ItemStatus.SoldOut.INSTANCE;
            case "Rest":
                return ItemStatus.Expired.INSTANCE;
            case "Unwind":
                return ItemStatus.Pending.INSTANCE;
        }
        return new ItemStatus.UnknownStatus(type);
    }

    /**
     * Returns null when the entity has no port location id. The entity must have a non-null
     * facility, because every facility flag is read from it without a check.
     */
    public Lounge toDomain(LoungeEntity entity) {
        if (entity.getPortLocationId() == null) {
            return null;
        }
        List<SimpleImage> images = new ArrayList<>();
        for (ImageEntity image: entity.getImages()) {
            images.add(new SimpleImage(image.getUrl(), image.getAltText()));
        }
        FacilitySet facility = FacilitySet.builder()
                .setAirCon(entity.getFacility().getAircon())
                .setAlcohol(entity.getFacility().getAlcohol())
                .setCnn(entity.getFacility().getCnn())
                .setConference(entity.getFacility().getConf())
                .setDisabled(entity.getFacility().getDisable())
                .setDmc(entity.getFacility().getDmc())
                .setFax(entity.getFacility().getFax())
                .setFlightInfo(entity.getFacility().getFltInfo())
                .setInternet(entity.getFacility().getInternet())
                .setNews(entity.getFacility().getNewsMag())
                .setNoSmoking(entity.getFacility().getNoSmoke())
                .setNodmc(entity.getFacility().getNoDmc())
                .setShower(entity.getFacility().getShower())
                .setRefreshments(entity.getFacility().getRefresh())
                .setPhone(entity.getFacility().getTel())
                .setTv(entity.getFacility().getTv())
                .setWifi(entity.getFacility().getWifi())
                .build();
        Lounge.LoungeBuilder builder = Lounge.builder();
        InventoryItemExtendedDataEntity extended = entity.getExtendedDataEntity();
        // Extended data is optional. When it is missing, the builder is left without it rather
        // than given null.
        if (extended != null) {
            builder.setExtendedData(locationMapper.toDomain(extended));
        }
        RealmList<PriceEntity> prices = entity.getPrice();
        // A null or empty price list becomes an immutable empty list, and the price mapper is only
        // called when there is at least one price.
        List priceList = Collections.emptyList();
        if (prices != null && !prices.isEmpty()) {
            priceList = seatMapper.toDomainList(prices);
        }
        return builder
                .setCity(entity.getCity())
                .setLoungeCode(entity.getLoungeCode())
                .setPortLocationId(entity.getPortLocationId())
                .setAirportId(entity.getAirportId())
                .setAdditional(entity.getAdditional())
                .setTerminalId(entity.getTerminalId())
                .setConditions(entity.getConditions())
                .setLatitude(entity.getLatitude())
                .setLongitude(entity.getLongitude())
                .setDeleted(entity.isDeleted())
                .setLocation(entity.getLocation())
                .setName(entity.getName())
                .setOpeningHours(entity.getOpeningHours())
                .setFacilities(facility)
                .setImages(images)
                .setType(stringToType(entity.getType()))
                .setReady2Order(entity.getReady2Order())
                .setPrices(priceList)
                .setPoiId(entity.getPoiId())
                .setDisplayOrder(entity.getDisplayOrder())
                .build();
    }

    public List<Lounge> toDomainList(List<LoungeEntity> entities) {
        return CollectionsKt.map(entities, this::toDomain);
    }

    public List<LoungeEntity> toEntityList(List<Lounge> seats) {
        return CollectionsKt.map(seats, this::toEntity);
    }

    public LoungeEntity toEntity(Lounge lounge) {
        RealmList<ImageEntity> imageEntities = new RealmList<>();
        for (SimpleImage image: lounge.getImages()) {
            ImageEntity entity = new ImageEntity();
            entity.setUrl(image.getUrl());
            entity.setAltText(image.getContentDescription());
            imageEntities.add(entity);
        }
        // Prices are passed unchecked to the price mapper, so a null price list reaches that
        // mapper as null.
        RealmList<PriceEntity> priceEntities = seatMapper.toEntityList(lounge.getPrices());
        FacilityEntity facilityEntity = new FacilityEntity();
        FacilitySet facilities = lounge.getFacilities();
        facilityEntity.setAircon(facilities.isAirCon());
        facilityEntity.setAlcohol(facilities.isAlcohol());
        facilityEntity.setCnn(facilities.isCnn());
        facilityEntity.setConf(facilities.isConference());
        facilityEntity.setDisable(facilities.isDisabled());
        facilityEntity.setDmc(facilities.isDmc());
        facilityEntity.setFax(facilities.isFax());
        facilityEntity.setFltInfo(facilities.isFlightInfo());
        facilityEntity.setInternet(facilities.isInternet());
        facilityEntity.setNewsMag(facilities.isNews());
        facilityEntity.setNoSmoke(facilities.isNoSmoking());
        facilityEntity.setNoDmc(facilities.isNodmc());
        facilityEntity.setShower(facilities.isShower());
        facilityEntity.setRefresh(facilities.isRefreshments());
        facilityEntity.setTel(facilities.isPhone());
        facilityEntity.setTv(facilities.isTv());
        facilityEntity.setWifi(facilities.isWifi());
        final LoungeEntity entity = new LoungeEntity();
        entity.setPortLocationId(lounge.getPortLocationId());
        entity.setAirportId(lounge.getAirportId());
        entity.setCity(lounge.getCity());
        entity.setLoungeCode(lounge.getLoungeCode());
        entity.setName(lounge.getName());
        entity.setTerminalId(lounge.getTerminalId());
        entity.setLatitude(lounge.getLatitude());
        entity.setLongitude(lounge.getLongitude());
        entity.setImages(imageEntities);
        entity.setConditions(lounge.getConditions());
        entity.setLocation(lounge.getLocation());
        entity.setAdditional(lounge.getAdditional());
        entity.setFacility(facilityEntity);
        entity.setOpeningHours(lounge.getOpeningHours());
        entity.setType(typeToString(lounge.getType()));
        entity.setReady2Order(lounge.getReady2Order());
        entity.setPrice(priceEntities);
        entity.setPoiId(lounge.getPoiId());
        entity.setDisplayOrder(lounge.getDisplayOrder());
        InventoryItemExtendedData extendedData = lounge.getExtendedData();
        if (extendedData != null) {
            entity.setExtendedDataEntity(locationMapper.toEntity(extendedData));
        }
        return entity;
    }
}
