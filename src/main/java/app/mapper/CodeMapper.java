/*
 * Converts offer tokens to and from their entity form. Each token carries only its id, so both
 * directions copy that one field. The list methods apply the single-item conversion to every
 * element in order.
 */
package app.mapper;

import app.offer.OfferToken;
import functional.Lists;

import java.util.List;

import javax.inject.Inject;

import offers.OfferTokenEntity;

public class CodeMapper {
    @Inject
    public CodeMapper() {
    }

    public OfferToken toDomain(OfferTokenEntity offerTokenEntity) {
        return new OfferToken(offerTokenEntity.getTokenId());
    }

    public List<OfferToken> toDomainList(List<OfferTokenEntity> offerTokenEntities) {
        return Lists.transform2(offerTokenEntities, this::toDomain);
    }

    public OfferTokenEntity toEntity(OfferToken offerToken) {
        OfferTokenEntity offerTokenEntity = new OfferTokenEntity();
        offerTokenEntity.setTokenId(offerToken.getTokenId());
        return offerTokenEntity;
    }

    public List<OfferTokenEntity> toEntityList(List<OfferToken> offerTokens) {
        return Lists.transform2(offerTokens, this::toEntity);
    }
}
