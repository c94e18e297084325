/*
 * Collects small top-level helpers that the app's screens call to build strings by chained
 * appends, show toasts and dialogs, read JSON, preferences and database values, set view layout
 * params, and pass calls on to library members that are otherwise hidden; the file-level Suppress
 * is what lets these bodies reach those hidden members. Most are inline, so each body is copied
 * into its caller. Helpers that take or extend a StringBuilder change that builder in place, and
 * those returning toString give its whole content, including text it held before the call. The
 * AppHelper object at the end exposes a subset as static methods for Java, with each extension's
 * receiver moved to the first parameter. The only mutable field is SOLUTION_REPORT, and
 * blockedUserAction is the only helper that rewrites preferences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package app.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.TableInfo

import com.anychart.APIlib
import com.anychart.chart.common.listener.ListenersInterface
import com.garnetia.activities.QuestionActivity
import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.activities.QuestionSectionWiseActivity
import com.garnetia.activities.TransactionCompleteActivity
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.AppDatabase
import com.garnetia.database.DAO.MockTestDao
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.UserModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzazh
import com.google.android.play.core.internal.ag
import com.google.android.play.core.tasks.i
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evriro.mycoursemodule.CourseModule
import com.belrozo.videobox.ptapp.MonitorLogService
import com.belrozo.videobox.ptapp.PTApp
import com.belrozo.videobox.sip.server.ISIPCallAPI

import java.io.File
import java.lang.reflect.Type
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

import us.google.protobuf.BinaryWriter
import us.zoom.androidlib.util.ZMLog
import us.zoom.androidlib.utils.ZmPhoneNumberUtils
import us.zoom.androidlib.utils.ZmStringUtils
import us.zoom.androidlib.widget.WaitingDialog
import us.zoom.androidlib.widget.ZMAlertDialog

/**
 * Appends the prefix, the long in decimal and the suffix to this builder, so "id=", 42 and ";" add
 * "id=42;".
 */
inline fun StringBuilder.appendLongBetween(prefix: String, value: Long, suffix: String) {
    append(prefix).append(value).append(suffix)
}

/**
 * String concatenation calls toString on each TableInfo, so the result holds Room's text form of
 * both tables between the given strings.
 */
inline fun concatTableInfos(prefix: String, info: TableInfo, middle: String, secondInfo: TableInfo): String {
    return prefix + info + middle + secondInfo
}

// cancelConsumed is internal to kotlinx.coroutines, hence the file-level suppression.
fun cancelConsumedChannel(startMarker: Int, channel: ReceiveChannel<*>, cause: Throwable?, endMarker: Int) {
    // Only the cause reaches the channel. A null cause is passed on unchanged.
    channel.cancelConsumed(cause)
}

/**
 * The JS line sent to api is the builder's full content after the append, not just prefix and
 * line. Text already in the builder is therefore sent again on every call.
 */
inline fun StringBuilder.appendAndAddJsLine(prefix: String, line: String, api: APIlib) {
    this.append(prefix)
        .append(line)
        .also { api.addJSLine(it.toString()) }
}

inline fun appendFormattedAndSum(
    locale: Locale,
    format: String,
    args: Array<Any?>,
    builder: StringBuilder,
    movedBytes: Int,
    lengthBytes: Int
): Int {
    // The args array is spread, so each element becomes one format argument. Too few elements make
    // String.format throw MissingFormatArgumentException, and the locale decides separators such
    // as the decimal point.
    builder.append(String.format(locale, format, *args))
    // The result does not depend on what was appended: movedBytes 10 and lengthBytes 5 always
    // return 15.
    return movedBytes + lengthBytes
}

inline fun showWaitingDialog(
    messageRes: Int,
    cancelable: Boolean,
    fragmentManager: FragmentManager,
    tag: String
) {
    val dialog = WaitingDialog.newInstance(messageRes)
    dialog.setCancelable(cancelable)
    // The tag lets callers find the same dialog later through the FragmentManager's
    // findFragmentByTag.
    dialog.show(fragmentManager, tag)
}

inline fun StringBuilder.appendThreeStrings(prefix: String, middle: String, suffix: String) {
    // Returns nothing, so callers read the result from the builder itself.
    append(prefix)
        .append(middle)
        .append(suffix)
}

inline fun concatClass(prefix: String, cls: Class<*>): String {
    // Class.toString prefixes the full name with "class " or "interface ", so "Type: " and String
    // give "Type: class java.lang.String".
    return prefix + cls
}

/**
 * The message text comes from this context's resources, but the toast is created with
 * toastContext; both may be the same context.
 */
