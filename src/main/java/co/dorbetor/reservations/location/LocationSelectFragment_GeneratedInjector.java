package co.dorbetor.reservations.location;

/**
 * Entry point to allow field injection into a Dagger Hilt fragment.
 */
public interface LocationSelectFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields when the fragment attaches.
   */
  void injectLocationSelectFragment(LocationSelectFragment locationSelectFragment);
}
