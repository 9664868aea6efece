/*
 * Builds the user-data form shown by a GeneralCreateUserAdapter, turns its answers into a JSON
 * request body and sends that body through one of the injected use cases, each of which reports
 * into its own LiveData. Form setup runs through updateMetaform or updateEditMetaform, which add
 * the built-in user questions, move conditional follow-up questions aside with fillDependencies
 * and hand both lists to the adapter. saveMetaform later serializes the answered form with
 * getQuestionsAnswered and jsonEscape and picks the request by its requestType string. Tokens, ids
 * and the current user come from shared static variables, which some methods also write, and
 * initAdapter has to run before any method that touches the adapter.
 */
package com.example.ligup.ligup.viewModels.components.createUser

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.entities.ActivityRegistrationUpdateMemory
import com.example.ligup.ligup.domain.entities.ActivityValidateParticipantMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MetaformAnswerMemory
import com.example.ligup.ligup.domain.entities.MetaformOptionMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataOptionMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.ComplexUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserAdapter
import com.example.ligup.ligup.ui.components.createUser.OnCreateUserActionListener
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityTicketMemory
import com.example.ligup.ligup.ui.util.staticVariables.extraReserveData
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.ui.util.staticVariables.userVerification

class GeneralCreateUserViewModel constructor(
        private val activitiesUseCases: ActivitiesUseCases,
        private val generalUseCases: GeneralUseCases,
        private val complexUseCases: ComplexUseCases) : ViewModel() {
    /**
     * Set only by initAdapter; updateMetaform and updateEditMetaform read it, so calling them
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: GeneralCreateUserAdapter

    /**
     * Each of these LiveData fields is handed to a single use-case call below, so the screen
     * observes the one that matches what it asked for, for example the requestType it passed to
     * saveMetaform.
     */
    val getActivityRegistrationEditLiveData: MutableLiveData<Result<GeneralHeaderMemory<EditActivityRegistrationMemory>>> = MutableLiveData()
    val setValidateActivityRegistrationLiveData: MutableLiveData<Result<GeneralHeaderMemory<ActivityValidateParticipantMemory>>> = MutableLiveData()
    val setActivityRegistrationUpdateLiveData: MutableLiveData<Result<GeneralHeaderMemory<ActivityRegistrationUpdateMemory>>> = MutableLiveData()
    val editProfileUserLiveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>> = MutableLiveData()
    val setComplexUserLiveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>> = MutableLiveData()
    val setComplexUserEditLiveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>> = MutableLiveData()

    //Methods
    fun getActivityRegistrationEdit() {
        // A missing login token, activity or verified user becomes an empty string rather than
        // skipping the call; the outcome arrives in getActivityRegistrationEditLiveData.
        activitiesUseCases.getActivityRegistrationEditUseCase(getActivityRegistrationEditLiveData, userLogin?.api_token ?: "", activityMemory?.id
                ?: "", userVerification?.user?.id ?: "")
    }

    fun initAdapter(listener: OnCreateUserActionListener,
                    amazonListener: BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener,
                    context: Context?) {

        // The adapter starts with two empty lists; the form content reaches it later through
        // setData in the update methods.
        adapter = GeneralCreateUserAdapter(arrayListOf(), arrayListOf(), listener, amazonListener, context)
    }

    /**
     * The given list is changed in place when it is not null; the adapter ends up holding it,
     * minus the follow-up questions.
     */
    fun updateMetaform(result: MutableList<UserOptionalDataMemory>?) {
        val list = result ?: arrayListOf()
        list.apply {
            if (userVerification?.user?.rut == null) {//No RUT yet: ask for the basic user fields
                // Each insert goes to index 0, so these five end up reversed: name, f_lastname,
                // m_lastname, email, gender, followed by the incoming questions.
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.general_gender_string),
                        "gender", "", "options", true, listOf(UserOptionalDataOptionMemory("M", "M",
                        MainApplication.instance?.getString(R.string.general_male_gender_string)),
                        UserOptionalDataOptionMemory("F", "F", MainApplication.instance?.getString(R.string.general_female_gender_string))), null, isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_email_string),
                        "email", MainApplication.instance?.getString(R.string.activity_email_placeholder_string), "text", true, null, null, isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_m_lastname_string),
                        "m_lastname", MainApplication.instance?.getString(R.string.activity_m_lastname_placeholder_string), "text", true, null, null, isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_f_lastname_string),
                        "f_lastname", MainApplication.instance?.getString(R.string.activity_f_lastname_placeholder_string), "text", true, null, null, isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_name_string),
                        "name", MainApplication.instance?.getString(R.string.activity_name_placeholder_string), "text", true, null, null, isUserQuestion = true))
            } else {
                // The extra default entry is added only when there are incoming questions; with
                // none, only the one on the next line is added here.
                if (size > 0) add(0, UserOptionalDataMemory())
                add(0, UserOptionalDataMemory())
            }
            // A default entry is added at both ends in every case. Example with questions [A, B]:
            // RUT present gives [default, default, default, A, B, default]; RUT missing gives
            // [default, name, f_lastname, m_lastname, email, gender, A, B, default].
            add(0, UserOptionalDataMemory())
            add(UserOptionalDataMemory())
            // fillDependencies runs before the list is passed as the second argument, so the
            // adapter gets the moved-out follow-ups first and this list already stripped of them.
            adapter.setData(fillDependencies(this), this)
        }
    }

    fun updateEditMetaform(result: MutableList<UserOptionalDataMemory>?) {
        val list = result ?: arrayListOf()
        list.apply {
            if (userVerification?.user != null) {//Prefill the user fields with the current user data
                // Unlike the create form there is no email question here. Each answer gets id "0",
                // which getQuestionsAnswered treats as answered, and gender also carries its value
                // as the selected option when it is not null.
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.general_gender_string),
                        "gender", "", "options", true, listOf(UserOptionalDataOptionMemory("M", "M",
                        MainApplication.instance?.getString(R.string.general_male_gender_string)),
                        UserOptionalDataOptionMemory("F", "F", MainApplication.instance?.getString(R.string.general_female_gender_string))),
                        MetaformAnswerMemory("0", userVerification?.user?.gender, userVerification?.user?.gender?.let { mutableListOf(MetaformOptionMemory(it)) }),
                        isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_m_lastname_string),
                        "m_lastname", MainApplication.instance?.getString(R.string.activity_m_lastname_placeholder_string), "text", true, null,
                        MetaformAnswerMemory("0", userVerification?.user?.m_lastname), isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_f_lastname_string),
                        "f_lastname", MainApplication.instance?.getString(R.string.activity_f_lastname_placeholder_string), "text", true, null,
                        MetaformAnswerMemory("0", userVerification?.user?.f_lastname), isUserQuestion = true))
                add(0, UserOptionalDataMemory(MainApplication.instance?.getString(R.string.activity_name_string),
                        "name", MainApplication.instance?.getString(R.string.activity_name_placeholder_string), "text", true, null,
                        MetaformAnswerMemory("0", userVerification?.user?.name), isUserQuestion = true))
            }
            // Final order with a user: default entry, name, f_lastname, m_lastname, gender, the
            // incoming questions, default entry.
            add(0, UserOptionalDataMemory())
            add(UserOptionalDataMemory())
            // Clears the RUT on the shared verified user, so any later code reading it, such as
            // updateMetaform, treats the user as having none.
            userVerification?.user?.rut = null
            adapter.setData(fillDependencies(this), this)
            // The follow-ups of each stored choice are shown below it, as a tap on that choice shows them.
            var index = 0
            // size is read again on every pass, so entries that appear in the list while the loop
            // runs are visited too; questions with no options, or no option whose id equals their
            // value, are skipped.
            while (index < size) get(index++).let { question -> question.options?.firstOrNull { it.id == question.value }?.let { adapter.optionParentClicked(it, question) } }
        }
    }

    /**
     * Returns the body it built even for a requestType with no matching branch, in which case no
     * request is sent.
     */
    fun saveMetaform(metaform: List<UserOptionalDataMemory>, identifier: String, birthdate: String, countryId: String, identityDocumentTypeId: String, requestType: String, photoUrl: String): String {
        val body: String = when {
            // Every type except complexUserEdit sends the form answers: complexUserCreate keeps
            // only the user questions (onlyUserData true), the others send all of them (null).
            // complexUserEdit ignores the metaform and sends the name, lastnames and gender
            // already stored on the verified user.
            requestType != "complexUserEdit" -> getSaveRequestBody(metaform, identifier, countryId, identityDocumentTypeId, birthdate, photoUrl, if (requestType == "complexUserCreate") true else null)
            else -> getUpdateRequestBody(identifier, countryId, identityDocumentTypeId, birthdate, photoUrl, userVerification?.user?.name
                    ?: "", userVerification?.user?.f_lastname
                    ?: "", userVerification?.user?.m_lastname
                    ?: "", userVerification?.user?.gender ?: "")
        }
        if (requestType == "complexUserEdit" || requestType == "complexUserCreate") {
            // For both complex requests the answers to the non-user questions are stored in the
            // shared extraReserveData; the false argument repeats the filter already applied.
            extraReserveData = getQuestionsAnswered(metaform.filter { !it.isUserQuestion }, false)
        }
        when (requestType) {
            "ticketParticipantCreate" -> setValidateActivityRegistration(body)
            "participantEdit" -> setActivityRegistrationUpdate(body)
            "editUserLogged" -> editProfileUser(body)
            "complexUserCreate" -> setComplexUser(body)
            "complexUserEdit" -> setComplexUserEdit(body)
        }

        return body
    }

    //Request Methods
    private fun setValidateActivityRegistration(body: String) {
        // Unlike the other activity requests no login token is sent; missing ids go out as empty
        // strings.
        activitiesUseCases.setValidateActivityRegistrationUseCase(setValidateActivityRegistrationLiveData, activityMemory?.id
                ?: "", activityTicketMemory?.id ?: "", body)
    }

    private fun setActivityRegistrationUpdate(body: String) {
        activitiesUseCases.setActivityRegistrationUpdateUseCase(setActivityRegistrationUpdateLiveData, userLogin?.api_token
                ?: "", activityMemory?.id ?: "", userVerification?.user?.id ?: "", body)
    }

    private fun editProfileUser(body: String) {
        // The profile is picked by the logged-in account's id, not by the verified user's id.
        generalUseCases.editProfileUserUseCase(editProfileUserLiveData, userLogin?.api_token
                ?: "", userLogin?.id ?: "", body)
    }

    private fun setComplexUser(body: String) {
        // Only the body is sent; no token or id is passed.
        complexUseCases.setComplexUserUseCase(setComplexUserLiveData, body)
    }

    private fun setComplexUserEdit(body: String) {
        // The verified user's id selects the record to edit, empty when there is none.
        complexUseCases.setComplexUserEditUseCase(setComplexUserEditLiveData, userVerification?.user?.id
                ?: "", body)
    }

    //Private methods
    private fun getSaveRequestBody(metaform: List<UserOptionalDataMemory>, rut: String, country_id: String, identity_document_type_id: String, birthdate: String, photoUrl: String, onlyUserData: Boolean?): String {
        // Example: rut "1", document type "2", no birthdate or photo, country "3" and answers
        // "name":"Ana" give
        // {"rut":"1","identity_document_type_id":"2","country_id":"3","name":"Ana"}.
        val questionsAnswered = getQuestionsAnswered(metaform, onlyUserData)
        // birthdate and photoUrl are left out when empty, and the answers are spliced in as
        // further keys of the same object, so getQuestionsAnswered must return bare key-value
        // pairs without braces.
        return "{\"rut\":\"${jsonEscape(rut)}\",\"identity_document_type_id\":\"${jsonEscape(identity_document_type_id)}\"" +
                (if (birthdate != "") ",\"birthdate\":\"${jsonEscape(birthdate)}\"" else "") +
                (if (photoUrl != "") ",\"photoUrl\":\"${jsonEscape(photoUrl)}\"" else "") +
                ",\"country_id\":\"${jsonEscape(country_id)}\"" +
                (if (questionsAnswered.isNotBlank()) ",$questionsAnswered" else "") + "}"
    }

    private fun getUpdateRequestBody(rut: String, country_id: String, identity_document_type_id: String, birthdate: String,
                                     photoUrl: String, name: String, f_lastname: String, m_lastname: String, gender: String): String {
        // Same fixed keys as the save body, but the name and gender fields are always written, as
        // empty strings when the user lacks them.
        return "{\"rut\":\"${jsonEscape(rut)}\",\"identity_document_type_id\":\"${jsonEscape(identity_document_type_id)}\"" +
                (if (birthdate != "") ",\"birthdate\":\"${jsonEscape(birthdate)}\"" else "") +
                (if (photoUrl != "") ",\"photoUrl\":\"${jsonEscape(photoUrl)}\"" else "") +
                ",\"country_id\":\"${jsonEscape(country_id)}\""+
                ",\"f_lastname\":\"${jsonEscape(f_lastname)}\""+
                ",\"m_lastname\":\"${jsonEscape(m_lastname)}\""+
                ",\"gender\":\"${jsonEscape(gender)}\""+
                ",\"name\":\"${jsonEscape(name)}\"}"
    }

    /**
     * Backslashes are doubled first so the backslashes added by the later replacements are not
     * doubled again. A null value goes through toString and is written as the text null.
     */
    private fun jsonEscape(value: Any?): String = value.toString().replace("\\", "\\\\").replace("\"", "\\\"")
            .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")

    /**
     * Produces comma-separated "code":value pairs without surrounding braces; onlyUserData null
     * keeps every question, true or false keeps only questions whose isUserQuestion matches. Link
     * questions are never written. Example: options question sports answered with ids 1 and 2,
     * then text question name answered Ana, gives "sports":["1","2"],"name":"Ana".
     */
    private fun getQuestionsAnswered(metaform: List<UserOptionalDataMemory>, onlyUserData: Boolean?): String {
        var result = StringBuilder()
        (if (onlyUserData != null) metaform.filter { it.isUserQuestion == onlyUserData } else metaform)
                .forEach {
                    if (it.type != "link") {
                        if (it.type == "options") {
                            // An answered choice with id "0" becomes an array of its quoted option
                            // ids; a choice answered with another id or with no options writes
                            // nothing.
                            if (it.answer?.id != null && it.answer?.id == "0" && it.answer?.options?.isNotEmpty() == true) {
                                var options = StringBuilder()
                                it.answer?.options?.forEach { option ->
                                    if (options.toString() == "") {
                                        // The first id opens the builder, later ones get a leading
                                        // comma.
                                        options = StringBuilder("\"${jsonEscape(option.id)}\"")
                                    } else {
                                        options.append(",")
                                        options.append("\"")
                                        options.append(jsonEscape(option.id))
                                        options.append("\"")
                                    }
                                }
                                // The same first-or-comma rule separates whole pairs in result.
                                if (result.toString() == "") {
                                    result = StringBuilder("\"${jsonEscape(it.code)}\":[$options]")
                                } else {
                                    result.append(",\"")
                                    result.append(jsonEscape(it.code))
                                    result.append("\":")
                                    result.append("[$options]")
                                    result.append("")
                                }
                            } else if (it.answer == null) {
                                if (result.toString() == "") {
                                    // With no answer at all, value goes between the brackets
                                    // unquoted and unescaped, so it must already be valid JSON
                                    // content; a null value writes [null].
                                    result = StringBuilder("\"${jsonEscape(it.code)}\":[${it.value}]")
                                } else {
                                    result.append(",\"")
                                    result.append(jsonEscape(it.code))
                                    result.append("\":")
                                    result.append("[${it.value}]")
                                    result.append("")
                                }
                            }
                        } else {
                            // Other types write their answer value as one escaped string, but only
                            // when the answer id is "0"; any other answer is skipped.
                            if (it.answer?.id != null && it.answer?.id == "0") {
                                if (result.toString() == "") {
                                    result = StringBuilder("\"${jsonEscape(it.code)}\":\"${jsonEscape(it.answer?.value)}\"")
                                } else {
                                    result.append(",\"")
                                    result.append(jsonEscape(it.code))
                                    result.append("\":\"")
                                    result.append(jsonEscape(it.answer?.value))
                                    result.append("\"")
                                }
                            }
                        }
                    }
                }
        return result.toString()
    }

    /**
     * Links each follow-up question to the option that reveals it and moves it out of the main
     * list; the returned list holds the moved questions. Example: question Q with id 7 and
     * conditional_userOptionalData "12", and another question with an option whose id is "12":
     * that option's questions gains "7" and Q leaves the list.
     */
    private fun fillDependencies(list: MutableList<UserOptionalDataMemory>): MutableList<UserOptionalDataMemory> {
        val dependencies = arrayListOf<UserOptionalDataMemory>()
        list.forEach { question ->
            question.conditional_userOptionalData?.apply {
                if (this.isNotEmpty()) {
                    list.forEach { questionOptions ->
                        questionOptions.options?.forEach { option ->
                            if (option.id != null && option.id == question.conditional_userOptionalData) {
                                // A question is added once for every matching option in the list,
                                // so the returned list can hold it more than once.
                                option.questions.add(question.id.toString())
                                dependencies.add(question)
                            }
                        }
                    }
                }
            }
        }
        // Each removal matches by id and needs both ids non-null, so a dependency without an id
        // stays in the main list as well.
        dependencies.forEach { dependency ->
            for (question in list) {
                if (dependency.id != null && question.id != null)
                    if (question.id == dependency.id) {
                        list.remove(question)
                        // Leaving the loop right after remove keeps the for-in iterator from being
                        // used on the changed list, which could throw
                        // ConcurrentModificationException.
                        break
                    }
            }
        }
        return dependencies
    }

    /**
     * Clears the shared login before asking the use case to delete the stored user, and returns
     * that use case's answer; the login stays cleared even when it reports false.
     */
    fun deleteUserLogged(): Boolean {
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }
}
