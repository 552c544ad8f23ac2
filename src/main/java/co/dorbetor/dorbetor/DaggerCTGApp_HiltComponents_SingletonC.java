/*
 * Builds the app's Hilt object graph: a root singleton component, created through Builder from an
 * ApplicationContextModule, plus nested components for retained activities, activities, fragments,
 * views, services and ViewModels, each holding references to its parents so it can reach the
 * bindings above it. Bindings are served three ways: SwitchingProviders wrapped in DoubleCheck
 * build one instance on first get and keep it, SingleCheck-wrapped ones cache the worker
 * factories, and private accessor methods call a module factory or constructor anew on every use.
 * Each SwitchingProvider dispatches on an integer id to one case of its get, so every id handed to
 * it in an initialize method must match the case that builds that type. Android entry points
 * receive dependencies through the inject methods, WorkManager workers through the class-name
 * keyed factory map injected into CTGApp, and ViewModels through the class-name keyed provider map
 * in ViewModelCImpl.
 */
package co.dorbetor.dorbetor;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import co.dorbetor.announcements.data.AnnouncementTracking;
import co.dorbetor.announcements.inject.AnnouncementDataModule;
import co.dorbetor.announcements.inject.AnnouncementDataModule_ProvidesTrackerFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesAnnouncementsCountFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesGetAnnouncementFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesGetAnnouncementsFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesGroupAnnouncementsFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesIsSeenFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesMarkSeenFactory;
import co.dorbetor.announcements.inject.AnnouncementModule_ProvidesRepoFactory;
import co.dorbetor.announcements.repository.AnnouncementsRepository;
import co.dorbetor.announcements.usecases.GetAnnouncement;
import co.dorbetor.announcements.usecases.GetAnnouncements;
import co.dorbetor.announcements.usecases.GetNewAnnouncementCount;
import co.dorbetor.announcements.usecases.GroupAnnouncements;
import co.dorbetor.announcements.usecases.IsAnnouncementSeen;
import co.dorbetor.announcements.usecases.MarkAnnouncementSeen;
import co.dorbetor.announcements.view.AnnouncementFragment;
import co.dorbetor.announcements.view.AnnouncementViewModel;
import co.dorbetor.announcements.view.AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.announcements.view.list.AnnouncementListFragment;
import co.dorbetor.announcements.view.list.AnnouncementsViewModel;
import co.dorbetor.announcements.view.list.AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ask.AskHrViewModel;
import co.dorbetor.ask.AskHrViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ask.inject.AskHrModule_ProvidesLoadConversationFactory;
import co.dorbetor.ask.inject.AskHrModule_ProvidesLoadQuestionFactory;
import co.dorbetor.ask.inject.AskHrModule_ProvidesLoadQuestionsFactory;
import co.dorbetor.ask.inject.AskHrModule_ProvidesRepoFactory;
import co.dorbetor.ask.inject.AskHrModule_ProvidesSourceFactory;
import co.dorbetor.ask.inject.AskHrModule_ProvidesSubmitQuestionFactory;
import co.dorbetor.ask.view.AskHrOrgSelectionFragment;
import co.dorbetor.ask.view.AskQuestionFragment;
import co.dorbetor.ask.view.list.QuestionListFragment;
import co.dorbetor.ask.view.messages.QuestionRepliesFragment;
import co.dorbetor.badges.BadgesActivity;
import co.dorbetor.badges.BadgesViewModel;
import co.dorbetor.badges.BadgesViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.base.actions.AwaitProfileTasks;
import co.dorbetor.base.actions.ProfileTasks;
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.base.location.GeofenceController;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.dorbetor.arch.PermissionChecker;
import co.dorbetor.dorbetor.employer.pulse.inject.PulseModule_ProvidesRepoFactory;
import co.dorbetor.dorbetor.employer.pulse.inject.PulseModule_ProvidesSubmitPulseFactory;
import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository;
import co.dorbetor.dorbetor.employer.pulse.usecases.SubmitPulse;
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewModel;
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.dorbetor.inject.AppModule;
import co.dorbetor.dorbetor.inject.AppModule_ProvideCoroutineDispatchersFactory;
import co.dorbetor.dorbetor.inject.AppModule_ProvidesBusFactory;
import co.dorbetor.dorbetor.inject.AppModule_ProvidesGeofenceControllerFactory;
import co.dorbetor.dorbetor.inject.AppModule_ProvidesInAppUpdaterFactory;
import co.dorbetor.dorbetor.inject.AppModule_ProvidesIntentFilterCacheFactory;
import co.dorbetor.dorbetor.inject.AppModule_ProvidesResourcesFactory;
import co.dorbetor.dorbetor.inject.LinkingModule;
import co.dorbetor.dorbetor.inject.LinkingModule_ProvidesLinkingRepositoryFactory;
import co.dorbetor.dorbetor.inject.NetworkConfigModule;
import co.dorbetor.dorbetor.inject.NetworkConfigModule_ProvidesApiUrlFactory;
import co.dorbetor.dorbetor.inject.NetworkConfigModule_ProvidesQuameviaConfigKeyFactory;
import co.dorbetor.dorbetor.navigation.DeepLinkActivity_MembersInjector;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.dorbetor.network.config.api.APIService;
import co.dorbetor.dorbetor.network.config.api.AnnouncementService;
import co.dorbetor.dorbetor.network.config.api.ChatService;
import co.dorbetor.dorbetor.network.config.api.PulseService;
import co.dorbetor.dorbetor.ui.MainActivity;
import co.dorbetor.dorbetor.ui.MainActivity_MembersInjector;
import co.dorbetor.dorbetor.ui.about.AboutFragment;
import co.dorbetor.dorbetor.ui.about.AboutFragment_MembersInjector;
import co.dorbetor.dorbetor.ui.home.HomeFragment;
import co.dorbetor.dorbetor.ui.home.HomeFragment_MembersInjector;
import co.dorbetor.dorbetor.ui.home.HomeViewModel;
import co.dorbetor.dorbetor.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.dorbetor.ui.link.LinkActivity;
import co.dorbetor.dorbetor.ui.link.LinkActivity_MembersInjector;
import co.dorbetor.dorbetor.ui.link.LinkViewModel;
import co.dorbetor.dorbetor.ui.link.LinkViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.dorbetor.ui.location.LocationPermissionRationaleFragment;
import co.dorbetor.dorbetor.ui.location.LocationViewModel;
import co.dorbetor.dorbetor.ui.location.LocationViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.dorbetor.ui.location.inject.LocationModule_ProvidesLocationsFactory;
import co.dorbetor.dorbetor.ui.terms.TermsAndConditionsFragment;
import co.dorbetor.dorbetor.ui.terms.TermsAndConditionsFragment_MembersInjector;
import co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity;
import co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity_MembersInjector;
import co.dorbetor.dorbetor.updates.InAppUpdater;
import co.dorbetor.dorbetor.work.VersionCheckWorker;
import co.dorbetor.dorbetor.work.VersionCheckWorker_AssistedFactory;
import co.dorbetor.data.CTGDatabase;
import co.dorbetor.data.daos.AppVersionDao;
import co.dorbetor.data.daos.BadgesDao;
import co.dorbetor.data.daos.RefreshDao;
import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.entities.ObservableLocation;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.entities.badges.Badge;
import co.dorbetor.data.identity.IdentityGenerator;
import co.dorbetor.data.inject.DataInject;
import co.dorbetor.data.inject.DataInject_ProvidesDeviceManagerFactory;
import co.dorbetor.data.inject.DataInject_ProvidesEmployerStorageFactory;
import co.dorbetor.data.inject.DataInject_ProvidesIdentifierFactory;
import co.dorbetor.data.inject.DatabaseDaoModule;
import co.dorbetor.data.inject.DatabaseDaoModule_ProvidesAppVersionDaoFactory;
import co.dorbetor.data.inject.DatabaseDaoModule_ProvidesBadgesDaoFactory;
import co.dorbetor.data.inject.DatabaseDaoModule_ProvidesRefreshDaoFactory;
import co.dorbetor.data.inject.HiltWrapper_StoreModule;
import co.dorbetor.data.inject.ProfileInject;
import co.dorbetor.data.inject.ProfileInject_ProvidesProfileStatsFactory;
import co.dorbetor.data.inject.RoomDatabaseModule;
import co.dorbetor.data.inject.RoomDatabaseModule_ProvideDatabaseFactory;
import co.dorbetor.data.inject.StoreModule;
import co.dorbetor.data.inject.StoreModule_ProvidesBadgeStoreFactory;
import co.dorbetor.data.mappers.AvailableVaccineToSelectableItem;
import co.dorbetor.data.mappers.BadgeMapper;
import co.dorbetor.data.mappers.EmployerToNameAndUid;
import co.dorbetor.data.mappers.EmployerToSelectableItem;
import co.dorbetor.data.mappers.GroupToNameAndUid;
import co.dorbetor.data.mappers.IntentStatusToItem;
import co.dorbetor.data.mappers.LocationItemToNameAndUid;
import co.dorbetor.data.mappers.LocationToLocationItem;
import co.dorbetor.data.mappers.OccupancyForDayToOccupancyWithDate;
import co.dorbetor.data.mappers.ReservationToReservationWithDates;
import co.dorbetor.data.mappers.SubmissionToSubmissionItem;
import co.dorbetor.data.mappers.VaccineTypeToBoosterSelection;
import co.dorbetor.data.mappers.VaccineTypeToDosesSelection;
import co.dorbetor.data.mappers.VaccineTypeToManufacturer;
import co.dorbetor.data.mappers.WorkIntentMapper;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.DeviceManager;
import co.dorbetor.data.persistence.NightModeSettings;
import co.dorbetor.data.repositories.ProfileRepository;
import co.dorbetor.data.repositories.askhr.AskHrRepository;
import co.dorbetor.data.repositories.askhr.AskHrSource;
import co.dorbetor.data.repositories.badges.BadgeRepository;
import co.dorbetor.data.repositories.badges.BadgeSource;
import co.dorbetor.data.repositories.linking.LinkingRepository;
import co.dorbetor.data.repositories.messaging.MessagingSource;
import co.dorbetor.data.repositories.profile.ProfileSource;
import co.dorbetor.data.repositories.reservations.LocationRepository;
import co.dorbetor.data.repositories.reservations.OnSiteScheduleRepository;
import co.dorbetor.data.repositories.reservations.ReservationRepository;
import co.dorbetor.data.repositories.reservations.ReservationsSource;
import co.dorbetor.data.repositories.reservations.SubmissionsRepository;
import co.dorbetor.data.repositories.testresult.TestResultRepository;
import co.dorbetor.data.repositories.testresult.TestResultSource;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;
import co.dorbetor.data.repositories.vaccines.VaccineSource;
import co.dorbetor.data.repositories.workintents.IntentFilterCache;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;
import co.dorbetor.data.repositories.workintents.WorkIntentSource;
import co.dorbetor.data.resultentities.NameAndUid;
import co.dorbetor.data.storage.ProfileRefreshStats;
import co.dorbetor.domain.api.AskHrService;
import co.dorbetor.domain.api.OrganizationService;
import co.dorbetor.domain.api.ProfileService;
import co.dorbetor.domain.api.ReservationsService;
import co.dorbetor.domain.api.TestResultService;
import co.dorbetor.domain.api.VaccinationService;
import co.dorbetor.domain.api.WorkIntentsService;
import co.dorbetor.domain.inject.AnnouncementApi;
import co.dorbetor.domain.inject.AnnouncementApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.Api;
import co.dorbetor.domain.inject.Api_ProvidesLegacyApiServiceFactory;
import co.dorbetor.domain.inject.AskHrApi;
import co.dorbetor.domain.inject.AskHrApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.BadgeSourceModule;
import co.dorbetor.domain.inject.BadgeSourceModule_ProvidesSourceFactory;
import co.dorbetor.domain.inject.ChatApi;
import co.dorbetor.domain.inject.ChatApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.MessagingModule_ProvidesMessagingSourceFactory;
import co.dorbetor.domain.inject.NetworkModule;
import co.dorbetor.domain.inject.NetworkModule_ProvidesQuameviaNetworkBoundFactory;
import co.dorbetor.domain.inject.NetworkModule_ProvidesNetworkResolverFactory;
import co.dorbetor.domain.inject.OrganizationApi;
import co.dorbetor.domain.inject.OrganizationApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.ProfileApi;
import co.dorbetor.domain.inject.ProfileApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.PulseApi;
import co.dorbetor.domain.inject.PulseApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.ReservationsApi;
import co.dorbetor.domain.inject.ReservationsApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.TestResultApi;
import co.dorbetor.domain.inject.TestResultApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.VaccineApi;
import co.dorbetor.domain.inject.VaccineApi_ProvidesApiFactory;
import co.dorbetor.domain.inject.WorkIntentSourceModule_ProvidesSourceFactory;
import co.dorbetor.domain.inject.WorkIntentsApi;
import co.dorbetor.domain.inject.WorkIntentsApi_ProvidesApiFactory;
import co.dorbetor.domain.interactors.CreateWorkRequests;
import co.dorbetor.domain.interactors.FetchOrganizationalWorkIntents;
import co.dorbetor.domain.interactors.FetchWorkIntentsForPerson;
import co.dorbetor.domain.interactors.GetCompanyLogo;
import co.dorbetor.domain.interactors.GetGroups;
import co.dorbetor.domain.interactors.GetIntentStatuses;
import co.dorbetor.domain.interactors.GetOccupancyLevels;
import co.dorbetor.domain.interactors.GetOrganizations;
import co.dorbetor.domain.interactors.GetSubmissions;
import co.dorbetor.domain.interactors.GetWorkIntentLocations;
import co.dorbetor.domain.interactors.LoadLocations;
import co.dorbetor.domain.interactors.ObserveBadges;
import co.dorbetor.domain.interactors.ObserveReservations;
import co.dorbetor.domain.interactors.SendMessage;
import co.dorbetor.domain.interactors.SubmitRequest;
import co.dorbetor.domain.interactors.SubmitVaccineOptOut;
import co.dorbetor.domain.interactors.UpdateBadges;
import co.dorbetor.domain.usecases.askhr.LoadConversation;
import co.dorbetor.domain.usecases.askhr.LoadOrganizations;
import co.dorbetor.domain.usecases.askhr.LoadQuestionDetails;
import co.dorbetor.domain.usecases.askhr.LoadQuestions;
import co.dorbetor.domain.usecases.askhr.StoreMessage;
import co.dorbetor.domain.usecases.askhr.SubmitQuestion;
import co.dorbetor.domain.usecases.linking.CheckCommunicationMethod;
import co.dorbetor.domain.usecases.linking.LinkWithEmployer;
import co.dorbetor.domain.usecases.linking.RequestCode;
import co.dorbetor.domain.usecases.linking.SaveEmployer;
import co.dorbetor.domain.usecases.linking.ValidateEmail;
import co.dorbetor.domain.usecases.linking.ValidateEmployeeIdentifier;
import co.dorbetor.domain.usecases.linking.ValidatePhoneNumber;
import co.dorbetor.domain.usecases.linking.VerifyCode;
import co.dorbetor.domain.usecases.testresult.IsPassFailEnabled;
import co.dorbetor.domain.usecases.testresult.SubmitTestResultRecord;
import co.dorbetor.domain.usecases.vaccines.LoadDoses;
import co.dorbetor.domain.usecases.vaccines.LoadManufacturer;
import co.dorbetor.domain.usecases.vaccines.LoadVaccinesForPersonInOrg;
import co.dorbetor.domain.usecases.vaccines.SubmitVaccinationRecord;
import co.dorbetor.profile.inject.ProfileModule;
import co.dorbetor.profile.inject.ProfileModule_ProvidesRepoFactory;
import co.dorbetor.profile.inject.ProfileModule_ProvidesSourceFactory;
import co.dorbetor.profile.usecases.GetActiveCases;
import co.dorbetor.profile.usecases.GetCompanyLogos;
import co.dorbetor.profile.usecases.GetEmployer;
import co.dorbetor.profile.usecases.GetEnabledFeatures;
import co.dorbetor.profile.usecases.GetGeofenceLocations;
import co.dorbetor.profile.usecases.GetOpenQuestions;
import co.dorbetor.profile.usecases.GetProfile;
import co.dorbetor.profile.usecases.GetStatusCards;
import co.dorbetor.profile.usecases.HasAnyCases;
import co.dorbetor.profile.usecases.HasAnyReservations;
import co.dorbetor.profile.usecases.IsAfterLink;
import co.dorbetor.profile.usecases.IsRefreshing;
import co.dorbetor.profile.usecases.LoadEmployers;
import co.dorbetor.profile.usecases.OnRefreshing;
import co.dorbetor.profile.usecases.SetAfterLink;
import co.dorbetor.profile.usecases.ShouldRefreshProfile;
import co.dorbetor.reservations.inject.ReservationsModule_ProvidesReserveRepoFactory;
import co.dorbetor.reservations.inject.ReservationsModule_ProvidesSourceFactory;
import co.dorbetor.reservations.location.LocationSelectFragment;
import co.dorbetor.reservations.location.LocationSelectViewModel;
import co.dorbetor.reservations.location.LocationSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.reservations.reserve.ReserveSpaceFragment;
import co.dorbetor.reservations.reserve.ReserveSpaceViewModel;
import co.dorbetor.reservations.reserve.ReserveSpaceViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.reservations.schedule.OnSiteScheduleViewModel;
import co.dorbetor.reservations.schedule.OnSiteScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.reservations.schedule.OnsiteScheduleFragment;
import co.dorbetor.tasks.NotificationTokenSyncWorker;
import co.dorbetor.tasks.NotificationTokenSyncWorker_AssistedFactory;
import co.dorbetor.tasks.ProfileTasksImpl;
import co.dorbetor.tasks.RefreshProfileWorker;
import co.dorbetor.tasks.RefreshProfileWorker_AssistedFactory;
import co.dorbetor.tasks.TasksModule;
import co.dorbetor.tasks.TasksModule_ProvideWorkManagerFactory;
import co.dorbetor.testresults.TestResultSubmissionFlow;
import co.dorbetor.testresults.inject.TestResultModule_ProvidesLoadOrganizationsFactory;
import co.dorbetor.testresults.inject.TestResultModule_ProvidesPassFailFactory;
import co.dorbetor.testresults.inject.TestResultModule_ProvidesRepoFactory;
import co.dorbetor.testresults.inject.TestResultModule_ProvidesSourceFactory;
import co.dorbetor.testresults.inject.TestResultModule_ProvidesSubmitResultFactory;
import co.dorbetor.testresults.view.TestResultSubmissionStepFragment;
import co.dorbetor.testresults.view.TestResultSubmissionViewModel;
import co.dorbetor.testresults.view.TestResultSubmissionViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ui.compose.utils.SnackbarManager;
import co.dorbetor.ui.submission.status.view.SubmissionStatusFragment;
import co.dorbetor.ui.submission.status.view.SubmissionsViewModel;
import co.dorbetor.ui.submission.status.view.SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ui.workintents.board.WorkIntentsScheduleFragment;
import co.dorbetor.ui.workintents.board.WorkScheduleViewModel;
import co.dorbetor.ui.workintents.board.WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel;
import co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ui.workintents.create.WorkIntentsCreateFragment;
import co.dorbetor.ui.workintents.employer.EmployerSelectFragment;
import co.dorbetor.ui.workintents.employer.EmployerSelectViewModel;
import co.dorbetor.ui.workintents.employer.EmployerSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.ui.workintents.user.UserScheduleFragment;
import co.dorbetor.ui.workintents.user.UserScheduleViewModel;
import co.dorbetor.ui.workintents.user.UserScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import co.dorbetor.vaccinations.VaccineSubmissionFlow;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesLoadDosesUseCaseFactory;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesLoadManufacturerFactory;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesLoadOrganizationsFactory;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesLoadVaccinesForPersonFactory;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesRepoFactory;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesSourceFactory;
import co.dorbetor.vaccinations.inject.VaccineModule_ProvidesSubmitVaccinationFactory;
import co.dorbetor.vaccinations.view.VaccineSubmissionViewModel;
import co.dorbetor.vaccinations.view.VaccineSubmissionViewModel_HiltModules_KeyModule_ProvideFactory;

