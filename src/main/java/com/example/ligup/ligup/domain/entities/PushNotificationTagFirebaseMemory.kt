package com.example.ligup.ligup.domain.entities

// The "tag" extra of a push: {"action": "activities.detail", "contexts": [{"entity_type", "entity_id"}]}
data class PushNotificationTagFirebaseMemory(
    var action: String?,
    var contexts: List<PushNotificationContextMemory>?
)

data class PushNotificationContextMemory(
    var entity_type: String?,
    var entity_id: String?
)
