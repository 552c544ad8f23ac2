/*
 * Implements the VersionCheckWorker assisted factory by forwarding each create call to a
 * VersionCheckWorker_Factory. That factory fills in the injected dependencies around the context
 * and parameters passed in at call time.
 */
package co.dorbetor.dorbetor.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VersionCheckWorker_AssistedFactory_Impl implements VersionCheckWorker_AssistedFactory {
  private final VersionCheckWorker_Factory delegateFactory;

  VersionCheckWorker_AssistedFactory_Impl(VersionCheckWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VersionCheckWorker create(Context context, WorkerParameters parameters) {
    // The runtime context and parameters go straight through, and the delegate adds the dao and
    // processor.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<VersionCheckWorker_AssistedFactory> create(
      VersionCheckWorker_Factory delegateFactory) {
    // InstanceFactory wraps this one Impl, so every get() on the returned provider yields the same
    // object.
    return InstanceFactory.create(new VersionCheckWorker_AssistedFactory_Impl(delegateFactory));
  }
}