import com.dropbox.android.external.store4.Store;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;

import service.PushNotificationService;
import service.PushNotificationService_MembersInjector;

/**
 * Root component. Nested components hold this instance as singletonC and read its provider fields
 * and private accessors directly, so anything cached here is shared by every activity, fragment,
 * service, worker and ViewModel built from it.
 */
public final class DaggerCTGApp_HiltComponents_SingletonC extends CTGApp_HiltComponents.SingletonC {
  /**
   * The only module instance the component keeps; every provideContext and provideApplication call
   * in this file reads it. Set once in the constructor and never replaced.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Alias of this, handed to every SwitchingProvider and child builder so nested code reaches
   * singleton bindings through one field name.
   */
  private final DaggerCTGApp_HiltComponents_SingletonC singletonC = this;

  /**
   * DataProcessor (id 1), cached by DoubleCheck. Workers, repositories, Profile and EmployerList
   * storage, MainActivity, QuestionnaireActivity and two fragments all receive this one instance.
   */
  private Provider<DataProcessor> dataProcessorProvider;

  /**
   * Factory for NotificationTokenSyncWorker (id 0), cached by SingleCheck and listed in the worker
   * map under the worker's class name.
   */
  private Provider<NotificationTokenSyncWorker_AssistedFactory> notificationTokenSyncWorker_AssistedFactoryProvider;

  /**
   * Factory for RefreshProfileWorker (id 2), cached by SingleCheck and listed in the worker map;
   * the workers it creates take ten arguments resolved at creation time.
   */
  private Provider<RefreshProfileWorker_AssistedFactory> refreshProfileWorker_AssistedFactoryProvider;

  /**
   * ResourceHelper (id 3), built once from the app Context and passed to sources, repositories and
   * several ViewModels.
   */
  private Provider<ResourceHelper> providesResourcesProvider;

  /**
   * Room database (id 4). Every DAO accessor reads this provider, so RefreshDao, AppVersionDao and
   * BadgesDao all come from one database object.
   */
  private Provider<CTGDatabase> provideDatabaseProvider;

  /**
   * Coroutine dispatchers (id 5), built once with no inputs and passed to most use cases, sources
   * and ProfileRefreshStats.
   */
  private Provider<AppCoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * EventBus (id 6), one instance given to RefreshProfileWorker, LinkingRepository, HomeFragment,
   * QuestionnaireActivity and five ViewModels, so all of them hold the same bus object.
   */
  private Provider<EventBus> providesBusProvider;

