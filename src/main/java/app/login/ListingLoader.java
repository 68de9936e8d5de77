package app.login;

import javax.inject.Inject;

import app.booking.Offer;
import app.booking.OfferOutlet;
import app.booking.Outlet;
import app.inventory.Airport;
import dp.q_2;
import np.l_2;
import outlet.OutletRepository;
import pn.p_2;
import pn.u_2;
import pn.y_2;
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

  	private final OutletRepository sourceResolver;

	@Inject
	public ListingLoader(SchedulerExecutor settings,
						 BenefitRepository repository,
						 OutletRepository sourceResolver) {
		this.settings = settings;
		this.sourceResolver = sourceResolver;
		this.repository = repository;
	}

	/**
	 * Looks up outlets for the given location ids, then pairs them with offers loaded by the ids
	 * those outlets list.
	 */
	public u_2<List<OfferOutlet>> loadByNumbers(String... numbers) {
      return sourceResolver.findByLocationIds(numbers)
			  .Y(outlets -> loadMatchedItems(outlets))
			  .P()
			  .I(settings.io())
			  .M(settings.io());
    }

	/**
	 * The set drops offer ids shared by several outlets, so each id is requested once. The list
	 * then follows HashSet order, not outlet order.
	 */
	private List<Integer> collectIds(List<Outlet> outlets) {
		Set<Integer> itemIds = new HashSet<>();
		for (Outlet outlet : outlets) {
			itemIds.addAll(outlet.getOfferIds());
		}
		return new ArrayList<>(itemIds);
	}

	/**
	 * Linear search for every id, so matching costs outlets × ids × offers. matchItems treats a
	 * null result as no match.
	 */
	private Offer findItem(Integer itemId, List<Offer> items) {
		return (Offer) q_2.Q(items, (l_2<Offer, Boolean>) item -> hasId(itemId, item));
	}

	/**
	 * Unboxes itemId, so the comparison is by value. A null itemId throws NullPointerException.
	 */
	private static Boolean hasId(Integer itemId, Offer item) {
		return item.getId() == itemId.intValue();
	}

	/**
	 * An outlet listing the same id twice yields two pairs. Ids with no loaded offer yield none.
	 */
	private List<OfferOutlet> matchItems(List<Outlet> outlets, List<Offer> items) {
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

	/**
	 * A null list returns an empty result without touching any repository. An empty list still
	 * goes through loadByNumbers with no ids.
	 */
	public u_2<List<OfferOutlet>> loadForAccounts(List<Airport> accounts) {
		if (accounts == null)
		{
			return u_2.w(Collections.<OfferOutlet>emptyList());
		}
		// One location id per account, in list order. toArray fills the presized array.
		final List terminalIds = q_2.b0(q_2.M(accounts), (l_2<Airport, String>) Airport::getLocationId);
		String[] ids = new String[terminalIds.size()];
		ids = (String[]) terminalIds.toArray(ids);
		return loadByNumbers(ids);
	}

	private y_2 loadMatchedItems(final List outlets) throws Exception {
		return fetchItemsByIds(outlets).x(items -> matchItems(outlets, items));
	}

	private u_2<List<Offer>> fetchItemsByIds(final List<Outlet> account) {
		// Ids are gathered across all outlets for a single findByIds call.
		return repository.findByIds(collectIds(account))
				.Q(p_2::c0)
				.M(Offer::isCurrentlyRedeemable)
				.M0();
	}
}
