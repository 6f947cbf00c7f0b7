package com.bellenor.obdenia.repo

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.common.GlobalContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository layer as the app's CustomApplication builds it with Koin, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RepoLayerTest {

    private lateinit var repo: Repo
    private val viewModel = object : ObdeniaViewModel() {}

    @Before
    fun setUp() {
        stubs.server.Main.start(8080)
        repo = org.koin.core.context.GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stubs.server.Main.stop()
    }

    @Test
    fun guestSessionThenPointsForACityPrefix() = runBlocking {
        val sid = viewModel.getActualSidGuest(repo)
        assertTrue(sid.isNotEmpty() && sid != "Empty.Android.Error")
        assertEquals(sid, GlobalContext.get().sidGuest)

        val points = repo.points(mutableMapOf("autocomplete" to "Pra", "lang" to "en", "sid_guest" to sid))
        assertEquals(listOf("Prague"), points.itemsList?.map { it.pointName })
    }

    @Test
    fun staleSessionIsRenewedAndTheCallRepeated() = runBlocking {
        GlobalContext.get().setSid_guest("stale")

        val points = repo.points(mutableMapOf("autocomplete" to "Pra", "lang" to "en", "sid_guest" to "stale"))

        assertEquals(listOf("Prague"), points.itemsList?.map { it.pointName })
        assertNotEquals("stale", GlobalContext.get().sidGuest)
        assertTrue(GlobalContext.get().sidGuest.isNotEmpty())
    }
}
