/*
 * One scheduled game with preformatted date and time strings, over and disabled flags, string
 * scores for the home and foreign sides, and its collectives.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipScheduleMemory(
    var id: String?,
    var fullname: String?,
    var status: String?,
    var formatDate: String?,
    var formatTime: String?,
    var formatDateAndTime: String?,
    var isOver: Boolean,
    var isDisabled: Boolean,
    var score_home: String?,
    var score_foreign: String?,
    var collectives: List<ChampionshipGroupedCollectiveMemory>?
)
