/*
 * Implements Dagger's MembersInjector for PushNotificationService: injectMembers asks the held
 * provider for a ProfileTasks and hands it to injectTasks, which writes it into the service's
 * tasks field.
 */
package service;

import co.dorbetor.base.actions.ProfileTasks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
    private final Provider<ProfileTasks> tasksProvider;

    public PushNotificationService_MembersInjector(Provider<ProfileTasks> provider) {
        this.tasksProvider = provider;
    }

    public static MembersInjector<PushNotificationService> create(Provider<ProfileTasks> provider) {
        return new PushNotificationService_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PushNotificationService pushNotificationService) {
        // The provider's get is called again on each injection.
        injectTasks(pushNotificationService, this.tasksProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance.
     */
    public static void injectTasks(PushNotificationService pushNotificationService, ProfileTasks profileTasks) {
        pushNotificationService.tasks = profileTasks;
    }
}
