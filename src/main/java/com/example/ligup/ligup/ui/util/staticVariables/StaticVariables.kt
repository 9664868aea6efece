/*
 * Process-wide mutable state held in top-level variables, grouped by area: the logged-in user and
 * customers, push and navigation data, the current activity with its modules, permissions and
 * metaform fields, albums, championships, and complex rentals. Nothing guards them, so each write
 * replaces the value for every reader, on any thread. Each starts as null, an empty string or 0.
 * Screens write a value before opening the next screen, which then reads it. For example,
 * FragmentChampionshipEventPosition reads championshipMemory, stageMemory and stagePhaseMemory
 * directly.
 */
package com.example.ligup.ligup.ui.util.staticVariables

import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.ActivityPermissionMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.ComplexFacilityMemory
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.domain.entities.TeamMemory
import com.example.ligup.ligup.domain.entities.UserMemory

// The state that the screens hand to each other. The get/set functions stand in
// StaticAccessors.kt: in one file they would clash with these properties' JVM accessors.

var userLogin: UserMemory? = null
/**
 * Separate from userLogin: writing one leaves the other unchanged.
 */
var userMemory: UserMemory? = null
var multipleUsersFound: List<UserMemory>? = null
var userVerification: EditActivityRegistrationMemory? = null
var customersMemory: CustomerMemory? = null
var customersMemories: List<CustomerMemory>? = null

var deviceToken: String? = null
/**
 * Readers get an empty string, not null, until it is set.
 */
var idPushNotification: String = ""
var nextActivityViewName: String = ""
var sectionDetailMemory: SectionMemory? = null
var newsMemory: NewsMemory? = null
var clusterMapItemMemories: List<MapItemMemory>? = null

var activityMemory: ActivityMemory? = null
var activityModuleMemory: ActivityModuleMemory? = null
var activityRegistrationMemory: ActivityRegistrationMemory? = null
var activitySessionMemory: ActivitySessionMemory? = null
var activityTicketMemory: ActivityTicketMemory? = null
var activityAttendanceMemory: ActivityAttendanceMemory? = null
var activityDetailRefreshData: String = ""
var messageMemory: MessageMemory? = null
/**
 * The four metaform entity strings are independent variables, so a reader can see values that came
 * from different writes.
 */
var activityMetaformEntityId: String = ""
var activityMetaformEntityKey: String = ""
var activityMetaformEntityName: String = ""
var activityMetaformEntityType: String = ""
var entityEvaluationMemory: EntityEvaluationMemory? = null

/**
 * One permission holder for each section of an activity; each stays null until set.
 */
var participantPermissions: ActivityPermissionMemory? = null
var photosPermissions: ActivityPermissionMemory? = null
var supervisionPermissions: ActivityPermissionMemory? = null
var sessionPermissions: ActivityPermissionMemory? = null
var evaluationsPermissions: ActivityPermissionMemory? = null
var postPermissions: ActivityPermissionMemory? = null

var albumEntityId: String? = null
var albumEntityType: String? = null
var albumWorldId: String? = null
var albumWorldName: String? = null
var albumMemory: AlbumMemory? = null
var albumPhotosMemories: List<AlbumPhotosMemory>? = null
/**
 * Photo index, returned unchanged by getPositionPhoto.
 */
var positionPhoto: Int = 0

/**
 * Its id is sent by FragmentChampionshipEventPosition, with null sent as an empty string.
 */
var championshipMemory: ChampionshipMemory? = null
var championshipScheduleMemory: ChampionshipScheduleMemory? = null
var collectiveMemory: CollectiveMemory? = null
var delegationSport: SportMemory? = null
var sportMemory: SportMemory? = null
var stageMemory: ChampionshipStageMemory? = null
/**
 * Same type as stageMemory. The position screen uses the stage for the consolidated ranking;
 * otherwise it uses this phase, or the stage when the phase is null.
 */
var stagePhaseMemory: ChampionshipStageMemory? = null
var teamMemory: TeamMemory? = null
var playerMemory: PlayerMemory? = null

var complexMemory: ComplexMemory? = null
var complexFacilityMemory: ComplexFacilityMemory? = null
var complexRentTimeTagMemory: ComplexRentTimeTagMemory? = null
/**
 * date, time and tagId are empty strings, not null, until set.
 */
var date: String = ""
var time: String = ""
var tagId: String = ""
var extraReserveData: String = ""
/**
 * Unlike the strings above it, rentPrice is nullable and starts as null.
 */
var rentPrice: String? = null
