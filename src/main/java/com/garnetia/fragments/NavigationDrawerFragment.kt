/*
 * Drawer menu fragment hosted by HomeActivity. onCreateView inflates the drawer, gives each row
 * its own listener object built with this fragment, sets up a two-item English/Hindi PowerMenu,
 * and fills in the support number, language label and app version. onViewStateRestored then syncs
 * the dark-theme switch and starts listening to it. A language pick and a theme toggle both store
 * the choice in SharePref and relaunch HomeActivity through navigateToHome with a cleared task.
 * makeTabSelected keeps the last highlighted row in the prev* fields so only one row is
 * highlighted at a time, and openLogoutDialog starts the LogoutConfirmLambda chain.
 */
package com.garnetia.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.UserModel
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.SharePref
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.Language

import kotlinx.android.synthetic.main.fragment_nav_drawer.view.*

import org.jetbrains.anko.dimen

import app.fragments.listeners.ProfileOrLoginClickListener
import app.fragments.listeners.SettingsTabClickListener
import app.fragments.listeners.BookmarksTabClickListener
import app.fragments.listeners.SavedQuestionsTabClickListener
import app.fragments.listeners.NavigationLogoutClickListener
import app.fragments.listeners.LanguageSelectorClickListener
import app.fragments.listeners.LanguageSelectorOpenListener
import app.fragments.listeners.JobsClickListener
import app.fragments.listeners.CurrentAffairsClickListener
import app.fragments.listeners.NavigationPowerMenuClickListener
import app.fragments.listeners.ShareTabClickListener
import app.fragments.listeners.RateUsTabClickListener
import app.fragments.listeners.FeatureInProgressClickListener
import app.fragments.listeners.AboutUsTabClickListener
import app.fragments.listeners.FeatureInProgressClickListener2
import app.fragments.listeners.FeatureInProgressTabListener
import app.fragments.listeners.TransactionHistoryTabClickListener
import app.fragments.listeners.MyPurchasesTabClickListener
import app.fragments.listeners.FacebookClickListener
import app.fragments.listeners.TwitterClickListener
import app.fragments.listeners.LinkedInClickListener
import app.fragments.listeners.YoutubeClickListener
import app.fragments.listeners.TelegramClickListener
import app.fragments.listeners.PrivacyPolicyClickListener
import app.fragments.listeners.ReportedQuestionsTabClickListener
import app.fragments.listeners.CourseTransactionTabClickListener
import app.fragments.listeners.NoOpClickListener
import app.fragments.listeners.VideosClickListener
import app.fragments.listeners.LabelOrQuizClickListener

class NavigationDrawerFragment : Fragment() {

    /**
     * Assigned in onCreateView; every method that touches views goes through it, so calling one
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Views of the row highlighted last; all null until the first makeTabSelected call, in which
     * case there is nothing to reset.
     */
    var prevStrip : View? = null
    var prevSelectedBg : LinearLayout? = null
    var prevSelectedIcon : ImageView? = null
    var prevSelectedText : TextView? = null
    /**
     * Hides Fragment.getActivity() inside this class. It is set in onAttach and read by intents,
     * colours, toasts and the logout chain.
     */
    lateinit var activity: Activity
    /**
     * The builder is created once per fragment instance and kept across view recreation; powerMenu
     * is rebuilt from it on each openPopupMenu.
     */
    var builder: PowerMenu.Builder? = null
    var powerMenu: PowerMenu? = null
    /**
     * Set in onCreateView; navigateToHome reads the current sub-category selection and category
     * list from it.
     */
    lateinit var homeActivity: HomeActivity
    /**
     * Language code read from SharePref in onCreateView. "en" means English; any other value is
     * treated as Hindi by the label, the menu check and changeLanguage.
     */
    internal lateinit var currentLanguage: String


    /**
     * Relaunches HomeActivity with the host's current sub-category slug, id, name and category
     * list, so a locale or night-mode change shows up in a fresh instance without losing that
     * selection.
     */
    fun navigateToHome(){
        val intentHome = Intent(activity, HomeActivity::class.java)
        intentHome.putExtra("selected_sub_category", homeActivity.selectedSubCategorySlug)
        intentHome.putExtra("selected_sub_category_id", homeActivity.selectedSubCategoryId)
        intentHome.putExtra("selected_sub_category_name", homeActivity.selectedSubCategoryName)
        intentHome.putExtra("category_list", homeActivity.arrayListMenu)
        // FLAG_ACTIVITY_CLEAR_TASK on the next line only takes effect together with NEW_TASK,
        // which is added here.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intentHome)
        // Zero animation ids make the relaunch appear without a transition.
        activity.overridePendingTransition(0, 0)
    }

