/*
 * Single-method contract for injecting a CTGApp instance; SingletonC extends it.
 */
package co.dorbetor.dorbetor;

public interface CTGApp_GeneratedInjector {
  void injectCTGApp(CTGApp ctgApp);
}
