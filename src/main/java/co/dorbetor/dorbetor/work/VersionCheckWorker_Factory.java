/*
 * Builds VersionCheckWorker objects by combining two runtime arguments, the app context and
 * WorkerParameters, with an AppVersionDao and a DataProcessor taken from providers. It does not
 * implement Factory, because the context and parameters are known only when a worker is requested.
 * At that point the assisted factory Impl calls get(context, params).
 */
package co.dorbetor.dorbetor.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import co.dorbetor.data.daos.AppVersionDao;
import co.dorbetor.data.persistence.DataProcessor;

import javax.inject.Provider;

public final class VersionCheckWorker_Factory {
  private final Provider<AppVersionDao> versionProvider;

  private final Provider<DataProcessor> processorProvider;

  public VersionCheckWorker_Factory(Provider<AppVersionDao> versionProvider,
      Provider<DataProcessor> processorProvider) {
    this.versionProvider = versionProvider;
    this.processorProvider = processorProvider;
  }

  public VersionCheckWorker get(Context appContext, WorkerParameters params) {
    // The dao and processor are fetched at the moment the worker is built, once per call.
    return newInstance(appContext, params, versionProvider.get(), processorProvider.get());
  }

  public static VersionCheckWorker_Factory create(Provider<AppVersionDao> versionProvider,
      Provider<DataProcessor> processorProvider) {
    return new VersionCheckWorker_Factory(versionProvider, processorProvider);
  }

  /**
   * Constructs the worker from values the caller has already resolved, without any provider.
   */
  public static VersionCheckWorker newInstance(Context appContext, WorkerParameters params,
      AppVersionDao versionDao, DataProcessor processor) {
    return new VersionCheckWorker(appContext, params, versionDao, processor);
  }
}