    fun changeExam(examName: String) {
        rootView.txtDrawerExam.text = examName
    }


    /**
     * Resets the previous row (strip hidden, background transparent, icon and text grey), then
     * highlights the given row and remembers it. Passing the row that is already selected resets
     * it first and then highlights it again, so it stays selected.
     */
    fun makeTabSelected(icon: ImageView, bg: LinearLayout, strip: View, tv: TextView){
        prevStrip?.isVisible = false
        prevSelectedBg?.setBackgroundColor(Color.TRANSPARENT)
        prevSelectedIcon?.setColorFilter(ContextCompat.getColor(activity, R.color.grey_in_light_white_in_dark), PorterDuff.Mode.SRC_IN)
        prevSelectedText?.setTextColor(ContextCompat.getColor(activity, R.color.grey_in_light_white_in_dark))
        strip.visibility = View.VISIBLE
        bg.setBackgroundColor(ContextCompat.getColor(activity, R.color.side_menu_selected_item_color))

        icon.setColorFilter(ContextCompat.getColor(activity, R.color.blue_tab_color), PorterDuff.Mode.SRC_IN)

        tv.setTextColor(Color.BLACK)

        // Stored so the next call can undo this highlight.
        prevStrip = strip
        prevSelectedIcon = icon
        prevSelectedBg = bg
        prevSelectedText = tv
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_nav_drawer, container, false)


        // Each row gets a new listener constructed with this fragment; linMyCourses alone gets the
        // shared NoOpClickListener.instance.
        rootView.relProfileLayout.setOnClickListener(ProfileOrLoginClickListener(this))
        rootView.linSettings.setOnClickListener(SettingsTabClickListener(this))
        rootView.linBookMark.setOnClickListener(BookmarksTabClickListener(this))
        rootView.linFavouriteQuestions.setOnClickListener(SavedQuestionsTabClickListener(this))
        rootView.linLogoutButton.setOnClickListener(NavigationLogoutClickListener(this))
        rootView.linChangeLanguageOption.setOnClickListener(LanguageSelectorClickListener(this))
        rootView.txtSelectedLanguage.setOnClickListener(LanguageSelectorOpenListener(this))
        rootView.linJobsNav.setOnClickListener(JobsClickListener(this))
        rootView.linCurrenAffairsNav.setOnClickListener(CurrentAffairsClickListener(this))
        rootView.linChangeExam.setOnClickListener(NavigationPowerMenuClickListener(this))
        rootView.linShareApp.setOnClickListener(ShareTabClickListener(this))
        rootView.linRateApp.setOnClickListener(RateUsTabClickListener(this))
        rootView.linSocialAccount.setOnClickListener(FeatureInProgressClickListener(this))
        rootView.linAboutUs.setOnClickListener(AboutUsTabClickListener(this))
        rootView.linReferAndEarn.setOnClickListener(FeatureInProgressClickListener2(this))
        rootView.linNightMode.setOnClickListener(FeatureInProgressTabListener(this))
        rootView.linTransactions.setOnClickListener(TransactionHistoryTabClickListener(this))
        rootView.linMyPurchases.setOnClickListener(MyPurchasesTabClickListener(this))
        rootView.iconFacebook.setOnClickListener(FacebookClickListener(this))
        rootView.iconTwitter.setOnClickListener(TwitterClickListener(this))
        rootView.iconLinkedIn.setOnClickListener(LinkedInClickListener(this))
        rootView.iconYoutube.setOnClickListener(YoutubeClickListener(this))
        rootView.iconTelegram.setOnClickListener(TelegramClickListener(this))
        rootView.txtPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        rootView.linReportedQuestions.setOnClickListener(ReportedQuestionsTabClickListener(this))
        rootView.linCourseTransaction.setOnClickListener(CourseTransactionTabClickListener(this))
        rootView.linMyCourses.setOnClickListener(NoOpClickListener.instance)
        rootView.linVideos.setOnClickListener(VideosClickListener(this))
        rootView.linQuizes.setOnClickListener(LabelOrQuizClickListener(this))

