/*
 * Declares the entry point through which an AboutFragment receives its injected fields.
 */
package co.dorbetor.dorbetor.ui.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
