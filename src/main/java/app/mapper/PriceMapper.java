package app.mapper;

import app.offer.OfferCode;
import app.offer.OfferToken;
import functional.Lists;

import java.util.List;

import javax.inject.Inject;

import offers.OfferCodeEntity;

public class PriceMapper {
    @Inject
    public PriceMapper() {
    }

    public OfferCode toDomain(OfferCodeEntity entity) {
        // Arguments are positional and must follow the OfferCode constructor order.
        return new OfferCode(entity.getCode(),
                entity.getGeneratedTime(),
                entity.getOfferId(),
                entity.getOutletId(),
                entity.isSyncSuccessful(),
                new OfferToken(entity.getTokenId()),
                entity.getGuestsNumber());
    }

    public List<OfferCode> toDomainList(List<OfferCodeEntity> entities) {
        return Lists.transform2(entities, this::toDomain);
    }

    public OfferCodeEntity toEntity(OfferCode code) {
        OfferCodeEntity entity = new OfferCodeEntity();
        entity.setGeneratedTime(code.getGeneratedTime());
        entity.setCode(code.getCode());
        entity.setOfferId(code.getOfferId());
        entity.setOutletId(code.getOutletId());
        entity.setSyncSuccessful(code.isSyncSuccessful());
        entity.setTokenId(code.getToken().getTokenId());
        entity.setGuestsNumber(code.getGuestsNumber());
        return entity;
    }
}
