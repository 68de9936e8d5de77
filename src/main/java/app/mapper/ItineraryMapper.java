package app.mapper;

import airport.model.FlightTime;
import airport.model.Tip;
import airport.model.TerminalEntity;
import app.inventory.Terminal;
import kotlin.collections.CollectionsKt;
import functional.Lists;
import database.ListMapper;

import java.util.List;

import javax.inject.Inject;

public class ItineraryMapper {
    @Inject
    public ItineraryMapper() {
    }

    /**
     * Null here marks the entity as unusable; callers of this single-item method must handle it.
     */
    public Terminal toDomain(TerminalEntity entity) {
        if (entity.getPortLocationId() == null) {
            return null;
        }
        // The times are read into locals so a missing one can stay null instead of being converted
        // to a DTO.
        FlightTime entityArrival = entity.getArrival();
        FlightTime entityDeparture = entity.getDeparture();
        return Terminal.newBuilder()
                .setAirportCode(entity.getAirportCode())
                .setTerminalId(entity.getTerminalId())
                .setPortLocationId(entity.getPortLocationId())
                .setName(entity.getName())
                .setTerminalCode(entity.getTerminalCode())
                .setHasActiveLounges(entity.hasActiveLounges())
                .setHasOffers(entity.hasOffers())
                .setHeroImage(entity.getHeroImage())
                .setTips(Lists.transform2(entity.getTips(), Tip::getText))
                .setArrival(entityArrival != null ? entityArrival.toDto() : null)
                .setDeparture(entityDeparture != null ? entityDeparture.toDto() : null)
                .setGrabCode(entity.getGrabCode())
                .build();
    }

    /**
     * Items that return null are removed, so the list may shrink.
     */
    public List<Terminal> toDomainList(List<TerminalEntity> entities) {
        return CollectionsKt.mapNotNull(entities, this::toDomain);
    }

    public TerminalEntity toEntity(Terminal terminal) {
        TerminalEntity entity = new TerminalEntity();
        entity.setAirportCode(terminal.getAirportCode());
        entity.setName(terminal.getName());
        entity.setTerminalCode(terminal.getTerminalCode());
        entity.setTerminalId(terminal.getTerminalId());
        entity.setPortLocationId(terminal.getPortLocationId());
        entity.setHasActiveLounges(terminal.hasActiveLounges());
        entity.setHasOffers(terminal.hasOffers());
        entity.setHeroImage(terminal.getHeroImage());
        entity.setTips(ListMapper.toRealmList(Lists.transform2(terminal.getTips(), Tip::new)));
        entity.setArrival(FlightTime.fromDto(terminal.getArrival()));
        entity.setDeparture(FlightTime.fromDto(terminal.getDeparture()));
        entity.setGrabCode(terminal.getGrabCode());
        return entity;
    }

    public List<TerminalEntity> toEntityList(List<Terminal> terminals) {
        return CollectionsKt.map(terminals, this::toEntity);
    }
}
