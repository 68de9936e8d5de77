package content;

import api.service2.MerchantApi;
import app.home2.HomePageRepositoryImpl;
import dagger.Binds;
import dagger.Module;

/**
 * The content repositories that FeatureSubcomponent's view models need: a location's travel hub
 * (ContentApi.getHome) for the promoted-locations screen.
 */
@Module
public abstract class ContentModule {

    @Binds
    abstract MerchantApi bindMerchantApi(HomePageRepositoryImpl repository);
}
