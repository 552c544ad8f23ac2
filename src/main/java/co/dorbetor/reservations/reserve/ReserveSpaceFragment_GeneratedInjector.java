package co.dorbetor.reservations.reserve;

/**
 * Entry point to allow field injection into a Dagger Hilt fragment.
 */
public interface ReserveSpaceFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields when the fragment attaches.
   */
  void injectReserveSpaceFragment(ReserveSpaceFragment reserveSpaceFragment);
}
