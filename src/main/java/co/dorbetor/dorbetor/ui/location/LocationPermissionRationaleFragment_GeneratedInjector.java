/*
 * Declares the hook through which Hilt injects dependencies into
 * LocationPermissionRationaleFragment.
 */
package co.dorbetor.dorbetor.ui.location;

public interface LocationPermissionRationaleFragment_GeneratedInjector {
  void injectLocationPermissionRationaleFragment(
      LocationPermissionRationaleFragment locationPermissionRationaleFragment);
}