fun Context.showStringResourceToast(messageRes: Int, toastContext: Context, length: Int) =
    Toast.makeText(toastContext, getString(messageRes), length).show()

inline fun StringBuilder.appendFourStrings(
    prefix: String,
    suffix: String,
    third: String,
    fourth: String
) {
    append(prefix)
        .append(suffix)
        .append(third)
        .append(fourth)
}

inline fun concatException(prefix: String, ex: Exception): String {
    // Exception.toString gives the class name, followed by ": " and the message when there is one.
    return prefix + ex
}

fun Context.checkListArguments(
    contextName: String,
    items: ArrayList<*>,
    itemsName: String,
    callback: Function1<*, *>,
    callbackName: String
) {
    // Only the non-null parameter checks apply here.
}

inline fun StringBuilder.appendBoolCharString(flag: Boolean, separator: Char, suffix: String) {
    // The boolean is appended as "true" or "false", so true, ':' and "x" add "true:x".
    append(flag).append(separator).append(suffix)
}

inline fun concatObject(prefix: String, obj: Any?): String {
    // A null obj is appended as the text "null".
    return prefix + obj
}

inline fun JSONObject.logJsonObject(msg: String, tag: String) {
    // Logs this object's compact JSON text at debug level under tag.
    Log.d(tag, this.toString())
}

inline fun concatTwoStrings(prefix: String, suffix: String): String {
    return prefix + suffix
}

inline fun BinaryWriter.writeTagVarInt(
    startBytes: Int,
    fieldNumber: Int,
    wireType: Int
) {
    // startBytes must be the totalBytesWritten value captured before the field's body was written,
    // so the difference is the body length: 120 then 135 gives 15. The length is written before
    // the tag; this puts the tag first in the output because protobuf's BinaryWriter fills its
    // buffer from the end.
    writeVarint32(totalBytesWritten - startBytes)
    writeTag(fieldNumber, wireType)
}

inline fun joinThreeStrings(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second)
        .append(third).toString()
}

inline fun ZMAlertDialog.Builder.showCancelableNegativeDialog(
    negativeButton: Int,
    onClickListener: DialogInterface.OnClickListener,
    canceledOnTouchOutside: Boolean
) {
    // Sets the negative button, creates the dialog, applies the outside-touch flag to that dialog
    // and shows it. The dialog is not returned, so a caller cannot dismiss it later through this
    // helper.
    setNegativeButton(negativeButton, onClickListener)
        .create().apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }.show()
}

inline fun concatThreeStrings(prefix: String, suffix: String, fourth: String): String {
    return prefix + suffix + fourth
}

/**
 * The current Editable is turned into a String first, so the check reflects the text at call time.
 */
inline fun EditText.isTextEmpty() = ZmStringUtils.isEmptyOrNull(text.toString())

inline fun concatFourStrings(first: String, second: String, third: String, fourth: String): String {
    return first + second + third + fourth
}

inline fun StringBuilder.setClickListenerAndGetApi(
    paraName: String,
    onClickListener: ListenersInterface.OnClickListener
): APIlib {
    append(paraName)
    // The listener is registered on the ListenersInterface singleton. The APIlib singleton is
    // returned so the caller can go on issuing chart commands after the listener is set.
    ListenersInterface.getInstance().setOnClickListener(onClickListener)
    return APIlib.getInstance()
}

inline fun concatType(
    prefix: String,
    suffix: Type
): String {
    // Type.toString gives "class ..." for a plain class and the generic form, such as
    // java.util.List<java.lang.String>, for a parameterized type.
    return prefix + suffix
}

inline fun UserModel.Companion.checkMobileNumber(sharePref: SharePref, mobileNumber: String): Boolean {
    // Reads the number stored under the companion's KEY_MOBILE_NUMBER key.
    val number = sharePref.getSharePreferenceStringValue(this.KEY_MOBILE_NUMBER)
    // The match is exact and case-sensitive, so a number with spaces or a country prefix does not
    // equal one without.
    return number.equals(mobileNumber)
}

inline fun StringBuilder.storeAppendString(prefix: Int, suffix: Char): String {
    append(prefix).append(suffix)

    // Returns everything in the builder: a builder holding "x", given 3 and ':', returns "x3:".
    return toString()
}

inline fun String.isFileExists(): Boolean {
    // The receiver is treated as a path; a relative path is resolved against the process's working
    // directory.
    return File(this).exists()
}

inline fun StringBuilder.storeAppend2String(prefix: Int, suffix: String): String {
    append(prefix).append(suffix)
    // As with the char variant, earlier builder content is part of the returned text.
    return toString()
}

