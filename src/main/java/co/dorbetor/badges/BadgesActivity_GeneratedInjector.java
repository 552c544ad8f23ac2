/*
 * Declares one method that accepts a BadgesActivity for member injection.
 */
package co.dorbetor.badges;

public interface BadgesActivity_GeneratedInjector {
  void injectBadgesActivity(BadgesActivity badgesActivity);
}
