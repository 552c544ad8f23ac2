package co.dorbetor.announcements.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementReader_Factory implements Factory<AnnouncementReader> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> resetOnInitProvider;

  public AnnouncementReader_Factory(Provider<Context> contextProvider,
      Provider<Boolean> resetOnInitProvider) {
    this.contextProvider = contextProvider;
    this.resetOnInitProvider = resetOnInitProvider;
  }

  @Override
  public AnnouncementReader get() {
    // resetOnInitProvider.get() is unboxed here, so a provider that returns a null Boolean throws
    // NullPointerException before the reader is built.
    return newInstance(contextProvider.get(), resetOnInitProvider.get().booleanValue());
  }

  public static AnnouncementReader_Factory create(Provider<Context> contextProvider,
      Provider<Boolean> resetOnInitProvider) {
    return new AnnouncementReader_Factory(contextProvider, resetOnInitProvider);
  }

  /**
   * Builds a new reader on every call; this factory caches nothing.
   */
  public static AnnouncementReader newInstance(Context context, boolean resetOnInit) {
    return new AnnouncementReader(context, resetOnInit);
  }
}
