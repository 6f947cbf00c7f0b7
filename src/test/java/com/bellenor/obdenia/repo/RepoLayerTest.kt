/*
 * Robolectric test against a local server on port 8080. The Repo is taken from Koin and the guest
 * sid is set to a stale value. A points autocomplete call made with that sid must then return
 * Prague and leave a new, non-empty guest sid in GlobalContext.
 */
package com.bellenor.obdenia.repo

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

/** The repository as the app's CustomApplication builds it with Koin: a call in an expired session (dealer_no_activ) renews it. */
@RunWith(RobolectricTestRunner::class)
class RepoLayerTest {

    @Before
    fun setUp() {
        stubs.server.Main.start(8080)
    }

    @After
    fun tearDown() {
        stubs.server.Main.stop()
    }

    @Test
    fun staleSessionIsRenewedAndTheCallRepeated() = runBlocking {
        val repo: Repo = org.koin.core.context.GlobalContext.get().get()
        GlobalContext.get().setSid_guest("stale")

        // The stale sid is put both in GlobalContext and in the request map.
        val points = repo.points(mutableMapOf("autocomplete" to "Pra", "lang" to "en", "sid_guest" to "stale"))

        assertEquals(listOf("Prague"), points.itemsList?.map { it.pointName })
        assertNotEquals("stale", GlobalContext.get().sidGuest)
        assertTrue(GlobalContext.get().sidGuest.isNotEmpty())
    }
}
