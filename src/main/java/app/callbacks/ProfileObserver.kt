/*
 * Copies an observed user profile into the profile screen's fields and the activity's selection
 * state. Country, state and city are each applied only when the model carries them. A present
 * country triggers loading the state list, and a present state triggers loading the city list. The
 * mobile field's contents and the verified flag decide whether the number can be edited and
 * whether the verify button shows. The first time a model arrives, the screen's displayed values
 * are stored as a temporary copy on the activity.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.ProfileActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.UserModel
import com.garnetia.models.UserModelTemp
import com.garnetia.utils.SharePref
import com.makeramen.roundedimageview.RoundedImageView

class ProfileObserver<T>(private val activity: ProfileActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        val userModel: UserModel? = result as UserModel?
        if (userModel != null) {
            activity.userProfile = userModel
            // The name is skipped when it is the literal four-letter text "null", as well as when
            // it differs from what is shown.
            if (userModel.name != "null") {
                activity.findViewById<AppCompatEditText>(ViewIds.etNamProfile)
                    .setText(userModel.name)
            }
            if (userModel.email != "null") {
                activity.findViewById<AppCompatEditText>(ViewIds.etEmailProfile)
                    .setText(userModel.email)
            }
            // The mobile number is written with no "null" check, and the verification logic below
            // reads this field back, so it must be set first.
            activity.findViewById<AppCompatEditText>(ViewIds.etMobileProfile)
                .setText(userModel.mobileNumber)
            if (userModel.selectedCountryModel != null) {
                activity.selectedCountry = userModel.selectedCountryModel
                // A null name here throws, while an empty name shows the select-country prompt
                // instead.
                if (activity.selectedCountry?.name!! == "") {
                    activity.findViewById<AppCompatTextView>(ViewIds.txtCountryProfile)
                        .text = activity.getString(R.string.select_country)
                } else activity.findViewById<AppCompatTextView>(ViewIds.txtCountryProfile)
                    .text = activity.selectedCountry?.name

                // The state list is only requested once a country has been assigned, because the
                // state choices follow from it.
                activity.getStateList()
            }
            if (userModel.selectedStateModel != null) {
                activity.selectedState = userModel.selectedStateModel
                if (activity.selectedState?.name!! == "") {
                    activity.findViewById<AppCompatTextView>(ViewIds.txtStateProfile)
                        .text = activity.getString(R.string.select_state)
                } else activity.findViewById<AppCompatTextView>(ViewIds.txtStateProfile)
                    .text = activity.selectedState?.name
                // In the same way, the city list is only requested when a state is present.
                activity.getCityList()
            }

            if (userModel.selectedCityModel != null) {
                activity.selectedCity = userModel.selectedCityModel
                if (activity.selectedCity?.name!! == "") {
                    activity.findViewById<AppCompatTextView>(ViewIds.txtCityProfile)
                        .text = activity.getString(R.string.select_city)
                } else activity.findViewById<AppCompatTextView>(ViewIds.txtCityProfile)
                    .text = activity.selectedCity?.name
            }

            // The check mark follows the verified flag alone, whatever the field contains.
            activity.findViewById<ImageView>(ViewIds.imgCheckedMobileNumber)
                .setVisibility(
                    if (userModel.isPhoneVerified) View.VISIBLE else View.GONE
                )
            // For an unverified number, the field stays editable and the verify button shows only
            // at exactly 10 characters. For example, "98765" keeps the button hidden, while a
            // ten-digit number shows it.
            if (activity.findViewById<AppCompatEditText>(ViewIds.etMobileProfile).getText()
                .toString().length > 0 && !userModel.isPhoneVerified
            ) {
                activity.findViewById<AppCompatTextView>(ViewIds.txtVerifyButton)
                    .setVisibility(View.GONE)
                activity.findViewById<EditText>(ViewIds.etMobileProfile)
                    .setEnabled(true)
                if (activity.findViewById<AppCompatEditText>(ViewIds.etMobileProfile).getText()
                        .toString().length == 10
                ) {
                    activity.findViewById<AppCompatTextView>(ViewIds.txtVerifyButton)
                        .setVisibility(View.VISIBLE)
                }
            } else if (activity.findViewById<AppCompatEditText>(ViewIds.etMobileProfile).getText()
                    .toString().length == 0 && !userModel.isPhoneVerified
            ) {
                activity.findViewById<AppCompatTextView>(ViewIds.txtVerifyButton)
                    .setVisibility(View.GONE)
                activity.findViewById<EditText>(ViewIds.etMobileProfile)
                    .setEnabled(true)
            } else {
                activity.findViewById<EditText>(ViewIds.etMobileProfile)
                    .setEnabled(false)
                activity.findViewById<AppCompatTextView>(ViewIds.txtVerifyButton)
                    .setVisibility(View.GONE)
            }
            // The logged path joins the stored image_path preference with the model's image name,
            // but the photo itself is loaded by the helper on the next line.
            Log.d(
                "IMAGEURL",
                SharePref.getSharePreferenceStringValue("image_path") + userModel.image
            )
            MyApplication.setProfilePhoto(activity, activity.findViewById<RoundedImageView>(ViewIds.imgProfile))
            // The education value is stored even when empty, and then the screen shows the
            // select-education prompt.
            activity.selectedEducation = userModel.education
            if (userModel.education.length > 0) {
                activity.findViewById<AppCompatTextView>(ViewIds.etEducationProfile)
                    .setText(userModel.education)
            } else {
                activity.findViewById<AppCompatTextView>(ViewIds.etEducationProfile)
                    .setText(activity.getString(R.string.select_education))
            }
            // The snapshot is taken only once per activity, because isTempSet stops later results
            // from overwriting it.
            if (!activity.isTempSet) {
                val name = activity.findViewById<AppCompatEditText>(ViewIds.etNamProfile)
                    .getText().toString().trim()
                val mobile = activity.findViewById<AppCompatEditText>(ViewIds.etMobileProfile)
                    .getText().toString().trim()
                // These are read from the screen, so an unset place is captured as its prompt
                // text, such as the select-country string, and not as empty.
                val country = activity.findViewById<AppCompatTextView>(ViewIds.txtCountryProfile)
                    .getText().toString().trim()
                val state = activity.findViewById<AppCompatTextView>(ViewIds.txtStateProfile)
                    .getText().toString().trim()
                val city = activity.findViewById<AppCompatTextView>(ViewIds.txtCityProfile).getText()
                    .toString().trim()
                val education =
                    activity.findViewById<AppCompatTextView>(ViewIds.etEducationProfile).getText()
                        .toString().trim()
                val email = activity.findViewById<AppCompatEditText>(ViewIds.etEmailProfile)
                    .getText().toString().trim()
                activity.userTempModel = (
                    UserModelTemp(
                        name,
                        mobile,
                        country,
                        state,
                        city,
                        education,
                        email
                    )
                )
                activity.isTempSet = true
            }
        }


    }
}