        // The two language items are added only once; when the view is recreated, the existing
        // builder is reused and only styled again below.
        if(builder == null){
            builder = PowerMenu.Builder(activity)
                .addItem(PowerMenuItem(getString(R.string.english), false))
                .addItem(PowerMenuItem(getString(R.string.hindi), false))
        }
        // Styling and the item listener are applied on every onCreateView, so all of it carries
        // into the menus that openPopupMenu builds later.
        builder
            ?.setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
            ?.setMenuRadius(10f)
            ?.setMenuShadow(2f)
            ?.setTextColor(resources.getColor(R.color.light_color))
            ?.setTextGravity(Gravity.LEFT)
            ?.setSelectedTextColor(Color.WHITE)
            ?.setMenuColor(Color.WHITE)
            ?.setWidth(requireActivity().dimen(R.dimen.dim_100))
            ?.setTextTypeface(ResourcesCompat.getFont(activity!!, R.font.popp_ins_regular)!!)
            ?.setSelectedMenuColor(resources.getColor(R.color.colorPrimary))
            ?.setOnMenuItemClickListener(itemClickListener)

        // Throws ClassCastException if the host activity is not HomeActivity.
        homeActivity = getActivity() as HomeActivity
        currentLanguage = SharePref.getSharePreferenceStringValue("selected_language")


