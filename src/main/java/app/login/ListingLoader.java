/*
 * Pairs outlets with their currently redeemable offers. loadForAccounts turns Airport entries into
 * location-id codes for loadByNumbers. That method finds outlets by code in AccessRepository and
 * gathers their offer ids. It then fetches those offers from BenefitRepository, keeps only the
 * redeemable ones and emits one OfferOutlet per outlet–offer reference. The work runs on the io
 * scheduler.
 */
package app.login;

import javax.inject.Inject;

import app.booking.Offer;
import app.booking.OfferOutlet;
import app.booking.Outlet;
import app.inventory.Airport;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import repository.AccessRepository;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import repository.BenefitRepository;
import scheduler.SchedulerExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListingLoader {

	private final SchedulerExecutor settings;

	private final BenefitRepository repository;

  	private final AccessRepository sourceResolver;

	@Inject
	public ListingLoader(SchedulerExecutor settings,
						 BenefitRepository repository,
						 AccessRepository sourceResolver) {
		this.settings = settings;
		this.sourceResolver = sourceResolver;
		this.repository = repository;
	}

	public Single<List<OfferOutlet>> loadByNumbers(String... numbers) {
      // firstOrError keeps only the first outlet list matched and fails with
      // NoSuchElementException if findByCodes emits nothing.
      return sourceResolver.findByCodes(numbers)
			  .flatMapSingle(outlets -> loadMatchedItems(outlets))
			  .firstOrError()
			  .subscribeOn(settings.io())
			  .unsubscribeOn(settings.io());
    }

	private List<Integer> collectIds(List<Outlet> outlets) {
		// The set merges ids that several outlets share. For example, outlets listing [1,2] and
		// [2,3] request 1, 2 and 3 once each, in no guaranteed order.
		Set<Integer> itemIds = new HashSet<>();
		for (Outlet outlet : outlets) {
			itemIds.addAll(outlet.getOfferIds());
		}
		return new ArrayList<>(itemIds);
	}

	private Offer findItem(Integer itemId, List<Offer> items) {
		// Linear search returning the first offer with that id, or null when the offer was not
		// returned or was filtered out as not redeemable.
		return CollectionsKt.firstOrNull(items, (Function1<Offer, Boolean>) item -> hasId(itemId, item));
	}

	private static Boolean hasId(Integer itemId, Offer item) {
		// intValue unboxes the Integer, so ids are compared by value rather than by object
		// identity.
		return item.getId() == itemId.intValue();
	}

	private List<OfferOutlet> matchItems(List<Outlet> outlets, List<Offer> items) {
		// An offer referenced by two outlets yields two pairs, and an offer id repeated in one
		// outlet's list yields a duplicate pair.
		List<OfferOutlet> matched = new ArrayList<>();
		for (Outlet outlet : outlets) {
			for (Integer itemId : outlet.getOfferIds()) {
				Offer item = findItem(itemId, items);
				if (item != null) {
					matched.add(new OfferOutlet(item, outlet));
				}
			}
		}
		return matched;
	}

	public Single<List<OfferOutlet>> loadForAccounts(List<Airport> accounts) {
		if (accounts == null)
		{
			// A null list short-circuits to an empty result without touching either repository.
			return Single.just(Collections.<OfferOutlet>emptyList());
		}
		// Null Airport entries are dropped before mapping, so each remaining account adds one code
		// to the lookup.
		final List terminalIds = CollectionsKt.map(CollectionsKt.filterNotNull(accounts), (Function1<Airport, String>) Airport::getLocationId);
		String[] ids = new String[terminalIds.size()];
		ids = (String[]) terminalIds.toArray(ids);
		return loadByNumbers(ids);
	}

	private SingleSource loadMatchedItems(final List<Outlet> outlets) throws Exception {
		return fetchItemsByIds(outlets).map(items -> matchItems(outlets, items));
	}

	private Single<List<Offer>> fetchItemsByIds(final List<Outlet> account) {
		// toList gathers every emission until findByIds completes, so the matching step waits for
		// all offer batches.
		return repository.findByIds(collectIds(account))
				.flatMap(Observable::fromIterable)
				.filter(Offer::isCurrentlyRedeemable)
				.toList();
	}
}
