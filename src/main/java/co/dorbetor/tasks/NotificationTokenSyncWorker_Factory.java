/*
 * Constructs NotificationTokenSyncWorker by combining the Context and WorkerParameters passed in
 * at creation time with a DataProcessor and a ProfileService taken from providers.
 */
package co.dorbetor.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.domain.api.ProfileService;

import javax.inject.Provider;

public final class NotificationTokenSyncWorker_Factory {
  private final Provider<DataProcessor> processorProvider;

  private final Provider<ProfileService> apiProvider;

  public NotificationTokenSyncWorker_Factory(Provider<DataProcessor> processorProvider,
      Provider<ProfileService> apiProvider) {
    this.processorProvider = processorProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Fetches both providers on each call, so every worker gets the dependencies as they resolve at
   * that moment, while the context and params come only from the caller.
   */
  public NotificationTokenSyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, processorProvider.get(), apiProvider.get());
  }

  public static NotificationTokenSyncWorker_Factory create(
      Provider<DataProcessor> processorProvider, Provider<ProfileService> apiProvider) {
    return new NotificationTokenSyncWorker_Factory(processorProvider, apiProvider);
  }

  /**
   * Builds a worker directly from all four arguments when they are already at hand, without going
   * through the providers.
   */
  public static NotificationTokenSyncWorker newInstance(Context context, WorkerParameters params,
      DataProcessor processor, ProfileService api) {
    return new NotificationTokenSyncWorker(context, params, processor, api);
  }
}
