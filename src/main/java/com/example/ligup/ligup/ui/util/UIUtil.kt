/*
 * Top-level helpers shared by the app's screens: date and currency formatting, Chilean RUT
 * formatting and check-digit validation, Picasso image loading, layout tweaks, dialogs, share
 * intents, keyboard hiding, bitmap capture and scaling, network checks and Koin restarts. Most
 * functions are independent and take a Context, View or String directly. shareImage chains
 * getBitmapFromView and getLocalBitmapUri, and checkDate keeps a last-seen timestamp in
 * SharedPreferences and reports through showAlertView. The extension functions at the end just
 * forward to the plain functions.
 */
package com.example.ligup.ligup.ui.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.example.ligup.ligup.R
import com.example.ligup.ligup.appModule
import com.example.ligup.ligup.localDataSourceModule
import com.example.ligup.ligup.networkModule
import com.example.ligup.ligup.remoteDataSourceModule
import com.example.ligup.ligup.repositoryModule
import com.example.ligup.ligup.useCaseModule
import com.example.ligup.ligup.viewModelModule
import com.example.ligup.ligup.util.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

/**
 * Path segments that getImgPicasso places between Constants.endpoint and the picture name. Each
 * starts and ends with a slash, so plain concatenation needs no extra separators.
 */
const val imagecacheOriginal = "/imagecache/original/"
const val imagecacheProfilePreview = "/imagecache/profile/"
const val imagecacheDocumentIcon = "/img/"
const val imagecacheGalleryPreview = "/imagecache/gallery_preview/"
const val imagecacheGalleryThumb = "/imagecache/gallery_thumb/"
const val imagecacheWidthXL = "/imagecache/width_xl/"
const val imagecacheSmallSquare = "/imagecache/small-square/"
const val imagecacheActivityPreview = "/imagecache/activity_preview/"

/**
 * Parses with the default locale and formats in es-ES, so month and day names come out in Spanish.
 * A ParseException, a null parse result hitting the !! or a bad pattern all end in the catch and
 * give "".
 */
fun changeDateFormatOrEmpty(date: String, format_input: String, format_output: String): String{
    return try{
        val dateOutput = SimpleDateFormat(format_output, Locale("es", "ES"))
        val dateInput = SimpleDateFormat(format_input, Locale.getDefault()).parse(date)!!
        dateOutput.format(dateInput).toString()
    }catch(e: Exception){
        return ""
    }
}

/**
 * A null date or an invalid pattern makes SimpleDateFormat throw, so either case returns null
 * instead.
 */
fun toStringFromDateOrNull(date: Date?, format: String): String?{
    return try{
        SimpleDateFormat(format, Locale.getDefault()).format(date)
    }catch(e: Exception){
        null
    }
}

fun toCurrencyLabel(amount: String): String {
    return NumberFormat.getCurrencyInstance(Locale("es", "CL", "CLP")).format(amount.toDouble())
}

/**
 * A null or empty picture loads the error drawable directly. Otherwise the URL is endpoint + path
 * + picture, and the error drawable is shown if that load fails.
 */
fun getImgPicasso(path: String, picture: String?, view: ImageView, error: Int){
    picture?.let {
        if(it.isNotEmpty()) {
            Picasso.get().load(Constants.endpoint + path + picture).error(error).into(view)
        }else{
            Picasso.get().load(error).error(error).into(view)
        }
    }?:run{
        Picasso.get().load(error).error(error).into(view)
    }
}

/**
 * If the window service or default display is missing, the metrics are returned untouched, with
 * zero sizes.
 */
fun getScreenDimensions(context: Context): DisplayMetrics {
    val metrics = DisplayMetrics()
    context.getSystemService(Context.WINDOW_SERVICE)?.let {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.let {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        }
    }
    return metrics
}

/**
 * These three setters require the view's parent to be a LinearLayout, or the cast throws
 * ClassCastException. Assigning layoutParams back is what makes the view lay out again.
 */
