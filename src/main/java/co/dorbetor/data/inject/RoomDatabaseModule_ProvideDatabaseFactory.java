/*
 * Dagger factory for the database binding: get pulls a Context from its provider and passes it to
 * the Kotlin module object, and a null from the module throws at once instead of reaching an
 * injection site.
 */
package co.dorbetor.data.inject;

import android.content.Context;

import co.dorbetor.data.CTGDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDatabaseModule_ProvideDatabaseFactory implements Factory<CTGDatabase> {
  private final Provider<Context> contextProvider;

  public RoomDatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CTGDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static RoomDatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new RoomDatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static CTGDatabase provideDatabase(Context context) {
    // Reached through INSTANCE because the module is declared as a Kotlin object.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideDatabase(context));
  }
}
