package com.bellenor.obdenia.activity.base

import android.os.Looper
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.repo.models.ResultEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The old screens' shared view model, started by the app (CustomApplication runs startDi), logs
 * the demo user in against the stand-in server and posts the answer to loginResult.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelLoginTest {

    @Before
    fun startServer() {
        stubs.server.Main.start(8080)
    }

    @After
    fun stop() {
        stubs.server.Main.stop()
    }

    private fun login(password: String): ResultEntity<LoginResponse>? {
        val model: BaseViewModel = org.koin.core.context.GlobalContext.get().get()
        var result: ResultEntity<LoginResponse>? = null
        model.loginResult.observeForever { if (it !is ResultEntity.Loading) result = it }
        model.loginTypeMode.value = true
        model.email.value = "test@example.com"
        model.password.value = password
        model.loginAction()
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun loginWithTheDemoUserPostsItsSession() {
        val result = login("secret")
        assertTrue("result: $result", result is ResultEntity.Success)
        val response = (result as ResultEntity.Success).data
        assertTrue("error: ${response.error}", response.error.isNullOrEmpty())
        assertTrue(!response.sid_guest.isNullOrEmpty())
    }

    @Test
    fun aWrongPasswordComesBackAsTheServersError() {
        val result = login("wrong")
        val error = when (result) {
            is ResultEntity.Success -> result.data.error
            is ResultEntity.Error -> result.error.error
            else -> null
        }
        assertEquals("login_password", error)
    }
}
