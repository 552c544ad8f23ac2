/*
 * A Dagger module with no bindings of its own; it brings StoreModule's bindings in through
 * includes.
 */
package co.dorbetor.data.inject;

@dagger.Module(
    includes = StoreModule.class
)
public final class HiltWrapper_StoreModule {
}
