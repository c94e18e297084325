/*
 * Drives a profile editing screen. onCreate wires views, view models, LiveData observers and click
 * handlers, loads the local user and, when online, the configuration. Edits are judged against the
 * lateinit baseline userTempModel, which must be assigned before hasProfileChanged runs. Back,
 * toolbar home and the save menu all lead to confirmExit or saveProfile, and saveProfile validates
 * the fields in a fixed order before making one updateProfile call. A new photo goes from the
 * picker dialog through onActivityResult, is compressed and is kept in compressedImageFile for the
 * upload, while network work collects in two CompositeDisposables that onDestroy clears.
 */
package com.garnetia.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R as AppR
import com.garnetia.dialogs.DialogInfo
import com.garnetia.dialogs.EducationDialog
import com.garnetia.dialogs.MyDialog
import com.garnetia.models.LocationModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.UserModel
import com.garnetia.models.UserModelTemp
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.MyImageUtils
import com.garnetia.utils.MyPhoneVerifier
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.ConfigurationViewModel
import com.garnetia.viewmodels.LoginRegisterViewModel
import com.dpizarro.autolabel.library.AutoLabelUI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.ArrayList
import app.callbacks.BooleanDialogStopObserver
import app.callbacks.CountryClickForwardListener
import app.callbacks.DeviceCameraClickListener
import app.callbacks.EducationDialogClickListener
import app.callbacks.EducationObserver
import app.callbacks.GalleryPickClickListener
import app.callbacks.MobileNumberClickListener
import app.ui.callbacks.MobileNumberNotExistsObserver
import app.callbacks.MobileVerifyObserver
import app.callbacks.ProfileErrorObserver
import app.callbacks.ProfileObserver
import app.callbacks.ProfileSuccessObserver
import app.callbacks.SelectExamsClickListener
import app.callbacks.TransactionHistoryClickListener
import unnamed.ProfileActivityObserver
import unnamed.ProfileLocationsObserver
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class ProfileActivity : BaseActivity() {
    /**
     * Built on the first photo tap and reused after that; while it is null, onActivityResult
     * ignores picker results.
     */
    @JvmField
    var easyImage: EasyImage? = null
    /**
     * Non-null only after a photo has been picked and compressed. Even if no text changed, it
     * makes hasProfileChanged report a change, and it is sent with updateProfile.
     */
    var compressedImageFile: File? = null
    /**
     * The raw picked file, which is deleted once its compressed copy exists.
     */
    var pickedImageFile: File? = null
    lateinit var educationDialog: EducationDialog
    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    /**
     * Parsed from the over_flow_menu preference in onCreate; only entries marked selected become
     * labels.
     */
    private var overFlowMenuList: ArrayList<OverFlowMenuModel>? = null
    /**
     * While this is null, the mobile text watcher leaves the verify button untouched.
     */
    var userProfile: UserModel? = null
    lateinit var configurationViewModel: ConfigurationViewModel
    /**
     * Holds the subscriptions for the profile, state and city requests made here; onDestroy clears
     * it.
     */
    var compositeDisposable = CompositeDisposable()
    lateinit var selectedEducation: String
    /**
     * Baseline snapshot compared in hasProfileChanged; because it is lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userTempModel: UserModelTemp
    /**
     * Rewritten from the current field texts on every hasProfileChanged call.
     */
    lateinit var userTempUpdatedModel: UserModelTemp
    /**
     * Each stays null until it is picked in its dialog; saveProfile sends a missing state or city
     * as id 0.
     */
    var selectedCountry: LocationModel? = null
    var selectedState: LocationModel? = null
    var selectedCity: LocationModel? = null
    /**
     * Each location picker opens only when its list is non-empty.
     */
    var countryList = ArrayList<LocationModel>()
    // Exposed as a field so that it does not clash with getStateList()
    @JvmField
    var stateList = ArrayList<LocationModel>()
    var cityList = ArrayList<LocationModel>()
    var isTempSet = false
    /**
     * Comma-separated education ids sent by saveProfile; empty when none are chosen.
     */
    var educationIds = ""

    /**
     * Checks run in this order, and the first failure shows its dialog and returns: blank email,
     * invalid email, no change, missing state or city once a country is chosen, name under three
     * characters, mobile of one to nine characters, no connection. Only after all of them pass
     * does the progress dialog start and one updateProfile request go out.
     */
    fun saveProfile() {
        // The blank check uses the untrimmed text, but the request below sends the email trimmed.
        if (findViewById<AppCompatEditText>(AppR.id.etEmailProfile).text.toString().isEmpty()) {
            DialogInfo.showErrorDialog(
                this,
                getString(R.string.error_email_blank), getString(R.string.error),
                null, getString(R.string.ok)
            )
            return
        }
        if (!MyApplication.isValidEmail(findViewById<AppCompatEditText>(AppR.id.etEmailProfile).text.toString())) {
            DialogInfo.showErrorDialog(
                this,
                getString(R.string.error_valid_email), getString(R.string.error),
                null, getString(R.string.ok)
            )
            return
        }

        // Check if profile has changed
        if (!hasProfileChanged()) {
            // An unchanged profile counts as done, and its success dialog closes the screen. This
            // check comes before the location checks, so they are skipped in that case.
            DialogInfo.showSuccessDialog(
                this,
                getString(R.string.error_profile_already_updated),
                getString(R.string.success)
            ) { finish() }
            return
        }

        // Validate state and city if country is selected
        if (selectedCountry != null) {
            // Without a country, state and city may both stay null, and they are then sent as 0.
            if (selectedState == null) {
                DialogInfo.showErrorDialog(
                    this, getString(R.string.error_state_select)
                )
                return
            }
            if (selectedCity == null) {
                DialogInfo.showErrorDialog(
                    this, getString(R.string.error_city)
                )
                return
            }
        }

        val mobileString = findViewById<AppCompatEditText>(AppR.id.etMobileProfile).text.toString().trim()
        val nameString = findViewById<AppCompatEditText>(AppR.id.etNamProfile).text.toString().trim()

        // Length is measured after trimming, so "Al " is rejected as 2 characters.
        if (nameString.length < 3) {
            DialogInfo.showErrorDialog(
                this, getString(R.string.error_three_char)
            )
            return
        }

        // An empty mobile is allowed; otherwise at least 10 characters are needed, with no upper
        // limit, so "98765" fails and "9876543210" passes.
        if (mobileString.isNotEmpty() && mobileString.length < 10) {
            DialogInfo.showErrorDialog(
                this, getString(R.string.error_mobile_length)
            )
            return
        }

        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }

        MyApplication.dialogStart(this, "")

        // Missing city or state ids fall back to 0, and compressedImageFile is null when no new
        // photo was picked.
        loginRegisterViewModel.updateProfile(
            compositeDisposable,
            nameString,
            mobileString,
            selectedCity?.id ?: 0,
            this,
            compressedImageFile,
            educationIds,
            findViewById<AppCompatEditText>(AppR.id.etEmailProfile).text.toString().trim(),
            selectedState?.id ?: 0
        )
    }

    // Rebuilds the edited snapshot and reports whether it differs from the loaded profile
    fun hasProfileChanged(): Boolean {
        // Every text is trimmed, so adding trailing spaces to a field does not count as a change.
        val nameTxt = findViewById<AppCompatEditText>(AppR.id.etNamProfile).text.toString().trim()
        val mobileTxt = findViewById<AppCompatEditText>(AppR.id.etMobileProfile).text.toString().trim()
        val countryName = findViewById<AppCompatTextView>(AppR.id.txtCountryProfile).text.toString().trim()
        val stateName = findViewById<AppCompatTextView>(AppR.id.txtStateProfile).text.toString().trim()
        val cityName = findViewById<AppCompatTextView>(AppR.id.txtCityProfile).text.toString().trim()
        val educationText = findViewById<AppCompatTextView>(AppR.id.etEducationProfile).text.toString().trim()
        val emailTxt = findViewById<AppCompatEditText>(AppR.id.etEmailProfile).text.toString().trim()

        // The country name is stored in the snapshot but left out of the comparison below, so
        // changing only the country reports no change. Example: all texts equal but a new photo
        // makes compressedImageFile non-null, so the inner conjunction is false and the method
        // returns true.
        userTempUpdatedModel = UserModelTemp(
            nameTxt, mobileTxt, countryName, stateName, cityName, educationText, emailTxt
        )

        // Compare updated model with original model
        return !(
                userTempModel.name == userTempUpdatedModel.name &&
                        userTempModel.mobile == userTempUpdatedModel.mobile &&
                        userTempModel.stateName == userTempUpdatedModel.stateName &&
                        userTempModel.cityName == userTempUpdatedModel.cityName &&
                        userTempModel.education == userTempUpdatedModel.education &&
                        userTempModel.email == userTempUpdatedModel.email &&
                        compressedImageFile == null
                )
    }

    /**
     * Shared exit path for back and toolbar home: with changes it asks whether to save, and
     * without changes it closes at once.
     */
    fun confirmExit() {
        if (hasProfileChanged()) {
            DialogInfo.showConfirmationDialog(
                this,
                getString(R.string.error_unsaved_changes),
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                // The screen stays open: a failed check shows its dialog, and a saved profile
                // closes the screen from its success dialog.
                saveProfile()
            }
        } else {
            finish()
        }
    }

    /**
     * Results go to EasyImage only once the picker exists; while easyImage is null, the result is
     * only passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (easyImage != null) {
            easyImage!!.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Each returned file is compressed through MyImageUtils. In the compression
                    // callback the raw file is deleted, and the compressed file is kept for upload
                    // and shown in imgProfile.
                    for (imageFile in imageFiles) {
                        Log.d("EasyImage", "Image file returned: $imageFile")
                        pickedImageFile = imageFile.file

                        pickedImageFile?.let { originalFile ->
                            MyImageUtils.compressImage(originalFile, this@ProfileActivity) { compressedImage ->
                                // File compression callback
                                try {
                                    // Any exception from deleting is ignored, so the compressed
                                    // image is still stored and shown.
                                    pickedImageFile?.delete()
                                } catch (ignored: Exception) { }

                                compressedImageFile = compressedImage

                                // Load image using Glide
                                Glide.with(applicationContext).load(compressedImageFile)
                                    .into(findViewById<RoundedImageView>(AppR.id.imgProfile))
                            }
                        }
                    }
                }

                // Picker errors are only logged, and the current image and compressedImageFile
                // stay as they were.
                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    error.printStackTrace()
                }

                // Cancelling also leaves any earlier picked image in place.
                override fun onCanceled(source: MediaSource) {
                    // Canceled
                }
            })
        }
    }

    /**
     * Routes hardware back through the same unsaved-changes check as the toolbar home button.
     */
    override fun onBackPressed() = confirmExit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any findViewById below, since those lookups read this layout.
        setContentView(R.layout.activity_profile)

        SetUpToolBar.setToolBar(findViewById<Toolbar>(AppR.id.toolbar), this, getString(R.string.profile), true, R.drawable.ic_back_arrow, false)

        // Initialize ViewModels
        configurationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel::class.java)
        loginRegisterViewModel = ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)

        // Setup observers
        UserModel.liveDataUserModel.observe(this, ProfileObserver<Any>(this))

        // successResponse gets two observers, this one and MobileVerifyObserver at the end of
        // onCreate, and LiveData delivers each value to both.
        loginRegisterViewModel.successResponse.observe(this, ProfileActivityObserver(0, this))

        loginRegisterViewModel.mobileNumberExists.observe(this, ProfileActivityObserver(1, this))

        loginRegisterViewModel.mobileNumberNotExists.observe(this, MobileNumberNotExistsObserver(this))

        UserModel.getLocalUserModel(this)


        // Setup click listeners
        findViewById<LinearLayout>(AppR.id.linEducationProfile).setOnClickListener(EducationDialogClickListener(this))

        findViewById<AppCompatTextView>(AppR.id.txtTransactionHistory).setOnClickListener(
            TransactionHistoryClickListener(this))

        // Choosing a country only updates selectedCountry and its label; it neither clears the
        // chosen state or city nor loads states.
        findViewById<LinearLayout>(AppR.id.lincountryProfile).setOnClickListener {
            if (countryList.isNotEmpty()) {
                val country = getString(R.string.select_country)
                DialogInfo.displayLocationDialog(this, country, countryList
                ) { position: Int ->
                    selectedCountry = countryList[position]
                    findViewById<AppCompatTextView>(AppR.id.txtCountryProfile).text =
                        selectedCountry?.name
                    DialogInfo.dismissDialog()
                }
            }
        }

        findViewById<AppCompatTextView>(AppR.id.txtCountryProfile).setOnClickListener(
            CountryClickForwardListener(this))

        // Choosing a state also requests its cities when online. Without a connection the state is
        // still kept, but no cities are requested.
        findViewById<LinearLayout>(AppR.id.linStateProfile).setOnClickListener {
            if (stateList.isNotEmpty()) {
                val state = getString(R.string.select_state)
                DialogInfo.displayLocationDialog(this, state, stateList
                ) { position: Int ->
                    selectedState = stateList[position]
                    findViewById<AppCompatTextView>(AppR.id.txtStateProfile).text =
                        selectedState?.name

                    // Load cities for selected state
                    if (!ConnectionDetector.isConnectingToInternet(this)) {
                        DialogInfo.showInternetErrorDialog(this)
                    } else if (selectedState != null) {
                        configurationViewModel.getCityList(
                            compositeDisposable,
                            this,
                            selectedState?.id ?: 0
                        )
                    }
                    DialogInfo.dismissDialog()
                }
            }
        }

        // Three cases: with cities loaded the picker opens, with no cities but states loaded
        // nothing happens, and with neither loaded a toast asks for a state first.
        findViewById<LinearLayout>(AppR.id.linCityProfile).setOnClickListener {
            if (cityList.isNotEmpty()) {
                val city = getString(R.string.select_city)
                DialogInfo.displayLocationDialog(this, city, cityList
                ) { position: Int ->
                    selectedCity = cityList[position]
                    findViewById<AppCompatTextView>(AppR.id.txtCityProfile).text = selectedCity?.name
                    DialogInfo.dismissDialog()
                }
            } else if (stateList.isNotEmpty()) {
                // Do nothing
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.error_select_state_first),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        findViewById<AppCompatTextView>(AppR.id.txtVerifyButton).setOnClickListener(MobileNumberClickListener(this))

        // Setup image picker
        findViewById<RoundedImageView>(AppR.id.imgProfile).setOnClickListener {
            MyImageUtils.requestImagePickPermissions(this@ProfileActivity) {
                // The picker is built on the first tap that reaches this block, and later taps
                // reuse it.
                if (easyImage == null) {
                    MyImageUtils.constructDirectoryIfNotThere()
                    // Picks a single image from camera or gallery, stores it under
                    // MyImageUtils.FOLDER_IMAGES and does not copy it to the public gallery; the
                    // folder is created on the line above.
                    easyImage = EasyImage.Builder(this@ProfileActivity)
                        .setChooserTitle("Pick Image")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .setFolderName(MyImageUtils.FOLDER_IMAGES)
                        .allowMultiple(false)
                        .build()
                }

                // The chooser dialog's camera and gallery rows each get a listener built with this
                // activity and the dialog.
                val dialog = MyDialog(this@ProfileActivity).getMyDialog(R.layout.dialog_camera_gallery)
                dialog.findViewById<LinearLayout>(AppR.id.linCamera).setOnClickListener(
                    DeviceCameraClickListener(this@ProfileActivity, dialog))
                dialog.findViewById<LinearLayout>(AppR.id.linGallery).setOnClickListener(
                    GalleryPickClickListener(this@ProfileActivity, dialog))
                dialog.show()
            }
        }

        findViewById<LinearLayout>(AppR.id.editCategoryImageView).setOnClickListener(
            SelectExamsClickListener(this))

        // Load configuration
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            // Configuration is requested only when online; offline, the internet error dialog
            // shows and no request is made here.
            DialogInfo.showInternetErrorDialog(this)
        } else {
            configurationViewModel.getConfig(this)
        }

        // Setup configuration observers
        configurationViewModel.educations.observe(this, EducationObserver<Any>(this))
        // These observers, like the educations one just above, are registered after getConfig. An
        // owner is not active before onStart, and LiveData gives a newly active observer the
        // latest value, so nothing set in between is missed.
        loginRegisterViewModel.successMessage.observe(this, ProfileSuccessObserver<Any>(this))
        loginRegisterViewModel.message.observe(this, ProfileErrorObserver<Any>(this))
        // The same observer class is constructed with 0, 1 and 2 for the country, state and city
        // streams.
        configurationViewModel.country.observe(this, ProfileLocationsObserver(0, this))
        configurationViewModel.state.observe(this, ProfileLocationsObserver(1, this))
        configurationViewModel.getLocationError().observe(this, BooleanDialogStopObserver.INSTANCE)
        configurationViewModel.city.observe(this, ProfileLocationsObserver(2, this))
        loginRegisterViewModel.successResponse.observe(this, MobileVerifyObserver(this))

        // Setup overflow menu
        var overFlowMenuLists = arrayListOf<OverFlowMenuModel>()
        // Menu entries are stored as JSON under over_flow_menu and read back through Gson, with a
        // TypeToken supplying the generic list type.
        val items = SharePref.getSharePreferenceStringValue("over_flow_menu")
        val gson = Gson()
        val type = object : TypeToken<ArrayList<OverFlowMenuModel>>() {}.type
        overFlowMenuList = gson.fromJson<Any>(items, type) as ArrayList<OverFlowMenuModel>
        // Only entries with selected set are kept, and each one becomes one label in categorytag,
        // in stored order.
        overFlowMenuLists = overFlowMenuList!!.filter { menu -> menu.selected }.toCollection(ArrayList())
        for (index in 0 until overFlowMenuLists.size) {
            findViewById<AutoLabelUI>(AppR.id.categorytag).addLabel(overFlowMenuLists[index].name)
        }

        // Setup mobile number text watcher
        findViewById<AppCompatEditText>(AppR.id.etMobileProfile).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    Log.d("TEXTCHANGED", sequence.toString())
                    // The button is toggled only for a loaded profile whose phone is unverified.
                    // It shows at exactly 10 characters and hides at any other length, so typing
                    // an 11th digit hides it again; a verified phone leaves it as it is.
                    userProfile?.let { profile ->
                        if (!profile.isPhoneVerified) {
                            if (sequence.toString().length == 10) {
                                findViewById<AppCompatTextView>(AppR.id.txtVerifyButton).visibility = View.VISIBLE
                            } else {
                                findViewById<AppCompatTextView>(AppR.id.txtVerifyButton).visibility = View.GONE
                            }
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Clearing disposes pending subscriptions before the activity goes away, and unlike
        // dispose it leaves the containers usable.
        compositeDisposable.clear()
        verifyDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Home shares confirmExit with back, and the save item runs the same checks as the
            // save offered from the exit prompt.
            android.R.id.home -> confirmExit()
            R.id.saveMenu -> saveProfile()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Initialized with the instance, so it exists before onCreate. OtpVerifiedCallback passes it
     * to updateVerify, and onDestroy clears it.
     */
    val verifyDisposable = CompositeDisposable()

    // States are always requested for country id 1
    fun getStateList() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else if (selectedCountry != null) {
            configurationViewModel.getStateList(compositeDisposable, this, 1)
        }
    }

    fun getCityList() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else if (selectedState != null) {
            configurationViewModel.getCityList(compositeDisposable, this, selectedState?.id ?: 0)
        }
    }

    fun requestOtp(phone: String) {
        // Each of the three callbacks below closes this progress dialog as its first step, and the
        // phone is kept in OtpVerifiedCallback for its updateVerify call.
        MyApplication.dialogStart(this, "")
        MyPhoneVerifier.initSendVerify(
            phone,
            this,
            OtpVerifiedCallback(this, phone),
            OtpSentCallback(this),
            OtpErrorCallback(this)
        )
    }
}
