/*
 * Implements the worker's assisted factory by forwarding each create() call to
 * NotificationTokenSyncWorker_Factory, which adds the injected dependencies to the supplied
 * Context and WorkerParameters.
 */
package co.dorbetor.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationTokenSyncWorker_AssistedFactory_Impl implements NotificationTokenSyncWorker_AssistedFactory {
  private final NotificationTokenSyncWorker_Factory delegateFactory;

  NotificationTokenSyncWorker_AssistedFactory_Impl(
      NotificationTokenSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationTokenSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps a single implementation instance in a provider that returns that same instance from
   * every get(), so all callers share one factory.
   */
  public static Provider<NotificationTokenSyncWorker_AssistedFactory> create(
      NotificationTokenSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationTokenSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
