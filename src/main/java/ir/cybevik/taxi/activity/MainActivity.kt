/*
 * Hosts the driver app's main screen, a locked navigation drawer with bottom sheets shown over it.
 * onCreate applies the theme and bars, starts a chain of permission prompts (notifications, then
 * location, then storage), sends an app-info request and wires every menu row to a numbered
 * MainMenuClickListener. refreshMenu re-reads the driver's access flags from shared preferences to
 * show or hide menu rows, and it opens the welcome sheet. Foreground state and
 * MyApplication.currentActivity are kept in step with the lifecycle callbacks.
 */
package ir.cybevik.taxi.activity

import fonts.FontParser

import app.callback.BackPressCallback
import app.callback.DarkModeSwitchListener
import app.callback.AppSetupProvider as DialogButtonAction
import app.callback.DispatchingFunction1
import callbacks.DrawerListener
import app.callback.LifecycleActionObserver
import app.ui.map.FunctionObserver as LiveDataObserver
import app.callback.MainActivityAction
import app.callback.MainMenuClickListener

import databinding.ActivityMainBinding

import app.service.ui.ActionButtonModel
import app.service.ui.AvailableServiceDialogFragment

import app.ui.view.ViewUtils

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import app.dispatch.AppUpdateCallback
import app.dispatch.TaggedDispatcher

import app.availability.DynamicColorHelper

import app.floatwindow.FloatWindowManager

import app.settings.NearbyViewModel

import app.ui.base.CommonUtils

import app.ui.map.MapHostFragment

import app.crash.TaskRunner as MoveCameraDelay

import app.di.VehicleDocumentApi

import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment
import ir.cybevik.taxi.fragment.login.LoginWithCallFragment
import ir.cybevik.taxi.fragment.map.DrawerController
import ir.cybevik.taxi.fragment.news.NewsDetailsFragment

import app.util.BundleFactory

/**
 * Besides being the activity, it is the callback target for the news detail's count refresh, both
 * login fragments' teardown and drawer open and close requests from fragments.
 */
