/*
 * Predicate that pairs a metaform option with a user's stored option when their ids are equal, for
 * filtering or searching option lists.
 */
package com.example.ligup.ligup.ui.components.createUser

import com.example.ligup.ligup.domain.entities.MetaformOptionMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataOptionMemory

import java.util.function.Predicate

class ActivityMetaformQuestionOptionMatcher(private var userOptionalDataOptionMemory: UserOptionalDataOptionMemory): Predicate<MetaformOptionMemory> {

        override fun test(option: MetaformOptionMemory): Boolean = userOptionalDataOptionMemory.id == option.id

}
