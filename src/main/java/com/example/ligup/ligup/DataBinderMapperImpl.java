/*
 * Turns Android layout resource ids into data-binding objects for 140 layouts, and converts
 * between root-view tags, layout ids and binding-variable ids. A static SparseIntArray maps each
 * R.layout id to a dense internal id from 1 to 140. getDataBinder reads the root view's tag, picks
 * one of three switch methods by (id - 1) / 50, checks that the tag names the same layout, and
 * constructs the matching BindingImpl from the component and view. getLayoutId and
 * convertBrIdToString answer the reverse questions from two nested holder classes that fill their
 * tables on first use. collectDependencies returns the base-adapters mapper, and a layout is
 * handled end to end only when its constant, lookup entry, switch case and tag entry all agree.
 */
package com.example.ligup.ligup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.ligup.ligup.databinding.NActivityActivityDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivityInformationDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivityMessageDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivityMetaformCreateBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivityMetaformFormBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivityPaymentResumeBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivitySessionAttendanceConfirmationBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivitySessionDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityActivityTicketsBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipAthleteDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipDelegationDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipDelegationTeamAthletesBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipDelegationTeamBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipEventDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipEventIndividualFixtureBindingImpl;
import com.example.ligup.ligup.databinding.NActivityChampionshipEventTeamFixtureDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityComplexComplexesBindingImpl;
import com.example.ligup.ligup.databinding.NActivityComplexRentBindingImpl;
import com.example.ligup.ligup.databinding.NActivityEvaluationsBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralFindUserBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralForceUpdateBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralHomeBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralLoginBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralMultiClientCustomersBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralMultiClientLoginPasswordBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralMultiClientLoginUsernameBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralMultipleUserFoundBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralNewsDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralPaymentBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralPhotoBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralPhotosDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralRecoverPasswordBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralSplashScreenBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralSubSectionBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralTermsCondtionsBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralUserCreateBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralUserDetailBindingImpl;
import com.example.ligup.ligup.databinding.NActivityGeneralVerifyUserBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityActivitiesBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityInformationActivityTimeBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityInformationDateBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityInformationDocumentsBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityInformationSessionBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityInformationTeacherBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityInformationTicketBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMessageBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformPageBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionDocumentBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionLateralScrollBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionSpinnerBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionPhotoBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionSectionBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionSubSectionBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionTextBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityModuleBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityRegistrationBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivityRegistrationEvaluationBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivitySessionAttendanceBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivitySessionBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivitySubFilterBindingImpl;
import com.example.ligup.ligup.databinding.NCellActivitySupervisionBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipAthleteBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipAthleteDataBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipAthleteHistoryBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipChampionshipBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipDelegationBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualFixtureBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualFixtureHeaderBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualScheduleBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventPositionBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventPositionHeaderBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventScheduleHeaderBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventTeamFixtureStatisticBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventTeamFixtureStatisticHeaderBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipEventTeamScheduleBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipSportBindingImpl;
import com.example.ligup.ligup.databinding.NCellChampionshipTeamBindingImpl;
import com.example.ligup.ligup.databinding.NCellComplexComplexesBindingImpl;
import com.example.ligup.ligup.databinding.NCellComplexRentComplexFacilityBindingImpl;
import com.example.ligup.ligup.databinding.NCellComplexRentTimeTagBindingImpl;
import com.example.ligup.ligup.databinding.NCellComplexRestFacilityPriceBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralAlbumBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralAlbumPhotoBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralAlbumSmallBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralBottomMenuBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserHeaderBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserLinkBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserMessageBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserPersonalDataBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserPhotoBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserSaveBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralCustomerBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralFilterBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralLateralMenuBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralMapItemBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralNewsBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralResumePaymentMethodBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralSectionBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralUserAdditionalDataBindingImpl;
import com.example.ligup.ligup.databinding.NCellGeneralVideoBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityActivitiesBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityInformationBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityMessageBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityModulesBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityPreFilterBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityRegistrationEvaluationsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivityRegistrationsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivitySessionsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentActivitySupervisionsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipAthletesBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipChampionshipsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipDelegationSportTeamBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipDelegationTeamsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipDelegationsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventCalendarBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventPositionsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventTeamFixtureStatisticBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventTeamFixtureTeamBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentChampionshipSportBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentComplexFinderBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentComplexRentComplexFacilitiesSelectionBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentComplexRentResumeBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentComplexRentTimeSelectionBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentComplexRentUserCheckBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralAlbumsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralControlBottomMenuBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralControlFilterBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralControlLateralMenuBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralCustomersBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralFilterBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralMapsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralNewsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralPhotoDetailBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralSectionsBindingImpl;
import com.example.ligup.ligup.databinding.NFragmentGeneralVideosBindingImpl;
import com.example.ligup.ligup.databinding.NPopupGeneralCreateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled once, when its class is initialised, so instances carry no
 * state of their own and any two instances answer identically. The compiler does not cross-check
 * the four places a layout appears: its constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its case in
 * the group method that owns its number, and its InnerLayoutIdLookup entry. A missing lookup entry
 * makes getDataBinder return null for that layout. A case placed in the wrong group method is
 * never reached, and the caller gets null back instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper". The ids run densely from 1
   * to 140 with no gaps and no repeats. That lets (id - 1) / 50 split them into exactly three
   * groups: 1..50, 51..100 and 101..140. This id, 1, is the first case of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_NACTIVITYACTIVITYDETAIL = 1;

  private static final int LAYOUT_NACTIVITYACTIVITYINFORMATIONDETAIL = 2;

  private static final int LAYOUT_NACTIVITYACTIVITYMESSAGEDETAIL = 3;

  private static final int LAYOUT_NACTIVITYACTIVITYMETAFORMCREATE = 4;

  private static final int LAYOUT_NACTIVITYACTIVITYMETAFORMFORM = 5;

  private static final int LAYOUT_NACTIVITYACTIVITYPAYMENTRESUME = 6;

  private static final int LAYOUT_NACTIVITYACTIVITYSESSIONATTENDANCECONFIRMATION = 7;

  private static final int LAYOUT_NACTIVITYACTIVITYSESSIONDETAIL = 8;

  private static final int LAYOUT_NACTIVITYACTIVITYTICKETS = 9;

  /**
   * Id 10 gives (10 - 1) / 50 = 9 / 50 = 0 with integer division, so this layout's binding is
   * built in internalGetViewDataBinding0. Every id up to and including 50 lands in that same
   * method. An id's number alone decides which method must hold its case.
   */
  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPATHLETEDETAIL = 10;

  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONDETAIL = 11;

  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONTEAM = 12;

  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONTEAMATHLETES = 13;

  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPEVENTDETAIL = 14;

  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPEVENTINDIVIDUALFIXTURE = 15;

  private static final int LAYOUT_NACTIVITYCHAMPIONSHIPEVENTTEAMFIXTUREDETAIL = 16;

  private static final int LAYOUT_NACTIVITYCOMPLEXCOMPLEXES = 17;

  private static final int LAYOUT_NACTIVITYCOMPLEXRENT = 18;

  private static final int LAYOUT_NACTIVITYEVALUATIONS = 19;

  private static final int LAYOUT_NACTIVITYGENERALFINDUSER = 20;

  private static final int LAYOUT_NACTIVITYGENERALFORCEUPDATE = 21;

  /**
   * Worked routing: R.layout.n_activity_general_home maps to 22, and (22 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0. There the tag "layout/n_activity_general_home_0" selects
   * NActivityGeneralHomeBindingImpl. Any other tag on that root view throws
   * IllegalArgumentException instead of falling through to another case.
   */
  private static final int LAYOUT_NACTIVITYGENERALHOME = 22;

  private static final int LAYOUT_NACTIVITYGENERALLOGIN = 23;

  private static final int LAYOUT_NACTIVITYGENERALMULTICLIENTCUSTOMERS = 24;

  private static final int LAYOUT_NACTIVITYGENERALMULTICLIENTLOGINPASSWORD = 25;

  private static final int LAYOUT_NACTIVITYGENERALMULTICLIENTLOGINUSERNAME = 26;

  private static final int LAYOUT_NACTIVITYGENERALMULTIPLEUSERFOUND = 27;

  private static final int LAYOUT_NACTIVITYGENERALNEWSDETAIL = 28;

  private static final int LAYOUT_NACTIVITYGENERALPAYMENT = 29;

  private static final int LAYOUT_NACTIVITYGENERALPHOTO = 30;

  private static final int LAYOUT_NACTIVITYGENERALPHOTOSDETAIL = 31;

  private static final int LAYOUT_NACTIVITYGENERALRECOVERPASSWORD = 32;

  private static final int LAYOUT_NACTIVITYGENERALSPLASHSCREEN = 33;

  private static final int LAYOUT_NACTIVITYGENERALSUBSECTION = 34;

  private static final int LAYOUT_NACTIVITYGENERALTERMSCONDTIONS = 35;

  private static final int LAYOUT_NACTIVITYGENERALUSERCREATE = 36;

  private static final int LAYOUT_NACTIVITYGENERALUSERDETAIL = 37;

  private static final int LAYOUT_NACTIVITYGENERALVERIFYUSER = 38;

  /**
   * The n_cell_ block starts at 39 and runs to 103, so it crosses both group boundaries. Ids
   * 39..50 are built by internalGetViewDataBinding0, 51..100 by internalGetViewDataBinding1 and
   * 101..103 by internalGetViewDataBinding2. Which method holds a case depends only on the number,
   * never on whether the layout is an activity, cell, fragment or popup.
   */
  private static final int LAYOUT_NCELLACTIVITYACTIVITIES = 39;

  private static final int LAYOUT_NCELLACTIVITYINFORMATIONACTIVITYTIME = 40;

  private static final int LAYOUT_NCELLACTIVITYINFORMATIONDATE = 41;

  private static final int LAYOUT_NCELLACTIVITYINFORMATIONDOCUMENTS = 42;

  private static final int LAYOUT_NCELLACTIVITYINFORMATIONSESSION = 43;

  private static final int LAYOUT_NCELLACTIVITYINFORMATIONTEACHER = 44;

  private static final int LAYOUT_NCELLACTIVITYINFORMATIONTICKET = 45;

  private static final int LAYOUT_NCELLACTIVITYMESSAGE = 46;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMPAGE = 47;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONDOCUMENT = 48;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTION = 49;

  /**
   * Id 50 is the last id of group 0, since (50 - 1) / 50 = 0. Its case is the final one in
   * internalGetViewDataBinding0. Moving that case into internalGetViewDataBinding1 without
   * renumbering would make getDataBinder call a switch that lacks it, and the caller would receive
   * null.
   */
  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTIONLATERALSCROLL = 50;

  /**
   * Id 51 opens group 1, since (51 - 1) / 50 = 1. Its case therefore sits at the top of
   * internalGetViewDataBinding1, even though the layout name continues the metaform question
   * series whose earlier members, up to id 50, are handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTIONSPINNER = 51;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONPHOTO = 52;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONSECTION = 53;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONSUBSECTION = 54;

  private static final int LAYOUT_NCELLACTIVITYMETAFORMQUESTIONTEXT = 55;

  private static final int LAYOUT_NCELLACTIVITYMODULE = 56;

  private static final int LAYOUT_NCELLACTIVITYREGISTRATION = 57;

  private static final int LAYOUT_NCELLACTIVITYREGISTRATIONEVALUATION = 58;

  private static final int LAYOUT_NCELLACTIVITYSESSION = 59;

  private static final int LAYOUT_NCELLACTIVITYSESSIONATTENDANCE = 60;

  private static final int LAYOUT_NCELLACTIVITYSUBFILTER = 61;

  /**
   * Id 62 gives (62 - 1) / 50 = 61 / 50 = 1, so this layout's tag is checked in
   * internalGetViewDataBinding1. A root view tagged with any other string throws there with the
   * received tag in the message.
   */
  private static final int LAYOUT_NCELLACTIVITYSUPERVISION = 62;

  private static final int LAYOUT_NCELLCHAMPIONSHIPATHLETE = 63;

  private static final int LAYOUT_NCELLCHAMPIONSHIPATHLETEDATA = 64;

  private static final int LAYOUT_NCELLCHAMPIONSHIPATHLETEHISTORY = 65;

  private static final int LAYOUT_NCELLCHAMPIONSHIPCHAMPIONSHIP = 66;

  private static final int LAYOUT_NCELLCHAMPIONSHIPDELEGATION = 67;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENT = 68;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALFIXTURE = 69;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALFIXTUREHEADER = 70;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALSCHEDULE = 71;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTPOSITION = 72;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTPOSITIONHEADER = 73;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTSCHEDULEHEADER = 74;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMFIXTURESTATISTIC = 75;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMFIXTURESTATISTICHEADER = 76;

  private static final int LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMSCHEDULE = 77;

  /**
   * Worked example: id 78 gives (78 - 1) / 50 = 77 / 50 = 1. The binding for
   * R.layout.n_cell_championship_sport is built by internalGetViewDataBinding1 once the root view
   * carries "layout/n_cell_championship_sport_0".
   */
  private static final int LAYOUT_NCELLCHAMPIONSHIPSPORT = 78;

  private static final int LAYOUT_NCELLCHAMPIONSHIPTEAM = 79;

  private static final int LAYOUT_NCELLCOMPLEXCOMPLEXES = 80;

  private static final int LAYOUT_NCELLCOMPLEXRENTCOMPLEXFACILITY = 81;

  private static final int LAYOUT_NCELLCOMPLEXRENTTIMETAG = 82;

  private static final int LAYOUT_NCELLCOMPLEXRESTFACILITYPRICE = 83;

  private static final int LAYOUT_NCELLGENERALALBUM = 84;

  private static final int LAYOUT_NCELLGENERALALBUMPHOTO = 85;

  private static final int LAYOUT_NCELLGENERALALBUMSMALL = 86;

  private static final int LAYOUT_NCELLGENERALBOTTOMMENU = 87;

  private static final int LAYOUT_NCELLGENERALCREATEUSERHEADER = 88;

  private static final int LAYOUT_NCELLGENERALCREATEUSERLINK = 89;

  private static final int LAYOUT_NCELLGENERALCREATEUSERMESSAGE = 90;

  private static final int LAYOUT_NCELLGENERALCREATEUSERPERSONALDATA = 91;

  private static final int LAYOUT_NCELLGENERALCREATEUSERPHOTO = 92;

  private static final int LAYOUT_NCELLGENERALCREATEUSERSAVE = 93;

  /**
   * Id 94 gives (94 - 1) / 50 = 93 / 50 = 1, the same group as 51..100. A value of 101 or more
   * here would move the case's required home to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_NCELLGENERALCUSTOMER = 94;

  private static final int LAYOUT_NCELLGENERALFILTER = 95;

  private static final int LAYOUT_NCELLGENERALLATERALMENU = 96;

  private static final int LAYOUT_NCELLGENERALLOADMORE = 97;

  private static final int LAYOUT_NCELLGENERALMAPITEM = 98;

  private static final int LAYOUT_NCELLGENERALNEWS = 99;

  private static final int LAYOUT_NCELLGENERALRESUMEPAYMENTMETHOD = 100;

  /**
   * First id of group 2. internalGetViewDataBinding2 covers ids 101..140, so with 40 ids it is the
   * one group not filled to 50. Ids 141..150 would still be routed there by the arithmetic but
   * match no case.
   */
  private static final int LAYOUT_NCELLGENERALSECTION = 101;

  private static final int LAYOUT_NCELLGENERALUSERADDITIONALDATA = 102;

  private static final int LAYOUT_NCELLGENERALVIDEO = 103;

  /**
   * Fragment layouts take ids 104..139, all inside group 2, because (104 - 1) / 50 = 2 and (139 -
   * 1) / 50 = 2. Every fragment binding is therefore built by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_NFRAGMENTACTIVITYACTIVITIES = 104;

  private static final int LAYOUT_NFRAGMENTACTIVITYINFORMATION = 105;

  private static final int LAYOUT_NFRAGMENTACTIVITYMESSAGE = 106;

  private static final int LAYOUT_NFRAGMENTACTIVITYMODULES = 107;

  private static final int LAYOUT_NFRAGMENTACTIVITYPREFILTER = 108;

  private static final int LAYOUT_NFRAGMENTACTIVITYREGISTRATIONEVALUATIONS = 109;

  private static final int LAYOUT_NFRAGMENTACTIVITYREGISTRATIONS = 110;

  private static final int LAYOUT_NFRAGMENTACTIVITYSESSIONS = 111;

  private static final int LAYOUT_NFRAGMENTACTIVITYSUPERVISIONS = 112;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPATHLETES = 113;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPCHAMPIONSHIPS = 114;

  /**
   * Declared before the fields numbered 115 and 116, but numbered 117. The numbers follow
   * character order of the layout names, where '_' (0x5F) sorts before 's' (0x73). So
   * n_fragment_championship_delegation_sport_team and n_fragment_championship_delegation_teams
   * come before n_fragment_championship_delegations and take 115 and 116. Field order in the class
   * has no effect; only the values matter, and all three land in group 2.
   */
  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONS = 117;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONSPORTTEAM = 115;

  /**
   * Together with 115 and 117 this keeps the three delegation fragment ids distinct. If two of
   * these constants shared a value, the switch in internalGetViewDataBinding2 would have two equal
   * case labels and would not compile.
   */
  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONTEAMS = 116;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTCALENDAR = 118;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTPOSITIONS = 119;

  /**
   * Numbered 122 by the same ordering rule. n_fragment_championship_event_calendar,
   * _event_positions, _event_team_fixture_statistic and _event_team_fixture_team have '_' where
   * this name has 's', so they take 118..121 first. The next name in order,
   * n_fragment_championship_sport, takes 123.
   */
  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTS = 122;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTTEAMFIXTURESTATISTIC = 120;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTTEAMFIXTURETEAM = 121;

  private static final int LAYOUT_NFRAGMENTCHAMPIONSHIPSPORT = 123;

  private static final int LAYOUT_NFRAGMENTCOMPLEXFINDER = 124;

  private static final int LAYOUT_NFRAGMENTCOMPLEXRENTCOMPLEXFACILITIESSELECTION = 125;

  private static final int LAYOUT_NFRAGMENTCOMPLEXRENTRESUME = 126;

  private static final int LAYOUT_NFRAGMENTCOMPLEXRENTTIMESELECTION = 127;

  /**
   * Id 128 gives (128 - 1) / 50 = 127 / 50 = 2. The complex-rent user-check fragment is therefore
   * bound in internalGetViewDataBinding2, alongside the other complex-rent fragments numbered
   * 125..127.
   */
  private static final int LAYOUT_NFRAGMENTCOMPLEXRENTUSERCHECK = 128;

  private static final int LAYOUT_NFRAGMENTGENERALALBUMS = 129;

  private static final int LAYOUT_NFRAGMENTGENERALCONTROLBOTTOMMENU = 130;

  private static final int LAYOUT_NFRAGMENTGENERALCONTROLFILTER = 131;

  private static final int LAYOUT_NFRAGMENTGENERALCONTROLLATERALMENU = 132;

  private static final int LAYOUT_NFRAGMENTGENERALCUSTOMERS = 133;

  private static final int LAYOUT_NFRAGMENTGENERALFILTER = 134;

  private static final int LAYOUT_NFRAGMENTGENERALMAPS = 135;

  private static final int LAYOUT_NFRAGMENTGENERALNEWS = 136;

  private static final int LAYOUT_NFRAGMENTGENERALPHOTODETAIL = 137;

  private static final int LAYOUT_NFRAGMENTGENERALSECTIONS = 138;

  private static final int LAYOUT_NFRAGMENTGENERALVIDEOS = 139;

  /**
   * Id 140 is the highest id, and (140 - 1) / 50 = 2 keeps it in the last group. An id of 151 or
   * more would give 3, which has no case in getDataBinder's group switch, so such a layout would
   * get null.
   */
  private static final int LAYOUT_NPOPUPGENERALCREATE = 140;

  /**
   * Keys are R.layout resource ids and values are the internal ids above, one entry per layout.
   * The initial capacity of 140 matches the number of puts in the static block. Resource ids are
   * large, scattered integers. SparseIntArray stores them as sorted keys searched by binary
   * search, and answers 0 for a missing key, which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(140);

  static {
    // The static initialiser runs once, when DataBinderMapperImpl is initialised, so the table is
    // complete before any getDataBinder call can read it. Each R.layout id is put once. Putting a
    // key that is already present would replace its value and leave the earlier internal id
    // unreachable from a resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_detail, LAYOUT_NACTIVITYACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_information_detail, LAYOUT_NACTIVITYACTIVITYINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_message_detail, LAYOUT_NACTIVITYACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_metaform_create, LAYOUT_NACTIVITYACTIVITYMETAFORMCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_metaform_form, LAYOUT_NACTIVITYACTIVITYMETAFORMFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_payment_resume, LAYOUT_NACTIVITYACTIVITYPAYMENTRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_session_attendance_confirmation, LAYOUT_NACTIVITYACTIVITYSESSIONATTENDANCECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_session_detail, LAYOUT_NACTIVITYACTIVITYSESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_activity_tickets, LAYOUT_NACTIVITYACTIVITYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_athlete_detail, LAYOUT_NACTIVITYCHAMPIONSHIPATHLETEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_delegation_detail, LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_delegation_team, LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_delegation_team_athletes, LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONTEAMATHLETES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_event_detail, LAYOUT_NACTIVITYCHAMPIONSHIPEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_event_individual_fixture, LAYOUT_NACTIVITYCHAMPIONSHIPEVENTINDIVIDUALFIXTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_championship_event_team_fixture_detail, LAYOUT_NACTIVITYCHAMPIONSHIPEVENTTEAMFIXTUREDETAIL);
    // Worked path: R.layout.n_activity_complex_complexes becomes 17, and (17 - 1) / 50 = 0 selects
    // internalGetViewDataBinding0. Its case 17 accepts only the tag
    // "layout/n_activity_complex_complexes_0" and then returns a new
    // NActivityComplexComplexesBindingImpl built from the component and view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_complex_complexes, LAYOUT_NACTIVITYCOMPLEXCOMPLEXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_complex_rent, LAYOUT_NACTIVITYCOMPLEXRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_evaluations, LAYOUT_NACTIVITYEVALUATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_find_user, LAYOUT_NACTIVITYGENERALFINDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_force_update, LAYOUT_NACTIVITYGENERALFORCEUPDATE);
    // Puts may appear in any order. SparseIntArray sorts by key on insertion, and each key's
    // resource value has no relation to its internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_home, LAYOUT_NACTIVITYGENERALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_login, LAYOUT_NACTIVITYGENERALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_multi_client_customers, LAYOUT_NACTIVITYGENERALMULTICLIENTCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_multi_client_login_password, LAYOUT_NACTIVITYGENERALMULTICLIENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_multi_client_login_username, LAYOUT_NACTIVITYGENERALMULTICLIENTLOGINUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_multiple_user_found, LAYOUT_NACTIVITYGENERALMULTIPLEUSERFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_news_detail, LAYOUT_NACTIVITYGENERALNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_payment, LAYOUT_NACTIVITYGENERALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_photo, LAYOUT_NACTIVITYGENERALPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_photos_detail, LAYOUT_NACTIVITYGENERALPHOTOSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_recover_password, LAYOUT_NACTIVITYGENERALRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_splash_screen, LAYOUT_NACTIVITYGENERALSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_sub_section, LAYOUT_NACTIVITYGENERALSUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_terms_condtions, LAYOUT_NACTIVITYGENERALTERMSCONDTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_user_create, LAYOUT_NACTIVITYGENERALUSERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_user_detail, LAYOUT_NACTIVITYGENERALUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_general_verify_user, LAYOUT_NACTIVITYGENERALVERIFYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_activities, LAYOUT_NCELLACTIVITYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_information_activity_time, LAYOUT_NCELLACTIVITYINFORMATIONACTIVITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_information_date, LAYOUT_NCELLACTIVITYINFORMATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_information_documents, LAYOUT_NCELLACTIVITYINFORMATIONDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_information_session, LAYOUT_NCELLACTIVITYINFORMATIONSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_information_teacher, LAYOUT_NCELLACTIVITYINFORMATIONTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_information_ticket, LAYOUT_NCELLACTIVITYINFORMATIONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_message, LAYOUT_NCELLACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_page, LAYOUT_NCELLACTIVITYMETAFORMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_document, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_option, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_option_lateral_scroll, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTIONLATERALSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_option_spinner, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTIONSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_photo, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_section, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_sub_section, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONSUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_metaform_question_text, LAYOUT_NCELLACTIVITYMETAFORMQUESTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_module, LAYOUT_NCELLACTIVITYMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_registration, LAYOUT_NCELLACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_registration_evaluation, LAYOUT_NCELLACTIVITYREGISTRATIONEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_session, LAYOUT_NCELLACTIVITYSESSION);
    // Worked path: R.layout.n_cell_activity_session_attendance becomes 60, and (60 - 1) / 50 = 1
    // routes the call to internalGetViewDataBinding1. Its case 60 accepts only
    // "layout/n_cell_activity_session_attendance_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_session_attendance, LAYOUT_NCELLACTIVITYSESSIONATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_sub_filter, LAYOUT_NCELLACTIVITYSUBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_activity_supervision, LAYOUT_NCELLACTIVITYSUPERVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_athlete, LAYOUT_NCELLCHAMPIONSHIPATHLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_athlete_data, LAYOUT_NCELLCHAMPIONSHIPATHLETEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_athlete_history, LAYOUT_NCELLCHAMPIONSHIPATHLETEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_championship, LAYOUT_NCELLCHAMPIONSHIPCHAMPIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_delegation, LAYOUT_NCELLCHAMPIONSHIPDELEGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event, LAYOUT_NCELLCHAMPIONSHIPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_individual_fixture, LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALFIXTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_individual_fixture_header, LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALFIXTUREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_individual_schedule, LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_position, LAYOUT_NCELLCHAMPIONSHIPEVENTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_position_header, LAYOUT_NCELLCHAMPIONSHIPEVENTPOSITIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_schedule_header, LAYOUT_NCELLCHAMPIONSHIPEVENTSCHEDULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_team_fixture_statistic, LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMFIXTURESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_team_fixture_statistic_header, LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMFIXTURESTATISTICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_event_team_schedule, LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_sport, LAYOUT_NCELLCHAMPIONSHIPSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_championship_team, LAYOUT_NCELLCHAMPIONSHIPTEAM);
    // R.layout.n_cell_complex_complexes becomes 80, and (80 - 1) / 50 = 1 selects
    // internalGetViewDataBinding1. This cell layout is bound in a different method from the
    // n_activity_complex_complexes screen, which maps to 17 and group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_complex_complexes, LAYOUT_NCELLCOMPLEXCOMPLEXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_complex_rent_complex_facility, LAYOUT_NCELLCOMPLEXRENTCOMPLEXFACILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_complex_rent_time_tag, LAYOUT_NCELLCOMPLEXRENTTIMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_complex_rest_facility_price, LAYOUT_NCELLCOMPLEXRESTFACILITYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_album, LAYOUT_NCELLGENERALALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_album_photo, LAYOUT_NCELLGENERALALBUMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_album_small, LAYOUT_NCELLGENERALALBUMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_bottom_menu, LAYOUT_NCELLGENERALBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_create_user_header, LAYOUT_NCELLGENERALCREATEUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_create_user_link, LAYOUT_NCELLGENERALCREATEUSERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_create_user_message, LAYOUT_NCELLGENERALCREATEUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_create_user_personal_data, LAYOUT_NCELLGENERALCREATEUSERPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_create_user_photo, LAYOUT_NCELLGENERALCREATEUSERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_create_user_save, LAYOUT_NCELLGENERALCREATEUSERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_customer, LAYOUT_NCELLGENERALCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_filter, LAYOUT_NCELLGENERALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_lateral_menu, LAYOUT_NCELLGENERALLATERALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_load_more, LAYOUT_NCELLGENERALLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_map_item, LAYOUT_NCELLGENERALMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_news, LAYOUT_NCELLGENERALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_resume_payment_method, LAYOUT_NCELLGENERALRESUMEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_section, LAYOUT_NCELLGENERALSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_user_additional_data, LAYOUT_NCELLGENERALUSERADDITIONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_cell_general_video, LAYOUT_NCELLGENERALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_activities, LAYOUT_NFRAGMENTACTIVITYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_information, LAYOUT_NFRAGMENTACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_message, LAYOUT_NFRAGMENTACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_modules, LAYOUT_NFRAGMENTACTIVITYMODULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_pre_filter, LAYOUT_NFRAGMENTACTIVITYPREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_registration_evaluations, LAYOUT_NFRAGMENTACTIVITYREGISTRATIONEVALUATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_registrations, LAYOUT_NFRAGMENTACTIVITYREGISTRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_sessions, LAYOUT_NFRAGMENTACTIVITYSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_activity_supervisions, LAYOUT_NFRAGMENTACTIVITYSUPERVISIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_athletes, LAYOUT_NFRAGMENTCHAMPIONSHIPATHLETES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_championships, LAYOUT_NFRAGMENTCHAMPIONSHIPCHAMPIONSHIPS);
    // This line puts internal id 115 after the field declared for 117, and the lookup is
    // unaffected. Only the key-to-value pairs matter, since the table is queried by resource id
    // alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_delegation_sport_team, LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONSPORTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_delegation_teams, LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_delegations, LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_event_calendar, LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_event_positions, LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTPOSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_event_team_fixture_statistic, LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTTEAMFIXTURESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_event_team_fixture_team, LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTTEAMFIXTURETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_events, LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_championship_sport, LAYOUT_NFRAGMENTCHAMPIONSHIPSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_complex_finder, LAYOUT_NFRAGMENTCOMPLEXFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_complex_rent_complex_facilities_selection, LAYOUT_NFRAGMENTCOMPLEXRENTCOMPLEXFACILITIESSELECTION);
    // R.layout.n_fragment_complex_rent_resume becomes 126, and (126 - 1) / 50 = 2. The binding is
    // built in internalGetViewDataBinding2 once the root tag is
    // "layout/n_fragment_complex_rent_resume_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_complex_rent_resume, LAYOUT_NFRAGMENTCOMPLEXRENTRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_complex_rent_time_selection, LAYOUT_NFRAGMENTCOMPLEXRENTTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_complex_rent_user_check, LAYOUT_NFRAGMENTCOMPLEXRENTUSERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_albums, LAYOUT_NFRAGMENTGENERALALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_control_bottom_menu, LAYOUT_NFRAGMENTGENERALCONTROLBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_control_filter, LAYOUT_NFRAGMENTGENERALCONTROLFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_control_lateral_menu, LAYOUT_NFRAGMENTGENERALCONTROLLATERALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_customers, LAYOUT_NFRAGMENTGENERALCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_filter, LAYOUT_NFRAGMENTGENERALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_maps, LAYOUT_NFRAGMENTGENERALMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_news, LAYOUT_NFRAGMENTGENERALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_photo_detail, LAYOUT_NFRAGMENTGENERALPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_sections, LAYOUT_NFRAGMENTGENERALSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_fragment_general_videos, LAYOUT_NFRAGMENTGENERALVIDEOS);
    // Last mapping, for internal id 140. Without it, SparseIntArray.get would answer 0 for
    // R.layout.n_popup_general_create, and getDataBinder would return null rather than an
    // NPopupGeneralCreateBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_popup_general_create, LAYOUT_NPOPUPGENERALCREATE);
  }

  /**
   * Handles internal ids 1..50. For each listed id it either constructs that layout's binding from
   * the component and the tagged root view, or throws IllegalArgumentException when the tag names
   * a different layout. Callers must pass a non-null tag, which getDataBinder has already checked.
   * Ids outside 1..50 match no case and fall through to the final null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Each case has exactly two outcomes. A matching tag produces a fresh binding object on
      // every call, since nothing is cached here; a non-matching tag throws. No listed id can make
      // this method return null.
      case LAYOUT_NACTIVITYACTIVITYDETAIL: {
        // The string literal is the receiver of equals, so the tag may be any Object. A non-String
        // tag, or another layout's tag, simply compares false rather than causing a
        // NullPointerException or ClassCastException. The match is exact and case-sensitive,
        // including the trailing "_0".
        if ("layout/n_activity_activity_detail_0".equals(tag)) {
          return new NActivityActivityDetailBindingImpl(component, view);
        }
        // Reached when the layout id says n_activity_activity_detail but the root view's tag says
        // something else, for example "layout/n_activity_general_home_0". The message ends with
        // the received tag so the mismatch is visible. The exception is not caught here or in
        // getDataBinder, so it reaches the caller.
        throw new IllegalArgumentException("The tag for n_activity_activity_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYINFORMATIONDETAIL: {
        if ("layout/n_activity_activity_information_detail_0".equals(tag)) {
          return new NActivityActivityInformationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_information_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYMESSAGEDETAIL: {
        if ("layout/n_activity_activity_message_detail_0".equals(tag)) {
          return new NActivityActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_message_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYMETAFORMCREATE: {
        if ("layout/n_activity_activity_metaform_create_0".equals(tag)) {
          return new NActivityActivityMetaformCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_metaform_create is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYMETAFORMFORM: {
        if ("layout/n_activity_activity_metaform_form_0".equals(tag)) {
          return new NActivityActivityMetaformFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_metaform_form is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYPAYMENTRESUME: {
        if ("layout/n_activity_activity_payment_resume_0".equals(tag)) {
          return new NActivityActivityPaymentResumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_payment_resume is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYSESSIONATTENDANCECONFIRMATION: {
        if ("layout/n_activity_activity_session_attendance_confirmation_0".equals(tag)) {
          return new NActivityActivitySessionAttendanceConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_session_attendance_confirmation is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYACTIVITYSESSIONDETAIL: {
        if ("layout/n_activity_activity_session_detail_0".equals(tag)) {
          return new NActivityActivitySessionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_session_detail is invalid. Received: " + tag);
      }
      // Id 9 gives (9 - 1) / 50 = 0. A root view tagged "layout/n_activity_activity_tickets_0"
      // yields NActivityActivityTicketsBindingImpl; every other tag value throws just below.
      case LAYOUT_NACTIVITYACTIVITYTICKETS: {
        if ("layout/n_activity_activity_tickets_0".equals(tag)) {
          return new NActivityActivityTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_activity_tickets is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPATHLETEDETAIL: {
        if ("layout/n_activity_championship_athlete_detail_0".equals(tag)) {
          return new NActivityChampionshipAthleteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_athlete_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONDETAIL: {
        if ("layout/n_activity_championship_delegation_detail_0".equals(tag)) {
          return new NActivityChampionshipDelegationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_delegation_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONTEAM: {
        if ("layout/n_activity_championship_delegation_team_0".equals(tag)) {
          return new NActivityChampionshipDelegationTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_delegation_team is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPDELEGATIONTEAMATHLETES: {
        if ("layout/n_activity_championship_delegation_team_athletes_0".equals(tag)) {
          return new NActivityChampionshipDelegationTeamAthletesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_delegation_team_athletes is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPEVENTDETAIL: {
        if ("layout/n_activity_championship_event_detail_0".equals(tag)) {
          return new NActivityChampionshipEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_event_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPEVENTINDIVIDUALFIXTURE: {
        if ("layout/n_activity_championship_event_individual_fixture_0".equals(tag)) {
          return new NActivityChampionshipEventIndividualFixtureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_event_individual_fixture is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCHAMPIONSHIPEVENTTEAMFIXTUREDETAIL: {
        if ("layout/n_activity_championship_event_team_fixture_detail_0".equals(tag)) {
          return new NActivityChampionshipEventTeamFixtureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_championship_event_team_fixture_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCOMPLEXCOMPLEXES: {
        if ("layout/n_activity_complex_complexes_0".equals(tag)) {
          return new NActivityComplexComplexesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_complex_complexes is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYCOMPLEXRENT: {
        if ("layout/n_activity_complex_rent_0".equals(tag)) {
          return new NActivityComplexRentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_complex_rent is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYEVALUATIONS: {
        if ("layout/n_activity_evaluations_0".equals(tag)) {
          return new NActivityEvaluationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_evaluations is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALFINDUSER: {
        if ("layout/n_activity_general_find_user_0".equals(tag)) {
          return new NActivityGeneralFindUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_find_user is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALFORCEUPDATE: {
        if ("layout/n_activity_general_force_update_0".equals(tag)) {
          return new NActivityGeneralForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_force_update is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALHOME: {
        if ("layout/n_activity_general_home_0".equals(tag)) {
          return new NActivityGeneralHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_home is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALLOGIN: {
        if ("layout/n_activity_general_login_0".equals(tag)) {
          return new NActivityGeneralLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_login is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALMULTICLIENTCUSTOMERS: {
        if ("layout/n_activity_general_multi_client_customers_0".equals(tag)) {
          return new NActivityGeneralMultiClientCustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_multi_client_customers is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALMULTICLIENTLOGINPASSWORD: {
        if ("layout/n_activity_general_multi_client_login_password_0".equals(tag)) {
          return new NActivityGeneralMultiClientLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_multi_client_login_password is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALMULTICLIENTLOGINUSERNAME: {
        if ("layout/n_activity_general_multi_client_login_username_0".equals(tag)) {
          return new NActivityGeneralMultiClientLoginUsernameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_multi_client_login_username is invalid. Received: " + tag);
      }
      // Worked example: id 27 gives (27 - 1) / 50 = 0, so
      // R.layout.n_activity_general_multiple_user_found ends up in this case. The tag must read
      // exactly "layout/n_activity_general_multiple_user_found_0".
      case LAYOUT_NACTIVITYGENERALMULTIPLEUSERFOUND: {
        if ("layout/n_activity_general_multiple_user_found_0".equals(tag)) {
          return new NActivityGeneralMultipleUserFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_multiple_user_found is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALNEWSDETAIL: {
        if ("layout/n_activity_general_news_detail_0".equals(tag)) {
          return new NActivityGeneralNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_news_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALPAYMENT: {
        if ("layout/n_activity_general_payment_0".equals(tag)) {
          return new NActivityGeneralPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_payment is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALPHOTO: {
        if ("layout/n_activity_general_photo_0".equals(tag)) {
          return new NActivityGeneralPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_photo is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALPHOTOSDETAIL: {
        if ("layout/n_activity_general_photos_detail_0".equals(tag)) {
          return new NActivityGeneralPhotosDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_photos_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALRECOVERPASSWORD: {
        if ("layout/n_activity_general_recover_password_0".equals(tag)) {
          return new NActivityGeneralRecoverPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_recover_password is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALSPLASHSCREEN: {
        if ("layout/n_activity_general_splash_screen_0".equals(tag)) {
          return new NActivityGeneralSplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_splash_screen is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALSUBSECTION: {
        if ("layout/n_activity_general_sub_section_0".equals(tag)) {
          return new NActivityGeneralSubSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_sub_section is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALTERMSCONDTIONS: {
        if ("layout/n_activity_general_terms_condtions_0".equals(tag)) {
          return new NActivityGeneralTermsCondtionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_terms_condtions is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALUSERCREATE: {
        if ("layout/n_activity_general_user_create_0".equals(tag)) {
          return new NActivityGeneralUserCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_user_create is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALUSERDETAIL: {
        if ("layout/n_activity_general_user_detail_0".equals(tag)) {
          return new NActivityGeneralUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_user_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NACTIVITYGENERALVERIFYUSER: {
        if ("layout/n_activity_general_verify_user_0".equals(tag)) {
          return new NActivityGeneralVerifyUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_general_verify_user is invalid. Received: " + tag);
      }
      // First n_cell_ case, id 39. It lives in this method because (39 - 1) / 50 = 0, not because
      // of its kind of layout. The next cell case to move to another method is id 51.
      case LAYOUT_NCELLACTIVITYACTIVITIES: {
        if ("layout/n_cell_activity_activities_0".equals(tag)) {
          return new NCellActivityActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_activities is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYINFORMATIONACTIVITYTIME: {
        if ("layout/n_cell_activity_information_activity_time_0".equals(tag)) {
          return new NCellActivityInformationActivityTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_information_activity_time is invalid. Received: " + tag);
      }
      // Id 41 gives 40 / 50 = 0. Two layouts whose names share a prefix, such as the information
      // date and information documents cells, are told apart only by their full tag strings, each
      // compared in its own case.
      case LAYOUT_NCELLACTIVITYINFORMATIONDATE: {
        if ("layout/n_cell_activity_information_date_0".equals(tag)) {
          return new NCellActivityInformationDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_information_date is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYINFORMATIONDOCUMENTS: {
        if ("layout/n_cell_activity_information_documents_0".equals(tag)) {
          return new NCellActivityInformationDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_information_documents is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYINFORMATIONSESSION: {
        if ("layout/n_cell_activity_information_session_0".equals(tag)) {
          return new NCellActivityInformationSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_information_session is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYINFORMATIONTEACHER: {
        if ("layout/n_cell_activity_information_teacher_0".equals(tag)) {
          return new NCellActivityInformationTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_information_teacher is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYINFORMATIONTICKET: {
        if ("layout/n_cell_activity_information_ticket_0".equals(tag)) {
          return new NCellActivityInformationTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_information_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYMESSAGE: {
        if ("layout/n_cell_activity_message_0".equals(tag)) {
          return new NCellActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_message is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYMETAFORMPAGE: {
        if ("layout/n_cell_activity_metaform_page_0".equals(tag)) {
          return new NCellActivityMetaformPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_page is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYMETAFORMQUESTIONDOCUMENT: {
        if ("layout/n_cell_activity_metaform_question_document_0".equals(tag)) {
          return new NCellActivityMetaformQuestionDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_document is invalid. Received: " + tag);
      }
      case LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTION: {
        if ("layout/n_cell_activity_metaform_question_option_0".equals(tag)) {
          return new NCellActivityMetaformQuestionOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_option is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. Its numeric successor, id 51 for the spinner variant, is
      // in internalGetViewDataBinding1, so the question-option cells are split across two methods
      // purely by number.
      case LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTIONLATERALSCROLL: {
        if ("layout/n_cell_activity_metaform_question_option_lateral_scroll_0".equals(tag)) {
          return new NCellActivityMetaformQuestionOptionLateralScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_option_lateral_scroll is invalid. Received: " + tag);
      }
    }
    // Returned only for an id that matches none of the 50 cases above, meaning an id outside
    // 1..50. getDataBinder sends this method only ids whose (id - 1) / 50 is 0, which are exactly
    // 1..50.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51..100. It constructs the
   * binding whose tag matches, throws IllegalArgumentException on a mismatched tag, and returns
   * null only for ids outside the range. The case labels are the class constants, so renumbering a
   * constant changes which method must hold its case.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, from (51 - 1) / 50 = 1. A null tag cannot reach here because getDataBinder throws
      // first. The tag of the lateral-scroll sibling, id 50, would fail this equals and throw
      // below.
      case  LAYOUT_NCELLACTIVITYMETAFORMQUESTIONOPTIONSPINNER: {
        if ("layout/n_cell_activity_metaform_question_option_spinner_0".equals(tag)) {
          return new NCellActivityMetaformQuestionOptionSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_option_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYMETAFORMQUESTIONPHOTO: {
        if ("layout/n_cell_activity_metaform_question_photo_0".equals(tag)) {
          return new NCellActivityMetaformQuestionPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYMETAFORMQUESTIONSECTION: {
        if ("layout/n_cell_activity_metaform_question_section_0".equals(tag)) {
          return new NCellActivityMetaformQuestionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_section is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYMETAFORMQUESTIONSUBSECTION: {
        if ("layout/n_cell_activity_metaform_question_sub_section_0".equals(tag)) {
          return new NCellActivityMetaformQuestionSubSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_sub_section is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYMETAFORMQUESTIONTEXT: {
        if ("layout/n_cell_activity_metaform_question_text_0".equals(tag)) {
          return new NCellActivityMetaformQuestionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_metaform_question_text is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYMODULE: {
        if ("layout/n_cell_activity_module_0".equals(tag)) {
          return new NCellActivityModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_module is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYREGISTRATION: {
        if ("layout/n_cell_activity_registration_0".equals(tag)) {
          return new NCellActivityRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYREGISTRATIONEVALUATION: {
        if ("layout/n_cell_activity_registration_evaluation_0".equals(tag)) {
          return new NCellActivityRegistrationEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_registration_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYSESSION: {
        if ("layout/n_cell_activity_session_0".equals(tag)) {
          return new NCellActivitySessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_session is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYSESSIONATTENDANCE: {
        if ("layout/n_cell_activity_session_attendance_0".equals(tag)) {
          return new NCellActivitySessionAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_session_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYSUBFILTER: {
        if ("layout/n_cell_activity_sub_filter_0".equals(tag)) {
          return new NCellActivitySubFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_sub_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLACTIVITYSUPERVISION: {
        if ("layout/n_cell_activity_supervision_0".equals(tag)) {
          return new NCellActivitySupervisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_activity_supervision is invalid. Received: " + tag);
      }
      // Worked path for a championship athlete cell: R.layout.n_cell_championship_athlete maps to
      // 63, and (63 - 1) / 50 = 1 routes the call here. The tag
      // "layout/n_cell_championship_athlete_0" then builds NCellChampionshipAthleteBindingImpl.
      case  LAYOUT_NCELLCHAMPIONSHIPATHLETE: {
        if ("layout/n_cell_championship_athlete_0".equals(tag)) {
          return new NCellChampionshipAthleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_athlete is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPATHLETEDATA: {
        if ("layout/n_cell_championship_athlete_data_0".equals(tag)) {
          return new NCellChampionshipAthleteDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_athlete_data is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPATHLETEHISTORY: {
        if ("layout/n_cell_championship_athlete_history_0".equals(tag)) {
          return new NCellChampionshipAthleteHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_athlete_history is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPCHAMPIONSHIP: {
        if ("layout/n_cell_championship_championship_0".equals(tag)) {
          return new NCellChampionshipChampionshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_championship is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPDELEGATION: {
        if ("layout/n_cell_championship_delegation_0".equals(tag)) {
          return new NCellChampionshipDelegationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_delegation is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENT: {
        if ("layout/n_cell_championship_event_0".equals(tag)) {
          return new NCellChampionshipEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALFIXTURE: {
        if ("layout/n_cell_championship_event_individual_fixture_0".equals(tag)) {
          return new NCellChampionshipEventIndividualFixtureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_individual_fixture is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALFIXTUREHEADER: {
        if ("layout/n_cell_championship_event_individual_fixture_header_0".equals(tag)) {
          return new NCellChampionshipEventIndividualFixtureHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_individual_fixture_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTINDIVIDUALSCHEDULE: {
        if ("layout/n_cell_championship_event_individual_schedule_0".equals(tag)) {
          return new NCellChampionshipEventIndividualScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_individual_schedule is invalid. Received: " + tag);
      }
      // Id 72 gives 71 / 50 = 1. The position cell and its header, id 73, are separate layouts
      // with separate tags. A header tag on a view inflated from this layout throws rather than
      // producing a header binding.
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTPOSITION: {
        if ("layout/n_cell_championship_event_position_0".equals(tag)) {
          return new NCellChampionshipEventPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_position is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTPOSITIONHEADER: {
        if ("layout/n_cell_championship_event_position_header_0".equals(tag)) {
          return new NCellChampionshipEventPositionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_position_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTSCHEDULEHEADER: {
        if ("layout/n_cell_championship_event_schedule_header_0".equals(tag)) {
          return new NCellChampionshipEventScheduleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_schedule_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMFIXTURESTATISTIC: {
        if ("layout/n_cell_championship_event_team_fixture_statistic_0".equals(tag)) {
          return new NCellChampionshipEventTeamFixtureStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_team_fixture_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMFIXTURESTATISTICHEADER: {
        if ("layout/n_cell_championship_event_team_fixture_statistic_header_0".equals(tag)) {
          return new NCellChampionshipEventTeamFixtureStatisticHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_team_fixture_statistic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPEVENTTEAMSCHEDULE: {
        if ("layout/n_cell_championship_event_team_schedule_0".equals(tag)) {
          return new NCellChampionshipEventTeamScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_event_team_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCHAMPIONSHIPSPORT: {
        if ("layout/n_cell_championship_sport_0".equals(tag)) {
          return new NCellChampionshipSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_sport is invalid. Received: " + tag);
      }
      // Id 79 gives 78 / 50 = 1. Like every case here, a successful call returns a new
      // NCellChampionshipTeamBindingImpl instance on each call for the view passed in.
      case  LAYOUT_NCELLCHAMPIONSHIPTEAM: {
        if ("layout/n_cell_championship_team_0".equals(tag)) {
          return new NCellChampionshipTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_championship_team is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCOMPLEXCOMPLEXES: {
        if ("layout/n_cell_complex_complexes_0".equals(tag)) {
          return new NCellComplexComplexesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_complex_complexes is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCOMPLEXRENTCOMPLEXFACILITY: {
        if ("layout/n_cell_complex_rent_complex_facility_0".equals(tag)) {
          return new NCellComplexRentComplexFacilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_complex_rent_complex_facility is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCOMPLEXRENTTIMETAG: {
        if ("layout/n_cell_complex_rent_time_tag_0".equals(tag)) {
          return new NCellComplexRentTimeTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_complex_rent_time_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLCOMPLEXRESTFACILITYPRICE: {
        if ("layout/n_cell_complex_rest_facility_price_0".equals(tag)) {
          return new NCellComplexRestFacilityPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_complex_rest_facility_price is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALALBUM: {
        if ("layout/n_cell_general_album_0".equals(tag)) {
          return new NCellGeneralAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_album is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALALBUMPHOTO: {
        if ("layout/n_cell_general_album_photo_0".equals(tag)) {
          return new NCellGeneralAlbumPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_album_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALALBUMSMALL: {
        if ("layout/n_cell_general_album_small_0".equals(tag)) {
          return new NCellGeneralAlbumSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_album_small is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALBOTTOMMENU: {
        if ("layout/n_cell_general_bottom_menu_0".equals(tag)) {
          return new NCellGeneralBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALCREATEUSERHEADER: {
        if ("layout/n_cell_general_create_user_header_0".equals(tag)) {
          return new NCellGeneralCreateUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_create_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALCREATEUSERLINK: {
        if ("layout/n_cell_general_create_user_link_0".equals(tag)) {
          return new NCellGeneralCreateUserLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_create_user_link is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALCREATEUSERMESSAGE: {
        if ("layout/n_cell_general_create_user_message_0".equals(tag)) {
          return new NCellGeneralCreateUserMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_create_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALCREATEUSERPERSONALDATA: {
        if ("layout/n_cell_general_create_user_personal_data_0".equals(tag)) {
          return new NCellGeneralCreateUserPersonalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_create_user_personal_data is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALCREATEUSERPHOTO: {
        if ("layout/n_cell_general_create_user_photo_0".equals(tag)) {
          return new NCellGeneralCreateUserPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_create_user_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALCREATEUSERSAVE: {
        if ("layout/n_cell_general_create_user_save_0".equals(tag)) {
          return new NCellGeneralCreateUserSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_create_user_save is invalid. Received: " + tag);
      }
      // Worked example: R.layout.n_cell_general_customer maps to 94, and (94 - 1) / 50 = 1 gives
      // this method. "layout/n_cell_general_customer_0" builds NCellGeneralCustomerBindingImpl;
      // any other tag throws.
      case  LAYOUT_NCELLGENERALCUSTOMER: {
        if ("layout/n_cell_general_customer_0".equals(tag)) {
          return new NCellGeneralCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALFILTER: {
        if ("layout/n_cell_general_filter_0".equals(tag)) {
          return new NCellGeneralFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALLATERALMENU: {
        if ("layout/n_cell_general_lateral_menu_0".equals(tag)) {
          return new NCellGeneralLateralMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_lateral_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALLOADMORE: {
        if ("layout/n_cell_general_load_more_0".equals(tag)) {
          return new NCellGeneralLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALMAPITEM: {
        if ("layout/n_cell_general_map_item_0".equals(tag)) {
          return new NCellGeneralMapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_map_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALNEWS: {
        if ("layout/n_cell_general_news_0".equals(tag)) {
          return new NCellGeneralNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_news is invalid. Received: " + tag);
      }
      // Id 100, the last case of this method. (100 - 1) / 50 = 99 / 50 = 1 with integer division,
      // while 101 already gives 2 and belongs to internalGetViewDataBinding2.
      case  LAYOUT_NCELLGENERALRESUMEPAYMENTMETHOD: {
        if ("layout/n_cell_general_resume_payment_method_0".equals(tag)) {
          return new NCellGeneralResumePaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_resume_payment_method is invalid. Received: " + tag);
      }
    }
    // Null here signals an id outside 51..100. Each listed id instead either returns a binding or
    // throws.
    return null;
  }

  /**
   * Last of the three group methods, for ids 101..140. It has 40 cases rather than 50. Ids
   * 141..150 would also be routed here by (id - 1) / 50 = 2, but would match no case and return
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first id for which (id - 1) / 50 reaches 2: 100 / 50 = 2. This is why the
      // group boundary falls between n_cell_general_resume_payment_method and
      // n_cell_general_section.
      case  LAYOUT_NCELLGENERALSECTION: {
        if ("layout/n_cell_general_section_0".equals(tag)) {
          return new NCellGeneralSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_section is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALUSERADDITIONALDATA: {
        if ("layout/n_cell_general_user_additional_data_0".equals(tag)) {
          return new NCellGeneralUserAdditionalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_user_additional_data is invalid. Received: " + tag);
      }
      case  LAYOUT_NCELLGENERALVIDEO: {
        if ("layout/n_cell_general_video_0".equals(tag)) {
          return new NCellGeneralVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_cell_general_video is invalid. Received: " + tag);
      }
      // Worked path: R.layout.n_fragment_activity_activities maps to 104, and (104 - 1) / 50 = 2
      // selects this method. Tag "layout/n_fragment_activity_activities_0" yields
      // NFragmentActivityActivitiesBindingImpl.
      case  LAYOUT_NFRAGMENTACTIVITYACTIVITIES: {
        if ("layout/n_fragment_activity_activities_0".equals(tag)) {
          return new NFragmentActivityActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYINFORMATION: {
        if ("layout/n_fragment_activity_information_0".equals(tag)) {
          return new NFragmentActivityInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_information is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYMESSAGE: {
        if ("layout/n_fragment_activity_message_0".equals(tag)) {
          return new NFragmentActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYMODULES: {
        if ("layout/n_fragment_activity_modules_0".equals(tag)) {
          return new NFragmentActivityModulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_modules is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYPREFILTER: {
        if ("layout/n_fragment_activity_pre_filter_0".equals(tag)) {
          return new NFragmentActivityPreFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_pre_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYREGISTRATIONEVALUATIONS: {
        if ("layout/n_fragment_activity_registration_evaluations_0".equals(tag)) {
          return new NFragmentActivityRegistrationEvaluationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_registration_evaluations is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYREGISTRATIONS: {
        if ("layout/n_fragment_activity_registrations_0".equals(tag)) {
          return new NFragmentActivityRegistrationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_registrations is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYSESSIONS: {
        if ("layout/n_fragment_activity_sessions_0".equals(tag)) {
          return new NFragmentActivitySessionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_sessions is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTACTIVITYSUPERVISIONS: {
        if ("layout/n_fragment_activity_supervisions_0".equals(tag)) {
          return new NFragmentActivitySupervisionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_activity_supervisions is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPATHLETES: {
        if ("layout/n_fragment_championship_athletes_0".equals(tag)) {
          return new NFragmentChampionshipAthletesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_athletes is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPCHAMPIONSHIPS: {
        if ("layout/n_fragment_championship_championships_0".equals(tag)) {
          return new NFragmentChampionshipChampionshipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_championships is invalid. Received: " + tag);
      }
      // Case blocks here follow layout-name order, not numeric order: this one is 115, and the
      // next two are 116 and 117. A Java switch selects by value, so the order of case blocks has
      // no effect on which one runs.
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONSPORTTEAM: {
        if ("layout/n_fragment_championship_delegation_sport_team_0".equals(tag)) {
          return new NFragmentChampionshipDelegationSportTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_delegation_sport_team is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONTEAMS: {
        if ("layout/n_fragment_championship_delegation_teams_0".equals(tag)) {
          return new NFragmentChampionshipDelegationTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_delegation_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPDELEGATIONS: {
        if ("layout/n_fragment_championship_delegations_0".equals(tag)) {
          return new NFragmentChampionshipDelegationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_delegations is invalid. Received: " + tag);
      }
      // Id 118 gives 117 / 50 = 2. It follows 117 in value but comes after the delegation cases in
      // the code only because of name order; either arrangement dispatches identically.
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTCALENDAR: {
        if ("layout/n_fragment_championship_event_calendar_0".equals(tag)) {
          return new NFragmentChampionshipEventCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_event_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTPOSITIONS: {
        if ("layout/n_fragment_championship_event_positions_0".equals(tag)) {
          return new NFragmentChampionshipEventPositionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_event_positions is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTTEAMFIXTURESTATISTIC: {
        if ("layout/n_fragment_championship_event_team_fixture_statistic_0".equals(tag)) {
          return new NFragmentChampionshipEventTeamFixtureStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_event_team_fixture_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTTEAMFIXTURETEAM: {
        if ("layout/n_fragment_championship_event_team_fixture_team_0".equals(tag)) {
          return new NFragmentChampionshipEventTeamFixtureTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_event_team_fixture_team is invalid. Received: " + tag);
      }
      // Worked path: R.layout.n_fragment_championship_events maps to 122, and (122 - 1) / 50 = 2
      // routes here. The case sits after 120 and 121, in name order, and accepts only
      // "layout/n_fragment_championship_events_0".
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPEVENTS: {
        if ("layout/n_fragment_championship_events_0".equals(tag)) {
          return new NFragmentChampionshipEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_events is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCHAMPIONSHIPSPORT: {
        if ("layout/n_fragment_championship_sport_0".equals(tag)) {
          return new NFragmentChampionshipSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_championship_sport is invalid. Received: " + tag);
      }
      // Id 124 gives 123 / 50 = 2. A view from this layout tagged with some other fragment's tag
      // throws here and is never matched against that other fragment's case.
      case  LAYOUT_NFRAGMENTCOMPLEXFINDER: {
        if ("layout/n_fragment_complex_finder_0".equals(tag)) {
          return new NFragmentComplexFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_complex_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCOMPLEXRENTCOMPLEXFACILITIESSELECTION: {
        if ("layout/n_fragment_complex_rent_complex_facilities_selection_0".equals(tag)) {
          return new NFragmentComplexRentComplexFacilitiesSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_complex_rent_complex_facilities_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCOMPLEXRENTRESUME: {
        if ("layout/n_fragment_complex_rent_resume_0".equals(tag)) {
          return new NFragmentComplexRentResumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_complex_rent_resume is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCOMPLEXRENTTIMESELECTION: {
        if ("layout/n_fragment_complex_rent_time_selection_0".equals(tag)) {
          return new NFragmentComplexRentTimeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_complex_rent_time_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTCOMPLEXRENTUSERCHECK: {
        if ("layout/n_fragment_complex_rent_user_check_0".equals(tag)) {
          return new NFragmentComplexRentUserCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_complex_rent_user_check is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALALBUMS: {
        if ("layout/n_fragment_general_albums_0".equals(tag)) {
          return new NFragmentGeneralAlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALCONTROLBOTTOMMENU: {
        if ("layout/n_fragment_general_control_bottom_menu_0".equals(tag)) {
          return new NFragmentGeneralControlBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_control_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALCONTROLFILTER: {
        if ("layout/n_fragment_general_control_filter_0".equals(tag)) {
          return new NFragmentGeneralControlFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_control_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALCONTROLLATERALMENU: {
        if ("layout/n_fragment_general_control_lateral_menu_0".equals(tag)) {
          return new NFragmentGeneralControlLateralMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_control_lateral_menu is invalid. Received: " + tag);
      }
      // Id 133 gives 132 / 50 = 2. The n_fragment_general_customers binding is distinct from the
      // n_cell_general_customer binding, id 94, which is built in internalGetViewDataBinding1.
      case  LAYOUT_NFRAGMENTGENERALCUSTOMERS: {
        if ("layout/n_fragment_general_customers_0".equals(tag)) {
          return new NFragmentGeneralCustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_customers is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALFILTER: {
        if ("layout/n_fragment_general_filter_0".equals(tag)) {
          return new NFragmentGeneralFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALMAPS: {
        if ("layout/n_fragment_general_maps_0".equals(tag)) {
          return new NFragmentGeneralMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALNEWS: {
        if ("layout/n_fragment_general_news_0".equals(tag)) {
          return new NFragmentGeneralNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_news is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALPHOTODETAIL: {
        if ("layout/n_fragment_general_photo_detail_0".equals(tag)) {
          return new NFragmentGeneralPhotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_photo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALSECTIONS: {
        if ("layout/n_fragment_general_sections_0".equals(tag)) {
          return new NFragmentGeneralSectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_NFRAGMENTGENERALVIDEOS: {
        if ("layout/n_fragment_general_videos_0".equals(tag)) {
          return new NFragmentGeneralVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_fragment_general_videos is invalid. Received: " + tag);
      }
      // Final case, id 140, the highest internal id. A new layout numbered 141 would still be
      // routed here by (141 - 1) / 50 = 2, so its case would belong in this method.
      case  LAYOUT_NPOPUPGENERALCREATE: {
        if ("layout/n_popup_general_create_0".equals(tag)) {
          return new NPopupGeneralCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_popup_general_create is invalid. Received: " + tag);
      }
    }
    // Null only for ids outside 101..140 that still reach this method, such as 141..150.
    return null;
  }

  /**
   * Entry point for layouts whose root is a single view. It converts the resource id to an
   * internal id and rejects an untagged root with RuntimeException. One group method then builds
   * the binding or throws on a wrong tag. When the layout id is not in the table it returns null
   * without reading the view, which is how layouts this mapper does not own are reported.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not in the table come back as 0 from SparseIntArray.get, whether they are unknown
    // resource ids or the value 0 itself.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This guard relies on internal ids starting at 1. A constant of 0 would be indistinguishable
    // from "not found" and would never be bound.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. Views of layouts outside this mapper are
      // therefore never inspected or rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is a hard error, not a null result. A null
        // view would already have failed one line earlier with NullPointerException from getTag.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one lookup method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1..50. Example: 38 gives (38 - 1) / 50 = 37 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51..100. Example: 75 gives (75 - 1) / 50 = 74 / 50 = 1, since integer division
        // truncates.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101..150, of which only 101..140 exist. Example: 140 gives 139 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown. The group switch has no default, so a group index of
    // 3 or more would also end here.
    return null;
  }

  /**
   * Variant for layouts whose root expands to several views. It looks up the id and, for a known
   * layout, insists that the first view carries a tag. It builds no binding, though: the result is
   * null for every input that does not throw, because none of the 140 layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never an
    // out-of-bounds access.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view form. 0 again means the layout is not in
    // this mapper's table, and the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; views after index 0 are not read. A null element at
      // index 0 would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same error text as the single-view form. A known layout without a tag on its first view
        // is rejected rather than answered with null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layout ids and for known ones whose first view is tagged.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string into its R.layout id. Example:
   * "layout/n_cell_general_news_0" gives R.layout.n_cell_general_news. A tag without the "_0"
   * suffix, or any string not listed in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would just return null, but this early return also skips initialising
    // InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access runs InnerLayoutIdLookup's static initialiser, which builds the 140-entry
    // map once. The JVM's class-initialisation rules finish that build before any thread reads it,
    // and later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing: returning a null Integer as int would throw
    // NullPointerException. A missing tag therefore maps to 0, the same "no layout" value that the
    // lookup table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name using InnerBrLookup. Ids 0..4 are known: 4 gives
   * "viewModel" and 2 gives "loadMoreData". Any other id, including negatives, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what initialises that holder class, so its table is
    // built only if this method is ever called.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares one dependency, the mapper from the data-binding base-adapters library. The
   * data-binding runtime can then also look there for bindings and variable names that this class
   * does not list. A new list and a new mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names. As a static nested class it is initialised only on first use, so
   * its table is filled when convertBrIdToString first runs, not when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the five entries put below. The ids are the dense keys 0..4, so a SparseArray
     * gives direct sorted lookup without boxing the keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is named "_all". The remaining ids 1..4 follow alphabetical order of their names:
      // album, loadMoreData, menuType, viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "loadMoreData");
      sKeys.put(3, "menuType");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Each key is "layout/" plus the layout
   * name plus "_0", the same strings the switch cases compare against. Each value is the R.layout
   * id that INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id, so together the two tables turn a
   * tag into an internal id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 140 up to 256 buckets. With the default load factor
     * of 0.75 it resizes only above 192 entries, so the 140 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(140);

    static {
      // Each put pairs the exact tag literal tested in the matching switch case with that case's
      // layout. A tag spelled differently here than there would make getLayoutId answer 0 for a
      // view that getDataBinder accepts, or the reverse.
      sKeys.put("layout/n_activity_activity_detail_0", R.layout.n_activity_activity_detail);
      sKeys.put("layout/n_activity_activity_information_detail_0", R.layout.n_activity_activity_information_detail);
      sKeys.put("layout/n_activity_activity_message_detail_0", R.layout.n_activity_activity_message_detail);
      sKeys.put("layout/n_activity_activity_metaform_create_0", R.layout.n_activity_activity_metaform_create);
      sKeys.put("layout/n_activity_activity_metaform_form_0", R.layout.n_activity_activity_metaform_form);
      sKeys.put("layout/n_activity_activity_payment_resume_0", R.layout.n_activity_activity_payment_resume);
      sKeys.put("layout/n_activity_activity_session_attendance_confirmation_0", R.layout.n_activity_activity_session_attendance_confirmation);
      sKeys.put("layout/n_activity_activity_session_detail_0", R.layout.n_activity_activity_session_detail);
      sKeys.put("layout/n_activity_activity_tickets_0", R.layout.n_activity_activity_tickets);
      sKeys.put("layout/n_activity_championship_athlete_detail_0", R.layout.n_activity_championship_athlete_detail);
      sKeys.put("layout/n_activity_championship_delegation_detail_0", R.layout.n_activity_championship_delegation_detail);
      sKeys.put("layout/n_activity_championship_delegation_team_0", R.layout.n_activity_championship_delegation_team);
      sKeys.put("layout/n_activity_championship_delegation_team_athletes_0", R.layout.n_activity_championship_delegation_team_athletes);
      sKeys.put("layout/n_activity_championship_event_detail_0", R.layout.n_activity_championship_event_detail);
      sKeys.put("layout/n_activity_championship_event_individual_fixture_0", R.layout.n_activity_championship_event_individual_fixture);
      sKeys.put("layout/n_activity_championship_event_team_fixture_detail_0", R.layout.n_activity_championship_event_team_fixture_detail);
      sKeys.put("layout/n_activity_complex_complexes_0", R.layout.n_activity_complex_complexes);
      sKeys.put("layout/n_activity_complex_rent_0", R.layout.n_activity_complex_rent);
      sKeys.put("layout/n_activity_evaluations_0", R.layout.n_activity_evaluations);
      sKeys.put("layout/n_activity_general_find_user_0", R.layout.n_activity_general_find_user);
      sKeys.put("layout/n_activity_general_force_update_0", R.layout.n_activity_general_force_update);
      sKeys.put("layout/n_activity_general_home_0", R.layout.n_activity_general_home);
      sKeys.put("layout/n_activity_general_login_0", R.layout.n_activity_general_login);
      sKeys.put("layout/n_activity_general_multi_client_customers_0", R.layout.n_activity_general_multi_client_customers);
      sKeys.put("layout/n_activity_general_multi_client_login_password_0", R.layout.n_activity_general_multi_client_login_password);
      sKeys.put("layout/n_activity_general_multi_client_login_username_0", R.layout.n_activity_general_multi_client_login_username);
      sKeys.put("layout/n_activity_general_multiple_user_found_0", R.layout.n_activity_general_multiple_user_found);
      sKeys.put("layout/n_activity_general_news_detail_0", R.layout.n_activity_general_news_detail);
      sKeys.put("layout/n_activity_general_payment_0", R.layout.n_activity_general_payment);
      sKeys.put("layout/n_activity_general_photo_0", R.layout.n_activity_general_photo);
      sKeys.put("layout/n_activity_general_photos_detail_0", R.layout.n_activity_general_photos_detail);
      sKeys.put("layout/n_activity_general_recover_password_0", R.layout.n_activity_general_recover_password);
      sKeys.put("layout/n_activity_general_splash_screen_0", R.layout.n_activity_general_splash_screen);
      sKeys.put("layout/n_activity_general_sub_section_0", R.layout.n_activity_general_sub_section);
      // The key string keeps the layout name exactly as the resource is named. getLayoutId only
      // finds the entry for a tag that is character-for-character equal, including this spelling.
      sKeys.put("layout/n_activity_general_terms_condtions_0", R.layout.n_activity_general_terms_condtions);
      sKeys.put("layout/n_activity_general_user_create_0", R.layout.n_activity_general_user_create);
      sKeys.put("layout/n_activity_general_user_detail_0", R.layout.n_activity_general_user_detail);
      sKeys.put("layout/n_activity_general_verify_user_0", R.layout.n_activity_general_verify_user);
      sKeys.put("layout/n_cell_activity_activities_0", R.layout.n_cell_activity_activities);
      sKeys.put("layout/n_cell_activity_information_activity_time_0", R.layout.n_cell_activity_information_activity_time);
      sKeys.put("layout/n_cell_activity_information_date_0", R.layout.n_cell_activity_information_date);
      sKeys.put("layout/n_cell_activity_information_documents_0", R.layout.n_cell_activity_information_documents);
      sKeys.put("layout/n_cell_activity_information_session_0", R.layout.n_cell_activity_information_session);
      sKeys.put("layout/n_cell_activity_information_teacher_0", R.layout.n_cell_activity_information_teacher);
      sKeys.put("layout/n_cell_activity_information_ticket_0", R.layout.n_cell_activity_information_ticket);
      sKeys.put("layout/n_cell_activity_message_0", R.layout.n_cell_activity_message);
      sKeys.put("layout/n_cell_activity_metaform_page_0", R.layout.n_cell_activity_metaform_page);
      sKeys.put("layout/n_cell_activity_metaform_question_document_0", R.layout.n_cell_activity_metaform_question_document);
      sKeys.put("layout/n_cell_activity_metaform_question_option_0", R.layout.n_cell_activity_metaform_question_option);
      sKeys.put("layout/n_cell_activity_metaform_question_option_lateral_scroll_0", R.layout.n_cell_activity_metaform_question_option_lateral_scroll);
      sKeys.put("layout/n_cell_activity_metaform_question_option_spinner_0", R.layout.n_cell_activity_metaform_question_option_spinner);
      sKeys.put("layout/n_cell_activity_metaform_question_photo_0", R.layout.n_cell_activity_metaform_question_photo);
      sKeys.put("layout/n_cell_activity_metaform_question_section_0", R.layout.n_cell_activity_metaform_question_section);
      sKeys.put("layout/n_cell_activity_metaform_question_sub_section_0", R.layout.n_cell_activity_metaform_question_sub_section);
      sKeys.put("layout/n_cell_activity_metaform_question_text_0", R.layout.n_cell_activity_metaform_question_text);
      sKeys.put("layout/n_cell_activity_module_0", R.layout.n_cell_activity_module);
      sKeys.put("layout/n_cell_activity_registration_0", R.layout.n_cell_activity_registration);
      sKeys.put("layout/n_cell_activity_registration_evaluation_0", R.layout.n_cell_activity_registration_evaluation);
      sKeys.put("layout/n_cell_activity_session_0", R.layout.n_cell_activity_session);
      sKeys.put("layout/n_cell_activity_session_attendance_0", R.layout.n_cell_activity_session_attendance);
      sKeys.put("layout/n_cell_activity_sub_filter_0", R.layout.n_cell_activity_sub_filter);
      sKeys.put("layout/n_cell_activity_supervision_0", R.layout.n_cell_activity_supervision);
      sKeys.put("layout/n_cell_championship_athlete_0", R.layout.n_cell_championship_athlete);
      sKeys.put("layout/n_cell_championship_athlete_data_0", R.layout.n_cell_championship_athlete_data);
      sKeys.put("layout/n_cell_championship_athlete_history_0", R.layout.n_cell_championship_athlete_history);
      sKeys.put("layout/n_cell_championship_championship_0", R.layout.n_cell_championship_championship);
      sKeys.put("layout/n_cell_championship_delegation_0", R.layout.n_cell_championship_delegation);
      sKeys.put("layout/n_cell_championship_event_0", R.layout.n_cell_championship_event);
      sKeys.put("layout/n_cell_championship_event_individual_fixture_0", R.layout.n_cell_championship_event_individual_fixture);
      sKeys.put("layout/n_cell_championship_event_individual_fixture_header_0", R.layout.n_cell_championship_event_individual_fixture_header);
      sKeys.put("layout/n_cell_championship_event_individual_schedule_0", R.layout.n_cell_championship_event_individual_schedule);
      sKeys.put("layout/n_cell_championship_event_position_0", R.layout.n_cell_championship_event_position);
      sKeys.put("layout/n_cell_championship_event_position_header_0", R.layout.n_cell_championship_event_position_header);
      sKeys.put("layout/n_cell_championship_event_schedule_header_0", R.layout.n_cell_championship_event_schedule_header);
      sKeys.put("layout/n_cell_championship_event_team_fixture_statistic_0", R.layout.n_cell_championship_event_team_fixture_statistic);
      sKeys.put("layout/n_cell_championship_event_team_fixture_statistic_header_0", R.layout.n_cell_championship_event_team_fixture_statistic_header);
      sKeys.put("layout/n_cell_championship_event_team_schedule_0", R.layout.n_cell_championship_event_team_schedule);
      sKeys.put("layout/n_cell_championship_sport_0", R.layout.n_cell_championship_sport);
      sKeys.put("layout/n_cell_championship_team_0", R.layout.n_cell_championship_team);
      sKeys.put("layout/n_cell_complex_complexes_0", R.layout.n_cell_complex_complexes);
      sKeys.put("layout/n_cell_complex_rent_complex_facility_0", R.layout.n_cell_complex_rent_complex_facility);
      sKeys.put("layout/n_cell_complex_rent_time_tag_0", R.layout.n_cell_complex_rent_time_tag);
      sKeys.put("layout/n_cell_complex_rest_facility_price_0", R.layout.n_cell_complex_rest_facility_price);
      sKeys.put("layout/n_cell_general_album_0", R.layout.n_cell_general_album);
      sKeys.put("layout/n_cell_general_album_photo_0", R.layout.n_cell_general_album_photo);
      sKeys.put("layout/n_cell_general_album_small_0", R.layout.n_cell_general_album_small);
      sKeys.put("layout/n_cell_general_bottom_menu_0", R.layout.n_cell_general_bottom_menu);
      sKeys.put("layout/n_cell_general_create_user_header_0", R.layout.n_cell_general_create_user_header);
      sKeys.put("layout/n_cell_general_create_user_link_0", R.layout.n_cell_general_create_user_link);
      sKeys.put("layout/n_cell_general_create_user_message_0", R.layout.n_cell_general_create_user_message);
      sKeys.put("layout/n_cell_general_create_user_personal_data_0", R.layout.n_cell_general_create_user_personal_data);
      sKeys.put("layout/n_cell_general_create_user_photo_0", R.layout.n_cell_general_create_user_photo);
      sKeys.put("layout/n_cell_general_create_user_save_0", R.layout.n_cell_general_create_user_save);
      sKeys.put("layout/n_cell_general_customer_0", R.layout.n_cell_general_customer);
      sKeys.put("layout/n_cell_general_filter_0", R.layout.n_cell_general_filter);
      sKeys.put("layout/n_cell_general_lateral_menu_0", R.layout.n_cell_general_lateral_menu);
      sKeys.put("layout/n_cell_general_load_more_0", R.layout.n_cell_general_load_more);
      sKeys.put("layout/n_cell_general_map_item_0", R.layout.n_cell_general_map_item);
      sKeys.put("layout/n_cell_general_news_0", R.layout.n_cell_general_news);
      sKeys.put("layout/n_cell_general_resume_payment_method_0", R.layout.n_cell_general_resume_payment_method);
      sKeys.put("layout/n_cell_general_section_0", R.layout.n_cell_general_section);
      sKeys.put("layout/n_cell_general_user_additional_data_0", R.layout.n_cell_general_user_additional_data);
      sKeys.put("layout/n_cell_general_video_0", R.layout.n_cell_general_video);
      sKeys.put("layout/n_fragment_activity_activities_0", R.layout.n_fragment_activity_activities);
      sKeys.put("layout/n_fragment_activity_information_0", R.layout.n_fragment_activity_information);
      sKeys.put("layout/n_fragment_activity_message_0", R.layout.n_fragment_activity_message);
      sKeys.put("layout/n_fragment_activity_modules_0", R.layout.n_fragment_activity_modules);
      sKeys.put("layout/n_fragment_activity_pre_filter_0", R.layout.n_fragment_activity_pre_filter);
      sKeys.put("layout/n_fragment_activity_registration_evaluations_0", R.layout.n_fragment_activity_registration_evaluations);
      sKeys.put("layout/n_fragment_activity_registrations_0", R.layout.n_fragment_activity_registrations);
      sKeys.put("layout/n_fragment_activity_sessions_0", R.layout.n_fragment_activity_sessions);
      sKeys.put("layout/n_fragment_activity_supervisions_0", R.layout.n_fragment_activity_supervisions);
      sKeys.put("layout/n_fragment_championship_athletes_0", R.layout.n_fragment_championship_athletes);
      sKeys.put("layout/n_fragment_championship_championships_0", R.layout.n_fragment_championship_championships);
      sKeys.put("layout/n_fragment_championship_delegation_sport_team_0", R.layout.n_fragment_championship_delegation_sport_team);
      sKeys.put("layout/n_fragment_championship_delegation_teams_0", R.layout.n_fragment_championship_delegation_teams);
      sKeys.put("layout/n_fragment_championship_delegations_0", R.layout.n_fragment_championship_delegations);
      sKeys.put("layout/n_fragment_championship_event_calendar_0", R.layout.n_fragment_championship_event_calendar);
      sKeys.put("layout/n_fragment_championship_event_positions_0", R.layout.n_fragment_championship_event_positions);
      sKeys.put("layout/n_fragment_championship_event_team_fixture_statistic_0", R.layout.n_fragment_championship_event_team_fixture_statistic);
      sKeys.put("layout/n_fragment_championship_event_team_fixture_team_0", R.layout.n_fragment_championship_event_team_fixture_team);
      sKeys.put("layout/n_fragment_championship_events_0", R.layout.n_fragment_championship_events);
      sKeys.put("layout/n_fragment_championship_sport_0", R.layout.n_fragment_championship_sport);
      sKeys.put("layout/n_fragment_complex_finder_0", R.layout.n_fragment_complex_finder);
      sKeys.put("layout/n_fragment_complex_rent_complex_facilities_selection_0", R.layout.n_fragment_complex_rent_complex_facilities_selection);
      sKeys.put("layout/n_fragment_complex_rent_resume_0", R.layout.n_fragment_complex_rent_resume);
      sKeys.put("layout/n_fragment_complex_rent_time_selection_0", R.layout.n_fragment_complex_rent_time_selection);
      sKeys.put("layout/n_fragment_complex_rent_user_check_0", R.layout.n_fragment_complex_rent_user_check);
      sKeys.put("layout/n_fragment_general_albums_0", R.layout.n_fragment_general_albums);
      sKeys.put("layout/n_fragment_general_control_bottom_menu_0", R.layout.n_fragment_general_control_bottom_menu);
      sKeys.put("layout/n_fragment_general_control_filter_0", R.layout.n_fragment_general_control_filter);
      sKeys.put("layout/n_fragment_general_control_lateral_menu_0", R.layout.n_fragment_general_control_lateral_menu);
      sKeys.put("layout/n_fragment_general_customers_0", R.layout.n_fragment_general_customers);
      sKeys.put("layout/n_fragment_general_filter_0", R.layout.n_fragment_general_filter);
      sKeys.put("layout/n_fragment_general_maps_0", R.layout.n_fragment_general_maps);
      sKeys.put("layout/n_fragment_general_news_0", R.layout.n_fragment_general_news);
      sKeys.put("layout/n_fragment_general_photo_detail_0", R.layout.n_fragment_general_photo_detail);
      sKeys.put("layout/n_fragment_general_sections_0", R.layout.n_fragment_general_sections);
      sKeys.put("layout/n_fragment_general_videos_0", R.layout.n_fragment_general_videos);
      // Last of the 140 entries, matching internal id 140 and the final case of
      // internalGetViewDataBinding2. Putting an existing key again would replace its value, since
      // HashMap.put overwrites.
      sKeys.put("layout/n_popup_general_create_0", R.layout.n_popup_general_create);
    }
  }
}
