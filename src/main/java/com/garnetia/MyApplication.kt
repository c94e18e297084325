/*
 * Sets up shared libraries when the process starts and offers a companion object of static helpers
 * that screens call for date and time text, rendering HTML (with embedded base64 images) into
 * layouts, a single progress dialog, locale changes, sharing and outside intents. The companion
 * holds global mutable state: the one progress dialog, the application `instance`, and shared
 * category and question data. `instance` is set as soon as the Application object is built, and
 * `onCreate` sets up SharePref before anything that reads it. A screenshot share runs in order:
 * `shareScreenShot`, then a one-second timer, then `getBitmapFromView`, then `saveBitmapToFile`,
 * then `dialogStop`.
 */
package com.garnetia

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.StrictMode
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.androidnetworking.AndroidNetworking
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.devs.readmoreoption.ReadMoreOption
import com.garnetia.apiManager.FastNetworking
import com.garnetia.dialogs.CompleteProfileDialog
import com.garnetia.dialogs.DialogInfo
import com.garnetia.dialogs.FeedbackDialog
import com.garnetia.dialogs.MyDialog
import com.garnetia.data.FeedbackModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.UserModel
import com.garnetia.models.mock_test.Data
import com.garnetia.networking.Retrofit
import com.garnetia.utils.DoNothingTransformationMethod
import com.garnetia.utils.InternetUtils
import com.garnetia.utils.SharePref
import com.garnetia.utils.URLSpanNoUnderline
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.android.gms.ads.MobileAds
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.razorpay.Checkout
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.GetSetSharedPrefs
import com.evriro.mycoursemodule.utils.extensionFunctions.setHtmlText

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject
import org.jsoup.Jsoup

import timber.log.Timber

class MyApplication : MultiDexApplication() {
    init {
        // Assigned during construction, before onCreate, so helpers such as
        // convertTimeIntoDuration can read it at any later point; reading it before the
        // Application exists throws UninitializedPropertyAccessException because it is lateinit.
        instance = this
    }

    override fun attachBaseContext(base: Context?) {
        // MultiDex.install runs after super.attachBaseContext, so a base context exists, and
        // before onCreate, so classes in secondary dex files can be loaded.
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        /**
         * The one progress dialog shared by the whole app; dialogStart replaces it and dialogStop
         * dismisses it, and it keeps a reference to the Activity it was built for until it is
         * replaced.
         */
        var dialogProgress: Dialog? = null
        lateinit var instance: MyApplication
        var snackbar: Snackbar? = null
        var selectedCategoryId = 0
        var data = Data()

        var playstoreLink: String = "https://play.google.com/store/apps/details?id="
        /**
         * Built once when the companion is first loaded, so later changes to playstoreLink do not
         * reach this message.
         */
        var shareMessage: String = "Download the app now\n" + playstoreLink
        var videoSharePrefix =
            "Hey, I am learning some great stuff for various government exams such as IBPS, Bank PO etc. You too can have access to this exclusive learning experience."

        /**
         * Process-wide mutable list; every caller sees and changes the same instance.
         */
        var arrayListQuestions = ArrayList<QuestionsModel>()

        /**
         * Fixed at false; onActivityCreated checks it before adding FLAG_SECURE, and onCreate
         * copies it into CourseModule.
         */
        val screenshotRestrictionEnabled = false

        /**
         * Posts the stored sub-category id, status "1" and the given type to the
         * notification-status endpoint. Replies and completion are ignored and errors are only
         * printed. The Rx Disposable goes into the caller's CompositeDisposable, so clearing that
         * container cancels the request.
         */
        fun callClearNotificationCount(
            compositeDisposable: CompositeDisposable,
            context: Context,
            type: String
        ) {
            // Runs in GlobalScope, so the launch is not tied to any screen's lifecycle; only the
            // Rx subscription can be cancelled through compositeDisposable.
            GlobalScope.launch {
                val params = HashMap<String, String>()
                params["category_id"] =
                    SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()
                params["status"] = 1.toString()
                params["type"] = type
                FastNetworking.makeCallPost(
                    "https://api.example/api/user/update-notification-status",
                    "NOTIFICATION_CLEAR",
                    params,
                    true,
                    context
                )
                    .map {
                        // Identity map; it passes each JSONObject on unchanged.
                        it
                    }
                    .observeOn(Schedulers.io())
                    .subscribe(object : Observer<JSONObject> {
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onSubscribe(d: Disposable) {
                            compositeDisposable.add(d)
                        }

                        override fun onComplete() {

                        }

                        override fun onNext(t: JSONObject) {

                        }
                    })
            }

        }

        /**
         * Accepts only ASCII letters and spaces, and because of the * quantifier it also accepts
         * an empty string.
         */
        val NAME_PATTERN = Pattern.compile("^[a-zA-Z ]*$")
        /**
         * Needs at least 8 characters with at least one uppercase letter, one lowercase letter,
         * one digit and one of #?!@$%^&*-; for example "Abcdef1!" matches and "abcdef1!" fails for
         * lack of an uppercase letter.
         */
        val PASSWORD_PATTERN =
            Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}\$")