inline fun StringBuilder.appendTwoAndGetFields(
    paraName: String,
    suffix: String,
    onClickListener: ListenersInterface.OnClickListener
): Array<String>? {
    // The two strings stay in the builder and are not part of the result, which is only the
    // listener's fields array.
    return append(paraName)
        .append(suffix)
        .run {
            onClickListener.fields
        }
}

inline fun View.getViewContext(
    paraNamegone: String,
    paraNamevisible: String
): Context {
    return context
}

inline fun formatAndGetFields(
    locale: Locale,
    format: String,
    args: Array<Any?>,
    builder: StringBuilder,
    onClickListener: ListenersInterface.OnClickListener
): Array<String>? {
    // Formats with the given locale and spread args, then appends the text to the builder passed
    // in. Only the listener's fields are returned.
    builder.append(String.format(locale, format, *args))
    return onClickListener.fields
}

inline fun StringBuilder.storeLongAppend(movedBytes: Long, totalLengthBytes: String): String {
    append(movedBytes).append(totalLengthBytes)
    // The long is appended in decimal before the string, and the full builder text is returned.
    return toString()
}

inline fun QuestionActivity.getDbFromQuestionActivity(msg: String, db: MyDB): AppDatabase? {
    return msg.let {
        applicationContext.run {
            // Opens the database with the application context instead of the activity. The
            // application context lives as long as the process, so the handle is not tied to this
            // screen.
            db.getDb(this)
        }
    }
}

inline fun StringBuilder.storeAppend3String(prefix: String, suffix: Char, thirdIndex: String): String {
    append(prefix).append(suffix).append(thirdIndex)
    return toString()
}

inline fun QuestionSectionRestrictionActivity.getDbFromRestrictionActivity(msg: String, db: MyDB): AppDatabase? {
    return msg.let {
        applicationContext.run {
            // Same lookup as the QuestionActivity variant, for the restriction screen.
            db.getDb(this)
        }
    }
}

inline fun StringBuilder.appendTwoToString(prefix: String, suffix: String): String {
    append(prefix).append(suffix)
    return toString()
}

inline fun QuestionSectionWiseActivity.getDbFromSectionWiseActivity(msg: String, db: MyDB): AppDatabase? {
    return msg.let {
        applicationContext.run {
            // Same lookup again, for the section-wise screen.
            db.getDb(this)
        }
    }
}

inline fun StringBuilder.appendThreeToString(prefix: String, suffix: String, third: String): String {
    append(prefix).append(suffix).append(third)
    return toString()
}

inline fun MockQuestionsModel.getFillInBlankOptions(mockTestDao: MockTestDao): FillInTheBlackOptionsModel? {
    return questionId.let {
        // Looks up the options by this question's id through the DAO, on the calling thread.
        mockTestDao.fillInBlackAnswer(it)
    }
}

inline fun StringBuilder.appendFourToString(
    prefix: String,
    suffix: String,
    third: String,
    fourth: String
): String {
    append(prefix).append(suffix).append(third).append(fourth)
    return toString()
}

inline fun Parcel.getIObjectWrapper(): IObjectWrapper? {
    // asInterface returns null for a null binder, which is why the result is nullable.
    val wrapper = IObjectWrapper.Stub.asInterface(readStrongBinder())
    // The parcel is recycled here, so the caller hands it over and must not read or write it after
    // this call.
    recycle()

    return wrapper
}

inline fun StringBuilder.appendListCharString(list: List<*>, suffix: Char, last: String): String {
    // A List is appended through its toString, so [1, 2] with ';' and "x" gives "[1, 2];x" after
    // any earlier content.
    return append(list).append(suffix).append(last).toString()
}

inline fun ag.runPlayTask(message: String, args: Array<Any?>): i<Any?> {
    d(message, *args)
    return i()
}

inline fun StringBuilder.appendListToString(list: List<*>, suffix: String): String {
    return append(list).append(suffix).toString()
}

inline fun componentXIndex(dividend: Int, divisor: Int, multiplier: Int, offset: Int) : Int {
    // Integer division truncates first: 7, 3, 10 and 2 give 2 * 10 + 2 = 22. A zero divisor throws
    // ArithmeticException.
    return (dividend / divisor) * multiplier + offset
}

inline fun StringBuilder.appendBoolToString(msg: Boolean, suffix: String): String {
    append(msg).append(suffix)

    return toString()
}

inline fun analyticsEventBuilder(move: Int, lifetime: Int, size: Int): com.belrozo.videobox.b.a.a_2? =
    com.belrozo.videobox.b.a.a_2().a(move, lifetime, size)