  /**
   * ProfileRepository (id 7). Not the same binding as ViewModelCImpl.providesRepoProvider, which
   * holds an AnnouncementsRepository; the field names differ only by the class that owns them.
   */
  private Provider<ProfileRepository> providesRepoProvider;

  /**
   * GeofenceController (id 8), built once from the app Context; only RefreshProfileWorker receives
   * it.
   */
  private Provider<GeofenceController<ObservableLocation>> providesGeofenceControllerProvider;

  /**
   * Bare provider: each get builds a new ProfileTasksImpl over the cached WorkManager. Nothing
   * injects it directly; it is read only by the two DoubleCheck wrappers set in initialize.
   */
  private Provider<ProfileTasksImpl> profileTasksImplProvider;

  /**
   * WorkManager (id 10), obtained once from the app Context; each ProfileTasksImpl is built over
   * it.
   */
  private Provider<WorkManager> provideWorkManagerProvider;

  /**
   * ProfileTasks binding. It wraps profileTasksImplProvider in its own DoubleCheck, so it caches
   * one ProfileTasksImpl that is a different object from the one cached by
   * provideAwaitProfileActionsProvider.
   */
  private Provider<ProfileTasks> provideProfileActionsProvider;

  /**
   * Factory for VersionCheckWorker (id 11), cached by SingleCheck and listed in the worker map.
   */
  private Provider<VersionCheckWorker_AssistedFactory> versionCheckWorker_AssistedFactoryProvider;

  /**
   * NightModeSettings (id 12), one instance shared by MainActivity, LinkActivity, HomeFragment,
   * HomeViewModel and GetCompanyLogo.
   */
  private Provider<NightModeSettings> nightModeSettingsProvider;

  /**
   * InAppUpdater (id 13); MainActivity and AboutFragment receive the same instance.
   */
  private Provider<InAppUpdater> providesInAppUpdaterProvider;

  /**
   * AwaitProfileTasks binding, a second DoubleCheck over the same bare provider. Example:
   * HomeFragment, TermsAndConditionsFragment and QuestionnaireActivity get this cached
   * ProfileTasksImpl, while PushNotificationService, MainActivity, RefreshProfileWorker and
   * LinkViewModel get the other one, so at most two ProfileTasksImpl objects exist.
   */
  private Provider<AwaitProfileTasks> provideAwaitProfileActionsProvider;

  /**
   * AnnouncementTracking (id 14). MarkAnnouncementSeen, IsAnnouncementSeen and
   * GetNewAnnouncementCount are each built over this one tracker object.
   */
  private Provider<AnnouncementTracking> providesTrackerProvider;

  /**
   * Mapper (id 15) shared by the three LoadOrganizations variants for Ask HR, test results and
   * vaccines.
   */
  private Provider<EmployerToSelectableItem> employerToSelectableItemProvider;

  /**
   * Badge Store keyed by Unit (id 16). ObserveBadges and every BadgeRepository are built over this
   * one Store, so reads and updates go through the same object.
   */
  private Provider<Store<Unit, List<Badge>>> providesBadgeStoreProvider;

  /**
   * NetworkResolver (id 17), shared by BadgeSource, WorkIntentSource, BadgesViewModel and
   * WorkScheduleViewModel.
   */
  private Provider<NetworkResolver> providesNetworkResolverProvider;

  /**
   * LinkingRepository (id 18); all eight linking use cases built in ViewModelCImpl wrap this one
   * instance.
   */
  private Provider<LinkingRepository> providesLinkingRepositoryProvider;

  /**
   * Mapper (id 19) shared by LoadLocations and GetWorkIntentLocations.
   */
  private Provider<LocationToLocationItem> locationToLocationItemProvider;

  /**
   * Mapper (id 20) used only by LoadVaccinesForPersonInOrg.
   */
  private Provider<AvailableVaccineToSelectableItem> availableVaccineToSelectableItemProvider;

  /**
   * Mapper (id 21) used only by LoadManufacturer; ids 22 and 23 below feed LoadDoses together.
   */
  private Provider<VaccineTypeToManufacturer> vaccineTypeToManufacturerProvider;

  private Provider<VaccineTypeToDosesSelection> vaccineTypeToDosesSelectionProvider;

  private Provider<VaccineTypeToBoosterSelection> vaccineTypeToBoosterSelectionProvider;

  /**
   * IntentFilterCache (id 24), built once from the app Context; WorkScheduleViewModel is its only
   * consumer.
   */
  private Provider<IntentFilterCache> providesIntentFilterCacheProvider;

