/*
 * Holds one activity with its place, dates, registration counts and nested lists, and derives
 * display strings from them. The price texts and the price flag come from the lowest ticket price.
 * The status texts come from inscription, tickets, limit and registered. Most texts go through
 * string(), which gives an empty string when MainApplication.instance is null.
 */
package com.example.ligup.ligup.domain.entities

import androidx.core.text.HtmlCompat
import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.util.toCurrencyLabel
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import com.example.ligup.ligup.util.Constants
import java.util.Date

data class ActivityMemory(
    var id: String?,
    var name: String?,
    var description: String?,
    var banner: String?,
    var address: String?,
    var city: String?,
    var latitude: Double?,
    var longitude: Double?,
    var start: Date?,
    var end: Date?,
    var inscription: String?,
    var limit: Int?,
    var registered: Int?,
    var favorite_id: String?,
    var responsible: UserMemory?,
    var responsibles: List<ActivityResponsibleMemory>?,
    var permissions: List<ActivityPermissionMemory>?,
    var tickets: List<ActivityTicketMemory>?,
    var activity_times: List<ActivityTimeMemory>?,
    var sessions: List<ActivitySessionMemory>?,
    var documents: List<ActivityDocumentMemory>?
) {
    val bannerOrNull: String? get() = if (banner.isNullOrEmpty()) null else banner

    /**
     * Drops null or empty parts before joining, so address "Main 1" with an empty city gives "Main
     * 1", and both missing give an empty string.
     */
    val fullAddress: String get() = listOfNotNull(address, city).filter { it.isNotEmpty() }.joinToString(", ")

    /**
     * Null when tickets is null or no ticket has a price; prices 0.0 and 5000.0 give 0.0.
     */
    private val lowestPrice: Double? get() = tickets?.mapNotNull { it.price }?.minOrNull()

    val formatLabelPrice: String? get() = lowestPrice?.let { string(R.string.activity_price_label_string) }

    /**
     * A lowest price of exactly 0.0 shows the free text instead of a currency label.
     */
    val formatPrice: String? get() = lowestPrice?.let { if (it != 0.0) toCurrencyLabel(it) else string(R.string.payment_price_free_string) }

    /** 0 when the activity is free, 1 when it has a price. */
    val backgroundPrice: Int? get() = lowestPrice?.let { if (it == 0.0) 0 else 1 }

    /**
     * Null without a limit; registered null and limit 20 pass 0 and 20. When
     * MainApplication.instance is null, this gives null rather than an empty string.
     */
    val slots: String? get() = limit?.let { MainApplication.instance?.getString(R.string.activity_slots_range_string, registered ?: 0, it) }

    /**
     * Trim removes the leading space left by a null weekday; a null list gives null, and an empty
     * list gives an empty string.
     */
    val scheduleTime: String? get() = activity_times?.joinToString(" / ") { "${it.weekday ?: ""} ${it.getFormatTimeRange()}".trim() }

    /** The status shown on the register button of the information tab. */
    fun getActivityStatus(isAdmin: Boolean): String = status(isAdmin, R.string.activity_registrations_available_string)

    /** The status shown on the list cell. */
    fun getActivityStatusList(isAdmin: Boolean): String = status(isAdmin, R.string.activity_list_available_tickets_string)

    /**
     * The first match wins: admin beats every rule, and a full activity is reported before last
     * slots. With limit 20, registered 16 leaves 4, which is at most LAST_SLOTS, so the
     * last-tickets text shows; registered 20 shows the no-slots text.
     */
    private fun status(isAdmin: Boolean, available: Int): String = when {
        isAdmin -> string(R.string.activity_registered_count_string, registered ?: 0)
        inscription == "none" -> string(R.string.activity_no_registration_string)
        inscription != "open" || tickets.isNullOrEmpty() -> string(R.string.activity_registrations_closed_string)
        limit != null && (registered ?: 0) >= limit!! -> string(R.string.activity_no_slots_string)
        limit != null && limit!! - (registered ?: 0) <= LAST_SLOTS -> string(R.string.activity_list_last_available_tickets_string)
        else -> string(available)
    }

    fun getFormatDescription(): String =
        description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() } ?: ""

    fun getFormatStartDate(): String? = toStringFromDateOrNull(start, "dd/MM/yyyy")

    fun getFormatEndDate(): String? = toStringFromDateOrNull(end, "dd/MM/yyyy")

    /**
     * Each axis falls back separately, so a null latitude with a set longitude mixes the default
     * point with a real value.
     */
    fun getLatitudeOrDefault(): Double = latitude ?: Constants.startPoint.latitude

    fun getLongitudeOrDefault(): Double = longitude ?: Constants.startPoint.longitude

    private fun string(id: Int, vararg args: Any): String = MainApplication.instance?.getString(id, *args) ?: ""

    companion object {
        const val LAST_SLOTS = 5
    }
}