inline fun fastNetworkingGiveIfEmpty(
    block: JSONObject,
    objectKey: String,
    valueKey: String,
    networking: FastNetworking
): String {
    // getJSONObject throws JSONException when objectKey is missing or is not an object. optString
    // returns "" for a missing valueKey, and that string then goes to giveEmptyIfNull.
    return networking.giveEmptyIfNull(block.getJSONObject(objectKey).optString(valueKey))
}

inline fun logCallAndGetSipCallAPI(tag: String, message: String, args: Array<Any?>): ISIPCallAPI? {
    // Logs at info level, then returns the SIP call API of the PTApp singleton, which the return
    // type allows to be null.
    ZMLog.i(tag, message, *args)
    return PTApp.getInstance().sipCallAPI
}

inline fun JSONObject.getNestedJsonOptString(objectKey: String, innerKey: String, valueKey: String, fallback: String): String {
    return run {
        // fallback is returned only when valueKey is absent. objectKey must be present or
        // JSONException is thrown, and innerKey must be present too, since optJSONObject gives
        // null for it and the optString call then fails.
        getJSONObject(objectKey).optJSONObject(innerKey).optString(valueKey, fallback)
    }
}

inline fun MockQuestionsModel.getMapValueByQuestionId(map: HashMap<Any?, Any?>): Any? {
    // getValue throws NoSuchElementException when the question id has no key. A key mapped to null
    // returns null.
    return map.getValue(questionId)
}

inline fun Resources.addStringAndGetResources(stringRes: Int, strings: ArrayList<String>, context: Context): Resources {
    // The string is read from this Resources object, but the one returned belongs to context,
    // which may be a different object.
    strings.add(getString(stringRes))
    return context.resources
}

inline fun CharSequence.invokeCharAt(index: Int, callback: Function1<Char, Any?>): Any? {
    // An index outside 0 until length throws StringIndexOutOfBoundsException before the callback
    // runs.
    return callback(this.get(index))
}

inline fun formatCopyOfArray(args: Array<Any?>, size: Int, format: String, resultName: String): String {
    // copyOf trims or pads the args: three args with size 2 drop the third, and size 4 adds a null
    // that formats as "null".
    return String.format(format, *args.copyOf(size))
}

inline fun <T> List<T>.getListItemAtOffset(offset: Int): T? {
    // offset is added to size, so -1 gives the last item and -2 the one before. Zero, a positive
    // offset or one below -size throws IndexOutOfBoundsException.
    return this.get(this.size + offset)
}

fun withChar(first: Char): StringBuilder = StringBuilder().append(first)

inline fun lerpScale(value: Float, start: Float, scale: Float, offset: Float): Float {
    // Shifts then scales: value 5, start 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
    return (value - start) * scale + offset
}

inline fun <T> List<T>.getListItemFromEnd(large: Int): T? {
    // large counts back from the end: 1 gives the last item. Zero or a value above size throws
    // IndexOutOfBoundsException.
    return this.get(this.size - large)
}

inline fun buildStringWithCapacityFive(
    capacity: Int,
    first: String,
    second: Int,
    third: String,
    fourth: Int
): StringBuilder {
    // capacity only sets the starting buffer size; the builder grows past it as needed.
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .append(third)
        .append(fourth)
}

inline fun movedValue(
    movedBytes: Int,
    totalLengthSum: Int,
    remainingLen: Int,
    remainingLen1: Int
): Int {
    // Multiplying before dividing keeps precision: 30, 200, 60 and 5 give 6000 / 60 + 5 = 105. The
    // product wraps silently past Int.MAX_VALUE, and a zero remainingLen throws
    // ArithmeticException.
    return (movedBytes * totalLengthSum / remainingLen) + remainingLen1
}

inline fun AnkoInternals.invokeWithWrappedContext(
    manager: ViewManager,
    theme: Int,
    factory: Function1<Context, Any?>
): Any? {
    // The view manager's context is passed to wrapContextIfNeeded with the theme before it reaches
    // the factory. The factory's result is returned unchanged.
    return factory(wrapContextIfNeeded(getContext(manager), theme))
}

inline fun buildStringWithCapacityFour(
    capacity: Int,
    input: String,
    v: String,
    lengthBytes: String,
    remainingLen: String
): StringBuilder {
    return StringBuilder(capacity)
        .append(input)
        .append(v)
        .append(lengthBytes)
        .append(remainingLen)
}

inline fun logAndCreateRemoteException(msg: String, ex: Throwable?): RemoteException {
    zzazh.zzc(msg, ex)
    // ex goes only to the logging call; the returned RemoteException has no message and no cause.
    return RemoteException()
}

