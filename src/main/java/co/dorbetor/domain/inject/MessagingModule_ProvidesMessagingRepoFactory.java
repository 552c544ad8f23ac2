/*
 * Builds a MessagingRepository for Dagger from a SavedStateHandle, the Profile, a MessagingSource,
 * four String values and a MessageableType. get() resolves all eight providers and passes them by
 * position to providesMessagingRepo. That method forwards them to MessagingModule.INSTANCE and
 * turns a null result into a NullPointerException.
 */
package co.dorbetor.domain.inject;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.messaging.MessageableType;
import co.dorbetor.data.repositories.messaging.MessagingRepository;
import co.dorbetor.data.repositories.messaging.MessagingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ProvidesMessagingRepoFactory implements Factory<MessagingRepository> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<MessagingSource> sourceProvider;

  /**
   * caseUid, personUid, personType and messageableUid all have the type Provider<String>, so the
   * compiler cannot catch two of them being swapped. Their order in the fields, the constructor,
   * create and providesMessagingRepo must stay the same.
   */
  private final Provider<String> caseUidProvider;

  private final Provider<String> personUidProvider;

  private final Provider<String> personTypeProvider;

  private final Provider<String> messageableUidProvider;

  private final Provider<MessageableType> messageableTypeProvider;

  public MessagingModule_ProvidesMessagingRepoFactory(
      Provider<SavedStateHandle> stateHandleProvider, Provider<Profile> profileProvider,
      Provider<MessagingSource> sourceProvider, Provider<String> caseUidProvider,
      Provider<String> personUidProvider, Provider<String> personTypeProvider,
      Provider<String> messageableUidProvider,
      Provider<MessageableType> messageableTypeProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.profileProvider = profileProvider;
    this.sourceProvider = sourceProvider;
    this.caseUidProvider = caseUidProvider;
    this.personUidProvider = personUidProvider;
    this.personTypeProvider = personTypeProvider;
    this.messageableUidProvider = messageableUidProvider;
    this.messageableTypeProvider = messageableTypeProvider;
  }

  @Override
  public MessagingRepository get() {
    // Each call resolves all eight providers again, so if a String value or the SavedStateHandle
    // changes between calls, the next repository is built from the new values.
    return providesMessagingRepo(stateHandleProvider.get(), profileProvider.get(), sourceProvider.get(), caseUidProvider.get(), personUidProvider.get(), personTypeProvider.get(), messageableUidProvider.get(), messageableTypeProvider.get());
  }

  public static MessagingModule_ProvidesMessagingRepoFactory create(
      Provider<SavedStateHandle> stateHandleProvider, Provider<Profile> profileProvider,
      Provider<MessagingSource> sourceProvider, Provider<String> caseUidProvider,
      Provider<String> personUidProvider, Provider<String> personTypeProvider,
      Provider<String> messageableUidProvider,
      Provider<MessageableType> messageableTypeProvider) {
    return new MessagingModule_ProvidesMessagingRepoFactory(stateHandleProvider, profileProvider, sourceProvider, caseUidProvider, personUidProvider, personTypeProvider, messageableUidProvider, messageableTypeProvider);
  }

  public static MessagingRepository providesMessagingRepo(SavedStateHandle stateHandle,
      Profile profile, MessagingSource source, String caseUid, String personUid,
      String personType, String messageableUid, MessageableType messageableType) {
    // Arguments are matched by position: caseUid, personUid, personType, messageableUid, then
    // messageableType, in the same order as the module method's parameters.
    return Preconditions.checkNotNullFromProvides(MessagingModule.INSTANCE.providesMessagingRepo(stateHandle, profile, source, caseUid, personUid, personType, messageableUid, messageableType));
  }
}
