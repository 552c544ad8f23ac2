/*
 * Wraps VaccineModule, so installing this module also brings in every VaccineModule binding.
 */
package co.dorbetor.vaccinations.inject;

@dagger.Module(
    includes = VaccineModule.class
)
public final class HiltWrapper_VaccineModule {
}