fun changeViewWeight(view: View, weight: Float){
    val params = view.layoutParams as LinearLayout.LayoutParams
    params.weight = weight
    view.layoutParams = params
}

fun changeViewHeight(view: View, height: Int){
    val params = view.layoutParams as LinearLayout.LayoutParams
    params.height = height
    view.layoutParams = params
}

fun changeViewWidth(view: View, width: Int){
    val params = view.layoutParams as LinearLayout.LayoutParams
    params.width = width
    view.layoutParams = params
}

/**
 * A null url does nothing. If no installed app can handle the URI, the intent is dropped instead
 * of throwing ActivityNotFoundException.
 */
fun openExplorerWithURL(url: String?, context: Context) {
    url?.let {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}

/**
 * Always goes through a chooser, titled from resources, so the user picks the target app.
 */
fun shareText(title: String, body: String, context: Context){
    val share = Intent(Intent.ACTION_SEND)
    share.type = "text/plain"
    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    share.putExtra(Intent.EXTRA_SUBJECT, title)
    share.putExtra(Intent.EXTRA_TEXT, body)
    context.startActivity(Intent.createChooser(share, context.getString(R.string.general_share_string)))
}

/**
 * Only the exact string "error" selects the alert icon; any other value gets the info icon.
 */
fun showAlertView(context: Context, title: String, body: String, icon:String, positiveButton: String, positiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit){
    AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setIcon(if (icon == "error") android.R.drawable.ic_dialog_alert else android.R.drawable.ic_dialog_info)
            .setPositiveButton(positiveButton, { dialogInterface, i -> positiveButtonAction(dialogInterface, i) })
            .show()
}

fun showAlertView(context: Context, title: String, body: String, icon:String, positiveButton: String, negativeButton: String, positiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit, negativeButtonAction: (dialog: DialogInterface, which: Int) -> Unit){
    AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setIcon(if (icon == "error") android.R.drawable.ic_dialog_alert else android.R.drawable.ic_dialog_info)
            .setPositiveButton(positiveButton) { dialogInterface, i -> positiveButtonAction(dialogInterface, i) }
            .setNegativeButton(negativeButton) { dialogInterface, i -> negativeButtonAction(dialogInterface, i) }
            .show()
}

/**
 * Strips hyphens and spaces, then puts a hyphen before the last character: "12.345.678 5" becomes
 * "12.345.678-5". An empty string makes insert at -1 throw, so the input comes back unchanged.
 */
fun formatRut(rut: String):String{
    try{
        val builder = StringBuilder(rut.replace("-", "").replace(" ", ""))
        return builder.insert(builder.length-1, "-").toString()
    }catch(e: Exception){
        return rut
    }
}

/**
 * Modulo-11 check: body digits are read right to left with weights cycling 2..7. For "12345678-5"
 * the reversed digits 8,7,6,5,4,3,2,1 times 2,3,4,5,6,7,2,3 sum to 138, 138 % 11 = 6, and 11 - 6 =
 * 5, which matches.
 */
fun validateRutOffline(rut: String) :Boolean{
    if (rut.isNotEmpty()){
        var sum = 0
        var factor = 2
        // Dots and commas are dropped. Any other non-digit counts as 0 but still advances the
        // weight.
        val reversed = rut.replace(".", "").replace(",", "").replace(".", "").split("-").get(0).reversed()
        for (i in reversed.indices){
            sum+= (reversed[i].toString().toIntOrNull() ?: 0) * factor
            factor=if(factor==7) 2 else factor+1 // Si el contador factor es igual a 7 se reinicia en 2 sino se suma el contador en 1
        }
        var result = (11-(sum % 11)).toString()
        result = if(result=="11") "0" else if(result=="10") "k" else result // Si el resultado de la resta es 11 se pasa a 0, sino se pasa a k si es 10, si no queda el mismo resultado
        // The input must contain "-"; without it there is no check character and this returns false.
        return rut.split("-").getOrNull(1)?.toLowerCase(Locale.ROOT)==result
    }
    return false
}

/**
 * Returns false and shows an error dialog when the stored timestamp is not earlier than now, for
 * example after the device clock was set back. Otherwise it stores the current time and returns
 * true. An unparseable stored value is replaced by the current time.
 */
fun checkDate(context: Context): Boolean{
    val sharedPreferences = context.getSharedPreferences("ligup.preferences", Context.MODE_PRIVATE)
    val dateFromLastTime = sharedPreferences.getString("dateFromLastTime", null)
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    if(dateFromLastTime != null){
        val date = try{
            format.parse(dateFromLastTime)
        }catch(e: Exception){
            Date()
        }
        if(Date().after(date)){
            sharedPreferences.edit().putString("dateFromLastTime", format.format(Date())).apply()
        }else{
            val errorString = context.getString(R.string.error_messages_data_inconsistency_string)
            val okString = context.getString(R.string.general_ok_string)
            showAlertView(context, "Error", errorString, "error", okString, { _, _ -> })
            return false
        }
    }else{
        sharedPreferences.edit().putString("dateFromLastTime", format.format(Date())).apply()
    }
    return true
}

/**
 * Hides the keyboard on Enter or the IME search action. Returning false leaves the event
 * unconsumed, so default editor handling still runs.
 */
fun TextView.setSearchButton(activity: Activity){
    this.setOnEditorActionListener(object: TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                activity.hideKeyboard()
            }
            return false
        }
    })
}

