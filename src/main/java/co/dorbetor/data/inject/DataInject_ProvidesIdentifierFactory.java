/*
 * Supplies an IdentityGenerator built from an Android Context. get resolves the context provider,
 * calls DataInject.providesIdentifier, and rejects a null result.
 */
package co.dorbetor.data.inject;

import android.content.Context;

import co.dorbetor.data.identity.IdentityGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataInject_ProvidesIdentifierFactory implements Factory<IdentityGenerator> {
  private final Provider<Context> contextProvider;

  public DataInject_ProvidesIdentifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentityGenerator get() {
    // The Context is fetched from its provider at this point, not when the factory is created.
    return providesIdentifier(contextProvider.get());
  }

  public static DataInject_ProvidesIdentifierFactory create(Provider<Context> contextProvider) {
    return new DataInject_ProvidesIdentifierFactory(contextProvider);
  }

  public static IdentityGenerator providesIdentifier(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataInject.INSTANCE.providesIdentifier(context));
  }
}
