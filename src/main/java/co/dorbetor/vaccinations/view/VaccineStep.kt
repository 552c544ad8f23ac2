/*
 * An empty sealed base type whose subclasses a when can check for exhaustiveness.
 */
package co.dorbetor.vaccinations.view

sealed class VaccineStep
