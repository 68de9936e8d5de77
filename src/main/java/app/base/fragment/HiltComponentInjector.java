/*
 * Injection entry point that HiltBaseFragment uses to fill a CarouselFragment's members.
 */
package app.base.fragment;

public interface HiltComponentInjector {
    void inject(CarouselFragment carouselFragment);
}
