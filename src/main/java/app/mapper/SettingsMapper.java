package app.mapper;

import airport.model.RealmIntegerEntity;
import app.booking.Outlet;
import app.model.offer.OutletEntity;
import kotlin.collections.CollectionsKt;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Converts outlets between OutletEntity and the domain Outlet. Offer ids are stored as a list of
 * RealmIntegerEntity.
 */
public class SettingsMapper {
    @Inject
    public SettingsMapper() {
    }

    public List<Outlet> toDomainList(final List<OutletEntity> outletEntities) {
        return CollectionsKt.map(outletEntities, this::toDomain);
    }

    public Outlet toDomain(OutletEntity outletEntity) {
        if (outletEntity.getPortLocationId() == null) {
            return null;
        }
        final List<Integer> offerIds = new ArrayList<>();
        for (RealmIntegerEntity offer : outletEntity.getOffers()) {
            offerIds.add(offer.getValue());
        }
        return Outlet.newBuilder()
                .setId(outletEntity.getId())
                .setOpeningHours(outletEntity.getOpeningHours())
                .setOutletDirections(outletEntity.getDirections())
                .setTerminalId(outletEntity.getTerminalId())
                .setAirportCode(outletEntity.getAirportCode())
                .setOfferIds(offerIds)
                .setName(outletEntity.getName())
                .setActive(outletEntity.isActive())
                .setClosestGate(outletEntity.getClosestGate())
                .setPortLocationId(outletEntity.getPortLocationId())
                .build();
    }

    public List<OutletEntity> toEntityList(final List<Outlet> outlets) {
        return CollectionsKt.map(outlets, this::toEntity);
    }

    public OutletEntity toEntity(Outlet outlet) {
        final RealmList<RealmIntegerEntity> offerIds = new RealmList<>();
        // Each id is unboxed to int, so a null entry in the offer id list throws
        // NullPointerException.
        for (int offerId : outlet.getOfferIds()) {
            final RealmIntegerEntity offer = new RealmIntegerEntity(offerId);
            offerIds.add(offer);
        }
        OutletEntity outletDomain = new OutletEntity();
        outletDomain.setId(outlet.getId());
        outletDomain.setPortLocationId(outlet.getPortLocationId());
        outletDomain.setDirections(outlet.getOutletDirections());
        outletDomain.setOpeningHours(outlet.getOpeningHours());
        outletDomain.setTerminalId(outlet.getTerminalId());
        outletDomain.setAirportCode(outlet.getAirportCode());
        outletDomain.setName(outlet.getName());
        outletDomain.setOffers(offerIds);
        outletDomain.setActive(outlet.isActive());
        outletDomain.setClosestGate(outlet.getClosestGate());
        return outletDomain;
    }
}