  /**
   * Private: only Builder.build calls it, after checking that the module is set. initialize must
   * run before any accessor or provider is used, because they dereference the provider fields it
   * fills.
   */
  private DaggerCTGApp_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for creating the component; the Builder must be given an ApplicationContextModule
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the network component from the app Context, the Quamevia config key and the API URL.
   * Every service accessor below calls this anew, so nothing is cached at this level; any reuse
   * would have to come from the module factory.
   */
  private QuameviaBoundNetworkComponent namedQuameviaBoundNetworkComponent() {
    return NetworkModule_ProvidesQuameviaNetworkBoundFactory.providesQuameviaNetworkBound(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), NetworkConfigModule_ProvidesQuameviaConfigKeyFactory.providesQuameviaConfigKey(), NetworkConfigModule_ProvidesApiUrlFactory.providesApiUrl());
  }

  /**
   * ProfileService over a fresh network component; used by BadgeSource, ProfileSource,
   * ProfileRepository, LinkingRepository, AskHrSource and each NotificationTokenSyncWorker.
   */
  private ProfileService profileService() {
    return ProfileApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * Profile storage built from the shared DataProcessor and ResourceHelper on each call, so
   * workers, sources and repositories each hold their own Profile object over the same
   * DataProcessor.
   */
  private Profile namedProfile() {
    return ProfileInject.INSTANCE.providesProfileStorage(dataProcessorProvider.get(), providesResourcesProvider.get());
  }

  /**
   * New RefreshDao over the cached database on each call; both ProfileRefreshStats accessors use
   * it.
   */
  private RefreshDao refreshDao() {
    return DatabaseDaoModule_ProvidesRefreshDaoFactory.providesRefreshDao(provideDatabaseProvider.get());
  }

  /**
   * Qualified ProfileRefreshStats from ProfileInject, used only by RefreshProfileWorker;
   * profileRefreshStats below builds the unqualified binding through the constructor from the same
   * two inputs.
   */
  private ProfileRefreshStats namedProfileRefreshStats() {
    return ProfileInject_ProvidesProfileStatsFactory.providesProfileStats(refreshDao(), provideCoroutineDispatchersProvider.get());
  }

  /**
   * IdentityGenerator from the app Context, rebuilt per call; namedDeviceManager and
   * ProfileRepository each get their own.
   */
  private IdentityGenerator namedIdentityGenerator() {
    return DataInject_ProvidesIdentifierFactory.providesIdentifier(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * DeviceManager combining the shared DataProcessor with a fresh IdentityGenerator;
   * RefreshProfileWorker and ProfileRepository each receive a separate one.
   */
  private DeviceManager namedDeviceManager() {
    return DataInject_ProvidesDeviceManagerFactory.providesDeviceManager(dataProcessorProvider.get(), namedIdentityGenerator());
  }

  /**
   * Unqualified ProfileRefreshStats, new on each call: ProfileRepository keeps the one it got when
   * first built, and each MainActivity injection gets another.
   */
  private ProfileRefreshStats profileRefreshStats() {
    return new ProfileRefreshStats(refreshDao(), provideCoroutineDispatchersProvider.get());
  }

  /**
   * AppVersionDao over the cached database; only VersionCheckWorker receives it.
   */
  private AppVersionDao appVersionDao() {
    return DatabaseDaoModule_ProvidesAppVersionDaoFactory.providesAppVersionDao(provideDatabaseProvider.get());
  }

  /**
   * Maps each worker's fully qualified class name to the provider of its assisted factory.
   * HiltWorkerFactory looks workers up by that name, so a key must equal the worker class name
   * exactly or that worker gets no factory from this map. ImmutableMap.of throws
   * IllegalArgumentException on a duplicate key, and the raw Provider casts only widen the generic
   * type to fit the map.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("co.dorbetor.tasks.NotificationTokenSyncWorker", (Provider) notificationTokenSyncWorker_AssistedFactoryProvider, "co.dorbetor.tasks.RefreshProfileWorker", (Provider) refreshProfileWorker_AssistedFactoryProvider, "co.dorbetor.dorbetor.work.VersionCheckWorker", (Provider) versionCheckWorker_AssistedFactoryProvider);
  }

  /**
   * Builds a HiltWorkerFactory over the three-entry map; injectCTGApp2 is its only caller, so one
   * factory is made per CTGApp injection.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * AnnouncementService over a fresh network component; only the AnnouncementsRepository case in
   * ViewModelCImpl uses it.
   */
  private AnnouncementService announcementService() {
    return AnnouncementApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * Employer storage over the shared DataProcessor and ResourceHelper, rebuilt on each call; the
   * Ask HR, test result and vaccine repositories, GetCompanyLogo, GetOrganizations and
   * IsPassFailEnabled each get their own object.
   */
  private EmployerList namedEmployerList() {
    return DataInject_ProvidesEmployerStorageFactory.providesEmployerStorage(dataProcessorProvider.get(), providesResourcesProvider.get());
  }

  /**
   * AskHrService for namedAskHrSource, over its own network component.
   */
  private AskHrService askHrService() {
    return AskHrApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * ChatService for messagingSource, over its own network component.
   */
  private ChatService chatService() {
    return ChatApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * BadgeSource from five inputs; only the badge Store case calls it, so with that Store cached
   * one BadgeSource is built per component.
   */
  private BadgeSource namedBadgeSource() {
    return BadgeSourceModule_ProvidesSourceFactory.providesSource(profileService(), providesResourcesProvider.get(), namedProfile(), providesNetworkResolverProvider.get(), provideCoroutineDispatchersProvider.get());
  }

  /**
   * BadgesDao over the cached database, read only when the badge Store is built.
   */
  private BadgesDao badgesDao() {
    return DatabaseDaoModule_ProvidesBadgesDaoFactory.providesBadgesDao(provideDatabaseProvider.get());
  }

  /**
   * Legacy APIService over its own network component; LinkingRepository is its only consumer.
   */
  private APIService aPIService() {
    return Api_ProvidesLegacyApiServiceFactory.providesLegacyApiService(namedQuameviaBoundNetworkComponent());
  }

  /**
   * ProfileSource rebuilt per call, so LocationRepository, SubmissionsRepository and every
   * WorkIntentRepository each receive a separate source.
   */
  private ProfileSource namedProfileSource() {
    return ProfileModule_ProvidesSourceFactory.providesSource(providesResourcesProvider.get(), profileService(), provideCoroutineDispatchersProvider.get(), namedProfile());
  }

  /**
   * ReservationsService, read by each namedReservationsSource call.
   */
  private ReservationsService reservationsService() {
    return ReservationsApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * PulseService for the PulseRepository case in ViewModelCImpl.
   */
  private PulseService pulseService() {
    return PulseApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * TestResultService for namedTestResultSource.
   */
  private TestResultService testResultService() {
    return TestResultApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * OrganizationService and the WorkIntentsService below are both handed to namedWorkIntentSource.
   */
  private OrganizationService organizationService() {
    return OrganizationApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  private WorkIntentsService workIntentsService() {
    return WorkIntentsApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * VaccinationService for namedVaccineSource.
   */
  private VaccinationService vaccinationService() {
    return VaccineApi_ProvidesApiFactory.providesApi(namedQuameviaBoundNetworkComponent());
  }

  /**
   * Fills every singleton provider field without calling get, so statement order does not matter;
   * what matters is that each id matches the case building the type in the type argument.
   * DoubleCheck builds once and reuses, with locking; SingleCheck caches without locking, so
   * racing first calls may each build a factory; a bare SwitchingProvider builds anew on every
   * get.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.dataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<DataProcessor>(singletonC, 1));
    this.notificationTokenSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NotificationTokenSyncWorker_AssistedFactory>(singletonC, 0));
    this.refreshProfileWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<RefreshProfileWorker_AssistedFactory>(singletonC, 2));
    this.providesResourcesProvider = DoubleCheck.provider(new SwitchingProvider<ResourceHelper>(singletonC, 3));
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CTGDatabase>(singletonC, 4));
    this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<AppCoroutineDispatchers>(singletonC, 5));
    this.providesBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonC, 6));
    this.providesRepoProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonC, 7));
    this.providesGeofenceControllerProvider = DoubleCheck.provider(new SwitchingProvider<GeofenceController<ObservableLocation>>(singletonC, 8));
    this.profileTasksImplProvider = new SwitchingProvider<ProfileTasksImpl>(singletonC, 9);
    this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonC, 10));
    // The raw cast lets the ProfileTasksImpl provider serve the ProfileTasks type; this
    // DoubleCheck keeps its own instance.
    this.provideProfileActionsProvider = DoubleCheck.provider((Provider) profileTasksImplProvider);
    this.versionCheckWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<VersionCheckWorker_AssistedFactory>(singletonC, 11));
    this.nightModeSettingsProvider = DoubleCheck.provider(new SwitchingProvider<NightModeSettings>(singletonC, 12));
    this.providesInAppUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<InAppUpdater>(singletonC, 13));
    // Same bare provider, separate DoubleCheck, so the AwaitProfileTasks instance differs from the
    // ProfileTasks one.
    this.provideAwaitProfileActionsProvider = DoubleCheck.provider((Provider) profileTasksImplProvider);
    this.providesTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnnouncementTracking>(singletonC, 14));
    this.employerToSelectableItemProvider = DoubleCheck.provider(new SwitchingProvider<EmployerToSelectableItem>(singletonC, 15));
    // Id 17 is wired before id 16 here; either order works because the badge Store's get reads
    // this field only after initialize has returned.
    this.providesNetworkResolverProvider = DoubleCheck.provider(new SwitchingProvider<NetworkResolver>(singletonC, 17));
    this.providesBadgeStoreProvider = DoubleCheck.provider(new SwitchingProvider<Store<Unit, List<Badge>>>(singletonC, 16));
    this.providesLinkingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LinkingRepository>(singletonC, 18));
    this.locationToLocationItemProvider = DoubleCheck.provider(new SwitchingProvider<LocationToLocationItem>(singletonC, 19));
    this.availableVaccineToSelectableItemProvider = DoubleCheck.provider(new SwitchingProvider<AvailableVaccineToSelectableItem>(singletonC, 20));
    this.vaccineTypeToManufacturerProvider = DoubleCheck.provider(new SwitchingProvider<VaccineTypeToManufacturer>(singletonC, 21));
    this.vaccineTypeToDosesSelectionProvider = DoubleCheck.provider(new SwitchingProvider<VaccineTypeToDosesSelection>(singletonC, 22));
    this.vaccineTypeToBoosterSelectionProvider = DoubleCheck.provider(new SwitchingProvider<VaccineTypeToBoosterSelection>(singletonC, 23));
    this.providesIntentFilterCacheProvider = DoubleCheck.provider(new SwitchingProvider<IntentFilterCache>(singletonC, 24));
  }

  /**
   * Entry point for CTGApp; the only member it sets is the worker factory.
   */
  @Override
  public void injectCTGApp(CTGApp ctgApp) {
    injectCTGApp2(ctgApp);
  }

  /**
   * Returns an empty set, so no module contributes a value for this Hilt flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Each call returns a new builder, and each build from it yields a new ActivityRetainedCImpl
   * with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * New builder per call; service must be set before build or build throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Injects a new HiltWorkerFactory and returns the same instance it was given.
   */
  private CTGApp injectCTGApp2(CTGApp instance) {
    CTGApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    return instance;
  }

  /**
   * One Provider class for all singleton bindings: id picks the case, get builds a new object on
   * every call, and the wrapper chosen in initialize decides whether the result is cached. It
   * reads the component's fields at get time, so get must not run before initialize finishes.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    /**
     * Case selector from 0 to 24; any other value reaches the default branch and throws
     * AssertionError.
     */
    private final int id;

    SwitchingProvider(DaggerCTGApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The unchecked casts hold only while each id is paired in initialize with the type its case
      // returns; a mismatch surfaces as ClassCastException at the caller, not here.
      switch (id) {
        // Returns a factory, not a worker: each create call builds a new
        // NotificationTokenSyncWorker from the Context and params WorkManager supplies, the shared
        // DataProcessor and a fresh ProfileService.
        case 0: // co.dorbetor.tasks.NotificationTokenSyncWorker_AssistedFactory 
        return (T) new NotificationTokenSyncWorker_AssistedFactory() {
          @Override
          public NotificationTokenSyncWorker create(Context appContext, WorkerParameters params) {
            return new NotificationTokenSyncWorker(appContext, params, singletonC.dataProcessorProvider.get(), singletonC.profileService());
          }
        };

        case 1: // co.dorbetor.data.persistence.DataProcessor 
        // Needs only the app Context, and DoubleCheck keeps the result, so one DataProcessor
        // exists per component.
        return (T) new DataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 2: // co.dorbetor.tasks.RefreshProfileWorker_AssistedFactory 
        // Resolves all ten arguments at each create, so every worker gets the current cached
        // singletons plus its own new Profile, refresh stats and DeviceManager. Its ProfileTasks
        // argument comes from provideProfileActionsProvider, not from the AwaitProfileTasks cache.
        return (T) new RefreshProfileWorker_AssistedFactory() {
          @Override
          public RefreshProfileWorker create(Context appContext, WorkerParameters params) {
            return new RefreshProfileWorker(appContext, params, singletonC.namedProfile(), singletonC.namedProfileRefreshStats(), singletonC.dataProcessorProvider.get(), singletonC.namedDeviceManager(), singletonC.providesBusProvider.get(), singletonC.providesRepoProvider.get(), singletonC.providesGeofenceControllerProvider.get(), singletonC.provideProfileActionsProvider.get());
          }
        };

        case 3: // co.dorbetor.base.resources.ResourceHelper 
        return (T) AppModule_ProvidesResourcesFactory.providesResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 4: // co.dorbetor.data.CTGDatabase 
        return (T) RoomDatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 5: // co.dorbetor.base.dispatchers.AppCoroutineDispatchers 
        return (T) AppModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers();

        case 6: // co.dorbetor.base.eventbus.EventBus 
        return (T) AppModule_ProvidesBusFactory.providesBus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 7: // co.dorbetor.data.repositories.ProfileRepository 
        // Built once with its own new ProfileRefreshStats, IdentityGenerator and DeviceManager;
        // because DoubleCheck caches the repository, these stay bound to it for the component's
        // lifetime.
        return (T) ProfileModule_ProvidesRepoFactory.providesRepo(singletonC.providesResourcesProvider.get(), singletonC.profileService(), singletonC.profileRefreshStats(), singletonC.namedIdentityGenerator(), singletonC.namedDeviceManager(), singletonC.dataProcessorProvider.get());

        case 8: // co.dorbetor.base.location.GeofenceController<co.dorbetor.data.entities.ObservableLocation> 
        return (T) AppModule_ProvidesGeofenceControllerFactory.providesGeofenceController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 9: // co.dorbetor.tasks.ProfileTasksImpl 
        // Not cached here; each of the two DoubleCheck wrappers reaches this case at most once, so
        // at most two ProfileTasksImpl objects exist, both over the same WorkManager.
        return (T) new ProfileTasksImpl(singletonC.provideWorkManagerProvider.get());

        case 10: // androidx.work.WorkManager 
        return (T) TasksModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 11: // co.dorbetor.dorbetor.work.VersionCheckWorker_AssistedFactory 
        // Each create builds a new VersionCheckWorker with a fresh AppVersionDao and the shared
        // DataProcessor.
        return (T) new VersionCheckWorker_AssistedFactory() {
          @Override
          public VersionCheckWorker create(Context appContext, WorkerParameters params) {
            return new VersionCheckWorker(appContext, params, singletonC.appVersionDao(), singletonC.dataProcessorProvider.get());
          }
        };

        case 12: // co.dorbetor.data.persistence.NightModeSettings 
        return (T) new NightModeSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 13: // co.dorbetor.dorbetor.updates.InAppUpdater 
        return (T) AppModule_ProvidesInAppUpdaterFactory.providesInAppUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 14: // co.dorbetor.announcements.data.AnnouncementTracking 
        return (T) AnnouncementDataModule_ProvidesTrackerFactory.providesTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 15: // co.dorbetor.data.mappers.EmployerToSelectableItem 
        // No-argument mapper; DoubleCheck still keeps a single shared instance.
        return (T) new EmployerToSelectableItem();

        case 16: // com.dropbox.android.external.store4.Store<kotlin.Unit,java.util.List<co.dorbetor.data.entities.badges.Badge>> 
        // Built once from one BadgeSource and one BadgesDao; ObserveBadges and every
        // BadgeRepository go through this cached Store.
        return (T) StoreModule_ProvidesBadgeStoreFactory.providesBadgeStore(singletonC.namedBadgeSource(), singletonC.badgesDao());

        case 17: // co.dorbetor.dorbetor.network.NetworkResolver 
        return (T) NetworkModule_ProvidesNetworkResolverFactory.providesNetworkResolver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 18: // co.dorbetor.data.repositories.linking.LinkingRepository 
        // Takes both the legacy APIService and a ProfileService, each built over its own network
        // component.
        return (T) LinkingModule_ProvidesLinkingRepositoryFactory.providesLinkingRepository(singletonC.dataProcessorProvider.get(), singletonC.providesBusProvider.get(), singletonC.aPIService(), singletonC.profileService());

        case 19: // co.dorbetor.data.mappers.LocationToLocationItem 
        return (T) new LocationToLocationItem();

        case 20: // co.dorbetor.data.mappers.AvailableVaccineToSelectableItem 
        return (T) new AvailableVaccineToSelectableItem();

        case 21: // co.dorbetor.data.mappers.VaccineTypeToManufacturer 
        return (T) new VaccineTypeToManufacturer();

        case 22: // co.dorbetor.data.mappers.VaccineTypeToDosesSelection 
        return (T) new VaccineTypeToDosesSelection();

        case 23: // co.dorbetor.data.mappers.VaccineTypeToBoosterSelection 
        return (T) new VaccineTypeToBoosterSelection();

        case 24: // co.dorbetor.data.repositories.workintents.IntentFilterCache 
        return (T) AppModule_ProvidesIntentFilterCacheFactory.providesIntentFilterCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Reached only for an id not listed above, which means a mismatch with initialize.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no inputs: build always succeeds and returns a new retained component tied to this
   * singleton.
   */
  private static final class ActivityRetainedCBuilder implements CTGApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public CTGApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * service rejects null with NullPointerException, and build throws IllegalStateException through
   * checkBuilderRequirement if service was never called.
   */
  private static final class ServiceCBuilder implements CTGApp_HiltComponents.ServiceC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CTGApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service is passed on but ServiceCImpl does not keep it; nothing in this graph depends
      // on it.
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Retained-activity component. Activity builders made from it share its lifecycle object, and
   * ViewModel builders get it as their parent.
   */
  private static final class ActivityRetainedCImpl extends CTGApp_HiltComponents.ActivityRetainedC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Typed as Object so the shared SwitchingProvider shape fits; getActivityRetainedLifecycle
     * casts the value back.
     */
    private Provider<Object> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck gives one ActivityRetainedLifecycle per retained component, reused by every
      // getActivityRetainedLifecycle call.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call; each activity component it builds keeps this retained component as
      // its parent.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Provider for this component's only binding; id 0 builds the lifecycle, any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerCTGApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * activity rejects null, and build throws IllegalStateException if activity was never set.
   */
  private static final class ActivityCBuilder implements CTGApp_HiltComponents.ActivityC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CTGApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The Activity is checked but ActivityCImpl does not keep it, since no binding below reads
      // it.
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a view component nested in a fragment component; view must be set before build.
   */
  private static final class ViewWithFragmentCBuilder implements CTGApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CTGApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a fragment component under an activity; build throws IllegalStateException if fragment
   * was never set.
   */
  private static final class FragmentCBuilder implements CTGApp_HiltComponents.FragmentC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CTGApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component directly under an activity; the View is required but not kept by
   * ViewCImpl.
   */
  private static final class ViewCBuilder implements CTGApp_HiltComponents.ViewC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CTGApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Requires a SavedStateHandle; each build creates a new ViewModelCImpl whose repositories and
   * ViewModels are built around that handle.
   */
  private static final class ViewModelCBuilder implements CTGApp_HiltComponents.ViewModelC.Builder {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public CTGApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service component; PushNotificationService is the only service it injects.
   */
  private static final class ServiceCImpl extends CTGApp_HiltComponents.ServiceC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC, Service service) {
      this.singletonC = singletonC;
    }

    @Override
    public void injectPushNotificationService(PushNotificationService pushNotificationService) {
      injectPushNotificationService2(pushNotificationService);
    }

    private PushNotificationService injectPushNotificationService2(
        PushNotificationService instance) {
      // Gives the cached ProfileTasks instance, the same object RefreshProfileWorker,
      // LinkViewModel and MainActivity receive.
      PushNotificationService_MembersInjector.injectTasks(instance, singletonC.provideProfileActionsProvider.get());
      return instance;
    }
  }

  /**
   * Holds only parent references; the View is not stored and this component declares no inject
   * methods.
   */
  private static final class ViewCImpl extends CTGApp_HiltComponents.ViewC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Fragment component. Only HomeFragment, TermsAndConditionsFragment and AboutFragment receive
   * fields; the other inject methods have empty bodies. ViewModels for every fragment come through
   * getHiltInternalFactoryFactory.
   */
  private static final class FragmentCImpl extends CTGApp_HiltComponents.FragmentC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty body: this fragment has no injected members, so the call returns without setting
     * anything.
     */
    @Override
    public void injectLocationSelectFragment(LocationSelectFragment locationSelectFragment) {
    }

    @Override
    public void injectLocationPermissionRationaleFragment(
        LocationPermissionRationaleFragment locationPermissionRationaleFragment) {
    }

    @Override
    public void injectSubmissionStatusFragment(SubmissionStatusFragment submissionStatusFragment) {
    }

    @Override
    public void injectEmployerSelectFragment(EmployerSelectFragment employerSelectFragment) {
    }

    @Override
    public void injectWorkIntentsCreateFragment(
        WorkIntentsCreateFragment workIntentsCreateFragment) {
    }

    @Override
    public void injectWorkIntentsScheduleFragment(
        WorkIntentsScheduleFragment workIntentsScheduleFragment) {
    }

    @Override
    public void injectUserScheduleFragment(UserScheduleFragment userScheduleFragment) {
    }

    @Override
    public void injectQuestionListFragment(QuestionListFragment questionListFragment) {
    }

    @Override
    public void injectQuestionRepliesFragment(QuestionRepliesFragment questionRepliesFragment) {
    }

    @Override
    public void injectAskHrOrgSelectionFragment(
        AskHrOrgSelectionFragment askHrOrgSelectionFragment) {
    }

    @Override
    public void injectAskQuestionFragment(AskQuestionFragment askQuestionFragment) {
    }

    @Override
    public void injectTestResultSubmissionStepFragment(
        TestResultSubmissionStepFragment testResultSubmissionStepFragment) {
    }

    /**
     * Delegates to the private helper that sets HomeFragment's four fields.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectReserveSpaceFragment(ReserveSpaceFragment reserveSpaceFragment) {
    }

    @Override
    public void injectOnsiteScheduleFragment(OnsiteScheduleFragment onsiteScheduleFragment) {
    }

    @Override
    public void injectTermsAndConditionsFragment(
        TermsAndConditionsFragment termsAndConditionsFragment) {
      injectTermsAndConditionsFragment2(termsAndConditionsFragment);
    }

    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
      injectAboutFragment2(aboutFragment);
    }

    @Override
    public void injectAnnouncementFragment(AnnouncementFragment announcementFragment) {
    }

    @Override
    public void injectAnnouncementListFragment(AnnouncementListFragment announcementListFragment) {
    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels use the same key set and the
     * same retained component as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call, carrying all three parents so the view component can reach every
      // binding above it.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets four fields; its tasks field gets the AwaitProfileTasks instance, unlike
     * PushNotificationService, which gets ProfileTasks.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectNightModeSettings(instance, singletonC.nightModeSettingsProvider.get());
      HomeFragment_MembersInjector.injectProcessor(instance, singletonC.dataProcessorProvider.get());
      HomeFragment_MembersInjector.injectBus(instance, singletonC.providesBusProvider.get());
      HomeFragment_MembersInjector.injectTasks(instance, singletonC.provideAwaitProfileActionsProvider.get());
      return instance;
    }

    /**
     * Gets the shared DataProcessor and the AwaitProfileTasks instance.
     */
    private TermsAndConditionsFragment injectTermsAndConditionsFragment2(
        TermsAndConditionsFragment instance) {
      TermsAndConditionsFragment_MembersInjector.injectProcessor(instance, singletonC.dataProcessorProvider.get());
      TermsAndConditionsFragment_MembersInjector.injectTasks(instance, singletonC.provideAwaitProfileActionsProvider.get());
      return instance;
    }

    /**
     * Gets the same cached InAppUpdater that MainActivity receives.
     */
    private AboutFragment injectAboutFragment2(AboutFragment instance) {
      AboutFragment_MembersInjector.injectUpdater(instance, singletonC.providesInAppUpdaterProvider.get());
      return instance;
    }
  }

  /**
   * One per ViewModel creation. It holds the SavedStateHandle, five repository providers cached
   * for this component's lifetime, and bare ViewModel providers; accessor methods build use cases
   * anew on each call, so use cases share state only through a cached repository or a singleton.
   */
  private static final class ViewModelCImpl extends CTGApp_HiltComponents.ViewModelC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by every ViewModel case except LocationViewModel, and by reservationRepository and
     * namedWorkIntentSource.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * AnnouncementsRepository (id 1), cached per component; getAnnouncement and getAnnouncements
     * share it. singletonC.providesRepoProvider is a different binding, the ProfileRepository.
     */
    private Provider<AnnouncementsRepository> providesRepoProvider;

    private Provider<AnnouncementViewModel> announcementViewModelProvider;

    private Provider<AnnouncementsViewModel> announcementsViewModelProvider;

    /**
     * AskHrRepository (id 4), cached per component; loadQuestionDetails, loadConversation,
     * loadQuestions, submitQuestion and storeMessage all share it.
     */
    private Provider<AskHrRepository> providesRepoProvider2;

    private Provider<AskHrViewModel> askHrViewModelProvider;

    private Provider<BadgesViewModel> badgesViewModelProvider;

    private Provider<EmployerSelectViewModel> employerSelectViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LinkViewModel> linkViewModelProvider;

    private Provider<LocationSelectViewModel> locationSelectViewModelProvider;

    private Provider<LocationViewModel> locationViewModelProvider;

    private Provider<OnSiteScheduleViewModel> onSiteScheduleViewModelProvider;

    /**
     * PulseRepository (id 13), cached per component; only submitPulse reads it.
     */
    private Provider<PulseRepository> providesRepoProvider3;

    private Provider<PulseViewModel> pulseViewModelProvider;

    private Provider<ReserveSpaceViewModel> reserveSpaceViewModelProvider;

    private Provider<SubmissionsViewModel> submissionsViewModelProvider;

    /**
     * TestResultRepository (id 17), cached per component; only submitTestResultRecord reads it.
     */
    private Provider<TestResultRepository> providesRepoProvider4;

    private Provider<TestResultSubmissionViewModel> testResultSubmissionViewModelProvider;

    private Provider<UserScheduleViewModel> userScheduleViewModelProvider;

    /**
     * VaccineRepository (id 20), cached per component and shared by the five vaccine use cases.
     */
    private Provider<VaccineRepository> providesRepoProvider5;

    private Provider<VaccineSubmissionViewModel> vaccineSubmissionViewModelProvider;

    private Provider<WorkIntentCreateViewModel> workIntentCreateViewModelProvider;

    private Provider<WorkScheduleViewModel> workScheduleViewModelProvider;

    private ViewModelCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Repositories get DoubleCheck and ViewModels stay bare, so each ViewModel get builds a new
     * ViewModel. Example: building AskHrViewModel (id 3) calls five accessors that read
     * providesRepoProvider2; the first get builds the repository through id 4 and the other four
     * reuse it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.providesRepoProvider = DoubleCheck.provider(new SwitchingProvider<AnnouncementsRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 1));
      this.announcementViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.announcementsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.providesRepoProvider2 = DoubleCheck.provider(new SwitchingProvider<AskHrRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 4));
      this.askHrViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.badgesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.employerSelectViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.linkViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.locationSelectViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.locationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.onSiteScheduleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.providesRepoProvider3 = DoubleCheck.provider(new SwitchingProvider<PulseRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 13));
      this.pulseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.reserveSpaceViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.submissionsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.providesRepoProvider4 = DoubleCheck.provider(new SwitchingProvider<TestResultRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 17));
      this.testResultSubmissionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.userScheduleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.providesRepoProvider5 = DoubleCheck.provider(new SwitchingProvider<VaccineRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 20));
      this.vaccineSubmissionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.workIntentCreateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.workScheduleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider, for the same 18 classes
     * whose keys getViewModelKeys returns; adding a ViewModel needs an entry in both. A new map is
     * built on every call, the expected size is only a capacity hint, and build throws
     * IllegalArgumentException on a duplicate key.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18)
          .put("co.dorbetor.announcements.view.AnnouncementViewModel", ((Provider) announcementViewModelProvider))
          .put("co.dorbetor.announcements.view.list.AnnouncementsViewModel", ((Provider) announcementsViewModelProvider))
          .put("co.dorbetor.ask.AskHrViewModel", ((Provider) askHrViewModelProvider))
          .put("co.dorbetor.badges.BadgesViewModel", ((Provider) badgesViewModelProvider))
          .put("co.dorbetor.ui.workintents.employer.EmployerSelectViewModel", ((Provider) employerSelectViewModelProvider))
          .put("co.dorbetor.dorbetor.ui.home.HomeViewModel", ((Provider) homeViewModelProvider))
          .put("co.dorbetor.dorbetor.ui.link.LinkViewModel", ((Provider) linkViewModelProvider))
          .put("co.dorbetor.reservations.location.LocationSelectViewModel", ((Provider) locationSelectViewModelProvider))
          .put("co.dorbetor.dorbetor.ui.location.LocationViewModel", ((Provider) locationViewModelProvider))
          .put("co.dorbetor.reservations.schedule.OnSiteScheduleViewModel", ((Provider) onSiteScheduleViewModelProvider))
          .put("co.dorbetor.dorbetor.employer.pulse.view.PulseViewModel", ((Provider) pulseViewModelProvider))
          .put("co.dorbetor.reservations.reserve.ReserveSpaceViewModel", ((Provider) reserveSpaceViewModelProvider))
          .put("co.dorbetor.ui.submission.status.view.SubmissionsViewModel", ((Provider) submissionsViewModelProvider))
          .put("co.dorbetor.testresults.view.TestResultSubmissionViewModel", ((Provider) testResultSubmissionViewModelProvider))
          .put("co.dorbetor.ui.workintents.user.UserScheduleViewModel", ((Provider) userScheduleViewModelProvider))
          .put("co.dorbetor.vaccinations.view.VaccineSubmissionViewModel", ((Provider) vaccineSubmissionViewModelProvider))
          .put("co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel", ((Provider) workIntentCreateViewModelProvider))
          .put("co.dorbetor.ui.workintents.board.WorkScheduleViewModel", ((Provider) workScheduleViewModelProvider))
          .build();
    }

    /**
     * Uses this component's cached AnnouncementsRepository.
     */
    private GetAnnouncement getAnnouncement() {
      return AnnouncementModule_ProvidesGetAnnouncementFactory.providesGetAnnouncement(providesRepoProvider.get());
    }

    /**
     * Wraps the singleton ProfileRepository, not the announcements one.
     */
    private GetEmployer getEmployer() {
      return new GetEmployer(singletonC.providesRepoProvider.get());
    }

    /**
     * Built over the shared tracker, so marks made here use the same object IsAnnouncementSeen
     * reads.
     */
    private MarkAnnouncementSeen markAnnouncementSeen() {
      return AnnouncementModule_ProvidesMarkSeenFactory.providesMarkSeen(singletonC.providesTrackerProvider.get());
    }

    private GetAnnouncements getAnnouncements() {
      return AnnouncementModule_ProvidesGetAnnouncementsFactory.providesGetAnnouncements(providesRepoProvider.get());
    }

    private LoadEmployers loadEmployers() {
      return new LoadEmployers(singletonC.providesRepoProvider.get());
    }

    private IsAnnouncementSeen isAnnouncementSeen() {
      return AnnouncementModule_ProvidesIsSeenFactory.providesIsSeen(singletonC.providesTrackerProvider.get());
    }

    /**
     * Combines employers from the singleton ProfileRepository with the seen check from the shared
     * tracker.
     */
    private GroupAnnouncements groupAnnouncements() {
      return AnnouncementModule_ProvidesGroupAnnouncementsFactory.providesGroupAnnouncements(loadEmployers(), isAnnouncementSeen());
    }

    /**
     * Ask HR LoadOrganizations from a fresh EmployerList and the shared employer mapper; the test
     * result and vaccine variants below take the same two inputs.
     */
    private LoadOrganizations loadOrganizations() {
      return new LoadOrganizations(singletonC.namedEmployerList(), singletonC.employerToSelectableItemProvider.get());
    }

    /**
     * New on each call, so namedAskHrSource and sendMessage each receive a separate
     * MessagingSource over separate ChatServices.
     */
    private MessagingSource messagingSource() {
      return MessagingModule_ProvidesMessagingSourceFactory.providesMessagingSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.chatService(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Only the AskHrRepository case calls this, so with that repository cached one AskHrSource
     * exists per component.
     */
    private AskHrSource namedAskHrSource() {
      return AskHrModule_ProvidesSourceFactory.providesSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providesResourcesProvider.get(), singletonC.askHrService(), singletonC.profileService(), messagingSource());
    }

    private LoadQuestionDetails loadQuestionDetails() {
      return AskHrModule_ProvidesLoadQuestionFactory.providesLoadQuestion(providesRepoProvider2.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private LoadConversation loadConversation() {
      return AskHrModule_ProvidesLoadConversationFactory.providesLoadConversation(providesRepoProvider2.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private LoadQuestions loadQuestions() {
      return AskHrModule_ProvidesLoadQuestionsFactory.providesLoadQuestions(providesRepoProvider2.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubmitQuestion submitQuestion() {
      return AskHrModule_ProvidesSubmitQuestionFactory.providesSubmitQuestion(providesRepoProvider2.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Sends through its own MessagingSource rather than through the AskHrRepository that the other
     * Ask HR use cases share.
     */
    private SendMessage sendMessage() {
      return new SendMessage(messagingSource(), singletonC.namedProfile());
    }

    /**
     * Stores into the cached AskHrRepository, the same object the Ask HR loaders read.
     */
    private StoreMessage storeMessage() {
      return new StoreMessage(providesRepoProvider2.get());
    }

    /**
     * Observes the singleton badge Store, with a new BadgeMapper per call.
     */
    private ObserveBadges observeBadges() {
      return new ObserveBadges(singletonC.provideCoroutineDispatchersProvider.get(), singletonC.providesBadgeStoreProvider.get(), new BadgeMapper());
    }

    private GetCompanyLogo getCompanyLogo() {
      // Reads a fresh EmployerList and the shared NightModeSettings.
      return new GetCompanyLogo(singletonC.namedEmployerList(), singletonC.nightModeSettingsProvider.get());
    }

    /**
     * New repository per call, but always over the one cached badge Store.
     */
    private BadgeRepository badgeRepository() {
      return new BadgeRepository(singletonC.providesBadgeStoreProvider.get());
    }

    private UpdateBadges updateBadges() {
      return new UpdateBadges(badgeRepository(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * The type argument fixes the item type to NameAndUid for EmployerSelectViewModel.
     */
    private GetOrganizations<NameAndUid> getOrganizationsOfNameAndUid() {
      return new GetOrganizations<NameAndUid>(singletonC.namedEmployerList());
    }

    /**
     * This and the profile use cases below each wrap the singleton ProfileRepository, so
     * HomeViewModel's use cases all read one repository object.
     */
    private GetEnabledFeatures getEnabledFeatures() {
      return new GetEnabledFeatures(singletonC.providesRepoProvider.get());
    }

    private HasAnyCases hasAnyCases() {
      return new HasAnyCases(singletonC.providesRepoProvider.get());
    }

    private GetActiveCases getActiveCases() {
      return new GetActiveCases(singletonC.providesRepoProvider.get());
    }

    private GetOpenQuestions getOpenQuestions() {
      return new GetOpenQuestions(singletonC.providesRepoProvider.get());
    }

    private HasAnyReservations hasAnyReservations() {
      return new HasAnyReservations(singletonC.providesRepoProvider.get());
    }

    /**
     * Counts through the shared tracker, not through any repository.
     */
    private GetNewAnnouncementCount getNewAnnouncementCount() {
      return AnnouncementModule_ProvidesAnnouncementsCountFactory.providesAnnouncementsCount(singletonC.providesTrackerProvider.get());
    }

    private ShouldRefreshProfile shouldRefreshProfile() {
      return new ShouldRefreshProfile(singletonC.providesRepoProvider.get());
    }

    private GetStatusCards getStatusCards() {
      return new GetStatusCards(singletonC.providesRepoProvider.get());
    }

    private GetCompanyLogos getCompanyLogos() {
      return new GetCompanyLogos(singletonC.providesRepoProvider.get());
    }

    private OnRefreshing onRefreshing() {
      return new OnRefreshing(singletonC.providesRepoProvider.get());
    }

    private IsRefreshing isRefreshing() {
      return new IsRefreshing(singletonC.providesRepoProvider.get());
    }

    private IsAfterLink isAfterLink() {
      return new IsAfterLink(singletonC.providesRepoProvider.get());
    }

    private SetAfterLink setAfterLink() {
      return new SetAfterLink(singletonC.providesRepoProvider.get());
    }

    /**
     * This and the seven linking use cases below wrap the one cached LinkingRepository.
     */
    private ValidatePhoneNumber validatePhoneNumber() {
      return new ValidatePhoneNumber(singletonC.providesLinkingRepositoryProvider.get());
    }

    private ValidateEmail validateEmail() {
      return new ValidateEmail(singletonC.providesLinkingRepositoryProvider.get());
    }

    private ValidateEmployeeIdentifier validateEmployeeIdentifier() {
      return new ValidateEmployeeIdentifier(singletonC.providesLinkingRepositoryProvider.get());
    }

    private CheckCommunicationMethod checkCommunicationMethod() {
      return new CheckCommunicationMethod(singletonC.providesLinkingRepositoryProvider.get());
    }

    private RequestCode requestCode() {
      return new RequestCode(singletonC.providesLinkingRepositoryProvider.get());
    }

    private VerifyCode verifyCode() {
      return new VerifyCode(singletonC.providesLinkingRepositoryProvider.get());
    }

    private LinkWithEmployer linkWithEmployer() {
      return new LinkWithEmployer(singletonC.providesLinkingRepositoryProvider.get());
    }

    private SaveEmployer saveEmployer() {
      return new SaveEmployer(singletonC.providesLinkingRepositoryProvider.get());
    }

    private GetProfile getProfile() {
      return new GetProfile(singletonC.providesRepoProvider.get());
    }

    /**
     * New per call, built from the app Context; LinkViewModel is its only consumer.
     */
    private PermissionChecker permissionChecker() {
      return new PermissionChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    /**
     * New per call, over its own ProfileSource.
     */
    private LocationRepository locationRepository() {
      return new LocationRepository(singletonC.namedProfileSource());
    }

    private LoadLocations loadLocations() {
      return new LoadLocations(locationRepository(), singletonC.locationToLocationItemProvider.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Module factory over the singleton ProfileRepository; feeds LocationViewModel, the only
     * ViewModel built without the SavedStateHandle.
     */
    private GetGeofenceLocations getGeofenceLocations() {
      return LocationModule_ProvidesLocationsFactory.providesLocations(singletonC.providesRepoProvider.get());
    }

    /**
     * New per call: onSiteScheduleRepository and every reservationRepository call each get their
     * own source and the shared dispatchers.
     */
    private ReservationsSource namedReservationsSource() {
      return ReservationsModule_ProvidesSourceFactory.providesSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providesResourcesProvider.get(), singletonC.reservationsService(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private OnSiteScheduleRepository onSiteScheduleRepository() {
      // Pairs a fresh Profile with a fresh ReservationsSource.
      return new OnSiteScheduleRepository(singletonC.namedProfile(), namedReservationsSource());
    }

    private ObserveReservations observeReservations() {
      return new ObserveReservations(onSiteScheduleRepository(), new ReservationToReservationWithDates(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubmitPulse submitPulse() {
      return PulseModule_ProvidesSubmitPulseFactory.providesSubmitPulse(providesRepoProvider3.get());
    }

    /**
     * Rebuilt on each call and given the SavedStateHandle. Example: ReserveSpaceViewModel calls
     * getOccupancyLevels and submitRequest, so it holds two ReservationRepository objects, each
     * with its own ReservationsSource, both reading the same handle.
     */
    private ReservationRepository reservationRepository() {
      return ReservationsModule_ProvidesReserveRepoFactory.providesReserveRepo(singletonC.namedProfile(), singletonC.namedEmployerList(), namedReservationsSource(), savedStateHandle);
    }

    private GetOccupancyLevels getOccupancyLevels() {
      return new GetOccupancyLevels(reservationRepository(), new OccupancyForDayToOccupancyWithDate(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubmitRequest submitRequest() {
      return new SubmitRequest(reservationRepository(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubmissionsRepository submissionsRepository() {
      // Pairs a fresh Profile with a fresh ProfileSource.
      return new SubmissionsRepository(singletonC.namedProfile(), singletonC.namedProfileSource());
    }

    private GetSubmissions getSubmissions() {
      return new GetSubmissions(submissionsRepository(), new SubmissionToSubmissionItem(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Written with its full package because the imported LoadOrganizations name refers to the Ask
     * HR use case.
     */
    private co.dorbetor.domain.usecases.testresult.LoadOrganizations loadOrganizations2() {
      return TestResultModule_ProvidesLoadOrganizationsFactory.providesLoadOrganizations(singletonC.namedEmployerList(), singletonC.employerToSelectableItemProvider.get());
    }

    /**
     * Reads a fresh EmployerList through the test result module.
     */
    private IsPassFailEnabled isPassFailEnabled() {
      return TestResultModule_ProvidesPassFailFactory.providesPassFail(singletonC.namedEmployerList());
    }

    /**
     * Only the TestResultRepository case calls this, so one source exists per component.
     */
    private TestResultSource namedTestResultSource() {
      return TestResultModule_ProvidesSourceFactory.providesSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providesResourcesProvider.get(), singletonC.testResultService());
    }

    private SubmitTestResultRecord submitTestResultRecord() {
      return TestResultModule_ProvidesSubmitResultFactory.providesSubmitResult(providesRepoProvider4.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * New per call and given the SavedStateHandle, along with both the organization and
     * work-intent services.
     */
    private WorkIntentSource namedWorkIntentSource() {
      return WorkIntentSourceModule_ProvidesSourceFactory.providesSource(singletonC.organizationService(), singletonC.workIntentsService(), singletonC.providesResourcesProvider.get(), singletonC.namedProfile(), singletonC.providesNetworkResolverProvider.get(), singletonC.provideCoroutineDispatchersProvider.get(), savedStateHandle);
    }

    /**
     * Rebuilt on each call. Example: WorkIntentCreateViewModel calls four accessors that each call
     * this, so it holds four WorkIntentRepository objects, each with its own WorkIntentSource and
     * ProfileSource; WorkScheduleViewModel holds three.
     */
    private WorkIntentRepository workIntentRepository() {
      return new WorkIntentRepository(namedWorkIntentSource(), singletonC.namedProfileSource());
    }

    private FetchWorkIntentsForPerson fetchWorkIntentsForPerson() {
      return new FetchWorkIntentsForPerson(singletonC.provideCoroutineDispatchersProvider.get(), workIntentRepository(), new WorkIntentMapper());
    }

    /**
     * Vaccine variant; same two inputs as the other LoadOrganizations accessors.
     */
    private co.dorbetor.domain.usecases.vaccines.LoadOrganizations loadOrganizations3() {
      return VaccineModule_ProvidesLoadOrganizationsFactory.providesLoadOrganizations(singletonC.namedEmployerList(), singletonC.employerToSelectableItemProvider.get());
    }

    /**
     * Only the VaccineRepository case calls this, so one source exists per component.
     */
    private VaccineSource namedVaccineSource() {
      return VaccineModule_ProvidesSourceFactory.providesSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providesResourcesProvider.get(), singletonC.vaccinationService());
    }

    private LoadVaccinesForPersonInOrg loadVaccinesForPersonInOrg() {
      return VaccineModule_ProvidesLoadVaccinesForPersonFactory.providesLoadVaccinesForPerson(providesRepoProvider5.get(), singletonC.availableVaccineToSelectableItemProvider.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private LoadManufacturer loadManufacturer() {
      return VaccineModule_ProvidesLoadManufacturerFactory.providesLoadManufacturer(providesRepoProvider5.get(), singletonC.vaccineTypeToManufacturerProvider.get());
    }

    /**
     * Takes both the doses and booster mappers on top of the shared VaccineRepository.
     */
    private LoadDoses loadDoses() {
      return VaccineModule_ProvidesLoadDosesUseCaseFactory.providesLoadDosesUseCase(providesRepoProvider5.get(), singletonC.vaccineTypeToDosesSelectionProvider.get(), singletonC.vaccineTypeToBoosterSelectionProvider.get());
    }

    private SubmitVaccinationRecord submitVaccinationRecord() {
      return VaccineModule_ProvidesSubmitVaccinationFactory.providesSubmitVaccination(providesRepoProvider5.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubmitVaccineOptOut submitVaccineOptOut() {
      // Shares the cached VaccineRepository with the other vaccine use cases.
      return new SubmitVaccineOptOut(providesRepoProvider5.get(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private GetWorkIntentLocations getWorkIntentLocations() {
      return new GetWorkIntentLocations(singletonC.provideCoroutineDispatchersProvider.get(), workIntentRepository(), singletonC.locationToLocationItemProvider.get());
    }

    private GetIntentStatuses getIntentStatuses() {
      return new GetIntentStatuses(singletonC.provideCoroutineDispatchersProvider.get(), workIntentRepository(), new IntentStatusToItem());
    }

    private CreateWorkRequests createWorkRequests() {
      return new CreateWorkRequests(workIntentRepository(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private FetchOrganizationalWorkIntents fetchOrganizationalWorkIntents() {
      return new FetchOrganizationalWorkIntents(singletonC.provideCoroutineDispatchersProvider.get(), workIntentRepository(), new WorkIntentMapper());
    }

    private GetGroups getGroups() {
      return new GetGroups(singletonC.provideCoroutineDispatchersProvider.get(), workIntentRepository(), new GroupToNameAndUid());
    }

    /**
     * Provider for ViewModel component bindings, ids 0 to 22; it reads the owning component's
     * savedStateHandle and accessors at get time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerCTGApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Even ids are not all ViewModels: 1, 4, 13, 17 and 20 build repositories and are only
        // reached through the DoubleCheck fields.
        switch (id) {
          case 0: // co.dorbetor.announcements.view.AnnouncementViewModel 
          // Gets the cached AnnouncementsRepository through getAnnouncement and the singleton
          // ProfileRepository through getEmployer.
          return (T) new AnnouncementViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getAnnouncement(), viewModelCImpl.getEmployer(), viewModelCImpl.markAnnouncementSeen());

          case 1: // co.dorbetor.announcements.repository.AnnouncementsRepository 
          return (T) AnnouncementModule_ProvidesRepoFactory.providesRepo(singletonC.providesResourcesProvider.get(), singletonC.announcementService(), singletonC.dataProcessorProvider.get());

          case 2: // co.dorbetor.announcements.view.list.AnnouncementsViewModel 
          return (T) new AnnouncementsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getAnnouncements(), viewModelCImpl.groupAnnouncements());

          case 3: // co.dorbetor.ask.AskHrViewModel 
          // Ten arguments; five of the Ask HR use cases share one cached AskHrRepository, while
          // sendMessage has its own MessagingSource.
          return (T) new AskHrViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.loadOrganizations(), viewModelCImpl.loadQuestionDetails(), viewModelCImpl.loadConversation(), viewModelCImpl.loadQuestions(), viewModelCImpl.submitQuestion(), viewModelCImpl.sendMessage(), viewModelCImpl.storeMessage(), singletonC.providesBusProvider.get(), singletonC.providesResourcesProvider.get());

          case 4: // co.dorbetor.data.repositories.askhr.AskHrRepository 
          // Built once per component from a fresh EmployerList, a fresh Profile and this
          // component's AskHrSource.
          return (T) AskHrModule_ProvidesRepoFactory.providesRepo(singletonC.namedEmployerList(), singletonC.namedProfile(), viewModelCImpl.namedAskHrSource());

          case 5: // co.dorbetor.badges.BadgesViewModel 
          // A new SnackbarManager per ViewModel; the other ViewModels that take one also get their
          // own.
          return (T) new BadgesViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.observeBadges(), viewModelCImpl.getCompanyLogo(), viewModelCImpl.updateBadges(), singletonC.providesNetworkResolverProvider.get(), new SnackbarManager(), singletonC.providesBusProvider.get());

          case 6: // co.dorbetor.ui.workintents.employer.EmployerSelectViewModel 
          return (T) new EmployerSelectViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getOrganizationsOfNameAndUid(), new EmployerToNameAndUid(), new SnackbarManager());

          case 7: // co.dorbetor.dorbetor.ui.home.HomeViewModel 
          // Eighteen arguments; the profile use cases share the singleton ProfileRepository, and
          // getAnnouncements uses this component's AnnouncementsRepository.
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle, singletonC.providesResourcesProvider.get(), singletonC.nightModeSettingsProvider.get(), viewModelCImpl.loadEmployers(), viewModelCImpl.getEnabledFeatures(), viewModelCImpl.hasAnyCases(), viewModelCImpl.getActiveCases(), viewModelCImpl.getOpenQuestions(), viewModelCImpl.hasAnyReservations(), viewModelCImpl.getAnnouncements(), viewModelCImpl.getNewAnnouncementCount(), viewModelCImpl.shouldRefreshProfile(), viewModelCImpl.getStatusCards(), viewModelCImpl.getCompanyLogos(), viewModelCImpl.onRefreshing(), viewModelCImpl.isRefreshing(), viewModelCImpl.isAfterLink(), viewModelCImpl.setAfterLink());

          case 8: // co.dorbetor.dorbetor.ui.link.LinkViewModel 
          // Receives the ProfileTasks instance and its own SetAfterLink, a separate object from
          // HomeViewModel's but over the same ProfileRepository.
          return (T) new LinkViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.validatePhoneNumber(), viewModelCImpl.validateEmail(), viewModelCImpl.validateEmployeeIdentifier(), viewModelCImpl.checkCommunicationMethod(), viewModelCImpl.requestCode(), viewModelCImpl.verifyCode(), viewModelCImpl.linkWithEmployer(), viewModelCImpl.saveEmployer(), viewModelCImpl.getProfile(), viewModelCImpl.permissionChecker(), singletonC.provideProfileActionsProvider.get(), viewModelCImpl.setAfterLink());

          case 9: // co.dorbetor.reservations.location.LocationSelectViewModel 
          return (T) new LocationSelectViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.loadLocations(), new SnackbarManager());

          case 10: // co.dorbetor.dorbetor.ui.location.LocationViewModel 
          // Built without the SavedStateHandle.
          return (T) new LocationViewModel(viewModelCImpl.getGeofenceLocations());

          case 11: // co.dorbetor.reservations.schedule.OnSiteScheduleViewModel 
          return (T) new OnSiteScheduleViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.observeReservations());

          case 12: // co.dorbetor.dorbetor.employer.pulse.view.PulseViewModel 
          return (T) new PulseViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.submitPulse(), viewModelCImpl.loadEmployers(), singletonC.providesResourcesProvider.get());

          case 13: // co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository 
          // Built once per component from a PulseService and the shared DataProcessor.
          return (T) PulseModule_ProvidesRepoFactory.providesRepo(singletonC.pulseService(), singletonC.dataProcessorProvider.get());

          case 14: // co.dorbetor.reservations.reserve.ReserveSpaceViewModel 
          // Its two reservation use cases hold separate ReservationRepository objects.
          return (T) new ReserveSpaceViewModel(viewModelCImpl.savedStateHandle, new SnackbarManager(), viewModelCImpl.getOccupancyLevels(), viewModelCImpl.submitRequest(), singletonC.providesBusProvider.get());

          case 15: // co.dorbetor.ui.submission.status.view.SubmissionsViewModel 
          return (T) new SubmissionsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSubmissions(), new SnackbarManager());

          case 16: // co.dorbetor.testresults.view.TestResultSubmissionViewModel 
          // loadOrganizations2 is the test result variant; the cached TestResultRepository is
          // reached through submitTestResultRecord.
          return (T) new TestResultSubmissionViewModel(viewModelCImpl.savedStateHandle, singletonC.providesResourcesProvider.get(), viewModelCImpl.loadOrganizations2(), viewModelCImpl.isPassFailEnabled(), viewModelCImpl.submitTestResultRecord(), singletonC.providesBusProvider.get());

          case 17: // co.dorbetor.data.repositories.testresult.TestResultRepository 
          return (T) TestResultModule_ProvidesRepoFactory.providesRepo(singletonC.namedEmployerList(), singletonC.namedProfile(), viewModelCImpl.namedTestResultSource());

          case 18: // co.dorbetor.ui.workintents.user.UserScheduleViewModel 
          return (T) new UserScheduleViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.fetchWorkIntentsForPerson(), new SnackbarManager());

          case 19: // co.dorbetor.vaccinations.view.VaccineSubmissionViewModel 
          // Its five vaccine use cases share one cached VaccineRepository.
          return (T) new VaccineSubmissionViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.loadOrganizations3(), viewModelCImpl.loadVaccinesForPersonInOrg(), viewModelCImpl.loadManufacturer(), viewModelCImpl.loadDoses(), viewModelCImpl.submitVaccinationRecord(), viewModelCImpl.submitVaccineOptOut(), singletonC.providesBusProvider.get());

          case 20: // co.dorbetor.data.repositories.vaccines.VaccineRepository 
          return (T) VaccineModule_ProvidesRepoFactory.providesRepo(singletonC.namedEmployerList(), singletonC.namedProfile(), viewModelCImpl.namedVaccineSource());

          case 21: // co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel 
          // Its four work-intent use cases each build their own WorkIntentRepository.
          return (T) new WorkIntentCreateViewModel(viewModelCImpl.savedStateHandle, new SnackbarManager(), viewModelCImpl.getWorkIntentLocations(), viewModelCImpl.getIntentStatuses(), viewModelCImpl.createWorkRequests(), viewModelCImpl.fetchWorkIntentsForPerson());

          case 22: // co.dorbetor.ui.workintents.board.WorkScheduleViewModel 
          // Uses the shared NetworkResolver and IntentFilterCache; a new LocationItemToNameAndUid
          // mapper per ViewModel.
          return (T) new WorkScheduleViewModel(viewModelCImpl.savedStateHandle, singletonC.providesResourcesProvider.get(), viewModelCImpl.fetchOrganizationalWorkIntents(), viewModelCImpl.getWorkIntentLocations(), viewModelCImpl.getGroups(), new LocationItemToNameAndUid(), singletonC.providesNetworkResolverProvider.get(), singletonC.providesIntentFilterCacheProvider.get(), new SnackbarManager());

          // Reached only for an id not wired in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component: injects MainActivity, LinkActivity and QuestionnaireActivity, while the
   * other three activity inject methods have empty bodies. It also supplies the ViewModel factory
   * pieces and child builders for fragments and views.
   */
  private static final class ActivityCImpl extends CTGApp_HiltComponents.ActivityC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectLinkActivity(LinkActivity linkActivity) {
      injectLinkActivity2(linkActivity);
    }

    @Override
    public void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity) {
      injectQuestionnaireActivity2(questionnaireActivity);
    }

    /**
     * Empty body: BadgesActivity has no injected members.
     */
    @Override
    public void injectBadgesActivity(BadgesActivity badgesActivity) {
    }

    @Override
    public void injectTestResultSubmissionFlow(TestResultSubmissionFlow testResultSubmissionFlow) {
    }

    @Override
    public void injectVaccineSubmissionFlow(VaccineSubmissionFlow vaccineSubmissionFlow) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Built anew on each call from the Application, the ViewModel key set and a new
      // ViewModelCBuilder tied to the retained component, so ViewModels made through it reach
      // singletons through singletonC.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // New set per call; each key must match a class-name entry in getHiltViewModelMap.
      // ImmutableSet.of keeps a single copy of any duplicate.
      return ImmutableSet.<String>of(AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AskHrViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BadgesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmployerSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnSiteScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PulseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReserveSpaceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestResultSubmissionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VaccineSubmissionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WorkIntentCreateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call; each built ViewModel component starts with fresh repository caches.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the fields declared for DeepLinkActivity first, then MainActivity's own; stats is a new
     * ProfileRefreshStats per injection.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      DeepLinkActivity_MembersInjector.injectProfileRepository(instance, singletonC.providesRepoProvider.get());
      DeepLinkActivity_MembersInjector.injectStats(instance, singletonC.profileRefreshStats());
      DeepLinkActivity_MembersInjector.injectTasks(instance, singletonC.provideProfileActionsProvider.get());
      MainActivity_MembersInjector.injectProcessor(instance, singletonC.dataProcessorProvider.get());
      MainActivity_MembersInjector.injectNightModeSettings(instance, singletonC.nightModeSettingsProvider.get());
      MainActivity_MembersInjector.injectUpdater(instance, singletonC.providesInAppUpdaterProvider.get());
      return instance;
    }

    /**
     * NightModeSettings is the only field set.
     */
    private LinkActivity injectLinkActivity2(LinkActivity instance) {
      LinkActivity_MembersInjector.injectNightModeSettings(instance, singletonC.nightModeSettingsProvider.get());
      return instance;
    }

    /**
     * Gets the AwaitProfileTasks instance, like HomeFragment.
     */
    private QuestionnaireActivity injectQuestionnaireActivity2(QuestionnaireActivity instance) {
      QuestionnaireActivity_MembersInjector.injectBus(instance, singletonC.providesBusProvider.get());
      QuestionnaireActivity_MembersInjector.injectProcessor(instance, singletonC.dataProcessorProvider.get());
      QuestionnaireActivity_MembersInjector.injectTasks(instance, singletonC.provideAwaitProfileActionsProvider.get());
      return instance;
    }
  }

  /**
   * Holds only parent references; the View is not stored and this component declares no inject
   * methods.
   */
  private static final class ViewWithFragmentCImpl extends CTGApp_HiltComponents.ViewWithFragmentC {
    private final DaggerCTGApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerCTGApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Only applicationContextModule is kept. Every other setter checks its argument for null and
   * returns this without storing it, since those modules are reached here only through static
   * factory methods.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException for null, otherwise ignores the module; the other deprecated
     * setters below behave the same way.
     */
    @Deprecated
    public Builder announcementApi(AnnouncementApi announcementApi) {
      Preconditions.checkNotNull(announcementApi);
      return this;
    }

    @Deprecated
    public Builder announcementDataModule(AnnouncementDataModule announcementDataModule) {
      Preconditions.checkNotNull(announcementDataModule);
      return this;
    }

    @Deprecated
    public Builder api(Api api) {
      Preconditions.checkNotNull(api);
      return this;
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The one required module; null throws NullPointerException.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder askHrApi(AskHrApi askHrApi) {
      Preconditions.checkNotNull(askHrApi);
      return this;
    }

    @Deprecated
    public Builder badgeSourceModule(BadgeSourceModule badgeSourceModule) {
      Preconditions.checkNotNull(badgeSourceModule);
      return this;
    }

    @Deprecated
    public Builder chatApi(ChatApi chatApi) {
      Preconditions.checkNotNull(chatApi);
      return this;
    }

    @Deprecated
    public Builder dataInject(DataInject dataInject) {
      Preconditions.checkNotNull(dataInject);
      return this;
    }

    @Deprecated
    public Builder databaseDaoModule(DatabaseDaoModule databaseDaoModule) {
      Preconditions.checkNotNull(databaseDaoModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_StoreModule(HiltWrapper_StoreModule hiltWrapper_StoreModule) {
      Preconditions.checkNotNull(hiltWrapper_StoreModule);
      return this;
    }

    @Deprecated
    public Builder storeModule(StoreModule storeModule) {
      Preconditions.checkNotNull(storeModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder linkingModule(LinkingModule linkingModule) {
      Preconditions.checkNotNull(linkingModule);
      return this;
    }

    @Deprecated
    public Builder networkConfigModule(NetworkConfigModule networkConfigModule) {
      Preconditions.checkNotNull(networkConfigModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder organizationApi(OrganizationApi organizationApi) {
      Preconditions.checkNotNull(organizationApi);
      return this;
    }

    @Deprecated
    public Builder profileApi(ProfileApi profileApi) {
      Preconditions.checkNotNull(profileApi);
      return this;
    }

    @Deprecated
    public Builder profileInject(ProfileInject profileInject) {
      Preconditions.checkNotNull(profileInject);
      return this;
    }

    @Deprecated
    public Builder profileModule(ProfileModule profileModule) {
      Preconditions.checkNotNull(profileModule);
      return this;
    }

    @Deprecated
    public Builder pulseApi(PulseApi pulseApi) {
      Preconditions.checkNotNull(pulseApi);
      return this;
    }

    @Deprecated
    public Builder reservationsApi(ReservationsApi reservationsApi) {
      Preconditions.checkNotNull(reservationsApi);
      return this;
    }

    @Deprecated
    public Builder roomDatabaseModule(RoomDatabaseModule roomDatabaseModule) {
      Preconditions.checkNotNull(roomDatabaseModule);
      return this;
    }

    @Deprecated
    public Builder tasksModule(TasksModule tasksModule) {
      Preconditions.checkNotNull(tasksModule);
      return this;
    }

    @Deprecated
    public Builder testResultApi(TestResultApi testResultApi) {
      Preconditions.checkNotNull(testResultApi);
      return this;
    }

    @Deprecated
    public Builder vaccineApi(VaccineApi vaccineApi) {
      Preconditions.checkNotNull(vaccineApi);
      return this;
    }

    @Deprecated
    public Builder workIntentsApi(WorkIntentsApi workIntentsApi) {
      Preconditions.checkNotNull(workIntentsApi);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set; otherwise builds the
     * component, whose constructor wires all providers before returning.
     */
    public CTGApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerCTGApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