        var selectedCategoryName: String = ""

        fun changeDateFormat(date: String, oldFormat: String, newFormat: String): String {
            // Both formats use the default locale, so month names parsed or written here follow
            // whatever setLocale or setLanguage last set as the default.
            val inputFormat = SimpleDateFormat(oldFormat)
            val outputFormat = SimpleDateFormat(newFormat)
            val oldDate: Date
            var newDate = ""
            try {
                oldDate = inputFormat.parse(date)
                newDate = outputFormat.format(oldDate)
            } catch (e: ParseException) {
                // On a parse failure the method returns the empty string rather than throwing, so
                // callers must be ready for "".
                e.printStackTrace()
            }
            return newDate
        }

        fun compareToCurrentDate(givenTime: String): Boolean {
            val dfDate = SimpleDateFormat("yyyy-MM-dd")
            // Both sides are cut down to yyyy-MM-dd, so the time of day is ignored: a given date
            // later today counts as not after today and gives false; only a strictly later
            // calendar day gives true.
            val todayTime = dfDate.format(Calendar.getInstance().time)
            val isSubscribe: Boolean = if (dfDate.parse(todayTime)
                    .before(dfDate.parse(changeDateFormat(givenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")))
            ) {
                // If givenDate is after  current date then return true;
                true
            } else {
                false
            }
            return isSubscribe
        }


        fun convertDateToLong(date: String): Long {
            // Reads the string in the device's default time zone and returns epoch milliseconds; a
            // mismatched string throws ParseException, since there is no catch.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date: Date = df.parse(date)
            return date.time
        }

        fun convertDecimalValue(decimalValue: Double): String {
            // Keeps at most one fractional digit using DecimalFormat's default HALF_EVEN rounding,
            // so 7.46 gives "7.5", 3.25 gives "3.2" and 3.0 gives "3".
            val df = DecimalFormat("##.#")
            return df.format(decimalValue)
        }

        fun convertJsonIntoString(element: JsonElement): String? {
            // JsonNull is handled first because calling asString on it throws
            // UnsupportedOperationException.
            return if (element is JsonNull) {
                ""
            } else {
                element.asString
            }
        }

        fun convertSecondsIntotext(seconds: Long): String {
            // The variable names do not match their contents: "hours" holds whole minutes within
            // the hour, "second" holds hours and "minutes" holds leftover seconds. For 3725 this
            // gives second=01, hours=02, minutes=05 and the result "1 h 2 m 5 s " with a trailing
            // space. Zero parts are left out, so 0 returns "".
            val hours = String.format("%02d", seconds % 3600 / 60) // use modulus operator
            val second =
                String.format("%02d", seconds / 3600)
            val minutes =
                String.format("%02d", seconds % 60)
            var time = ""

            if (second != "00") {
                time = "" + "" + second + " " + "h" + " "
            }

            if (hours != "00") {
                time = "" + "" + time + hours + " " + "m" + " "
            }
            if (minutes != "00") {
                time = "" + "" + time + minutes + " " + "s" + " "
            }

            return time

        }

        fun convertSecondsToString(timeLeft: Long): String {
            // The early return gives the same text that formatting 0 would give.
            if (timeLeft == 0L) {
                return "00:00:00"
            }
            val milliSeconds = TimeUnit.SECONDS.toMillis(timeLeft)
            // Hours are not capped at 24, so 90000 seconds gives "25:00:00" and 3725 gives
            // "01:02:05"; minutes and seconds are the remainders after whole hours and whole
            // minutes are removed.
            val timeString = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                milliSeconds
                            )
                        ),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                milliSeconds
                            )
                        )
            )

            return timeString
        }

        fun convertStringDateToLong(dateTime: String): Long {
            // Returns 0 on any failure, so a caller cannot tell bad input from the epoch; the
            // month abbreviation must match the current default locale.
            return try {
                val f = SimpleDateFormat("dd MMM yyyy")
                val d: Date = f.parse(dateTime)
                d.getTime()
            } catch (e: Exception) {
                0
            }
        }

        //convert time to duration
        fun convertTimeIntoDuration(timestampStr: String): String {
            // Reads only the first two colon-separated fields as hours and minutes. "01:30:00"
            // gives "1", the R.string.hr text, "30", then the R.string.min text, while "00:00"
            // gives "". With fewer than two fields it throws IndexOutOfBoundsException, and with
            // non-numeric fields it throws NumberFormatException.
            val time = timestampStr.split(":")
            val hr = time[0].toInt()
            var minute = ""
            if (hr > 0) {
                minute = hr.toString() + " " + getStringByLocale(instance, R.string.hr)
            }
            val s = time[1].toInt()
            if (s > 0) {
                // Both labels come from getStringByLocale, so they follow the stored
                // selected_language and not the system locale.
                minute = minute + " " + s.toString() + " " + getStringByLocale(instance, R.string.min)
            }
            return minute.trim()
        }


        fun convertTimeIntomilliseconds(time: String): Long {
            // This shortcut returns the same 0 that the arithmetic would give.
            if (time.equals("00:00:00")) {
                return 0
            }
            // Needs exactly the three fields H:M:S; "01:02:05" gives 3600000 + 120000 + 5000 =
            // 3725000 ms, and fewer fields throw IndexOutOfBoundsException.
            val units = time.split(":") // will break the string up into an array
            Log.d("ToKENS__", "" + units)
            val hours = units[0].toLong()
            val minutes = units[1].toLong()
            val seconds = units[2].toLong()
            return hours * 3600 * 1000 + minutes * 60 * 1000 + seconds * 1000
        }

        fun dialogStart(activity: Activity, message: String) {
            // Closes any earlier dialog first, so at most one shared progress dialog is open at a
            // time.
            dialogStop()
            val dialog = MyDialog(activity).getMyDialog(R.layout.dialog_progress)
            // The dialog cannot be cancelled, so it stays up until dialogStop is called.
            dialog.setCancelable(false)
            dialogProgress = dialog
            (dialogProgress?.findViewById<TextView>(R.id.txtPleaseWait) as TextView).visibility =
                if (message.isEmpty()) View.GONE else View.VISIBLE

            // Skips showing for a finishing activity, because adding a window to a finishing
            // activity can throw.
            if (!activity.isFinishing) {
                dialogProgress?.show()
            }
        }

        fun dialogStop() {
            // Any exception from dismiss is swallowed, so callers can call this whenever they
            // like, including when no dialog was ever shown.
            try {
                if (dialogProgress != null && dialogProgress!!.isShowing) {
                    dialogProgress?.dismiss()
                }
            } catch (e: Exception) {
            }

        }

        fun forceUpdate(act: Activity) {
            // The update dialog appears only when the server version stored in preferences is
            // greater than the fixed value 20.
            if (20 < SharePref.getSharedPreferenceIntValue("app_version_from_server")) {
                DialogInfo.forceUpdateDialog(act)
            }
        }

        fun formatTimeFromSeconds(secs: Int): String {
            // For 3725 seconds this gives "01 hr 02 min 05 sec"; hours can go past two digits.
            return String.format("%02d hr %02d min %02d sec", secs / 3600, (secs % 3600) / 60, secs % 60)
        }

        fun getBitmapFromView(view: View): Bitmap? {
            // The view must already be laid out: a width or height of 0 makes createBitmap throw
            // IllegalArgumentException. The bitmap shows the view as it is drawn at this moment.
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(returnedBitmap)
            view.draw(c)
            return returnedBitmap
        }

        fun getDeviceId(context: Context): String {
            // Returns the Settings.Secure ANDROID_ID value.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        //handle base64 string and convert into html format
        fun getHtmlBase64String(text: String, context: Context): Spanned {
            return Html.fromHtml(text, object : Html.ImageGetter {
                // Each img src is decoded as raw base64 with Base64.DEFAULT; a "data:" prefix is
                // not removed here, unlike in handleBase64.
                override fun getDrawable(source: String): Drawable {
                    val imageBytes = Base64.decode(source, 0)
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The bounds must be set, because Html draws the image inside these bounds;
                    // here they match the bitmap's intrinsic size.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    return drawable
                }
            }, null)

        }

        //convert trimmed text into html format
        fun getHtmlFormattedString(text: String): Spanned {
            // Whitespace around the markup is trimmed first; compact mode separates block elements
            // with a single newline.
            return HtmlCompat.fromHtml(text.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }


        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        fun getStringByLocal(context: Activity, id: Int, locale: String): String {
            // Resolves the string through a throwaway configuration context, so neither the
            // activity's resources nor the default locale are changed.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(locale))
            return context.createConfigurationContext(configuration).resources.getString(id)
        }

        fun getStringByLocale(context: Context, @StringRes id: Int): String {

            val locale = SharePref.getSharePreferenceStringValue("selected_language")

            // Any stored value other than exactly "en", including an unset or empty value, selects
            // "hi".
            var lang = "en"
            if ("en" != locale) {
                lang = "hi"
            }

            val locale1 = Locale(lang)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale1)
            val resources = context.createConfigurationContext(configuration).resources
            val string = resources.getString(id)
            return string ?: ""
        }

        fun getVideoIdFromUrl(youTubeUrl: String): String {
            // Uses a lookbehind on youtu.be/, watch?v=, /videos/ or embed/ and captures up to the
            // next #, & or ?; a URL with "watch?v=abc123&t=10" gives "abc123".
            val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
            val videoId: String
            val compiledPattern: Pattern = Pattern.compile(pattern)
            val matcher: Matcher = compiledPattern.matcher(youTubeUrl)

            return if (matcher.find()) {
                videoId = matcher.group()
                videoId
            } else {
                "error"
            }
        }

        //go to play store
        fun goToPlayStore(act: Activity) {
            try {
                // Tries the market: scheme first; if no app handles it, the catch opens the web
                // store URL built from playstoreLink, and that second call is not guarded.
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.garnetia")
                    )
                )
            } catch (anfe: android.content.ActivityNotFoundException) {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(playstoreLink + "com.garnetia")
                    )
                )
            }
        }

        //Go to any app by url
        fun goToSocialApp(context: Context, url: String, fbIntent: Boolean) {
            try {
                val webIntent = Intent(Intent.ACTION_VIEW)
                if (fbIntent) {
                    try {
                        val packageInfo = context.packageManager.getApplicationInfo("com.facebook.katana", 0)
                        if (packageInfo.enabled) {
                            webIntent.data = Uri.parse("fb://facewebmodal/f?href=$url")
                            context.startActivity(webIntent)
                        } else {
                            webIntent.data = Uri.parse(url)
                            context.startActivity(webIntent)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        webIntent.data = Uri.parse(url)
                        context.startActivity(webIntent)
                    }
                } else {
                    webIntent.data = Uri.parse(url)
                    context.startActivity(webIntent)
                }
            } catch (e: Exception) {
                // The outer catch logs any failure, including having no handler for the intent, so
                // the caller is never told that the link failed to open.
                Log.d("ExcSocial", "" + e)
            }
        }


        /**
         * Adds views for HTML content to containerLayout. Text without any "<img" becomes a single
         * TextView. Otherwise each element of the parsed body becomes a TextView if it has text,
         * or an ImageView if it is an img, in document order. stringTag is used only in log
         * output.
         */
        fun handleBase64(
            base64String: String,
            context: Context,
            containerLayout: LinearLayout,
            stringTag: String? = "",
            isOptions: Boolean = false
        ) {

            //this string does not contain any image
            if (!base64String.contains("<img")) {
                // A plain string never reaches Jsoup and goes straight to one TextView through
                // handleNormalString.
                handleNormalString(context, base64String, containerLayout)
                return
            }

            val doc = Jsoup.parse(base64String)
            // allElements lists the body itself first and then every descendant in document order,
            // so index 0 is the body, whose text includes all text in the document.
            for (i in 0 until doc.body().allElements.size) {
                val ele = doc.body().allElements[i]

                // An img has no text and so reaches the branch below; an element holding both text
                // and an image is shown as text, and its img child is visited later as its own
                // element.
                if (ele.hasText()) {
                    val textView = TextView(context)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    textView.setHtmlText(ele.text())
                    textView.setTextColor(context.resources.getColor(R.color.text_color))
                    textView.typeface = ResourcesCompat.getFont(context, R.font.popp_ins_medium)
                    // The background is the theme's colorBackground, taken from the TextView's own
                    // context, so it follows day or night mode.
                    textView.setBackgroundColor(MaterialColors.getColor(textView, android.R.attr.colorBackground))

                    // A TextView is skipped when its text equals the text of the element just
                    // before it. For "<p>A</p><img>", the body adds "A", the p is skipped because
                    // its text is also "A", and the image is added.
                    if (i > 0) {
                        if (doc.body().allElements.size > 0 && ele.text() != doc.body().allElements[i - 1].text()) {
                            containerLayout.addView(textView)
                        }
                    } else {
                        containerLayout.addView(textView)
                    }
                    if (base64String.contains("<img")) {
                        Log.d("NNKTAG", "$stringTag${doc.body()}")
                    }

                } else if (ele.tagName() == "img") {
                    val imgSrcString: String = ele.attr("src")

                    // Images with an empty src are skipped.
                    if (imgSrcString.isNotEmpty()) {
                        try {
                            val simpleImage = ImageView(context)
                            val layoutParams =
                                    LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dim_250), context.resources.getDimensionPixelSize(R.dimen.dim_100))

                            layoutParams.gravity = Gravity.CENTER
                            simpleImage.layoutParams = layoutParams
                            simpleImage.adjustViewBounds = true


                            // Removes the PNG data-URI prefix and all spaces before decoding;
                            // Base64.decode throws IllegalArgumentException on bad input, and the
                            // catch below then skips that image quietly.
                            val base64String = imgSrcString.replace("data:image/png;base64,", "").replace(" ", "")
                            val imageBytes = Base64.decode(base64String, 0)

                            // A decoded source shorter than five characters makes substring throw,
                            // and that image is then skipped by the same catch.
                            Log.v("NNKTAG_Img", base64String.substring((base64String.length) - 5))

                            // Glide decodes the raw bytes off the main thread into a box sized
                            // from R.dimen.dim_250 by R.dim_100, showing ic_placeholder until it
                            // is ready.
                            Glide
                                    .with(context)
                                    .load(imageBytes)
                                    .placeholder(R.drawable.ic_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(simpleImage)


                            containerLayout.addView(simpleImage)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }

        fun handleBase64Que(
            base64String: String,
            context: Context,
            containerLayout: LinearLayout,
            stringTag: String? = "",
            isOptions: Boolean = false
        ) {

            // Unlike handleBase64, the whole HTML string goes into a single full-width WebView, so
            // the WebView renders images and markup itself.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val wv = WebView(context)
            // With a null base URL, only inline content such as data URIs can load; relative links
            // have nothing to resolve against.
            wv.loadDataWithBaseURL(null, base64String, "text/html", "UTF-8", null)

            wv.layoutParams = layoutParams
            containerLayout.addView(wv)
        }


        fun handleNormalString(context: Context, textString: String, container: LinearLayout) {
            val textView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textView.gravity = Gravity.CENTER_VERTICAL
            // foregroundGravity exists only from API 23 (M), hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                textView.foregroundGravity = Gravity.CENTER_VERTICAL
            }
            textView.setTextColor(context.resources.getColor(R.color.text_color))
            textView.typeface = ResourcesCompat.getFont(context, R.font.popp_ins_medium)
            textView.layoutParams = layoutParams
            // The text is trimmed and then rendered through the setHtmlText extension from the
            // course module.
            textView.setHtmlText(textString.trim())
            container.addView(textView)
        }

        fun hideKeyboard(view: View, context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the given view's window token, so the view must be attached to the window whose
            // keyboard should close.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun isNightModeOn(context: Context): Boolean {
            // Only UI_MODE_NIGHT_YES returns true; NO, UNDEFINED and any other value return false.
            return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    true
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    false
                }

                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    false
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Makes the same check as isNightModeOn, but as a member extension of the companion;
         * outside this class it must be imported from the companion or called within its scope.
         */
        val Context.isDarkThemeOn: Boolean
            get() = resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        fun isValidEmail(email: String): Boolean {
            // The empty check runs first, so "" returns false without running the pattern.
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun loadTextInWebView(webView: WebView, strText: String) {
            try {
                // Any exception from loading is swallowed, leaving the WebView as it was.
                webView.loadDataWithBaseURL(null, strText, "text/html", "UTF-8", null);
            } catch (e: Exception) {
            }
        }


        fun openLinkOnYoutube(context: Context, youtubeUrl: String) {
            // youtubeUrl must contain "v="; otherwise split returns one element and [1] throws
            // IndexOutOfBoundsException before any intent starts.
            val appIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeUrl.split("v=")[1]))
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl))
            try {
                // The app intent is tried first, and the browser intent is used only when no
                // activity handles vnd.youtube.
                context.startActivity(appIntent)
            } catch (ex: ActivityNotFoundException) {
                context.startActivity(webIntent)
            }
        }


        fun parseSubCatStr(jsonObject: JSONObject): String {
            // Throws JSONException if sub_categories is missing; a missing name becomes an empty
            // entry through optString.
            val jsonArray = jsonObject.getJSONArray("sub_categories")
            var subCatStr = ""
            for (i in 0 until jsonArray.length()) {
                subCatStr += jsonArray.getJSONObject(i).optString("name") + ", "
            }
            // Removes the separator after the last name, so ["Math","GK"] gives "Math, GK" and an
            // empty array gives "".
            subCatStr = if (subCatStr.endsWith(", ")) {
                subCatStr.removeSuffix(", ")
            } else {
                subCatStr
            }
            return subCatStr
        }

        fun removeUnderlines(p_Text: Spannable) {
            val urls = p_Text.getSpans(0, p_Text.length, URLSpan::class.java)
            for (span in urls) {
                // Each URLSpan is swapped for a URLSpanNoUnderline over the same range and URL;
                // flags 0 are used instead of the original span's flags.
                val start = p_Text.getSpanStart(span)
                val end = p_Text.getSpanEnd(span)
                p_Text.removeSpan(span)
                val span = URLSpanNoUnderline(span.url)
                p_Text.setSpan(span, start, end, 0)
            }
        }

        fun setLanguage(language: String, context: Context) {
            // Changes the process-wide default locale, which also changes the SimpleDateFormat
            // helpers above, and updates the given context's resources using a new, empty
            // Configuration.
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }


        fun setLocale(activity: Activity, languageCode: String?) {
            // Unlike setLanguage, this changes the activity's existing Configuration object in
            // place, so all its other fields are kept.
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources: Resources = activity.resources
            val config: Configuration = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        fun setPasswordToggle(imgPass: ImageView, etPass: EditText, isPasswordShowing: Boolean) {
            // true shows the plain text with the hide icon; false masks the text and shows the
            // reveal icon.
            if (isPasswordShowing) {
                imgPass.setImageResource(R.drawable.avd_hide_password)
                etPass.transformationMethod = DoNothingTransformationMethod()
            } else {
                imgPass.setImageResource(R.drawable.avd_show_password)
                etPass.transformationMethod = PasswordTransformationMethod()
            }

            // Puts the cursor at the end after the transformation changes; for an empty field the
            // cursor is not moved.
            if (etPass.text.toString().length > 0) {
                etPass.setSelection(etPass.text.toString().length)
            }
        }


        fun setProfilePhoto(context: Context, imageView: ImageView) {
            // Does nothing when no user is loaded in the LiveData.
            if (UserModel.liveDataUserModel.value != null) {
                val userModel = UserModel.liveDataUserModel.value

                // An empty image name falls back to the social image URL; if that is also empty,
                // nothing is loaded and the ImageView keeps whatever it showed before.
                if (userModel?.image?.length == 0) {
                    //set social profile image if no profile image has been set
                    if (userModel.socialImageUrl.isNotEmpty()) {
                        val socialImageUrl = userModel.socialImageUrl
                        Glide.with(context).load(socialImageUrl).placeholder(R.drawable.man).into(imageView)
                    }
                } else {
                    // A user-set image is loaded from the image_path prefix in preferences joined
                    // with the file name.
                    val imageUrl = SharePref.getSharePreferenceStringValue("image_path") + userModel?.image
                    Log.d("IMAGEURL", imageUrl)
                    //set profile which is updated by user
                    Glide.with(context).load(imageUrl).placeholder(R.drawable.man).into(imageView)
                }
            }
        }

        fun setReadMore(mContext: Context, textview: TextView, text: String) {
            // Both labels use colorPrimary; the text is parsed as legacy-mode HTML before the
            // collapse and expand links are attached.
            ReadMoreOption.Builder(mContext)
                .moreLabelColor(mContext.resources.getColor(R.color.colorPrimary))
                .lessLabelColor(mContext.resources.getColor(R.color.colorPrimary))
                .moreLabel(mContext.getString(R.string.show_more))
                .lessLabel(mContext.getString(R.string.show_less))
                .build()
                .addReadMoreTo(textview, HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }

        fun shareIntent(context: Context, shareText: String) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, shareText)
            // No chooser and no catch: if nothing handles text/plain, ActivityNotFoundException
            // reaches the caller.
            context.startActivity(share)
        }

        fun shareScreenShot(
            act: Activity,
            view: View,
            strMessage: String,
            showHideView: View? = null,
            solutionView: View,
            isWhatsApp: Boolean
        ) {
            try {
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            } catch (e: Exception) {
                Log.v("StrictPolicy", "" + e)
            }
            dialogStart(act, "Please wait")
            // Visibility changes before capture: showHideView appears and solutionView hides, so
            // the screenshot shows that layout; saveBitmapToFile reverses both.
            showHideView?.visibility = View.VISIBLE
            solutionView.visibility = View.GONE
            doAsync {
                var bitmap: Bitmap? = null
                // The timer is created on the UI thread because CountDownTimer posts through a
                // Handler on the thread that creates it; the one-second wait lets the changed
                // layout redraw before capture.
                act.runOnUiThread {
                    object : CountDownTimer(1000, 1000) {

                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            // The capture and file write run in onFinish on the UI thread, one
                            // second after the timer starts.
                            bitmap = getBitmapFromView(view)
                            saveBitmapToFile(act, bitmap, strMessage, showHideView, solutionView, isWhatsApp)
                        }
                    }.start()
                }
            }
        }


        //show feedback dialog
        fun showFeedbackDialog(context: Context) {
            //check if review has already been submitted.
            val isReviewSubmitted = SharePref.getSharedPreferennceBooleanValue("is_review_submitted")
            // Returns at once for good once the is_review_submitted flag is set.
            if (isReviewSubmitted)
                return
            //call the service to get the feedback content.
            GlobalScope.launch {
                try {
                    // If Retrofit.networking is null, the safe calls give null and no dialog
                    // appears; a failed call lands in the catch below.
                    val data = Retrofit.networking?.getFeedbackData()?.await()
                    //show feedback dialog.
                    if (data != null) {
                        if (data._status) {
                            //reset app open count.
                            context.runOnUiThread {
                                SharePref.saveSharedPreferenceIntValue("app_open_count", 0)
                                FeedbackDialog(context, data._data as FeedbackModel).show()
                            }
                        }
                    }
                } catch (exc: Exception) {
                    Timber.e("API_Exc: $exc")
                    exc.printStackTrace()
                }
            }
        }

        fun showSoftKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            // toggleSoftInput toggles, so calling this while the keyboard is already open hides
            // it.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }

        private fun saveBitmapToFile(
            activity: Activity,
            bitmap: Bitmap?,
            strMessage: String,
            showHideView: View?,
            solutionView: View,
            isWhatsApp: Boolean
        ) {

            // A null bitmap does nothing at all, so the progress dialog and the capture-time
            // visibility stay as they are.
            if (bitmap != null) {
                val cachePath = activity.externalCacheDir
                // Writes to the same file name every time, replacing the previous screenshot.
                val file = File(cachePath, "toShare.jpg")
                Log.d("share file type is", file.absolutePath)

                try {
                    val fileOutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream) // saving the Bitmap to a file as a JPEG with 85% quality
                    fileOutputStream.flush()
                    fileOutputStream.close()

                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://$file"))
                        dialogStop()
                        shareIntent.putExtra(Intent.EXTRA_TEXT, strMessage)
                        // With isWhatsApp the intent is limited to that package; any exception
                        // from starting shows the same "not installed" toast whatever its cause.
                        if (isWhatsApp)
                            shareIntent.setPackage("com.whatsapp")
                        activity.startActivity(shareIntent)
                    } catch (e: Exception) {
                        Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
                    }

                    // The Handler is tied to the UI looper because this runs from the timer's
                    // onFinish; the 500 ms delay restores the views after the share activity has
                    // started.
                    Handler().postDelayed({
                        showHideView?.visibility = View.GONE
                        solutionView.visibility = View.VISIBLE
                    }, 500)

                } catch (e: Exception) {
                    Log.e("ERROR", e.message.toString())
                    dialogStop()
                    showHideView?.visibility = View.GONE
                    solutionView.visibility = View.VISIBLE
                }
            }
        }

        fun getQuizStatus(quizTestId: Int, paused_quiz_count: Int): String {
            // A non-zero quizTestId means finished whatever the pause count is; otherwise the quiz
            // is paused only when the count is exactly 1, so (0, 2) gives not started.
            return if (quizTestId != 0) {
                "quiz_state_finished"
            } else {
                if (paused_quiz_count == 1) {
                    "quiz_state_paused"
                } else
                    "quiz_state_not_start"
            }
        }

        fun getAppPackageName(act: Activity): String {
            // Returns a fixed literal; act is not read.
            return "com.garnetia"
        }

    }


    override fun onCreate() {
        super.onCreate()

        //used for api call debugging
        val client = OkHttpClient().newBuilder().addNetworkInterceptor(StethoInterceptor()).build()

        // SharePref is set up first because later steps here and in the lifecycle callbacks read
        // current_theme, selected_language and app_open_count.
        SharePref.initializeSharePref(this)
        // AndroidNetworking uses an OkHttp client with the Stetho network interceptor, so its
        // requests can be inspected.
        AndroidNetworking.initialize(
            applicationContext,
            client
        )
        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this) { }
        GetSetSharedPrefs.init(this)
        Checkout.preload(applicationContext)

        CourseModule.initTimber()
        CourseModule.initDownloader(applicationContext)
        CourseModule.initCourseModuleSharedPrefs(applicationContext)

        InternetUtils.init(this)

        //set the night mode
        if (SharePref.getSharePreferenceStringValue("current_theme") == "DARK") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // The callback looks up completeProfileListener only when it fires, so that listener can
        // be set or replaced later; if it is null, nothing happens.
        CourseModule.completeProfileDialog = CompleteProfileDialog(applicationContext) {
            CourseModule.completeProfileListener?.invoke()
        }
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(p0: Activity, p1: Bundle?) {
                // Runs for every activity before its content is shown: FLAG_SECURE is added only
                // when the restriction flag is on.
                if (screenshotRestrictionEnabled) {
                    p0.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                }
                // The stored language is applied to each new activity through setLocale; an empty
                // value leaves the locale as it is.
                if (SharePref.getSharePreferenceStringValue("selected_language") != "") {
                    setLocale(p0, SharePref.getSharePreferenceStringValue("selected_language"))
                }
            }

            override fun onActivityStarted(p0: Activity) {

            }

            override fun onActivityResumed(p0: Activity) {
            }

            override fun onActivityPaused(p0: Activity) {

            }

            override fun onActivityStopped(p0: Activity) {

            }

            override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

            }

            override fun onActivityDestroyed(p0: Activity) {
            }

        })

        // Passes the same restriction flag to the course module.
        CourseModule.screenshotEnabled = screenshotRestrictionEnabled
        // Increases the open count once per process start; showFeedbackDialog resets it to 0 when
        // it shows the dialog.
        SharePref.saveSharedPreferenceIntValue("app_open_count", SharePref.getSharedPreferenceIntValue("app_open_count") + 1)
    }


}