inline fun appendDivisionString(dividend: Int, divisor: Int, builder: StringBuilder, suffix: String): String {
    // Integer division truncates, so 17 and 5 append "3". A zero divisor throws
    // ArithmeticException.
    builder.append((dividend / divisor).toString())
    builder.append(suffix)
    return builder.toString()
}

inline fun TextView.newTextViewBuilder(viewName: String): StringBuilder {
    return StringBuilder()
}

inline fun Resources.showToastFromResources(msg: Int, v: Context, length: Int) {
    // The string is read from this Resources object, while v supplies the context the toast is
    // shown with.
    Toast.makeText(v, getString(msg), length).show()
}

inline fun buildStringWithCapacityAndInt(
    capacity: Int,
    msg: String,
    totalLengthSum: Int
): String {
    return StringBuilder(capacity)
        .append(msg)
        .append(totalLengthSum)
        .toString()
}

inline fun AppCompatTextView.newCompatTextViewBuilder(viewName: String): StringBuilder {
    return StringBuilder()
}

inline fun Parcel.writeTwoInts(first: Int, second: Int?) {
    writeInt(first)
    // second must not be null. A null throws NullPointerException after first is already in the
    // parcel.
    writeInt(second!!)
}

inline fun buildStringWithCapacityFourParts(
    capacity: Int,
    input: String,
    v: Int,
    length: String
): String {
    return (StringBuilder(capacity)
        .append(input)
        .append(v)
        .append(length)
        .toString())
}

inline fun AppCompatTextView.newCompatTextViewBuilderWith(viewName: String, prefix: String): StringBuilder {
    return StringBuilder().append(prefix)
}

inline fun View.setFrameLayoutParams(viewName: String, width: Int, height: Int) {
    // Replaces the view's layout params outright, so margins or gravity set on the old params are
    // dropped.
    layoutParams = FrameLayout.LayoutParams(width, height)
}

inline fun numCharacters(text: String?, extra: Int): Int {
    // A null text becomes the string "null" and counts 4. "abc" with extra 2 gives 5.
    return text.toString().length + extra
}

inline fun builderOf(first: String): StringBuilder = StringBuilder().append(first)

inline fun View.setFrameLayoutParamsWithGravity(viewName: String, width: Int, height: Int, gravity: Int) {
    // Same as the variant above, with a FrameLayout gravity; any earlier margins are dropped too.
    layoutParams = FrameLayout.LayoutParams(width, height, gravity)
}

inline fun buildStringWithCapacityFiveToString(
    capacity: Int,
    first: String,
    second: Int,
    third: String,
    fourth: Int
): String {
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .append(third)
        .append(fourth)
        .toString()
}

inline fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)

fun View.configureFrameLayoutParams(
    viewName: String,
    config: Function1<FrameLayout.LayoutParams, Any?>,
    configName: String,
    width: Int,
    height: Int
) {
    val params = FrameLayout.LayoutParams(width, height)
    // The config block changes the fresh params, for example margins, before they are assigned.
    // The assignment then applies everything in one step.
    config(params)
    layoutParams = params
}

inline fun buildStringWithCapacityTwo(
    capacity: Int,
    input: String,
    v: String
): String {
    return StringBuilder(capacity)
        .append(input)
        .append(v)
        .toString()
}

