/*
 * Converts dates to and from strings in the device locale, returning null on any failure instead
 * of throwing. It also formats an amount as Chilean currency, moves a date by a number of minutes
 * and counts calendar days between two dates. The calendar helpers work in the default time zone.
 */
package com.example.ligup.ligup.domain.util

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Any exception from building the pattern or formatting the date, such as an invalid pattern,
 * yields null.
 */
fun toStringFromDateOrNull(date: Date?, format: String): String? {
    try {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    } catch (e: Exception){
        return null
    }
}

/**
 * When parsing fails, for example because the start of the text does not match the pattern, parse
 * throws and the result is null.
 */
fun toDateOrNull(dateString: String?, format: String): Date? {
    try {
        return SimpleDateFormat(format, Locale.getDefault()).parse(dateString)
    } catch (e: Exception){
        return null
    }

}

fun toCurrencyLabel(amount: Double) : String{
    // The currency symbol and grouping come from the Spanish/Chile locale, not from the device
    // locale.
    val nf = NumberFormat.getCurrencyInstance(Locale("es", "CL", "CLP"))
    return nf.format(amount)
}

/**
 * A negative count moves the date earlier, and Calendar carries the change over hour, day and
 * month boundaries.
 */
fun addMinutesToDate(date: Date, minutes: Int) : Date {
    val cal = Calendar.getInstance()
    cal.time = date
    cal.add(Calendar.MINUTE, minutes)
    return cal.time
}

/**
 * Each date is cut to midnight of its own day before subtracting. So 23:00 on one day and 01:00 on
 * the next give 1, and the result is negative when secondDate is earlier.
 */
fun daysBetween(firstDate: Date?, secondDate : Date?): Int {
    val firstCalendar = Calendar.getInstance()
    firstCalendar.time = firstDate

    val secondCalendar = Calendar.getInstance()
    secondCalendar.time = secondDate

    val firstCalendarToDays = Calendar.getInstance()
    // clear() zeroes the time-of-day and millisecond fields, so set() leaves only the date.
    firstCalendarToDays.clear()
    firstCalendarToDays.set(firstCalendar.get(Calendar.YEAR),firstCalendar.get(Calendar.MONTH),firstCalendar.get(Calendar.DAY_OF_MONTH))

    val secondCalendarToDays = Calendar.getInstance()
    secondCalendarToDays.clear()
    secondCalendarToDays.set(secondCalendar.get(Calendar.YEAR),secondCalendar.get(Calendar.MONTH),secondCalendar.get(Calendar.DAY_OF_MONTH))

    val difference = (secondCalendarToDays.getTimeInMillis() - firstCalendarToDays.getTimeInMillis())
    val MillisecondsOfOneDay : Float = 86400000F

    // Rounds to the nearest whole day.
    return Math.round(difference / MillisecondsOfOneDay)
}

@JvmName("toStringFromDateOrNullOf")
fun Date?.toStringFromDateOrNull(format: String) = toStringFromDateOrNull(this, format)
