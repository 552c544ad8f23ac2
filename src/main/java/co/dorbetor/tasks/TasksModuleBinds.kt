/*
 * Dagger module that binds ProfileTasksImpl to both AwaitProfileTasks and ProfileTasks, so either
 * interface injects that implementation under singleton scope.
 */
package co.dorbetor.tasks

import co.dorbetor.base.actions.AwaitProfileTasks
import co.dorbetor.base.actions.ProfileTasks

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class TasksModuleBinds {
    @Singleton
    @Binds
    abstract fun provideAwaitProfileActions(bind: ProfileTasksImpl): AwaitProfileTasks

    @Singleton
    @Binds
    abstract fun provideProfileActions(bind: ProfileTasksImpl): ProfileTasks
}
