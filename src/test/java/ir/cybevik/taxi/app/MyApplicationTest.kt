package ir.cybevik.taxi.app

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun manifestApplicationSetsUpWhatItsReadersUse() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)

        assertSame(app, MyApplication.appContext)
        assertSame(app, MyApplication.context)
        assertSame(android.os.Looper.getMainLooper(), MyApplication.handler.looper)
        assertTrue(MyApplication.DIR_ROOT.endsWith("/"))
        assertEquals("android.resource://ir.cybevik.taxi/raw/", MyApplication.SOUND)
        assertNotSame(MyApplication.iranSansTF, MyApplication.iranSansBoldTF)

        // One preferences wrapper under every name, reading the app's preferences file.
        val store = MyApplication.settings
        for (other in listOf(MyApplication.prefManager, MyApplication.prefs, MyApplication.appPrefs,
                MyApplication.preferences, MyApplication.preferenceStore)) {
            assertSame(store, other)
        }
        assertFalse(store.isDarkMode)
        assertEquals(1, store.sendServiceType)
    }
}
