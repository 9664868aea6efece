/*
 * Holds one activity ticket's data and turns it into display text: a total price that adds the
 * annual fee when it is unpaid, the annual fee, a list of restriction lines, a ticket-type label
 * and the registration start and end dates. Missing numbers count as 0 in price sums. Labels come
 * from string resources reached through MainApplication.instance, so a label can be null when that
 * instance is null. A zero price reads as the "free" string, while a missing price often gives an
 * empty string.
 */
package com.example.ligup.ligup.domain.entities

import com.example.ligup.ligup.MainApplication
import com.example.ligup.ligup.R
import com.example.ligup.ligup.domain.util.toCurrencyLabel
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import java.util.Date

data class ActivityTicketMemory (
    var id: String?,
    var activity_id: String?,
    var activity_ticket_type_id: String?,
    var name: String?,
    var description: String?,
    var quantity: Int?,
    var price: Double?,
    var starts_at: Date?,
    var ends_at: Date?,
    var limit: Int?,
    var options: String?,
    var enabled: Boolean,
    var public: Boolean,
    var annual_fee: Double?,
    var visibility: String?,
    var position: Int?,

    var type: ActivityTicketTypeMemory?,
    var limitation: ActivityTicketLimitationMemory?,
    var restriction: ActivityTicketRestrictionMemory?,

    var registrationStartTime: ActivityTicketTimeMemory?,
    var registrationExpirationTime: ActivityTicketTimeMemory?
) {

    /**
     * Treats missing amounts as 0, so price 20 and annual_fee 5 give 25 when the fee is unpaid and
     * 20 when it is paid.
     */
    fun getTotalPrice(isAnnualFeePaid: Boolean): Double {
        val price  = if (isAnnualFeePaid) {
            price ?: 0.0
        } else {
            (price ?: 0.0) +
                    (annual_fee ?: 0.0)
        }

        return price
    }

    /**
     * When the fee is paid, this defers to getFormatPrice, so a null price gives "". When it is
     * unpaid, the sum is formatted instead, and null price plus null fee gives the "free" string.
     */
    fun getFormatTotalPrice(isAnnualFeePaid: Boolean): String? {
        val price  = if (isAnnualFeePaid) {
            getFormatPrice()
        } else {
            val tempPrice = (price ?: 0.0) + (annual_fee ?: 0.0)
            if (tempPrice != 0.0) {
                toCurrencyLabel(tempPrice)
            } else {
                MainApplication.instance?.getString(R.string.payment_price_free_string)
            }
        }

        return price
    }

    /**
     * Both a null and a zero fee yield "", so callers cannot tell them apart.
     */
    fun getFormatAnnualFee(): String? {
        return if (annual_fee != null && annual_fee != 0.0) {
            annual_fee?.let { toCurrencyLabel(it) }
        } else {
            ""
        }
    }

    /**
     * Lines are added in a fixed order: restriction description, minimum age, maximum age, then
     * gender. Entries can be null when no application instance exists.
     */
    fun getFormatLimitations(): MutableList<String?> {
        val limitations = mutableListOf<String?>()
        restriction?.description?.let { description ->
            limitations.add(description)
        }

        limitation?.let { limit ->
            limit.age_start?.let { age ->
                limitations.add(MainApplication.instance?.getString(R.string.activity_ticket_above_an_age_restriction_string, age), )
            }

            limit.age_end?.let { age ->
                limitations.add(MainApplication.instance?.getString(R.string.activity_ticket_under_an_age_restriction_string, age))
            }

            limit.gender?.let { gender ->
                if (gender == "F") {
                    limitations.add(MainApplication.instance?.getString(R.string.activity_ticket_female_gender_restriction_string))
                } else {
                    limitations.add(MainApplication.instance?.getString(R.string.activity_ticket_male_gender_restriction_string))
                }
            }
        }

        return limitations
    }

    /**
     * Only the keys "time" and "session" produce text; a null type or any other key gives "".
     */
    fun getTicketType(): String? {
        return type?.let { t ->
            when (t.key) {
                "time" -> {
                    // A quantity of 0 gives "", and 1 takes the singular string. A null quantity,
                    // like 2 or more, falls through to the plural string with quantity as its
                    // format argument.
                    when (quantity) {
                        0 -> {
                            ""
                        }
                        1 -> {
                            MainApplication.instance?.getString(R.string.activity_one_month_ticket_string, quantity)
                        }
                        else -> {
                            MainApplication.instance?.getString(R.string.activity_months_ticket_string, quantity)
                        }
                    }
                }
                "session" -> {
                    when (quantity) {
                        0 -> {
                            ""
                        }
                        1 -> {
                            MainApplication.instance?.getString(R.string.activity_one_session_ticket_string, quantity)
                        }
                        else -> {
                            MainApplication.instance?.getString(R.string.activity_sessions_ticket_string, quantity)
                        }
                    }
                }
                else -> {
                    ""
                }
            }
        } ?: ""
    }

    fun getFormatStartDate(): String? {
        // Receives a null date when no registration start time is set.
        return toStringFromDateOrNull(registrationStartTime?.date, "dd/MM/yyyy")
    }

    fun getFormatEndDate(): String? {
        return toStringFromDateOrNull(registrationExpirationTime?.date, "dd/MM/yyyy")
    }

    /**
     * A null price gives "", while 0.0 gives the localized "free" string.
     */
    fun getFormatPrice(): String {
        return price?.let { prc ->
            if (prc != 0.0) {
                toCurrencyLabel(prc)
            } else {
                MainApplication.instance?.getString(R.string.payment_price_free_string)
            }
        } ?: ""
    }
}
