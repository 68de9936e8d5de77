package vouchers;

import dagger.Module;

/**
 * Declares no bindings yet: nothing that AppSubcomponent builds needs one from it.
 */
@Module
public abstract class VouchersViewModelModule {}
