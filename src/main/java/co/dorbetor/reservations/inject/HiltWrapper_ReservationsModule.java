package co.dorbetor.reservations.inject;

import dagger.Module;

/**
 * A utility class to help Dagger work with a Kotlin object module.
 */
@Module(includes = ReservationsModule.class)
public final class HiltWrapper_ReservationsModule {
}