inline fun builderWithTwoInts(first: String, second: Int, third: String, fourth: Int, fifth: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

fun View.configureFrameLayoutParamsWithGravity(
    viewName: String,
    config: Function1<FrameLayout.LayoutParams, Any?>,
    configName: String,
    width: Int,
    height: Int,
    gravity: Int
) {
    val params = FrameLayout.LayoutParams(width, height, gravity)
    // Same order as the variant above: configure first, then assign once.
    config(params)
    layoutParams = params
}

inline fun buildStringWithCapacityThree(
    capacity: Int,
    input: String,
    v: String,
    str: String
): String {
    return StringBuilder(capacity)
        .append(input)
        .append(v)
        .append(str)
        .toString()
}

inline fun createBundle(
    key: String,
    value: String
) = Bundle().apply {
    // A Bundle holding only this one string entry.
    putString(key, value)
}

inline fun AppCompatTextView.setTextFromActivityResource(
    viewName: String,
    activity: TransactionCompleteActivity,
    stringRes: Int
) {
    // The text comes from the activity's resources, so it follows the activity's current
    // configuration, such as its locale.
    text = activity.getString(stringRes)
}

inline fun buildStringWithCapacityFourAll(
    capacity: Int,
    input: String,
    v: String,
    str: String,
    remainingLen: String
): String {
    return StringBuilder(capacity)
        .append(input)
        .append(v)
        .append(str)
        .append(remainingLen)
        .toString()
}

inline fun String.newBuilderForString(valueName: String): StringBuilder {
    return StringBuilder()
}

inline fun com.google.crypto.tink.shaded.protobuf.BinaryWriter.writeTinkTagVarInt(
    startBytes: Int,
    fieldNumber: Int,
    wireType: Int
) {
    // Same length-then-tag order as the helper above, for the BinaryWriter copy inside Tink.
    writeVarint32(totalBytesWritten - startBytes)
    writeTag(fieldNumber, wireType)
}

/**
 * The predicate drops every char at or below the space character, control chars included. Kotlin's
 * plain trim() used further down removes chars by isWhitespace instead.
 */
inline fun EditText.getTrimmedText(): String = text.toString().trim { it <= ' ' }

inline fun builderOfTwo(
    first: String,
    second: String
): StringBuilder {
    return StringBuilder()
        .append(first)
        .append(second)
}

inline fun com.belrozo.videobox.b.a.a_2.track(type: Int) {
    MonitorLogService.eventTrack(a(type, com.belrozo.videobox.b.b.q()).a())
}

inline fun EditText.getPhoneNumberFromText(): String? {
    return ZmPhoneNumberUtils.getPhoneNumber(text.toString())
}

inline fun appendThree(first: String,
                       second: String,
                       third: String) = StringBuilder().append(first).append(second).append(third)

inline fun logDebugConcat(msg: String, value: Int, tag: String) {
    // The int is appended in decimal right after msg, with no separator.
    Log.d(tag, msg + value)
}

inline fun AppCompatEditText.getTrimmedEditText(viewName: String): String =
    text.toString().trim()

inline fun appendFiveStr(first: String, second: String,
                         third: String, fourth: String, fifth: String) = StringBuilder().append(first)
        .append(second)
        .append(third).append(fourth).append(fifth)

inline fun Context.inflateView(layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean, viewName: String): View {
    // When attachToRoot is true and parent is not null, LayoutInflater returns the parent, not the
    // root of the inflated layout.
    return LayoutInflater.from(this).inflate(layoutRes, parent, attachToRoot)
}

inline fun RecyclerView.appendExceptionLabel(builder: StringBuilder): String {
    // Appends the RecyclerView's exceptionLabel text and returns the builder's full content.
    builder.append(exceptionLabel())
    return builder.toString()
}

inline fun singleItemList(item: String): ArrayList<String> {
    return ArrayList<String>().apply {
        add(item)
    }
}

inline fun logWarnConcatInt(msg: String, value: Int, tag: String) {
    // Warns through ExoPlayer's Log wrapper rather than android.util.Log.
    com.google.android.exoplayer2.util.Log.w(tag, msg + value)
}

inline fun getJsonString(jsonObj: JsonObject, key: String, elementName: String): String {
    // A missing key fails here with NullPointerException, since element is declared non-null. A
    // JSON object value makes Gson's asString throw UnsupportedOperationException.
    val element: JsonElement = jsonObj.get(key)
    return element.asString
}

inline fun putNewList(keys: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    // Stores the new list under key, replacing any value already there. The same list is returned
    // so that filling it fills the map's entry.
    return ArrayList<Any?>().also { keys[key] = it }
}

inline fun String.putTrimmedExtra(intent: Intent, key: String) {
    intent.putExtra(key, trim())
}

inline fun CourseModule.appendAccessToken(builder: StringBuilder = StringBuilder()): String {
    builder.append(accessToken)
    return builder.toString()
}

inline fun putNewListInMap(keys: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val answer = ArrayList<Any?>()
    // Same as putNewList, for any MutableMap.
    keys[key] = answer
    return answer
}

inline fun putPair(first: String, second: String,
                   array: SparseArray<Pair<String, String>>, index: Int) {
    // put replaces a pair already held at index.
    array.put(index, Pair(first, second))
}

inline fun hashWithOffset(text: String, offset: Int, multiplier: Int): Int {
    // "a".hashCode() is 97, so offset 3 and multiplier 31 give 100 * 31 = 3100. Larger results
    // wrap on Int overflow.
    return (text.hashCode() + offset) * multiplier
}

inline fun newHashMapAfterResult(result: Any?): HashMap<Any?, Any?> {
    return HashMap()
}

inline fun logWarnConcat(msg: String, extra: String, tag: String) {
    com.google.android.exoplayer2.util.Log.w(tag, msg + extra)
}

inline fun Class<*>.appendClassName(paramName: StringBuilder, tag: String): String {
    // Class.name is the binary name, e.g. java.lang.String; a nested class shows as Outer$Inner.
    return paramName.append(name).append(tag).toString()
}

inline fun hashMapOfPair(key: String, value: String): HashMap<String, String> {
    // A mutable map holding just the one entry.
    return HashMap<String, String>().also { it[key] = value }
}

inline fun StringBuilder.appendAllComponents(
    value: Int,
    separator: Char,
    suffix: String
) {
    // The int and char are appended as text, so 5, '/' and "10" add "5/10".
    append(value)
        .append(separator)
        .append(suffix)
}

inline fun Class<*>.appendSimpleNameTwice(builder: StringBuilder, middle: String, suffix: String): String {
    // simpleName has no package, so String with " of " and "!" adds "String of String!" after any
    // earlier builder content.
    return builder.append(simpleName).append(middle).append(simpleName).append(suffix).toString()
}

inline fun HashMap<String, TableInfo.Column>.putColumnAndCreateSet(
    name: String,
    column: TableInfo.Column,
    capacity: Int
): HashSet<Any?> {
    // Puts the column under name, replacing any column already stored there. It then returns a new
    // empty set with the given starting capacity for the caller to fill.
    put(name, column)
    return HashSet(capacity)
}

inline fun StringBuilder.appendIntAndSetText(value: Int, view: AppCompatTextView) {
    append(value)
    // The view receives the builder's whole content, not just the appended int.
    view.text = toString()
}

inline fun concatInt(prefix: String, value: Int): String {
    return prefix + value
}

inline fun createBundleOfTwo(
    firstKey: String,
    firstValue: String,
    secondKey: String,
    secondValue: String
) = Bundle().apply {
    putString(firstKey, firstValue)
    putString(secondKey, secondValue)
}

inline fun StringBuilder.appendIntAndLog(value: Int, tag: String) {
    append(value)
    // Logs the builder's whole content, not just the appended int.
    Log.d(tag, toString())
}

inline fun concatIntBetween(prefix: String, value: Int, suffix: String): String {
    return prefix + value + suffix
}

inline fun newIntRefAfterResult(result: Any?): Ref.IntRef {
    return Ref.IntRef()
}

inline fun StringBuilder.resizeAndAppendTwo(delta: Int, first: String, second: String) {
    setLength(length + delta)
    append(first)
    append(second)
}

inline fun concatTwoInts(prefix: String, first: Int, middle: String, second: Int): String {
    return prefix + first + middle + second
}

inline fun newObjectRefAfterResult(result: Any?): Ref.ObjectRef<Any?> {
    return Ref.ObjectRef()
}

inline fun StringBuilder.appendIntAndPut(value: Int, map: HashMap<String, String>, key: String) {
    append(value)
    // Stores the builder's full text under key, replacing any earlier value.
    map[key] = toString()
}

inline fun concatLong(prefix: String, value: Long): String {
    return prefix + value
}

inline fun AnkoAsyncContext<*>.newObjectRef(contextName: String): Ref.ObjectRef<Any?> {
    return Ref.ObjectRef()
}

inline fun StringBuilder.appendFragmentAndLog(fragment: Fragment, tag: String) {
    // Appends the fragment's toString, then logs everything the builder holds.
    append(fragment)
    Log.d(tag, toString())
}

inline fun concatUri(prefix: String, uri: Uri): String {
    return prefix + uri
}

inline fun trackEvent(first: Int, second: Int, third: Int) {
    MonitorLogService.eventTrack(com.belrozo.videobox.b.a.a_2().a(first, second, third).a())
}

inline fun LayoutInflater.inflateChecked(
    inflaterName: String,
    layoutRes: Int,
    parent: ViewGroup?,
    attachToRoot: Boolean,
    viewName: String
): View {
    // Same inflate contract as inflateView: with attachToRoot true and a non-null parent, the
    // parent is returned.
    return inflate(layoutRes, parent, attachToRoot)
}

inline fun concatView(prefix: String, view: View): String {
    return prefix + view
}

fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    // saveCount should be the value returned by the matching save call. Every save made after it
    // is popped, and the canvas state goes back to that point.
    canvas.restoreToCount(saveCount)
}

