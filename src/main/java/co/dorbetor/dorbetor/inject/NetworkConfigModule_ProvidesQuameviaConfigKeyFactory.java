/*
 * Supplies the Quamevia config key string from
 * NetworkConfigModule.INSTANCE.providesQuameviaConfigKey and has no dependencies.
 */
package co.dorbetor.dorbetor.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkConfigModule_ProvidesQuameviaConfigKeyFactory implements Factory<String> {
    @Override
    public String get() {
        return providesQuameviaConfigKey();
    }

    public static NetworkConfigModule_ProvidesQuameviaConfigKeyFactory create() {
        // All callers share the single instance that InstanceHolder creates on first access, which
        // the JVM initializes once.
        return InstanceHolder.INSTANCE;
    }

    public static String providesQuameviaConfigKey() {
        // A null from the module raises NullPointerException rather than returning a missing key.
        return Preconditions.checkNotNullFromProvides(NetworkConfigModule.INSTANCE.providesQuameviaConfigKey());
    }

    private static final class InstanceHolder {
        private static final NetworkConfigModule_ProvidesQuameviaConfigKeyFactory INSTANCE = new NetworkConfigModule_ProvidesQuameviaConfigKeyFactory();
    }
}
