/*
 * Lays out the dependency-injection component tree: SingletonC is the root @Component, and each
 * nested module declared with subcomponents = X makes X a child of whichever component installs
 * that module. Following the installed builder modules gives SingletonC → ServiceC and SingletonC
 * → ActivityRetainedC, which parents both ActivityC and ViewModelC; ActivityC parents FragmentC
 * and ViewC, and FragmentC parents ViewWithFragmentC. A child sees every binding of its ancestors
 * but none of its siblings or descendants, so where a module is installed decides who can use it.
 * Each component also extends injector and entry-point interfaces that fix which objects it can
 * inject and what it exposes to callers.
 */
package co.dorbetor.dorbetor;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import co.dorbetor.announcements.inject.AnnouncementDataModule;
import co.dorbetor.announcements.inject.AnnouncementModule;
import co.dorbetor.announcements.view.AnnouncementFragment_GeneratedInjector;
import co.dorbetor.announcements.view.AnnouncementViewModel_HiltModules;
import co.dorbetor.announcements.view.list.AnnouncementListFragment_GeneratedInjector;
import co.dorbetor.announcements.view.list.AnnouncementsViewModel_HiltModules;
import co.dorbetor.ask.AskHrViewModel_HiltModules;
import co.dorbetor.ask.inject.HiltWrapper_AskHrModule;
import co.dorbetor.ask.view.AskHrOrgSelectionFragment_GeneratedInjector;
import co.dorbetor.ask.view.AskQuestionFragment_GeneratedInjector;
import co.dorbetor.ask.view.list.QuestionListFragment_GeneratedInjector;
import co.dorbetor.ask.view.messages.QuestionRepliesFragment_GeneratedInjector;
import co.dorbetor.badges.BadgesActivity_GeneratedInjector;
import co.dorbetor.badges.BadgesViewModel_HiltModules;
import co.dorbetor.dorbetor.employer.pulse.inject.PulseModule;
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewModel_HiltModules;
import co.dorbetor.dorbetor.inject.AppModule;
import co.dorbetor.dorbetor.inject.LinkingModule;
import co.dorbetor.dorbetor.inject.NetworkConfigModule;
import co.dorbetor.dorbetor.ui.MainActivity_GeneratedInjector;
import co.dorbetor.dorbetor.ui.about.AboutFragment_GeneratedInjector;
import co.dorbetor.dorbetor.ui.home.HomeFragment_GeneratedInjector;
import co.dorbetor.dorbetor.ui.home.HomeViewModel_HiltModules;
import co.dorbetor.dorbetor.ui.link.LinkActivity_GeneratedInjector;
import co.dorbetor.dorbetor.ui.link.LinkViewModel_HiltModules;
import co.dorbetor.dorbetor.ui.location.LocationPermissionRationaleFragment_GeneratedInjector;
import co.dorbetor.dorbetor.ui.location.LocationViewModel_HiltModules;
import co.dorbetor.dorbetor.ui.location.inject.LocationModule;
import co.dorbetor.dorbetor.ui.terms.TermsAndConditionsFragment_GeneratedInjector;
import co.dorbetor.dorbetor.ui.wizard.inject.WizardModule;
import co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity_GeneratedInjector;
import co.dorbetor.dorbetor.work.VersionCheckWorker_HiltModule;
import co.dorbetor.data.inject.DataInject;
import co.dorbetor.data.inject.DatabaseDaoModule;
import co.dorbetor.data.inject.HiltWrapper_StoreModule;
import co.dorbetor.data.inject.ProfileInject;
import co.dorbetor.data.inject.RoomDatabaseModule;
import co.dorbetor.domain.inject.AnnouncementApi;
import co.dorbetor.domain.inject.Api;
import co.dorbetor.domain.inject.AskHrApi;
import co.dorbetor.domain.inject.BadgeSourceModule;
import co.dorbetor.domain.inject.ChatApi;
import co.dorbetor.domain.inject.MessagingModule;
import co.dorbetor.domain.inject.NetworkModule;
import co.dorbetor.domain.inject.OrganizationApi;
import co.dorbetor.domain.inject.ProfileApi;
import co.dorbetor.domain.inject.PulseApi;
import co.dorbetor.domain.inject.ReservationsApi;
import co.dorbetor.domain.inject.TestResultApi;
import co.dorbetor.domain.inject.VaccineApi;
import co.dorbetor.domain.inject.WorkIntentSourceModule;
import co.dorbetor.domain.inject.WorkIntentsApi;
import co.dorbetor.profile.inject.ProfileModule;
import co.dorbetor.reservations.inject.HiltWrapper_ReservationsModule;
import co.dorbetor.reservations.location.LocationSelectFragment_GeneratedInjector;
import co.dorbetor.reservations.location.LocationSelectViewModel_HiltModules;
import co.dorbetor.reservations.reserve.ReserveSpaceFragment_GeneratedInjector;
import co.dorbetor.reservations.reserve.ReserveSpaceViewModel_HiltModules;
import co.dorbetor.reservations.schedule.OnSiteScheduleViewModel_HiltModules;
import co.dorbetor.reservations.schedule.OnsiteScheduleFragment_GeneratedInjector;
import co.dorbetor.tasks.NotificationTokenSyncWorker_HiltModule;
import co.dorbetor.tasks.RefreshProfileWorker_HiltModule;
import co.dorbetor.tasks.TasksModule;
import co.dorbetor.tasks.TasksModuleBinds;
import co.dorbetor.testresults.TestResultSubmissionFlow_GeneratedInjector;
import co.dorbetor.testresults.inject.HiltWrapper_TestResultModule;
import co.dorbetor.testresults.view.TestResultSubmissionStepFragment_GeneratedInjector;
import co.dorbetor.testresults.view.TestResultSubmissionViewModel_HiltModules;
import co.dorbetor.ui.submission.status.view.SubmissionStatusFragment_GeneratedInjector;
import co.dorbetor.ui.submission.status.view.SubmissionsViewModel_HiltModules;
import co.dorbetor.ui.workintents.board.WorkIntentsScheduleFragment_GeneratedInjector;
import co.dorbetor.ui.workintents.board.WorkScheduleViewModel_HiltModules;
import co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel_HiltModules;
import co.dorbetor.ui.workintents.create.WorkIntentsCreateFragment_GeneratedInjector;
import co.dorbetor.ui.workintents.employer.EmployerSelectFragment_GeneratedInjector;
import co.dorbetor.ui.workintents.employer.EmployerSelectViewModel_HiltModules;
import co.dorbetor.ui.workintents.user.UserScheduleFragment_GeneratedInjector;
import co.dorbetor.ui.workintents.user.UserScheduleViewModel_HiltModules;
import co.dorbetor.vaccinations.VaccineSubmissionFlow_GeneratedInjector;
import co.dorbetor.vaccinations.inject.HiltWrapper_VaccineModule;
import co.dorbetor.vaccinations.view.VaccineSubmissionViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import service.PushNotificationService_GeneratedInjector;