/**
 * Does nothing when no view has focus, since the window token comes from the focused view.
 */
fun Activity.hideKeyboard(){
    currentFocus?.let {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * The stream extra may be null if writing the file failed. The read-permission flag lets the
 * chosen app open the content URI.
 */
fun shareImage(context: Context, image: View){
    getBitmapFromView(image)?.let { bitmap ->
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap, context))
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.general_image_share_string)))
    }
}

/**
 * The timestamp in the name gives each share its own file in the app's external Pictures
 * directory. PNG is lossless, so the quality value 90 has no effect. The authority packageName +
 * ".fileprovider" must match the provider's declared authority.
 */
fun getLocalBitmapUri(bmp: Bitmap, context: Context): Uri? {
    var bmpUri: Uri? = null
    try {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png")
        val out = FileOutputStream(file)
        bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
        out.close()
        // The manifest's file provider lets the receiving app read the file.
        bmpUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return bmpUri
}

/**
 * The view must already be laid out: a zero width or height makes createBitmap throw
 * IllegalArgumentException.
 */
fun getBitmapFromView(view: View): Bitmap{
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
}

/**
 * Uses the smaller of the two ratios so the longer side ends up at maxImageSize and the aspect
 * ratio is kept. For example, 2000x1000 with max 500 gives ratio 0.25 and a 500x250 result. Images
 * smaller than the max are scaled up: 100x50 gives 500x250.
 */
fun scaleDown(realImage: Bitmap?, maxImageSize: Float, filter: Boolean) : Bitmap?{
    return realImage?.let {
        val ratio = min(maxImageSize / realImage.width, maxImageSize / realImage.height)
        val width = (ratio * realImage.width).roundToInt()
        val height = (ratio * realImage.height).roundToInt()
        Bitmap.createScaledBitmap(realImage, width, height, filter)
    }
}

fun convertInRoundedView(view: View, background: Int) {
    // Eight radii, an x and y pair for each of the four corners. At 1000 px they exceed half of
    // typical view sizes, which gives pill or circle ends.
    val shape = RoundRectShape(floatArrayOf(1000F, 1000F, 1000F, 1000F, 1000F, 1000F, 1000F, 1000F), null, null)
    val shapeDrawable = ShapeDrawable(shape).apply {
        paint.color = background
    }
    view.background = shapeDrawable
}

/**
 * stopKoin runs first because startKoin fails while a Koin application is still running. Every
 * module is then registered again against the given context.
 */
fun reloadKoin(androidContext: Context){
    stopKoin()
    startKoin {
        androidLogger(Level.DEBUG)
        androidContext(androidContext)
        modules(listOf(appModule, viewModelModule, networkModule, repositoryModule, useCaseModule, remoteDataSourceModule, localDataSourceModule))
    }
}

/**
 * Negative hours move the date back. Calendar.add carries overflow into the day, month and year
 * fields.
 */
fun addHoursToDate(date: Date, hours: Int): Date{
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.HOUR, hours)
    return calendar.time
}

