/*
 * Builds a ReservationRepository for injection from a Profile, an EmployerList, a
 * ReservationsSource and a SavedStateHandle, which it hands to ReservationsModule's
 * providesReserveRepo. create() stores the four providers, and get() reads them only when it runs,
 * so each get() resolves its inputs at that moment. The static providesReserveRepo lets a caller
 * that already holds the four values skip the providers.
 */
package co.dorbetor.reservations.inject;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.reservations.ReservationRepository;
import co.dorbetor.data.repositories.reservations.ReservationsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReservationsModule_ProvidesReserveRepoFactory implements Factory<ReservationRepository> {
  private final Provider<Profile> profileProvider;

  private final Provider<EmployerList> employersProvider;

  private final Provider<ReservationsSource> sourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReservationsModule_ProvidesReserveRepoFactory(Provider<Profile> profileProvider,
      Provider<EmployerList> employersProvider, Provider<ReservationsSource> sourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileProvider = profileProvider;
    this.employersProvider = employersProvider;
    this.sourceProvider = sourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReservationRepository get() {
    return providesReserveRepo(profileProvider.get(), employersProvider.get(), sourceProvider.get(), savedStateHandleProvider.get());
  }

  public static ReservationsModule_ProvidesReserveRepoFactory create(
      Provider<Profile> profileProvider, Provider<EmployerList> employersProvider,
      Provider<ReservationsSource> sourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReservationsModule_ProvidesReserveRepoFactory(profileProvider, employersProvider, sourceProvider, savedStateHandleProvider);
  }

  public static ReservationRepository providesReserveRepo(Profile profile, EmployerList employers,
      ReservationsSource source, SavedStateHandle savedStateHandle) {
    // The call goes through the module's single static INSTANCE. checkNotNullFromProvides throws
    // NullPointerException if the module returns null, so a missing repository fails here and not
    // at its first use.
    return Preconditions.checkNotNullFromProvides(ReservationsModule.INSTANCE.providesReserveRepo(profile, employers, source, savedStateHandle));
  }
}
