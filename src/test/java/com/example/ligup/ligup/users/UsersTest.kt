package com.example.ligup.ligup.users

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.repositories.GeneralRepository
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserActivity
import com.example.ligup.ligup.ui.components.findUser.find.GeneralFindUserActivity
import com.example.ligup.ligup.ui.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundActivity
import com.example.ligup.ligup.ui.components.findUser.verify.GeneralVerifyUserActivity
import com.example.ligup.ligup.ui.components.login.GeneralLoginActivity
import com.example.ligup.ligup.ui.components.login.GeneralRecoverPasswordActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientCustomersActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientLoginPasswordActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientLoginUsernameActivity
import com.example.ligup.ligup.ui.components.login.termsOfConditions.GeneralTermOfConditionsActivity
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UsersTest : BackendTest() {

    @Before
    fun signedOut() {
        userLogin = null
        activityRegistrationMemory = null
        ShadowDialog.reset()
    }

    private fun user(name: String) = Gson().fromJson(backend.find("users", "username", name), UserEntry::class.java).toEntityMemory()
    private fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id).performClick()
    private fun Activity.next() = shadowOf(this).peekNextStartedActivity()
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent?.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun signInChecksFieldsShowsServerMessageAndStoresUser() {
        val login = start(GeneralLoginActivity::class.java)
        login.tap(R.id.loginButton)
        assertEquals(login.getString(R.string.login_empty_password_error_string), alert())
        login.type(R.id.usernameEditText, "admin"); login.type(R.id.passwordEditText, "wrong")
        login.tap(R.id.loginButton)
        waitFor { alert() == "Wrong username or password" }
        assertNull(userLogin)
        login.type(R.id.passwordEditText, "secret")
        login.tap(R.id.loginButton)
        waitFor { login.next() != null }
        assertEquals(GeneralTermOfConditionsActivity::class.java.name, login.next()!!.component!!.className)
        assertEquals("token-admin", userLogin?.api_token)
        assertEquals("token-admin", GlobalContext.get().get<GeneralRepository>().getUserLogged()?.api_token)
    }

    @Test
    fun termsRefuseUntickedBoxAndStoreAcceptance() {
        userLogin = user("user")
        val terms = start(GeneralTermOfConditionsActivity::class.java)
        waitFor { terms.findViewById<TextView>(R.id.titleTextView).text.toString() == "Terms of service" }
        terms.tap(R.id.acceptButton)
        assertEquals(terms.getString(R.string.general_terms_of_conditions_accept_string), alert())
        terms.tap(R.id.acceptCheckBox); terms.tap(R.id.acceptButton)
        waitFor { terms.next() != null }
        assertEquals(GeneralHomeActivity::class.java.name, terms.next()!!.component!!.className)
        assertTrue(backend.list("terms_accepted").any { it.asJsonObject["user_id"].asString == "2" })
    }

    @Test
    fun recoverPasswordIsRecorded() {
        val recover = start(GeneralRecoverPasswordActivity::class.java)
        recover.tap(R.id.recoverButton)
        assertEquals(recover.getString(R.string.login_empty_username_error_string), alert())
        recover.type(R.id.usernameEditText, "user"); recover.tap(R.id.recoverButton)
        waitFor { alert() == recover.getString(R.string.login_email_sent_string) }
        assertTrue(backend.list("password_recoveries").any { it.asJsonObject["user_id"].asString == "2" })
    }

    @Test
    fun multiClientListsSeveralCustomersAndGoesStraightForOne() {
        val single = start(GeneralMultiClientLoginUsernameActivity::class.java)
        single.type(R.id.usernameTextEdit, "admin"); single.tap(R.id.continueButton)
        waitFor { single.next() != null }
        val password = single.next()!!
        assertEquals(GeneralMultiClientLoginPasswordActivity::class.java.name, password.component!!.className)
        assertEquals(backend.url(), password.getStringExtra("mainURL"))
        val several = start(GeneralMultiClientLoginUsernameActivity::class.java)
        several.type(R.id.usernameTextEdit, "multi"); several.tap(R.id.continueButton)
        waitFor { several.next() != null }
        val customers = start(GeneralMultiClientCustomersActivity::class.java, several.next())
        val list = customers.findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun findUserByRutOpensDetailAndUnknownRutShowsError() {
        userLogin = user("admin")
        val find = start(GeneralFindUserActivity::class.java)
        find.type(R.id.rutTextView, "111111111"); find.tap(R.id.findButton)
        waitFor { find.next() != null }
        assertEquals(GeneralUserDetailActivity::class.java.name, find.next()!!.component!!.className)
        assertEquals("Pedro Perez Diaz", activityRegistrationMemory?.user?.fullname)
        find.type(R.id.rutTextView, "99999999-9"); find.tap(R.id.findButton)
        waitFor { alert() == find.getString(R.string.error_messages_server_error_string) }
    }

    @Test
    fun findUserByNameOpensTheList() {
        userLogin = user("admin")
        val find = start(GeneralFindUserActivity::class.java)
        find.tap(R.id.changeFinderButton)
        waitFor { find.findViewById<Button>(R.id.changeFinderButton).text.toString() == find.getString(R.string.find_user_by_identity_number_string) }
        find.type(R.id.rutTextView, "perez"); find.tap(R.id.findButton)
        waitFor { find.next() != null }
        assertEquals(GeneralMultipleUsersFoundActivity::class.java.name, find.next()!!.component!!.className)
    }

    @Test
    fun profileEditIsSentAndStored() {
        userLogin = user("user")
        activityRegistrationMemory = ActivityRegistrationMemory(user("user"))
        val detail = start(GeneralUserDetailActivity::class.java, Intent().putExtra("parent", "profile"))
        assertEquals("Pedro Perez Diaz", detail.findViewById<TextView>(R.id.nameTextView).text.toString())
        detail.tap(R.id.editButton)
        val form = start(GeneralCreateUserActivity::class.java, detail.next())
        val list = form.findViewById<RecyclerView>(R.id.listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.descriptionEditText).setText("Pablo")
        list.scrollToPosition(list.adapter!!.itemCount - 1); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<Button>(R.id.continueButton).performClick()
        waitFor { alert() == form.getString(R.string.create_user_edit_success_string) }
        val stored = backend.find("users", "id", "2")
        assertEquals("Pablo Perez Diaz", stored["fullname"].asString)
        assertEquals("11111111-1", stored["rut"].asString)
    }

    @Test
    fun verifyRejectsAnInvalidRut() {
        val verify = start(GeneralVerifyUserActivity::class.java)
        verify.type(R.id.rutTextView, "12345678-0"); verify.tap(R.id.findButton)
        assertEquals(verify.getString(R.string.find_user_invalid_identity_id_error_string), alert())
    }
}