/**
 * Logs an event named by header with an empty parameter bundle.
 */
fun firebaseAnalyticsEvent(context: Context, header: String){
    FirebaseAnalytics.getInstance(context).logEvent(header, Bundle())
}

/**
 * Each flag is stored under a key spelled exactly like its parameter name, so the receiving screen
 * must read those same keys. The same Intent instance is modified and returned.
 */
fun setMultipleIntentExtra(mainIntent: Intent,
                            isInitial: Boolean,
                            mapsPermissions: Boolean,
                            newsPermissions: Boolean,
                            eventPermissions: Boolean,
                            sportPermissions: Boolean,
                            galleryPermissions: Boolean,
                            customerPermissions: Boolean,
                            userHomePermissions: Boolean,
                            activityPermissions: Boolean,
                            delegationPermissions: Boolean,
                            championshipPermissions: Boolean,
                            activityModulePermissions: Boolean,
                            complexPermissions: Boolean,
                            activitySubFilterPermissions: Boolean,
                            menuType: Int): Intent{
    mainIntent.putExtra("isInitial", isInitial)
    mainIntent.putExtra("mapsPermissions", mapsPermissions)
    mainIntent.putExtra("newsPermissions", newsPermissions)
    mainIntent.putExtra("eventPermissions", eventPermissions)
    mainIntent.putExtra("sportPermissions", sportPermissions)
    mainIntent.putExtra("galleryPermissions", galleryPermissions)
    mainIntent.putExtra("customerPermissions", customerPermissions)
    mainIntent.putExtra("userHomePermissions", userHomePermissions)
    mainIntent.putExtra("activityPermissions", activityPermissions)
    mainIntent.putExtra("delegationPermissions", delegationPermissions)
    mainIntent.putExtra("championshipPermissions", championshipPermissions)
    mainIntent.putExtra("activityModulePermissions", activityModulePermissions)
    mainIntent.putExtra("complexPermissions", complexPermissions)
    mainIntent.putExtra("activitySubFilterPermissions", activitySubFilterPermissions)
    mainIntent.putExtra("menuType", menuType)
    return mainIntent
}

/**
 * Reports true only for Wi-Fi or cellular. Other transports, no active network and a null context
 * all give false.
 */
fun isNetworkConnected(context: Context?): Boolean {
    context?.let {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 added activeNetwork and NetworkCapabilities; older versions fall back to the
        // network info type.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork
            val connection = connectivityManager.getNetworkCapabilities(network)
            connection?.let {
                if (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                }
            }
        } else {
            val info = connectivityManager.activeNetworkInfo
            info?.let {
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    return true
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Uses the system display density and truncates the result: 10 dp at density 2.75 gives 27 px.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

// The call forms the screens use for the functions above (same work; JVM names kept apart).
@JvmName("convertInRoundedViewOf")
fun View.convertInRoundedView(background: Int) = convertInRoundedView(this, background)

@JvmName("toStringFromDateOrNullOf")
fun Date?.toStringFromDateOrNull(format: String) = toStringFromDateOrNull(this, format)

@JvmName("validateRutOfflineOf")
fun String.validateRutOffline() = validateRutOffline(this)

/**
 * Both this and Activity.hideKeyboard compile to a static method taking one Activity. Without a
 * distinct JVM name the two signatures would clash.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

@JvmName("reloadKoinOf")
fun Context.reloadKoin() = reloadKoin(this)

/**
 * The nullable receiver lets callers chain from a possibly null bitmap. The result is null when
 * the receiver is null.
 */
@JvmName("scaleDownOf")
fun Bitmap?.scaleDown(maxImageSize: Float, filter: Boolean) = scaleDown(this, maxImageSize, filter)
