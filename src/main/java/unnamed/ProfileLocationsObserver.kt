/*
 * Receives country, state and city lists for ProfileActivity, chosen by kinds 0, 1 and 2, and
 * stores each non-null list on the activity. Every change stops the progress dialog, even a null
 * one. A new state or city list also checks the current selection. If the selected id is not found
 * exactly once, the selection is cleared and its label goes back to the select prompt. Any other
 * kind throws NullPointerException.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.ProfileActivity
import com.garnetia.app.R
import com.garnetia.models.LocationModel

class ProfileLocationsObserver<T>(val kind: Int, val target: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val countryList = value as ArrayList<LocationModel>?
                MyApplication.dialogStop()
                // A new country list does not touch the selected state or city.
                countryList?.let {
                    (target as ProfileActivity).countryList = countryList
                }
            }
            1 -> {
                val stateList = value as ArrayList<LocationModel>?
                MyApplication.dialogStop()
                stateList?.let {
                    (target as ProfileActivity).stateList = stateList

                    // Clear the selected state if it is not exactly once in the new list
                    if (target.selectedState != null) {
                        // Matching is by id only. For example, selected id 7 against ids 3, 7, 7
                        // finds two matches and clears the selection, and so does a list without
                        // 7.
                        val selectedStateFiltered = target.stateList.filterIndexed { _, locationModel ->
                            locationModel.id == target.selectedState!!.id
                        }.run {
                            if (size == 1) {
                                this[0]
                            } else {
                                null
                            }
                        }

                        if (selectedStateFiltered == null) {
                            target.selectedState = null
                            target.findViewById<AppCompatTextView>(R.id.txtStateProfile).text = target.getString(com.garnetia.R.string.select_state)
                        }
                    }
                }
            }

            2 -> {
                val cityList = value as ArrayList<LocationModel>?
                MyApplication.dialogStop()
                cityList?.let {
                    (target as ProfileActivity).cityList = cityList

                    // Clear the selected city if it is not exactly once in the new list
                    if (target.selectedCity != null) {
                        // The same exactly-once rule as for states applies here, to the selected
                        // city and its label.
                        val selectedCityFiltered = target.cityList.filterIndexed { _, locationModel ->
                            locationModel.id == target.selectedCity!!.id
                        }.run {
                            if (size == 1) {
                                this[0]
                            } else {
                                null
                            }
                        }

                        if (selectedCityFiltered == null) {
                            target.selectedCity = null
                            target.findViewById<AppCompatTextView>(R.id.txtCityProfile).text = target.getString(com.garnetia.R.string.select_city)
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

}