public final class CTGApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since only the nested
   * declarations are used.
   */
  private CTGApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a direct child of the root and a ServiceC.Builder
   * binding becomes available there.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC can reach retained and
   * singleton bindings but nothing bound in ActivityC, FragmentC or the view components.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder requests to ViewModelC.Builder; without this binding
     * nothing in ActivityRetainedC could start a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, placing ActivityRetainedC directly under the root and above both
   * ActivityC and ViewModelC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilder that SingletonC exposes through the
     * activity-retained builder entry point it extends.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created from an ActivityRetainedC and
   * can use its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Supplies the ActivityComponentBuilder that ActivityRetainedC hands out through
     * ActivityComponentManager's entry point. Removing it leaves that entry point without a
     * binding, and the graph fails to compile.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees activity bindings but never fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder for the view-builder entry point that ActivityC
     * extends.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; each FragmentC hangs under an activity's component and can use its
   * bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Gives ActivityC's FragmentComponentBuilderEntryPoint a concrete builder to return.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC the deepest node: it can reach fragment,
   * activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Satisfies FragmentC's ViewWithFragmentComponentBuilderEntryPoint with
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of SingletonC with no modules of its own. Whatever it injects into
   * PushNotificationService must therefore come from bindings installed in the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      PushNotificationService_GeneratedInjector {
    /**
     * Adds nothing to ServiceComponentBuilder, so its seed and build methods are exactly the
     * library's. The same holds for every nested Builder in this class.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One BindsModule per ViewModel is installed here, each matched by a KeyModule of the same name
   * in ActivityRetainedC (18 pairs; PulseViewModel's is listed apart from the rest). Adding a
   * ViewModel needs both halves. AnnouncementModule, WizardModule, PulseModule, LocationModule,
   * WorkIntentSourceModule, MessagingModule and the ask-HR, test-result, vaccine and reservations
   * wrappers are installed only here. Their bindings are usable while building ViewModels but
   * invisible to activities, fragments, services and the root.
   */
  @Subcomponent(
      modules = {
          AnnouncementViewModel_HiltModules.BindsModule.class,
          AnnouncementsViewModel_HiltModules.BindsModule.class,
          AskHrViewModel_HiltModules.BindsModule.class,
          BadgesViewModel_HiltModules.BindsModule.class,
          EmployerSelectViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LinkViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          ReserveSpaceViewModel_HiltModules.BindsModule.class,
          OnSiteScheduleViewModel_HiltModules.BindsModule.class,
          SubmissionsViewModel_HiltModules.BindsModule.class,
          LocationSelectViewModel_HiltModules.BindsModule.class,
          TestResultSubmissionViewModel_HiltModules.BindsModule.class,
          VaccineSubmissionViewModel_HiltModules.BindsModule.class,
          WorkIntentCreateViewModel_HiltModules.BindsModule.class,
          WorkScheduleViewModel_HiltModules.BindsModule.class,
          UserScheduleViewModel_HiltModules.BindsModule.class,
          AnnouncementModule.class,
          WizardModule.class,
          PulseModule.class,
          LocationModule.class,
          WorkIntentSourceModule.class,
          HiltWrapper_AskHrModule.class,
          PulseViewModel_HiltModules.BindsModule.class,
          MessagingModule.class,
          HiltWrapper_TestResultModule.class,
          HiltWrapper_VaccineModule.class,
          HiltWrapper_ReservationsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Instances come from this builder, reached through the ViewModelComponentBuilder bound in
    // ActivityRetainedC. The ViewModelFactoriesEntryPoint extended above is what callers read from
    // a built instance.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Can members-inject only the six activity types whose injector interfaces it extends. Its
   * modules make it the parent of FragmentC and ViewC and add the activity-level default
   * ViewModel-factory bindings read through DefaultViewModelFactories.ActivityEntryPoint.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent,
      BadgesActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      LinkActivity_GeneratedInjector,
      QuestionnaireActivity_GeneratedInjector,
      VaccineSubmissionFlow_GeneratedInjector,
      TestResultSubmissionFlow_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Obtained through the ActivityComponentBuilder that ActivityRetainedC exposes; since only
    // ActivityRetainedC installs ActivityCBuilderModule, an ActivityC always has an
    // ActivityRetainedC parent.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the root and the per-activity and ViewModel components. Its lifecycle module
   * backs the retained-lifecycle entry point it extends. The KeyModules are installed here rather
   * than in ViewModelC, so whatever they bind is visible to ActivityC, FragmentC and ViewModelC
   * alike.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AnnouncementViewModel_HiltModules.KeyModule.class,
          AnnouncementsViewModel_HiltModules.KeyModule.class,
          AskHrViewModel_HiltModules.KeyModule.class,
          BadgesViewModel_HiltModules.KeyModule.class,
          EmployerSelectViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LinkViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          PulseViewModel_HiltModules.KeyModule.class,
          ReserveSpaceViewModel_HiltModules.KeyModule.class,
          OnSiteScheduleViewModel_HiltModules.KeyModule.class,
          SubmissionsViewModel_HiltModules.KeyModule.class,
          LocationSelectViewModel_HiltModules.KeyModule.class,
          TestResultSubmissionViewModel_HiltModules.KeyModule.class,
          VaccineSubmissionViewModel_HiltModules.KeyModule.class,
          WorkIntentCreateViewModel_HiltModules.KeyModule.class,
          WorkScheduleViewModel_HiltModules.KeyModule.class,
          UserScheduleViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Reached only from SingletonC through ActivityRetainedComponentBuilder; no other component
    // installs its builder module.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnnouncementApi.class,
          AnnouncementDataModule.class,
          Api.class,
          AppModule.class,
          ApplicationContextModule.class,
          AskHrApi.class,
          BadgeSourceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ChatApi.class,
          DataInject.class,
          DatabaseDaoModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_StoreModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LinkingModule.class,
          NetworkConfigModule.class,
          NetworkModule.class,
          NotificationTokenSyncWorker_HiltModule.class,
          OrganizationApi.class,
          ProfileApi.class,
          ProfileInject.class,
          ProfileModule.class,
          PulseApi.class,
          RefreshProfileWorker_HiltModule.class,
          ReservationsApi.class,
          RoomDatabaseModule.class,
          TasksModule.class,
          TasksModuleBinds.class,
          TestResultApi.class,
          VaccineApi.class,
          VersionCheckWorker_HiltModule.class,
          WorkIntentsApi.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GeneratedComponent,
      CTGApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent {
  }

  /**
   * Can members-inject the 19 fragment types whose injector interfaces it extends. As a child of
   * ActivityC, a fragment's graph includes the bindings of the ActivityC it was built from.
   * FragmentModule and FragmentEntryPoint give fragments their own default ViewModel-factory
   * entry, and ViewWithFragmentCBuilderModule makes it the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements AnnouncementFragment_GeneratedInjector,
      AnnouncementListFragment_GeneratedInjector,
      AskHrOrgSelectionFragment_GeneratedInjector,
      AskQuestionFragment_GeneratedInjector,
      QuestionListFragment_GeneratedInjector,
      QuestionRepliesFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LocationPermissionRationaleFragment_GeneratedInjector,
      TermsAndConditionsFragment_GeneratedInjector,
      LocationSelectFragment_GeneratedInjector,
      ReserveSpaceFragment_GeneratedInjector,
      OnsiteScheduleFragment_GeneratedInjector,
      TestResultSubmissionStepFragment_GeneratedInjector,
      SubmissionStatusFragment_GeneratedInjector,
      WorkIntentsScheduleFragment_GeneratedInjector,
      WorkIntentsCreateFragment_GeneratedInjector,
      EmployerSelectFragment_GeneratedInjector,
      UserScheduleFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through the FragmentComponentBuilder bound in ActivityC.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no injectors beyond ViewComponent, so it adds no bindings; what it provides
   * is ActivityC's bindings and those above them, never fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through the ViewComponentBuilder bound in ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but under FragmentC, so it adds no bindings and sees FragmentC's bindings on top of
   * ActivityC's.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilder bound in FragmentC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
