/*
 * Assembles ServerWorkIntentSource objects from seven providers: an organization service, a work
 * intents service, a network resolver, the Profile, dispatchers, and two String providers for an
 * organization uid and a viewer uid. get resolves every provider in constructor order and passes
 * the results to newInstance, which calls the constructor, so each call builds a new source.
 * create bundles the same seven providers into a factory.
 */
package co.dorbetor.domain.repositories.workintents;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.domain.api.OrganizationService;
import co.dorbetor.domain.api.WorkIntentsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerWorkIntentSource_Factory implements Factory<ServerWorkIntentSource> {
  private final Provider<OrganizationService> orgApiProvider;

  private final Provider<WorkIntentsService> apiProvider;

  private final Provider<NetworkResolver> networkProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * This field has the same type as viewerUidProvider, so the two can only be told apart by
   * position.
   */
  private final Provider<String> organizationUidProvider;

  private final Provider<String> viewerUidProvider;

  /**
   * organizationUidProvider and viewerUidProvider are both Provider<String>, so swapping them at a
   * call site still compiles but gives the source each uid in the other's place. Keep organization
   * before viewer.
   */
  public ServerWorkIntentSource_Factory(Provider<OrganizationService> orgApiProvider,
      Provider<WorkIntentsService> apiProvider, Provider<NetworkResolver> networkProvider,
      Provider<Profile> profileProvider, Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<String> organizationUidProvider, Provider<String> viewerUidProvider) {
    this.orgApiProvider = orgApiProvider;
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
    this.profileProvider = profileProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.organizationUidProvider = organizationUidProvider;
    this.viewerUidProvider = viewerUidProvider;
  }

  @Override
  public ServerWorkIntentSource get() {
    // The seven providers are queried one after another, and a null from either String provider is
    // passed on without any check.
    return newInstance(orgApiProvider.get(), apiProvider.get(), networkProvider.get(), profileProvider.get(), dispatchersProvider.get(), organizationUidProvider.get(), viewerUidProvider.get());
  }

  public static ServerWorkIntentSource_Factory create(Provider<OrganizationService> orgApiProvider,
      Provider<WorkIntentsService> apiProvider, Provider<NetworkResolver> networkProvider,
      Provider<Profile> profileProvider, Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<String> organizationUidProvider, Provider<String> viewerUidProvider) {
    return new ServerWorkIntentSource_Factory(orgApiProvider, apiProvider, networkProvider, profileProvider, dispatchersProvider, organizationUidProvider, viewerUidProvider);
  }

  /**
   * Here too organizationUid comes before viewerUid, matching the constructor's parameter order.
   */
  public static ServerWorkIntentSource newInstance(OrganizationService orgApi,
      WorkIntentsService api, NetworkResolver network, Profile profile,
      AppCoroutineDispatchers dispatchers, String organizationUid, String viewerUid) {
    return new ServerWorkIntentSource(orgApi, api, network, profile, dispatchers, organizationUid, viewerUid);
  }
}
