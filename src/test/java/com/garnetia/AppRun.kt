package com.garnetia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.chaos.view.PinView
import com.garnetia.activities.HomeActivity
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.activities.SelectLanguageActivity
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.app.R
import com.garnetia.database.MyDB
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import java.util.concurrent.TimeUnit

/**
 * Runs the app as Android does under Robolectric: the launcher activity (or a given intent), then
 * each screen the current one starts, letting the main looper and the network settle in between.
 */
object AppRun {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts the manifest's MAIN/LAUNCHER activity (or [intent]) and follows the screens it opens. */
    fun start(intent: Intent? = null, hops: Int = 8): Activity {
        // A new run of the app: no screen of an earlier run stays alive (their observers of shared data would still answer).
        live.forEach { runCatching { it.pause().stop().destroy() } }
        live.clear()
        // A new process opens the database anew, in this run's files: Robolectric keeps the app's statics between
        // tests, and MyDB would go on serving an earlier test's database.
        MyDB::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        // An installed app is signed; Robolectric's package record has no signature until given one.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
            arrayOf(Signature(byteArrayOf(1, 2, 3, 4)))
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a1e7c0de0d1e5a1")
        // A device with internet has a validated network (WorkManager's CONNECTED constraint needs it);
        // Robolectric's active network is connected but never validated.
        val net = context.getSystemService(ConnectivityManager::class.java)
        val caps = NetworkCapabilities(net.getNetworkCapabilities(net.activeNetwork))
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
        // A device sets WorkManager up by the manifest's WorkManagerInitializer provider; Robolectric runs no providers.
        try { WorkManager.getInstance(context) } catch (e: IllegalStateException) { WorkManager.initialize(context, Configuration.Builder().build()) }
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            .let { it.setClassName(context, context.packageManager.queryIntentActivities(it, 0)[0].activityInfo.name) }
        return follow(open(launch), hops)
    }

    /** Opens the screens [activity] starts, one after another, and returns the last. */
    fun follow(activity: Activity, hops: Int = 8): Activity {
        var current = activity
        repeat(hops) {
            val next = shadowOf(current).nextStartedActivity ?: return current
            current = open(next)
        }
        return current
    }

    /** The screens opened and not yet destroyed. */
    private val live = ArrayList<ActivityController<out Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun open(started: Intent): Activity {
        // Android hands a started screen its intent through a parcel, so its extras are copies.
        val parcel = Parcel.obtain()
        started.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(context.classLoader) }
        parcel.recycle()
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).also { live.add(it) }.setup().visible().get().also { settle() }
    }

    /** Runs the main looper (its clock too) for a while so delayed posts and network answers come back. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            // As Android does, a finished screen is destroyed, and its observers stop.
            live.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
            Thread.sleep(20)
        }
    }

    /**
     * Starts the app from the launcher and signs [mobile] in as a new user does: Skip on the intro,
     * Continue on the language screen, the number typed on the login screen and Next, then the code
     * the stand-in "sent by SMS" (its log) typed into the PinView and Verify. Returns the screen the
     * login opens (the exam choice, or Home for a member who chose before).
     */
    fun signIn(mobile: String): Activity {
        var screen = start()
        // A first run shows the intro in Hindi (the splash applies Hindi until a language is chosen).
        if (screen is AppIntroActivity) screen = tap(screen, screen.getString(R.string.skip)).let { follow(screen, 1) }
        if (screen is SelectLanguageActivity) screen = tap(screen, "Continue").let { follow(screen, 1) }
        check(screen is LoginRegisterActivity) { "the login screen was expected, not $screen" }
        // The phone-number hint picker it opens closes at once without a hint (the user dismisses it).
        shadowOf(screen).nextStartedActivity
        type(screen.window.decorView, "Mobile number", mobile)
        tap(screen, "Next")
        val pin = screen.findViewById<PinView>(R.id.otpView)
        check(pin.isShown && pin.width > 0 && pin.height > 0) { "the OTP field is not shown" }
        pin.setText(sms(mobile))
        tap(screen, "Verify and Proceed")
        return follow(screen, 1)
    }

    /**
     * Signs [mobile] in from the launcher; on the exam choice (ShowCategoryActivity) taps the tile
     * named [exam] and Continue, as a new member does, to Home (which stores that exam as the
     * selected one). A member who chose before lands on Home straight away.
     */
    fun home(mobile: String, exam: String = "Banking"): HomeActivity {
        val choice = signIn(mobile)
        if (choice is HomeActivity) return choice
        tap(choice, exam)
        tap(choice, "Continue")
        return follow(choice) as HomeActivity
    }

    /** The code in the last SMS the stand-in sent to [mobile]. */
    fun sms(mobile: String): String =
        StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")

    /** Whether a user sees [view]: shown on screen and larger than 0 px. */
    fun seen(view: View) = view.isShown && view.width > 0 && view.height > 0

    /** The words [view] shows: its text (or, while empty, its hint) and its description. */
    private fun words(view: View): List<String> = listOfNotNull(
        (view as? TextView)?.let { if (it.text.isNullOrEmpty()) it.hint else it.text }?.toString()?.trim(),
        view.contentDescription?.toString()?.trim())

    /** The view a user sees showing [text] under [root] (text, hint or description), or null. */
    fun shown(root: View, text: String): View? = when {
        !seen(root) -> null
        text in words(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Taps what shows [text] as a finger does: the view itself or the nearest parent that takes the tap
     * (a clickable view), or the row of a list; then lets the app settle. Fails when no seen view shows it.
     */
    fun tap(root: View, text: String) {
        var v = shown(root, text) ?: throw AssertionError("\"$text\" is not shown in ${texts(root)}")
        while (true) {
            val parent = v.parent
            if (v.isClickable || v.hasOnClickListeners()) {
                v.performClick()
                break
            }
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                break
            }
            v = parent as? View ?: throw AssertionError("nothing takes a tap on \"$text\"")
        }
        settle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps what shows [text] on the dialog on top. */
    fun tapDialog(text: String) = tap(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /**
     * Opens Home's drawer as a user does, by the toolbar's menu button, and returns it. The drawer slides
     * in frame by frame (DrawerLayout.computeScroll, called as it draws); Robolectric draws no frames, so
     * the slide's frames are stepped here.
     */
    fun openDrawer(home: HomeActivity): View {
        tap(home.findViewById<View>(R.id.toolbar), home.getString(androidx.appcompat.R.string.abc_action_bar_up_description))
        val layout = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        repeat(100) {
            if (!layout.isDrawerOpen(GravityCompat.START)) layout.computeScroll().also { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS) }
        }
        return home.drawerFragment.rootView
    }

    /** Types [value] into the seen field whose hint is [hint]. */
    fun type(root: View, hint: String, value: String) {
        val field = shown(root, hint) as? EditText ?: throw AssertionError("no field \"$hint\" is shown in ${texts(root)}")
        field.setText(value)
    }

    /** The texts a view and its children show. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
