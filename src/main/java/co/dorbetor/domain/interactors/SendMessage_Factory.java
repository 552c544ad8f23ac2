/*
 * Dagger factory that builds SendMessage from a MessagingSource and a Profile. get() fetches both
 * from their providers, source first, and newInstance passes them straight to the constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.messaging.MessagingSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessage_Factory implements Factory<SendMessage> {
  private final Provider<MessagingSource> sourceProvider;

  /**
   * The Profile is read from its provider at each get() call, so each SendMessage receives
   * whatever Profile the provider returns at that moment.
   */
  private final Provider<Profile> profileProvider;

  public SendMessage_Factory(Provider<MessagingSource> sourceProvider,
      Provider<Profile> profileProvider) {
    this.sourceProvider = sourceProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public SendMessage get() {
    return newInstance(sourceProvider.get(), profileProvider.get());
  }

  public static SendMessage_Factory create(Provider<MessagingSource> sourceProvider,
      Provider<Profile> profileProvider) {
    return new SendMessage_Factory(sourceProvider, profileProvider);
  }

  public static SendMessage newInstance(MessagingSource source, Profile profile) {
    return new SendMessage(source, profile);
  }
}
