/*
 * Championship summary with a date range, current stage status, logo, modality and its stages.
 */
package com.example.ligup.ligup.domain.entities

data class ChampionshipMemory(
    var id: String?,
    var name: String?,
    var dateRange: String?,
    var currentStageStatus: String?,
    var logo: String?,
    var modality: String?,
    var stages: List<ChampionshipStageMemory>?
)
