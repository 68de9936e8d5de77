/*
 * Dagger Provider that wraps a GetContactUsUseCase into a ContactUsUseCase through
 * DataModule.provideHelpDataSource. get() resolves the use case on each call. The static factory
 * throws if the module returns null, so callers never receive null.
 */
package app.di3;

import dagger.internal.Preconditions;
import com.rallazo.app.ui.help.ContactUsUseCase;
import com.rallazo.app.ui.help.GetContactUsUseCase;

import javax.inject.Provider;

public final class HelpViewModelProvider implements Provider {
    private final DataModule module;
    private final Provider<GetContactUsUseCase> useCaseProvider;

    public HelpViewModelProvider(DataModule dataModule, Provider<GetContactUsUseCase> useCaseProvider) {
        this.module = dataModule;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        return provideHelpViewModel(this.module, this.useCaseProvider.get());
    }

    public static ContactUsUseCase provideHelpViewModel(DataModule dataModule, GetContactUsUseCase getContactUsUseCase) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideHelpDataSource(getContactUsUseCase));
    }
}
