/*
 * Declares the hook through which Hilt injects dependencies into a WorkIntentsCreateFragment.
 */
package co.dorbetor.ui.workintents.create;

public interface WorkIntentsCreateFragment_GeneratedInjector {
  void injectWorkIntentsCreateFragment(WorkIntentsCreateFragment workIntentsCreateFragment);
}
