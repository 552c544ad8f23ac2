/*
 * Dependency component that gives callers a ReportingRepository for reporting data.
 */
package co.dorbetor.illness.di

import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.data.repositories.ReportingRepository

interface ReportingComponent : Component {
    val repository: ReportingRepository
}
