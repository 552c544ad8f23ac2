/*
 * Dagger module whose only role is to include TestResultModule's bindings.
 */
package co.dorbetor.testresults.inject;

@dagger.Module(
    includes = {
        TestResultModule.class
    }
)
public final class HiltWrapper_TestResultModule {
}
