/*
 * Tests MutableLoungeGroupsFactory.create, which receives lounges mapped to null plus a null
 * second argument and splits them into groups. It uses a real LoungeCarouselPageElementFactory
 * over the Robolectric application. Four lounges cover the cases: an entitled pay-as-you-go
 * lounge, an unentitled included one, one with no access, and one of another type. The test checks
 * the deluxe lists first. It then checks that takeGroupElements returns a type's premium page
 * followed by its carousel, and only once. Finally, buildGroupElements must return what is left.
 */
package app.di.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.carousel.CarouselPageFactory;
import app.carousel.LoungeCarouselPageElement;
import app.carousel.LoungeCarouselPageElementFactory;
import app.carousel.LoungePriceLabelFactory;
import app.carousel3.CarouselPageElement2;
import app.inventory.Balance;
import app.inventory.ItemStatus;
import app.inventory.Lounge;
import app.inventory.LoungeAccess;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How terminal details sorts a terminal's lounges into its deluxe pages and the carousels of each lounge type. */
@RunWith(RobolectricTestRunner.class)
public class MutableLoungeGroupsFactoryTest {

    /**
     * Name and code are the same, so each element can be identified by its code alone.
     */
    private static Lounge lounge(String code, ItemStatus type, LoungeAccess access) {
        return Lounge.builder().setLoungeCode(code).setName(code).setType(type).setInventoryDeluxeType(access).build();
    }

    /**
     * Every inspected element is cast to LoungeCarouselPageElement, so any other element type
     * fails the test with ClassCastException.
     */
    private static String code(Object element) {
        return ((LoungeCarouselPageElement) element).getModel().getLoungeCode();
    }

    @Test
    public void entitledLoungesGoToTheDeluxePageUnentitledToTheirTypesPremiumPageTheRestToTheTypesCarousel() {
        Application app = RuntimeEnvironment.getApplication();
        MutableLoungeGroupsFactory factory = new MutableLoungeGroupsFactory(app, new LoungeCarouselPageElementFactory(
                app, new CarouselPageFactory(app), new LoungePriceLabelFactory(app), false));
        // LinkedHashMap keeps insertion order, so the lounges reach the factory in a fixed order.
        Map<Lounge, Boolean> lounges = new LinkedHashMap<>();
        // An entitled pay-as-you-go lounge with a 30 GBP balance: the case for the deluxe included
        // list.
        lounges.put(lounge("PAYG", ItemStatus.Available.INSTANCE,
                new LoungeAccess.Entitled.EntitledPayAsYouGo(new Balance("30", "GBP"))), null);
        // Unentitled, with an included count of 2: this lounge lands on the Available type's
        // premium page.
        lounges.put(lounge("PREMIUM", ItemStatus.Available.INSTANCE, new LoungeAccess.Unentitled.UnentitledIncluded(2)), null);
        lounges.put(lounge("PLAIN", ItemStatus.Available.INSTANCE, null), null);
        // This is the only lounge of the Expired type, so it is left for buildGroupElements.
        lounges.put(lounge("EXPIRED", ItemStatus.Expired.INSTANCE, null), null);

        // No profile, no badge: a pay-as-you-go entitlement counts as included.
        MutableLoungeGroups groups = factory.create(lounges, null);
        // The deluxe elements hold only the entitled lounge. Because it is counted as included,
        // the pay-as-you-go list stays empty.
        assertEquals(1, groups.deluxeElements().size());
        assertEquals("PAYG", code(groups.getDeluxeIncludedInEntitlements().get(0)));
        assertTrue(groups.getDeluxePayAsYouGo().isEmpty());

        // The premium page comes before the type's carousel, which holds only the plain lounge.
        List<?> available = groups.takeGroupElements(ItemStatus.Available.INSTANCE);
        assertEquals(2, available.size());
        // The premium page's first item is the unentitled lounge.
        assertEquals("PREMIUM", code(((CarouselPageElement2) available.get(0)).getItems().get(0)));
        assertEquals(List.of("PLAIN"), ((CarouselPageElement2) available.get(1)).getItems().stream()
                .map(MutableLoungeGroupsFactoryTest::code).collect(Collectors.toList()));
        // A type placed once is not placed again among the remaining groups.
        assertTrue(groups.takeGroupElements(ItemStatus.Available.INSTANCE).isEmpty());
        // Once Available has been taken, the remaining groups hold only the Expired type's
        // carousel.
        List<CarouselPageElement2> rest = groups.buildGroupElements();
        assertEquals(1, rest.size());
        assertEquals("EXPIRED", code(rest.get(0).getItems().get(0)));
    }
}
