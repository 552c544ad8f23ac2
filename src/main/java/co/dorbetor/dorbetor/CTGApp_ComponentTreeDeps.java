/*
 * An empty final class with no members, state or behavior.
 */
package co.dorbetor.dorbetor;

public final class CTGApp_ComponentTreeDeps {
}
