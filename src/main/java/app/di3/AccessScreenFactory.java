/*
 * Supplies the PageElementSource that PageElementModule.providePageElements assembles from the
 * Application and six page-element factories and providers. The constructor only stores the module
 * and one Provider per dependency, so nothing is resolved until get() runs. get() asks each
 * Provider for an instance, in parameter order, and hands them to the static create, which calls
 * the module and rejects a null result. Callers that already hold the instances can call create
 * directly and skip the Providers.
 */
package app.di3;

import android.app.Application;

import app.inventory.ui.DefaultPageElementProvider;
import app.inventory.ui.MapLocationElementFactory;
import app.inventory.ui.NewFeatureElementFactory;
import app.inventory.ui.CybeliaPageElementProvider;
import app.inventory.ui.PageElementSource;
import app.inventory.ui.PreBookElementFactory;
import app.list.LoungeTitlePageElement.LoungeTitleFactory;

import javax.inject.Provider;

public final class AccessScreenFactory implements Provider {
  private final PageElementModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<LoungeTitleFactory> loungeTitleFactoryProvider;
  private final Provider<MapLocationElementFactory> mapLocationElementFactoryProvider;
  private final Provider<PreBookElementFactory> preBookElementFactoryProvider;
  private final Provider<CybeliaPageElementProvider> cybeliaElementProviderProvider;
  private final Provider<NewFeatureElementFactory> newFeatureElementFactoryProvider;
  private final Provider<DefaultPageElementProvider> defaultElementProviderProvider;
  public AccessScreenFactory(PageElementModule module,
      Provider<Application> applicationProvider,
      Provider<LoungeTitleFactory> loungeTitleFactoryProvider,
      Provider<MapLocationElementFactory> mapLocationElementFactoryProvider,
      Provider<PreBookElementFactory> preBookElementFactoryProvider,
      Provider<CybeliaPageElementProvider> cybeliaElementProviderProvider,
      Provider<NewFeatureElementFactory> newFeatureElementFactoryProvider,
      Provider<DefaultPageElementProvider> defaultElementProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loungeTitleFactoryProvider = loungeTitleFactoryProvider;
    this.mapLocationElementFactoryProvider = mapLocationElementFactoryProvider;
    this.preBookElementFactoryProvider = preBookElementFactoryProvider;
    this.cybeliaElementProviderProvider = cybeliaElementProviderProvider;
    this.newFeatureElementFactoryProvider = newFeatureElementFactoryProvider;
    this.defaultElementProviderProvider = defaultElementProviderProvider;
  }
  /**
   * Resolves all seven Providers on every call, so a dependency without a scope on its own binding
   * is a fresh instance each time; this class caches nothing.
   */
  @Override
  public PageElementSource get() {
    return create(module, applicationProvider.get(), loungeTitleFactoryProvider.get(), mapLocationElementFactoryProvider.get(), preBookElementFactoryProvider.get(), cybeliaElementProviderProvider.get(), newFeatureElementFactoryProvider.get(), defaultElementProviderProvider.get());
  }
  public static PageElementSource create(PageElementModule module, Application application,
      LoungeTitleFactory loungeTitleFactory, MapLocationElementFactory mapLocationElementFactory,
      PreBookElementFactory preBookElementFactory, CybeliaPageElementProvider cybeliaElementProvider,
      NewFeatureElementFactory newFeatureElementFactory, DefaultPageElementProvider defaultElementProvider) {
    // checkNotNullFromProvides throws NullPointerException if providePageElements returns null, so
    // a null from the module fails here rather than where the source is later used.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePageElements(application, loungeTitleFactory, mapLocationElementFactory, preBookElementFactory, cybeliaElementProvider, newFeatureElementFactory, defaultElementProvider));
  }
}
