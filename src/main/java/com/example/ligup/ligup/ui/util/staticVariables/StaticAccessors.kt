/*
 * Plain get and set functions over the top-level variables in StaticVariables.kt. Each one reads
 * or writes a variable directly, with no copy or check, so a value set here is what any later
 * reader of that variable sees until the next write. Only some variables have a getter, a setter
 * or both here; the rest are reached as properties.
 */
package com.example.ligup.ligup.ui.util.staticVariables

import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.FilterOptionMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.domain.entities.UserMemory

fun getUserLogin(): UserMemory? = userLogin
fun setUserLogin(user: UserMemory?) { userLogin = user }
@JvmName("setUserLoginOf")
fun UserMemory?.setUserLogin() { userLogin = this }

/**
 * Writes the single customer only; customersMemories is a separate variable and stays unchanged.
 */
fun setCustomersMemory(customer: CustomerMemory?) { customersMemory = customer }
fun getCustomersMemories(): List<CustomerMemory>? = customersMemories
fun setCustomersMemories(customers: List<CustomerMemory>?) { customersMemories = customers }
fun setUserVerification(user: EditActivityRegistrationMemory?) { userVerification = user }

fun setDeviceToken(token: String?) { deviceToken = token }
/**
 * Takes a non-null id because the variable it writes is non-null.
 */
fun setIdPushNotification(id: String) { idPushNotification = id }
/**
 * A null name is stored as an empty string, since nextActivityViewName is non-null.
 */
fun setNextActivityViewName(name: String?) { nextActivityViewName = name ?: "" }
fun getSectionDetailMemory(): SectionMemory? = sectionDetailMemory
fun setSectionDetailMemory(section: SectionMemory?) { sectionDetailMemory = section }
fun getNewsMemory(): NewsMemory? = newsMemory
fun setNewsMemory(news: NewsMemory?) { newsMemory = news }
fun getClusterMapItemMemories(): List<MapItemMemory>? = clusterMapItemMemories
fun setClusterMapItemMemories(items: List<MapItemMemory>?) { clusterMapItemMemories = items }

fun getActivityMemory(): ActivityMemory? = activityMemory
fun setActivityMemory(activity: ActivityMemory?) { activityMemory = activity }
fun setActivityModuleMemory(module: ActivityModuleMemory?) { activityModuleMemory = module }
fun setActivityRegistrationMemory(registration: ActivityRegistrationMemory?) { activityRegistrationMemory = registration }
fun getActivityTicketMemory(): ActivityTicketMemory? = activityTicketMemory
fun setActivityDetailRefreshData(data: String) { activityDetailRefreshData = data }
fun getMessageMemory(): MessageMemory? = messageMemory
fun setMessageMemory(message: MessageMemory?) { messageMemory = message }

fun getAlbumPhotosMemories(): List<AlbumPhotosMemory>? = albumPhotosMemories
/**
 * Returns the stored index, which is 0 until something sets positionPhoto.
 */
fun getPositionPhoto(): Int = positionPhoto

fun getChampionshipMemory(): ChampionshipMemory? = championshipMemory
fun setChampionshipMemory(championship: ChampionshipMemory?) { championshipMemory = championship }
fun getChampionshipScheduleMemory(): ChampionshipScheduleMemory? = championshipScheduleMemory
fun getSportMemory(): SportMemory? = sportMemory

fun setComplexMemory(complex: ComplexMemory?) { complexMemory = complex }
