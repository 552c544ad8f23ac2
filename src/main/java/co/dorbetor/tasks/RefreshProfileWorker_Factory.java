/*
 * Constructs RefreshProfileWorker by joining the caller's Context and WorkerParameters with eight
 * dependencies held as providers. create() and the constructor only store those providers, and
 * nothing is resolved until get() runs. get() then resolves every provider and hands the results
 * to newInstance in a fixed order that must match the worker constructor's parameter order.
 */
package co.dorbetor.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import co.dorbetor.base.actions.ProfileTasks;
import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.base.location.GeofenceController;
import co.dorbetor.data.entities.ObservableLocation;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.DeviceManager;
import co.dorbetor.data.repositories.ProfileRepository;
import co.dorbetor.data.storage.ProfileRefreshStats;

import javax.inject.Provider;

public final class RefreshProfileWorker_Factory {
  /**
   * Resolved once per worker, so the Profile passed in is whatever this provider returns when the
   * worker is created, not when the factory was built.
   */
  private final Provider<Profile> profileProvider;

  private final Provider<ProfileRefreshStats> statsProvider;

  private final Provider<DataProcessor> processorProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  /**
   * Typed to ObservableLocation, so the bound provider must produce a controller with exactly that
   * type argument.
   */
  private final Provider<GeofenceController<ObservableLocation>> geofencesProvider;

  private final Provider<ProfileTasks> tasksProvider;

  public RefreshProfileWorker_Factory(Provider<Profile> profileProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<DataProcessor> processorProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<EventBus> busProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<GeofenceController<ObservableLocation>> geofencesProvider,
      Provider<ProfileTasks> tasksProvider) {
    this.profileProvider = profileProvider;
    this.statsProvider = statsProvider;
    this.processorProvider = processorProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.busProvider = busProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.geofencesProvider = geofencesProvider;
    this.tasksProvider = tasksProvider;
  }

  /**
   * Resolves all eight providers from left to right on each call, and if any of them throws, no
   * worker is built. Each successful call returns a new worker instance.
   */
  public RefreshProfileWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, profileProvider.get(), statsProvider.get(), processorProvider.get(), deviceManagerProvider.get(), busProvider.get(), profileRepoProvider.get(), geofencesProvider.get(), tasksProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, so anyone wiring this by hand must
   * keep that order.
   */
  public static RefreshProfileWorker_Factory create(Provider<Profile> profileProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<DataProcessor> processorProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<EventBus> busProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<GeofenceController<ObservableLocation>> geofencesProvider,
      Provider<ProfileTasks> tasksProvider) {
    return new RefreshProfileWorker_Factory(profileProvider, statsProvider, processorProvider, deviceManagerProvider, busProvider, profileRepoProvider, geofencesProvider, tasksProvider);
  }

  /**
   * Builds a worker directly from concrete values, bypassing the providers and any scoping they
   * apply.
   */
  public static RefreshProfileWorker newInstance(Context context, WorkerParameters params,
      Profile profile, ProfileRefreshStats stats, DataProcessor processor,
      DeviceManager deviceManager, EventBus bus, ProfileRepository profileRepo,
      GeofenceController<ObservableLocation> geofences, ProfileTasks tasks) {
    return new RefreshProfileWorker(context, params, profile, stats, processor, deviceManager, bus, profileRepo, geofences, tasks);
  }
}
