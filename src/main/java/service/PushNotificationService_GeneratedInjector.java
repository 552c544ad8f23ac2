/*
 * Declares the one method through which a PushNotificationService instance receives its injected
 * members.
 */
package service;

public interface PushNotificationService_GeneratedInjector {
    void injectPushNotificationService(PushNotificationService pushNotificationService);
}
