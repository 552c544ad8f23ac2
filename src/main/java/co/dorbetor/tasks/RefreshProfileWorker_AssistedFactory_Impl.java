/*
 * Forwards each create() call to RefreshProfileWorker_Factory, which pairs the caller's Context
 * and WorkerParameters with eight injected dependencies.
 */
package co.dorbetor.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RefreshProfileWorker_AssistedFactory_Impl implements RefreshProfileWorker_AssistedFactory {
  private final RefreshProfileWorker_Factory delegateFactory;

  RefreshProfileWorker_AssistedFactory_Impl(RefreshProfileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshProfileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Returns a provider that holds one implementation instance, so every get() yields that same
   * factory object.
   */
  public static Provider<RefreshProfileWorker_AssistedFactory> create(
      RefreshProfileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RefreshProfileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
