package app.mapper;

import app.booking.OfferSet;
import app.booking.OfferSetOffer;
import app.model.offer.OfferSetEntity;
import app.model.offer.OfferSetOfferEntity;
import io.realm.RealmList;

import javax.inject.Inject;

public class GroupMapper {

    @Inject
    public GroupMapper() {}

    public OfferSetEntity toDomain(OfferSet offerSet) {
        RealmList<OfferSetOfferEntity> offers = new RealmList<>();
        for (OfferSetOffer offer: offerSet.getOffers()) {
            OfferSetOfferEntity offerSetOfferEntity = new OfferSetOfferEntity();
            offerSetOfferEntity.setOfferActive(offer.isOfferActive());
            offerSetOfferEntity.setOfferId(offer.getOfferId());
            offers.add(offerSetOfferEntity);
        }
        OfferSetEntity domain = new OfferSetEntity();
        domain.setName(offerSet.getName());
        domain.setId(offerSet.getId());
        domain.setActive(offerSet.isActive());
        domain.setOfferSetOffers(offers);
        return domain;
    }
}
