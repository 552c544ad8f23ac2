/*
 * Declares the hook through which Hilt injects dependencies into LinkActivity.
 */
package co.dorbetor.dorbetor.ui.link;

public interface LinkActivity_GeneratedInjector {
  void injectLinkActivity(LinkActivity linkActivity);
}
