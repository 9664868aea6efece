/*
 * Declares to Koin how to build each screen's view model. A viewModel definition is created on
 * first request for a given ViewModelStoreOwner and kept by that owner across configuration
 * changes, then cleared with it; a second request from the same owner returns the same instance.
 * Each get() is filled from the constructor parameter's type out of any loaded module, and a
 * missing definition throws when the view model is first requested. The literal 1 goes to
 * whichever constructor parameter it lines up with, so reordering constructor parameters needs the
 * same change here.
 */
package com.example.ligup.ligup

import com.example.ligup.ligup.viewModels.GeneralHomeViewModel
import com.example.ligup.ligup.viewModels.components.bottomMenu.GeneralControlBottomMenuViewModel
import com.example.ligup.ligup.viewModels.components.createUser.GeneralCreateUserViewModel
import com.example.ligup.ligup.viewModels.components.filters.GeneralControlFilterViewModel
import com.example.ligup.ligup.viewModels.components.filters.detail.GeneralFilterViewModel
import com.example.ligup.ligup.viewModels.components.findUser.find.GeneralFindUserViewModel
import com.example.ligup.ligup.viewModels.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundViewModel
import com.example.ligup.ligup.viewModels.components.findUser.verify.GeneralVerifyUserViewModel
import com.example.ligup.ligup.viewModels.components.lateralMenu.GeneralControlLateralMenuViewModel
import com.example.ligup.ligup.viewModels.components.login.GeneralLoginViewModel
import com.example.ligup.ligup.viewModels.components.login.GeneralRecoverPasswordViewModel
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientCustomersViewModel
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientLoginPasswordViewModel
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientLoginUsernameViewModel
import com.example.ligup.ligup.viewModels.components.login.termsOfConditions.GeneralTermOfConditionsViewModel
import com.example.ligup.ligup.viewModels.components.splash.GeneralSplashScreenViewModel
import com.example.ligup.ligup.viewModels.components.userDetail.GeneralUserDetailViewModel
import com.example.ligup.ligup.viewModels.modules.activities.ActivitiesViewModel
import com.example.ligup.ligup.viewModels.modules.activities.actions.ActivityPaymentResumeViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.ActivityDetailViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.ActivityRegistrationsViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets.ActivityTicketsViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.messages.ActivityMessagesViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.messages.detail.ActivityMessageDetailViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.ActivityRegistrationEvaluationsViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.evaluations.ActivityEvaluationsViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.create.ActivityMetaformCreateViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.form.ActivityMetaformFormViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.supervisions.ActivitySupervisionsViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.ActivitySessionsViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.ActivitySessionDetailViewModel
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.GeneralActivitySessionAttendanceConfirmationViewModel
import com.example.ligup.ligup.viewModels.modules.activityModules.ActivityModulesViewModel
import com.example.ligup.ligup.viewModels.modules.album.AlbumsViewModel
import com.example.ligup.ligup.viewModels.modules.album.photos.GeneralPhotosViewModel
import com.example.ligup.ligup.viewModels.modules.championships.ChampionshipsViewModel
import com.example.ligup.ligup.viewModels.modules.championships.delegations.ChampionshipDelegationViewModel
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.athletes.ChampionshipAthletesViewModel
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.athletes.athletesDetail.ChampionshipAthleteDetailViewModel
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams.ChampionshipDelegationSportTeamViewModel
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams.classification.ChampionshipDelegationTeamsViewModel
import com.example.ligup.ligup.viewModels.modules.championships.events.ChampionshipEventsViewModel
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.ChampionshipEventCalendarViewModel
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.individual.ChampionshipEventIndividualFixtureViewModel
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics.ChampionshipEventTeamFixtureStatisticsViewModel
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams.ChampionshipEventTeamFixtureTeamsViewModel
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.position.ChampionshipEventPositionViewModel
import com.example.ligup.ligup.viewModels.modules.championships.sports.ChampionshipSportsViewModel
import com.example.ligup.ligup.viewModels.modules.complexes.ComplexFinderViewModel
import com.example.ligup.ligup.viewModels.modules.complexes.complex.ComplexComplexesViewModel
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentComplexFacilityPriceViewModel
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentResumeViewModel
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentTimeSelectionViewModel
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentUserCheckViewModel
import com.example.ligup.ligup.viewModels.modules.customers.GeneralCustomersViewModel
import com.example.ligup.ligup.viewModels.modules.maps.GeneralMapsViewModel
import com.example.ligup.ligup.viewModels.modules.news.GeneralNewsViewModel
import com.example.ligup.ligup.viewModels.modules.news.detail.GeneralNewsDetailViewModel
import com.example.ligup.ligup.viewModels.modules.sections.SectionsViewModel
import com.example.ligup.ligup.viewModels.modules.subFilter.ActivityPreFilterViewModel
import com.example.ligup.ligup.viewModels.modules.videos.VideosViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Every view model of the app; list screens start on page 1.
val viewModelModule = module {
    // The 1 is only the value given at construction; an instance kept by its owner is not rebuilt,
    // so this definition does not reset it to page 1.
    viewModel { ActivitiesViewModel(get(), get(), 1) }
    viewModel { ActivityDetailViewModel(get(), get()) }
    // Paged screens of this shape pass two dependencies before the page; the registration
    // evaluations, session detail, sessions and supervisions screens follow it too.
    viewModel { ActivityEvaluationsViewModel(get(), get(), 1) }
    viewModel { ActivityMessageDetailViewModel(get(), get()) }
    // One dependency plus the starting page; paged screens take one or two get() arguments before
    // the 1.
    viewModel { ActivityMessagesViewModel(get(), 1) }
    viewModel { ActivityMetaformCreateViewModel(get(), get()) }
    viewModel { ActivityMetaformFormViewModel(get(), get()) }
    viewModel { ActivityModulesViewModel(get(), 1) }
    viewModel { ActivityPaymentResumeViewModel(get()) }
    viewModel { ActivityPreFilterViewModel(get()) }
    viewModel { ActivityRegistrationEvaluationsViewModel(get(), get(), 1) }
    viewModel { ActivityRegistrationsViewModel(get(), 1) }
    viewModel { ActivitySessionDetailViewModel(get(), get(), 1) }
    viewModel { ActivitySessionsViewModel(get(), get(), 1) }
    viewModel { ActivitySupervisionsViewModel(get(), get(), 1) }
    // No arguments, so Koin resolves nothing for it and it can be built even when no other module
    // is loaded.
    viewModel { ActivityTicketsViewModel() }
    viewModel { AlbumsViewModel(get(), 1) }
    // No page argument here, while the athletes list on the next line gets 1.
    viewModel { ChampionshipAthleteDetailViewModel(get()) }
    viewModel { ChampionshipAthletesViewModel(get(), 1) }
    viewModel { ChampionshipDelegationSportTeamViewModel(get(), 1) }
    viewModel { ChampionshipDelegationTeamsViewModel(get(), 1) }
    viewModel { ChampionshipDelegationViewModel(get(), 1) }
    // The championship event and fixture screens take a single dependency and no page, unlike the
    // championship lists that start at 1.
    viewModel { ChampionshipEventCalendarViewModel(get()) }
    viewModel { ChampionshipEventIndividualFixtureViewModel(get()) }
    viewModel { ChampionshipEventPositionViewModel(get()) }
    viewModel { ChampionshipEventTeamFixtureStatisticsViewModel(get()) }
    viewModel { ChampionshipEventTeamFixtureTeamsViewModel(get()) }
    viewModel { ChampionshipEventsViewModel(get(), 1) }
    viewModel { ChampionshipSportsViewModel(get(), 1) }
    viewModel { ChampionshipsViewModel(get(), 1) }
    viewModel { ComplexComplexesViewModel(get(), 1) }
    // The finder takes no page; among the complex screens only the complexes list is paged.
    viewModel { ComplexFinderViewModel(get()) }
    viewModel { ComplexRentComplexFacilityPriceViewModel(get()) }
    viewModel { ComplexRentResumeViewModel(get()) }
    viewModel { ComplexRentTimeSelectionViewModel(get()) }
    viewModel { ComplexRentUserCheckViewModel(get(), get()) }
    viewModel { GeneralActivitySessionAttendanceConfirmationViewModel(get(), get()) }
    // Built with no dependencies, like the filter detail, multi-client customers,
    // multiple-users-found, user detail and sections view models.
    viewModel { GeneralControlBottomMenuViewModel() }
    // The control filter needs one dependency, while the filter detail needs none, so only this
    // one depends on the graph.
    viewModel { GeneralControlFilterViewModel(get()) }
    viewModel { GeneralControlLateralMenuViewModel(get()) }
    // The only definition with three get() calls; Koin resolves each by its own parameter type, so
    // two parameters of the same type would both come from one definition.
    viewModel { GeneralCreateUserViewModel(get(), get(), get()) }
    // Customers list, paged from 1; the multi-client customers view model takes no arguments at
    // all.
    viewModel { GeneralCustomersViewModel(get(), 1) }
    viewModel { GeneralFilterViewModel() }
    viewModel { GeneralFindUserViewModel(get()) }
    viewModel { GeneralHomeViewModel(get()) }
    // The login, multi-client password, splash and verify-user view models each take two injected
    // dependencies and no page.
    viewModel { GeneralLoginViewModel(get(), get()) }
    // Maps takes one dependency and no page, unlike the news list.
    viewModel { GeneralMapsViewModel(get()) }
    viewModel { GeneralMultiClientCustomersViewModel() }
    viewModel { GeneralMultiClientLoginPasswordViewModel(get(), get()) }
    // The username step of the multi-client login takes one dependency, the password step above it
    // two.
    viewModel { GeneralMultiClientLoginUsernameViewModel(get()) }
    viewModel { GeneralMultipleUsersFoundViewModel() }
    // News detail takes a single dependency; the news list on the next line is paged from 1.
    viewModel { GeneralNewsDetailViewModel(get()) }
    viewModel { GeneralNewsViewModel(get(), 1) }
    viewModel { GeneralPhotosViewModel(get(), 1) }
    // Recover password takes one dependency and, like the other login steps, no page.
    viewModel { GeneralRecoverPasswordViewModel(get()) }
    viewModel { GeneralSplashScreenViewModel(get(), get()) }
    viewModel { GeneralTermOfConditionsViewModel(get()) }
    viewModel { GeneralUserDetailViewModel() }
    viewModel { GeneralVerifyUserViewModel(get(), get()) }
    viewModel { SectionsViewModel() }
    // Like every paged definition here it starts at 1, so changing the first page means editing
    // each of these literals.
    viewModel { VideosViewModel(get(), 1) }
}