        // The stored number is shown behind a fixed "+91 " prefix.
        rootView.supportNumberBtn.text = StringBuilder("+91 ").append(SharePref.getSharePreferenceStringValue("company_phone_number")).toString()
        try {
            // Removing underlines needs the text to be a Spannable; if the view holds plain text,
            // the cast fails and the catch only prints the stack trace, leaving the text as it is.
            if(rootView.supportNumberBtn.text.toString().trim().isNotEmpty()){
                MyApplication.removeUnderlines(rootView.supportNumberBtn.text as Spannable)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Any stored code other than "en" shows the Hindi label.
        if (currentLanguage == "en") {
            rootView.txtSelectedLanguage.text = getString(R.string.english)
        } else {
            rootView.txtSelectedLanguage.text = getString(R.string.hindi)
        }

        // The package manager looks up this app's own package; a NameNotFoundException is only
        // printed, and the version label keeps its layout text.
        try {
            val packageManager: PackageManager = context!!.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context!!.packageName, 0)

            val version: String = packageInfo.versionName

            rootView.versionTv.text = "Version $version"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return rootView
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Set and listened to only after the saved view state is restored, so the restore neither
        // overrides the stored theme nor triggers a theme change and restart.
        rootView.darkThemeSwitch.isChecked = SharePref.getSharePreferenceStringValue("current_theme") == "DARK"

        // Each toggle applies night mode app-wide through AppCompatDelegate and saves DARK or
        // LIGHT under current_theme, which the line above reads on the next restore. It then shows
        // a toast and relaunches HomeActivity.
        rootView.darkThemeSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                SharePref.saveSharedPreferenceStringValue("current_theme", "DARK")
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                SharePref.saveSharedPreferenceStringValue("current_theme", "LIGHT")
            }

            showSuccessToast()
            navigateToHome()

        }
    }

    /**
     * Shows a yes/no dialog with LogoutConfirmLambda as its callback; that lambda starts the chain
     * of dialog dismiss, background clear of the user fields, and UI-thread preference wipe.
     */
    fun openLogoutDialog() {
        DialogInfo.showConfirmationDialog(
            requireActivity(),
            getString(R.string.logout_confirmation),
            getString(R.string.yes),
            getString(R.string.no),
            LogoutConfirmLambda(this)
        )
    }

    /**
     * Builds a new PowerMenu from the shared builder on each open and keeps it in powerMenu so the
     * item listener can dismiss it; if builder is null, nothing is shown.
     */
    internal fun openPopupMenu(view: View) {
        powerMenu = builder?.build()
        powerMenu?.showAsDropDown(view)
    }

    internal fun rateApp() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.learningapp")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.learningapp")))
        }
    }

    /**
     * Shares plain text made of a fixed message, MyApplication.playstoreLink and the package id.
     * It is started through the fragment's own startActivity, not the activity field.
     */
    internal fun shareApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "I am learning some amazing educational content, you can also learn here:\n" + MyApplication.playstoreLink + "com.example.learningapp"
        )
        intent.type = "text/plain"
        startActivity(intent)
    }

    fun showSuccessToast() {
        Toast.makeText(activity, getString(R.string.theme_changed_successfully), Toast.LENGTH_SHORT).show()
    }

    /**
     * Initialised when the fragment is constructed, so it is already set when onCreateView passes
     * it to the builder. Example: currentLanguage "hi" and English is picked; the first test fails
     * because the language is not "en", the second fails because the title is not Hindi, so
     * changeLanguage switches to "en".
     */
    private val itemClickListener: OnMenuItemClickListener<PowerMenuItem>  = object : OnMenuItemClickListener<PowerMenuItem> {
        override fun onItemClick(position: Int, item: PowerMenuItem) {
            // The label is updated before the same-language check, so a pick of the current
            // language still writes the same title back.
            rootView.txtSelectedLanguage.text = item.title
            powerMenu?.dismiss()

            if ((item.title == getString(R.string.english) && currentLanguage == "en") ||
                (item.title == getString(R.string.hindi) && currentLanguage != "en")) {
                return
            }

            changeLanguage()

        }
    }

    /**
     * Flips between "en" and "hi" based on currentLanguage, not on the item picked, so it relies
     * on the caller having filtered out a pick of the current language. It updates the app locale,
     * SharePref, CourseModule and MyConfigManager together, leaves currentLanguage unchanged, and
     * relaunches HomeActivity to apply the change.
     */
    private fun changeLanguage() {
        if (currentLanguage == "en") {
            MyApplication.setLanguage("hi", activity)
            SharePref.saveSharedPreferenceStringValue("selected_language", "hi")
            CourseModule.languageSelected = Language.HI
            MyConfigManager.setLanguageSelected(com.garnetia.utils.Language.HI)

        } else {
            MyApplication.setLanguage("en", activity)
            SharePref.saveSharedPreferenceStringValue("selected_language", "en")
            CourseModule.languageSelected = Language.EN
            MyConfigManager.setLanguageSelected(com.garnetia.utils.Language.EN)
        }

        navigateToHome()
    }

    /**
     * Reads the current value of UserModel.liveDataUserModel. A null model, a null, empty or
     * "null" mobile number, or an empty name counts as a guest: the drawer shows the guest name
     * and the login/register text, and hides the logout row and its separator.
     */
    fun updateUserProfile() {
        val userModel = UserModel.liveDataUserModel.value
        Log.d("NameUSER", "Name User :" + userModel?.name)
        if (userModel?.mobileNumber == null || userModel?.mobileNumber == "" || userModel?.mobileNumber == "null" || (userModel?.name?.length == 0)) {
            rootView.txtUserName.text = getString(R.string.guest)
            rootView.txtUserName.visibility = View.VISIBLE
            // The profile photo is set in both branches; only the labels and the logout row depend
            // on login state.
            MyApplication.setProfilePhoto(activity, rootView.imgProfilePicImageView)

            rootView.txtViewAndUpdate.text = getString(R.string.login_register)
            rootView.linLogoutButton.visibility = View.GONE
            rootView.logoutSeperator.visibility = View.GONE
        } else {
            MyApplication.setProfilePhoto(activity, rootView.imgProfilePicImageView)
            // Shows the name unless it is null or the text "null"; otherwise it shows the mobile
            // number, which the outer check has already found to be present.
            if (!(userModel?.name == null || userModel?.name == "null")) {
                rootView.txtUserName.text = userModel?.name
                rootView.txtUserName.visibility = View.VISIBLE
            } else if (!(userModel?.mobileNumber == null || userModel?.mobileNumber == "null")) {
                rootView.txtUserName.text = userModel?.mobileNumber
                rootView.txtUserName.visibility = View.VISIBLE
            }
            rootView.txtViewAndUpdate.text = getString(R.string.view_update_profile)
            rootView.linLogoutButton.visibility = View.VISIBLE
            rootView.logoutSeperator.visibility = View.VISIBLE
        }
    }

    /**
     * Adds nothing to Fragment's behaviour; rootView and the prev* fields are replaced when
     * onCreateView and makeTabSelected next run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