inline fun StringBuilder.appendStringCharString(prefix: String, separator: Char, suffix: String) {
    append(prefix)
    append(separator)
    append(suffix)
}

inline fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return prefix + fragment + suffix
}

inline fun logWarnWithCapacity(capacity: Int, msg: String, extra: String, tag: String) {
    // capacity only sizes the builder's starting buffer; the logged text is msg followed directly
    // by extra.
    Log.w(tag, StringBuilder(capacity).append(msg).append(extra).toString())
}

/**
 * The helpers the app calls as AppHelper.x(...) from Kotlin and Java: the receiver of each
 * extension above comes first here.
 */
object AppHelper {
    /** Set while questions are shown as a solution report. */
    @JvmField var SOLUTION_REPORT = false
    /**
     * Static forwarders for Java callers; each keeps the behaviour of the top-level helper it
     * calls.
     */
    @JvmStatic fun concatObject(prefix: String, obj: Any?) = app.helpers.concatObject(prefix, obj)
    @JvmStatic fun concatTwoStrings(prefix: String, suffix: String) = app.helpers.concatTwoStrings(prefix, suffix)
    @JvmStatic fun appendTwoToString(builder: StringBuilder, prefix: String, suffix: String) = builder.appendTwoToString(prefix, suffix)
    /**
     * Gives a builder that already starts with first.
     */
    @JvmStatic fun newBuilderWithString(first: String) = builderOf(first)
    @JvmStatic fun newBuilderWithSuffix(view: AppCompatTextView, viewName: String, prefix: String) = view.newCompatTextViewBuilderWith(viewName, prefix)
    @JvmStatic fun newBuilderFromTextView(view: TextView, viewName: String) = view.newTextViewBuilder(viewName)
    @JvmStatic fun newBuilderFromCompatView(view: AppCompatTextView, viewName: String) = view.newCompatTextViewBuilder(viewName)
    @JvmStatic fun logJsonObject(json: JSONObject, msg: String, tag: String) = json.logJsonObject(msg, tag)
    @JvmStatic fun getTrimmedEditText(view: AppCompatEditText, viewName: String) = view.getTrimmedEditText(viewName)
    @JvmStatic fun getDbFromQuestionActivity(activity: QuestionActivity, msg: String, db: MyDB) = activity.getDbFromQuestionActivity(msg, db)
    /** Throws NoSuchElementException when the question has no entry, like the extension above. */
    @JvmStatic fun <V> getMapValueByQuestionId(model: MockQuestionsModel, map: Map<Int, V>): V = map.getValue(model.questionId)
    /**
     * This method and the next call the same extension and return the same result.
     */
    @JvmStatic fun getFillInTheBlankOptions(model: MockQuestionsModel, dao: MockTestDao) = model.getFillInBlankOptions(dao)
    @JvmStatic fun getFillInTheBlankOptionsModel(model: MockQuestionsModel, dao: MockTestDao) = model.getFillInBlankOptions(dao)
    @JvmStatic fun isStoredMobileNumber(companion: UserModel.Companion, pref: SharePref, number: String) = companion.checkMobileNumber(pref, number)
    @JvmStatic fun getJsonOptStringOrEmpty(json: JSONObject, objectKey: String, valueKey: String, networking: FastNetworking) =
        fastNetworkingGiveIfEmpty(json, objectKey, valueKey, networking)
    @JvmStatic fun newHashMapWithEntry(key: String, value: String) = hashMapOfPair(key, value)
    /**
     * Returns a new empty map each call; result is not read.
     */
    @JvmStatic fun suspendNewHashMap(result: Any?) = HashMap<String, String>()
    @JvmStatic fun putBuilderInMap(builder: StringBuilder, value: Int, map: HashMap<String, String>, key: String) = builder.appendIntAndPut(value, map, key)
    /**
     * Kotlin's == on nullable strings treats two nulls as equal, while null and "" differ.
     */
    @JvmStatic fun compareStrings(first: String?, second: String?) = first == second
    /**
     * Only null and "" count as empty; " " does not.
     */
    @JvmStatic fun isEmptyString(text: String?) = text.isNullOrEmpty()
    @JvmStatic fun isNotEmptyString(text: String?) = !text.isNullOrEmpty()

    /**
     * Tells a blocked user so; OK signs them out (preferences cleared but the language) and opens
     * login as a fresh task.
     */
    @JvmStatic fun blockedUserAction(activity: Activity, titleRes: Int, messageRes: Int) =
        DialogInfo.showErrorDialog(activity, activity.getString(messageRes), activity.getString(titleRes), View.OnClickListener {
            DialogInfo.dismissDialog()
            // The language is read before clearing, because clearSharedPreference wipes it along
            // with everything else.
            val language = SharePref.getSharePreferenceStringValue("selected_language")
            SharePref.clearSharedPreference()
            // Restores the language, so the login screen keeps the user's chosen language.
            SharePref.saveSharedPreferenceStringValue("selected_language", language)
            Navigations.goToLogin(activity, true)
            // finishAffinity closes this activity and every activity below it in the same task.
            activity.finishAffinity()
        })
}
