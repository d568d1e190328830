package app.prefs

import com.google.android.gms.maps.model.LatLng
import ir.cybevik.taxi.app.MyApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun freshInstallReadsOfflineLightServiceTypeOneAndNoLocation() {
        val prefs = MyApplication.prefManager
        assertFalse(prefs.isOnline())
        assertFalse(prefs.isDarkMode())
        assertEquals(1, prefs.getServiceType())
        assertEquals(LatLng(0.0, 0.0), prefs.getLastLocation())
        assertFalse(prefs.hasLocation())
        assertFalse(prefs.isRangeEnabled())
        assertFalse(prefs.hasValidToken())
    }

    @Test
    fun tokenSavedAtLoginThroughTheEditorCountsAsValid() {
        val editor = MyApplication.preferences.editor
        editor.putString("authorixation", "access")
        editor.commit()
        assertTrue(MyApplication.prefManager.hasValidToken())
    }

    @Test
    fun activeServiceCountRoundTripsThroughDataStore() = runBlocking {
        val store = AppPreferences(MyApplication.appContext)
        store.updateActiveServiceCount(store.activeServiceCount.first() + 2)
        assertEquals(2, AppPreferences(MyApplication.appContext).editOrFlow.first())
    }
}
