/*
 * Includes AskHrModule's bindings through Dagger and declares none of its own.
 */
package co.dorbetor.ask.inject;

@dagger.Module(
  includes = {
    AskHrModule.class
  }
)
public final class HiltWrapper_AskHrModule {
}