class MainActivity :
    AppCompatActivity(), NewsDetailsFragment.RefreshNotificationCount,
    CheckVerificationFragment.OnVerificationFragmentDestroyedListener,
    LoginWithCallFragment.OnVerificationFragmentDestroyedListener,
    DrawerController {
    /**
     * Assigned in onCreate before any view access, so no other member may touch it before onCreate
     * has run.
     */
    lateinit var binding: ActivityMainBinding
    // A field, not a delegate: the menu listeners read activity.viewModel.getValue() from Java.
    @JvmField val viewModel: Lazy<NearbyViewModel> = viewModels()

    /**
     * Called through DrawerController by fragments that want the menu dismissed, for example after
     * choosing an item.
     */
    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(8388611)
    }

    /**
     * Only one welcome sheet is built at a time: if a fragment tagged "u" is still in the manager,
     * the call does nothing, so repeated refreshMenu calls do not stack sheets.
     */
    fun showWelcomeSheet() {
        if (supportFragmentManager.findFragmentByTag("u") != null) {
            // اگر Welcome Sheet باز است، کاری انجام نده
            return
        }
        val sheet = MapHostFragment()
        val helper = ViewUtils.bottomSheetBuilder(this)
        helper.setFragment(sheet)
        helper.show(true)
    }

    /**
     * The order matters: the splash screen and the theme are set before super.onCreate so the
     * window and the inflated views pick up the chosen dark or light style.
     */
    override fun onCreate(bundle: Bundle?) {
        installSplashScreen()
        if (MyApplication.settings.isDarkMode()) {
            setTheme(R.style.noActionBarDark)
        } else {
            setTheme(R.style.noActionBarLight)
        }
        super.onCreate(bundle)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same static reference is set again in onStart and onResume, so it points at this
        // instance whenever it comes back to the front.
        MyApplication.currentActivity = this
        ViewUtils.prepareRootView(binding.root)
        ViewUtils.setFont(binding.titleText, VehicleDocumentApi.defaultFont())
        ViewUtils.setFont(binding.nameText, VehicleDocumentApi.defaultFont())
        window.addFlags(Int.MIN_VALUE)
        // Dark mode picks white_new_ui for the status bar and white for the navigation bar; light
        // mode uses black_new_ui for both.
        val isDarkMode = VehicleDocumentApi.settings().isDarkMode()
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, if (isDarkMode) R.color.white_new_ui else R.color.black_new_ui)
        window.navigationBarColor = androidx.core.content.ContextCompat.getColor(this, if (isDarkMode) R.color.white else R.color.black_new_ui)

        // Light bar appearance is set for both bars whatever the theme, after the colours above.
        val windowInsetsController =
            WindowCompat.getInsetsController(window, binding.root)
        windowInsetsController.apply {
            isAppearanceLightStatusBars=true
            isAppearanceLightNavigationBars = true
        }

        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(0, this)
        )

        // The notification check runs only on API 33 and up. If notifications are not granted, a
        // dialog is shown and the location step is not reached from here; otherwise, or on older
        // versions, the chain goes straight on to location.
        if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    VehicleDocumentApi.appContext(),
                    "android.permission.POST_NOTIFICATIONS"
                ) != 0
            ) {
                val message = getString(R.string.alarm_for_new_service)
                val positiveButtonText = getString(R.string.yes)
                val message2 = DynamicColorHelper.createMessageWithDefaults(
                    message,
                    ActionButtonModel(positiveButtonText, MainActivityAction(this, 1)), null, 4
                )
                message2.show(supportFragmentManager, "s")
            } else requestLocationPermission()
        } else requestLocationPermission()

        // The driver flags that refreshMenu reads come from this request's response, so the menu
        // rows keep their initial visibility until it succeeds.
        AppUpdateCallback(25).execute(TaggedDispatcher(7, this))
        binding.drawerLayout.setDrawerLockMode(1)
        binding.versionText.text = " نسخه ${packageManager.getPackageInfo(packageName, 0).versionName}"
        // Read once here, unlike the other access flags, which refreshMenu re-reads. A missing key
        // gives 0 and hides the row; only a stored 1 shows it.
        if ((VehicleDocumentApi.settings().preferences as SharedPreferences).getInt("allowManualService", 0) == 1) {
            binding.manualServiceItem.setVisibility(View.VISIBLE)
        } else {
            binding.manualServiceItem.setVisibility(View.GONE)
        }
        val isDarkMode2 = VehicleDocumentApi.settings().isDarkMode()

        // The switch is set before its listener is attached, so the initial state does not trigger
        // a theme change.
        binding.darkModeSwitch.setChecked(isDarkMode2)


        binding.menuItem9.setOnClickListener(MainMenuClickListener(this, 17))
        binding.darkModeSwitch.setOnCheckedChangeListener(
            DarkModeSwitchListener(
                this,
                1
            )
        )

        binding.menuItem18.setOnClickListener(MainMenuClickListener(this, 18))


        binding.menuItem9.setOnClickListener(MainMenuClickListener(this, 9))
        binding.darkModeSwitch.setOnCheckedChangeListener(
            DarkModeSwitchListener(this, 0)
        )
        binding.referralItem.setOnClickListener(MainMenuClickListener(this, 10))
        binding.manualServiceItem.setOnClickListener(MainMenuClickListener(this, 11))
        binding.drawerImage.setOnClickListener(MainMenuClickListener(this, 12))
        binding.menuItem13.setOnClickListener(MainMenuClickListener(this, 13))
        binding.menuItem14.setOnClickListener(MainMenuClickListener(this, 14))
        binding.menuItem15.setOnClickListener(MainMenuClickListener(this, 15))
        binding.menuItem16.setOnClickListener(MainMenuClickListener(this, 16))
        binding.menuItem19.setOnClickListener(MainMenuClickListener(this, 19))
        binding.menuItem0.setOnClickListener(MainMenuClickListener(this, 0))
        binding.rewardPlansItem.setOnClickListener(MainMenuClickListener(this, 1))
        binding.menuItem2.setOnClickListener(MainMenuClickListener(this, 2))
        binding.menuItem3.setOnClickListener(MainMenuClickListener(this, 3))
        binding.menuItem4.setOnClickListener(MainMenuClickListener(this, 4))

        binding.menuItem5.setOnClickListener(MainMenuClickListener(this, 5))
        binding.menuItem6.setOnClickListener(MainMenuClickListener(this, 6))
        binding.menuItem7.setOnClickListener(MainMenuClickListener(this, 7))
        binding.driverFinanceItem.setOnClickListener(MainMenuClickListener(this, 8))

        // The drawer starts closed; the DrawerListener then tracks later opening and closing
        // through this activity.
        binding.drawerLayout.closeDrawers()
        binding.drawerLayout.addDrawerListener(DrawerListener(this))
        // Reading viewModel.value here creates the NearbyViewModel scoped to this activity; its
        // state is observed only while the activity is at least started.
        viewModel.value.state.observe(this, LiveDataObserver(0, DispatchingFunction1(0, this)))
    }

    /**
     * Re-run after the app info arrives and after login, so the menu matches the newly stored
     * preferences.
     */
    fun refreshMenu() {
        FontParser.applyTo(this@MainActivity)

        // The welcome sheet is shown at once only when the activity is at least STARTED; earlier
        // calls hand the work to an observer added to the lifecycle.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this@MainActivity.showWelcomeSheet()
        } else {
            lifecycle.addObserver(LifecycleActionObserver(0, this@MainActivity))
        }

        binding.nameText.setText(VehicleDocumentApi.settings().displayName())
        // Each access flag shows its row only for a stored value of exactly 1; a missing key or
        // any other value, such as 2, hides it.
        if ((VehicleDocumentApi.settings().preferences as SharedPreferences).getInt("accessRewardPlans", 0) == 1) {
            binding.rewardPlansItem.setVisibility(View.VISIBLE)
        } else {
            binding.rewardPlansItem.setVisibility(View.GONE)
        }

        if ((VehicleDocumentApi.settings().preferences as SharedPreferences).getInt("accessDriverFinance", 0) == 1) {
            binding.driverFinanceItem.setVisibility(View.VISIBLE)
        } else {
            binding.driverFinanceItem.setVisibility(View.GONE)
        }
        if ((VehicleDocumentApi.settings().preferences as SharedPreferences).getInt("driverReferral", 0) == 1) {
            binding.referralItem.setVisibility(View.VISIBLE)
        } else {
            binding.referralItem.setVisibility(View.GONE)
        }

    }

    /**
     * Marks the app as in the foreground, matching onPause and onDestroy, which set it back to
     * false.
     */
    override fun onResume() {
        super.onResume()
        Log.d(MainActivity::class.java.simpleName, "onResume")

        MyApplication.currentActivity = this
        CommonUtils.hideKeyboardFrom(binding.root)
        FloatWindowManager.hide()
        VehicleDocumentApi.settings().setForeground(true)
        val shared = VehicleDocumentApi.settings().preferences as SharedPreferences
        // One-shot flag: it is cleared and written synchronously with commit before the delayed
        // task is posted, so a later resume does not post the task again.
        if (shared.getBoolean("IsFromGetServiceActivity", false)) {
            val editor = VehicleDocumentApi.settings().editor as SharedPreferences.Editor
            editor.putBoolean("IsFromGetServiceActivity", false)
            editor.commit()
            // The task runs on the main handler 200 ms after this resume.
            VehicleDocumentApi.mainHandler().postDelayed(MoveCameraDelay(1, this), 200)
        }
    }


    /**
     * Any sheet tagged with MapHostFragment's simple name is hidden first, so the new fragment's
     * sheet does not open on top of it; the drawer is closed afterwards.
     */
    fun showFragment(fragment: Fragment) {
        ViewUtils.findBottomSheet(this, MapHostFragment::class.java.simpleName)?.hide()
        val helper = ViewUtils.bottomSheetBuilder(this)
        helper.setFragment(fragment)
        helper.show(false)
        binding.drawerLayout.closeDrawers()

    }

    /**
     * Second step of the permission chain. If fine location is not granted (a result other than
     * 0), a dialog is shown and the chain stops here; once granted, it goes on to storage.
     */
    fun requestLocationPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(VehicleDocumentApi.appContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            val message = getString(2131820811)
            val positiveButtonText = getString(R.string.yes)
            DynamicColorHelper.createMessageWithDefaults(
                message,
                ActionButtonModel(positiveButtonText, DialogButtonAction(2)), null, 4
            )
                .show(
                    supportFragmentManager, "s"
                )
        } else {
            requestStoragePermission()
        }
    }

    /**
     * On API 30 and up the check is all-files access through Environment; on older versions a
     * dialog appears if either read or write external storage is missing. With access already
     * held, nothing is shown.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                // The message tells the user that file access is needed to keep using the app.
                val message =
                    "برای ادامه کار با برنامه، لازم است که دسترسی به فایل ها را بدهید."
                val positiveButtonText = getString(R.string.allow_permission)
                val message2 = DynamicColorHelper.createMessageWithDefaults(
                    message,
                    ActionButtonModel(positiveButtonText, MainActivityAction(this, 0)), null, 4
                )

                message2.show(supportFragmentManager, "s")
            }
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(
                VehicleDocumentApi.appContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0 || androidx.core.content.ContextCompat.checkSelfPermission(
                VehicleDocumentApi.appContext(),
                "android.permission.READ_EXTERNAL_STORAGE"
            ) != 0
        ) {
            val message = "برای ادامه کار با برنامه، لازم است که دسترسی به فایل ها را بدهید."
            val positiveButtonText = getString(R.string.yes)
            DynamicColorHelper.createMessageWithDefaults(
                message,
                ActionButtonModel(positiveButtonText, DialogButtonAction(1)), null, 4
            ).show(supportFragmentManager, "s")

        }
    }


    /**
     * Unlike the prompts above, the button is passed in the other slot and the last argument is 2.
     */
    fun showErrorDialog(message: String) {
        val positiveButtonText = getString(R.string.yes)
        DynamicColorHelper.createMessageWithDefaults(
            message,
            null,
            ActionButtonModel(positiveButtonText, DialogButtonAction(0)), 2
        ).show(supportFragmentManager, "s")
    }

    /**
     * Open dialogs are dismissed when the activity leaves the foreground, and the foreground flag
     * is cleared.
     */
    override fun onPause() {
        super.onPause()
        Log.d(MainActivity::class.java.simpleName, "onPause")
        val dialogRef = AvailableServiceDialogFragment.dialogRef
        val fragmentManager = supportFragmentManager
        ViewUtils.dismissDialogs(fragmentManager)
        VehicleDocumentApi.settings().setForeground(false)

    }

    /**
     * Clears the stored cacheWaitingService entry and the foreground flag when the activity goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(MainActivity::class.java.simpleName, "onDestroy")
        BundleFactory.clear()
        android.support.v4.media.session.e_2.n()
        val editor = VehicleDocumentApi.settings().editor as SharedPreferences.Editor
        editor.putString("cacheWaitingService", "")
        editor.commit()
        VehicleDocumentApi.settings().setForeground(false)
    }

    override fun onStart() {
        super.onStart()
        Log.d(MainActivity::class.java.simpleName, "onStart")
        MyApplication.currentActivity = this
    }

    /**
     * Does nothing if the host sheet or its HomeFragment is not present. A count of 0 hides the
     * badge; a count of 5 is formatted with DbUtils.formatNumber and shown.
     */
    override fun refreshNotification() {
        // The home sheet's unread-news badge shows the count the news detail has just lowered.
        val host = supportFragmentManager.findFragmentByTag(MapHostFragment::class.java.simpleName) ?: return
        val home = host.childFragmentManager.findFragmentById(2131231321) as? app.ui.map.HomeFragment ?: return
        val count = VehicleDocumentApi.prefManager.preferences.getInt("countNotification", 0)
        home.binding.notificationCount.text = app.util.DbUtils.formatNumber(count.toString())
        home.binding.notificationCount.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant for request 200 reruns the location step, which now passes and moves on to
        // storage; a grant for 201 reruns the storage step. The size test guards grantResults[0],
        // so an empty array, as when the prompt is cancelled, does nothing.
        if (requestCode == 200) {
            if ((if (grantResults.size != 0) 0 else 1) == 0 && grantResults[0] == 0) {
                requestLocationPermission()
            }
        } else if (requestCode == 201 && (if (grantResults.size != 0) 0 else 1) == 0 && grantResults[0] == 0) {
            requestStoragePermission()
        }
    }

    /**
     * Refreshes the menu for the logged-in driver, then removes whichever of the two login
     * fragments is still attached, each in its own transaction.
     */
    override fun onVerificationFragmentDestroyed() {
        this.refreshMenu()

        val checkVerificationFragment =
            supportFragmentManager.findFragmentByTag("CheckVerificationFragment")
        if (checkVerificationFragment != null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(checkVerificationFragment)
            transaction.commit()
        }
        val loginWithCallFragment =
            supportFragmentManager.findFragmentByTag("LoginWithCallFragment")
        if (loginWithCallFragment != null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(loginWithCallFragment)
            transaction.commit()
        }
    }

    /**
     * The drawer uses the same gravity value as closeDrawer, so both calls act on the same side.
     */
    override fun openDrawer() {
        binding.drawerLayout.openDrawer(8388611)
    }

    /** TaggedDispatcher(7) calls this once the app info has come in and stored the driver's flags. */
    fun onAppInfoSuccess() {
        refreshMenu()
    }

    companion object {
        // Kotlin's class stability marker; the Java listeners read it only to load this class.
        @JvmField val NONE = 8
        @JvmField val CLASS_MARKER = 8
    }
}
