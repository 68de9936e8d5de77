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

/**
 * Converts terminals between the stored TerminalEntity and the domain Terminal. Tips travel as
 * plain text only: each Tip is reduced to its text on read and rebuilt from it on write.
 */
public class ItineraryMapper {
    @Inject
    public ItineraryMapper() {
    }

    public Terminal toDomain(TerminalEntity entity) {
        if (entity.readPortLocationId() == null) {
            return null;
        }
        FlightTime entityArrival = entity.readArrival();
        FlightTime entityDeparture = entity.readDeparture();
        // Arrival and departure are optional. A missing FlightTime stays null instead of being
        // converted.
        return Terminal.newBuilder()
                .setAirportCode(entity.readAirportCode())
                .setTerminalId(entity.readTerminalId())
                .setPortLocationId(entity.readPortLocationId())
                .setName(entity.readName())
                .setTerminalCode(entity.readTerminalCode())
                .setHasActiveLounges(entity.readHasActiveLounges())
                .setHasOffers(entity.readHasOffers())
                .setHeroImage(entity.readHeroImage())
                .setTips(Lists.transform2(entity.readTips(), Tip::readText))
                .setArrival(entityArrival != null ? entityArrival.toDto() : null)
                .setDeparture(entityDeparture != null ? entityDeparture.toDto() : null)
                .setGrabCode(entity.readGrabCode())
                .build();
    }

    public List<Terminal> toDomainList(List<TerminalEntity> entities) {
        return CollectionsKt.map(entities, this::toDomain);
    }

    public TerminalEntity toEntity(Terminal terminal) {
        TerminalEntity entity = new TerminalEntity();
        entity.assignAirportCode(terminal.getAirportCode());
        entity.assignName(terminal.getName());
        entity.assignTerminalCode(terminal.getTerminalCode());
        entity.assignTerminalId(terminal.getTerminalId());
        entity.assignPortLocationId(terminal.getPortLocationId());
        entity.assignHasActiveLounges(terminal.getHasActiveLounges());
        entity.assignHasOffers(terminal.getHasOffers());
        entity.assignHeroImage(terminal.getHeroImage());
        entity.assignTips(ListMapper.toRealmList(Lists.transform2(terminal.getTips(), Tip::new)));
        // Arrival and departure go to FlightTime.fromDto unchecked, so a null arrival or departure
        // reaches that call as null.
        entity.assignArrival(FlightTime.fromDto(terminal.getArrival()));
        entity.assignDeparture(FlightTime.fromDto(terminal.getDeparture()));
        entity.assignGrabCode(terminal.getGrabCode());
        return entity;
    }

    public List<TerminalEntity> toEntityList(List<Terminal> terminals) {
        return CollectionsKt.map(terminals, this::toEntity);
    }
}
