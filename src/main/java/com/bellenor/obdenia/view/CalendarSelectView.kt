/*
 * An Android compound view for picking one date, which switches between a day grid and a scrolling
 * list of months or years. Two Calendar fields drive it: date is the month being browsed, and
 * selected is the chosen day. Every state change ends in showData, which redraws whichever mode is
 * active. initDate takes typed text, checks it against the active Limitations, then moves both
 * calendars to it. Taps on a day or a year update selected and report it through ICalendarCallback
 * as a dd.MM.yyyy string.
 */
package com.bellenor.obdenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarSelectView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds one of the three MODE_ constants; showData reads it to choose between the day grid and
     * the list.
     */
    private var mode = MODE_CALENDAR

    /**
     * The month being browsed; the arrows and list picks move it, and toDays and the header labels
     * read from it.
     */
    private val date = Calendar.getInstance()
    /**
     * The chosen day, at millisecond 0 until a day tap, a year pick or initDate sets it; toDays
     * compares against it to flag the highlighted cell.
     */
    private val selected = Calendar.getInstance().also { it.timeInMillis = 0 }
    /**
     * The last text accepted by initDate, so repeating the same string does not reset the browsed
     * month or the mode.
     */
    private var selectedSrc = ""

    private var callback: ICalendarCallback? = null

    /**
     * Empty until initDate runs with a non-null value, which leaves passLimitations accepting
     * anything and the year list spanning 1925 to 2050.
     */
    private var limitations = listOf<Limitations>()

    private val formatterDay = SimpleDateFormat("EEE", Locale.getDefault())
    private val formatterMonth = SimpleDateFormat("LLL", Locale.getDefault())
    private val formatterYear = SimpleDateFormat("yyyy", Locale.getDefault())
    /**
     * Strict parsing makes impossible days such as 31.02 throw instead of rolling into the next
     * month, so checkDate returns null for them.
     */
    private val formatterSrc = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { isLenient = false }

    private lateinit var daysView: ConstraintLayout
    private lateinit var rv: RecyclerView
    private lateinit var monthMinus: View
    private lateinit var monthPlus: View
    private lateinit var yearMinus: View
    private lateinit var yearPlus: View
    private lateinit var month: TextView
    private lateinit var year: TextView
    private lateinit var mon: TextView
    private lateinit var tue: TextView
    private lateinit var wed: TextView
    private lateinit var thu: TextView
    private lateinit var fri: TextView
    private lateinit var sat: TextView
    private lateinit var sun: TextView

    /**
     * Inflates the layout and binds the views, draws the first grid, then wires the arrows, the
     * header toggles and the weekday labels.
     */
    init {
        View.inflate(context, R.layout.view_calendar_select, this).apply {
            daysView = findViewById(R.id.vDays)
            rv = findViewById(R.id.rvSelect)
            monthMinus = findViewById(R.id.ivMonthLeft)
            monthPlus = findViewById(R.id.ivMonthRight)
            yearMinus = findViewById(R.id.ivYearLeft)
            yearPlus = findViewById(R.id.ivYearRight)
            month = findViewById(R.id.tvMonth)
            year = findViewById(R.id.tvYear)
            mon = findViewById(R.id.tvLabel1)
            tue = findViewById(R.id.tvLabel2)
            wed = findViewById(R.id.tvLabel3)
            thu = findViewById(R.id.tvLabel4)
            fri = findViewById(R.id.tvLabel5)
            sat = findViewById(R.id.tvLabel6)
            sun = findViewById(R.id.tvLabel7)
        }

        showData()

        // The four arrow listeners act only in grid mode; while a list is shown they do nothing.
        monthMinus.setOnClickListener {
            if (mode == MODE_CALENDAR) {
                date.add(Calendar.MONTH, -1)
                showData()
            }
        }
        monthPlus.setOnClickListener {
            if (mode == MODE_CALENDAR) {
                date.add(Calendar.MONTH, 1)
                showData()
            }
        }
        yearMinus.setOnClickListener {
            if (mode == MODE_CALENDAR) {
                date.add(Calendar.YEAR, -1)
                showData()
            }
        }
        yearPlus.setOnClickListener {
            if (mode == MODE_CALENDAR) {
                date.add(Calendar.YEAR, 1)
                showData()
            }
        }
        // Tapping the month or year label opens its list; tapping the same label again returns to
        // the grid.
        month.setOnClickListener {
            mode = if (mode == MODE_MONTH) MODE_CALENDAR else MODE_MONTH
            showData()
        }
        year.setOnClickListener {
            mode = if (mode == MODE_YEAR) MODE_CALENDAR else MODE_YEAR
            showData()
        }

        // Moves a scratch calendar to each weekday of the current week and keeps the first two
        // characters of its localized short name, so "Mon" becomes "Mo".
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        mon.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
        tue.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
        wed.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
        thu.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
        fri.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        sat.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        sun.text = formatterDay.format(Date(cal.timeInMillis)).take(2)
    }

    /**
     * Limitations are set before checkDate because it consults them through passLimitations. A
     * valid new value moves both selected and the browsed month to it and forces grid mode,
     * without calling the callback. Invalid input calls error only when it has at least 10
     * characters, so partly typed text stays silent. Null input changes nothing, not even the
     * limitations.
     */
    fun initDate(value: String?, isBirthdate: Boolean, error: () -> Unit) {
        if (value != null) {
            limitations = if (isBirthdate) listOf(Limitations.AGE) else listOf(Limitations.PAST)
            val check = value.checkDate()
            if (check != null) {
                if (value != selectedSrc) {
                    selectedSrc = value
                    selected.timeInMillis = check.timeInMillis
                    date.timeInMillis = check.timeInMillis
                    mode = MODE_CALENDAR
                    showData()
                }
            } else {
                if (value.length > 9) {
                    error()
                }
            }
        }
    }

    fun setCallback(c: ICalendarCallback?) {
        callback = c
    }

    private fun showData() {
        // Exactly one of the grid or the list is visible; the other is INVISIBLE, so it keeps its
        // space in the layout.
        daysView.visibility = if (mode == MODE_CALENDAR) View.VISIBLE else View.INVISIBLE
        rv.visibility = if (mode != MODE_CALENDAR) View.VISIBLE else View.INVISIBLE
        when (mode) {
            MODE_CALENDAR -> showCalendar()
            MODE_MONTH -> {
                val list = CalendarMonth.getArray(date[Calendar.MONTH])
                // Picking a month shifts date by the difference in month index: browsing March (2)
                // and picking July (6) adds 4, and Calendar.add clamps the day to the new month's
                // length. Unlike a year pick, this leaves selected and the callback untouched.
                rv.adapter = CalendarSelectAdapter(list) {
                    mode = MODE_CALENDAR
                    date.add(Calendar.MONTH, (it as CalendarMonth).month - date[Calendar.MONTH])
                    showData()
                }
                // Posted with a 300 ms delay, this scrolls the list to the first entry flagged
                // current.
                rv.postDelayed({
                    var index = -1
                    list.forEachIndexed { i, data -> if (index < 0 && data.current) index = i }
                    rv.scrollToPosition(index)
                }, 300L)
            }
            MODE_YEAR -> {
                // The year range depends on limitations: PAST gives the current year to 2050, and
                // AGE gives 1925 to the current year.
                val list = CalendarYear.getArray(getStartYear(), getEndYear(), date[Calendar.YEAR])
                rv.adapter = CalendarSelectAdapter(list) {
                    mode = MODE_CALENDAR
                    // Sets the browsed year, then copies the whole browsed date into selected and
                    // reports it, so the chosen day becomes the browsed day of month in the picked
                    // year.
                    date[Calendar.YEAR] = (it as CalendarYear).year
                    selected.timeInMillis = date.timeInMillis
                    showData()
                    callback?.onChanged(formatterSrc.format( Date(selected.timeInMillis)))
                }
                rv.postDelayed({
                    var index = -1
                    list.forEachIndexed { i, data -> if (index < 0 && data.current) index = i }
                    rv.scrollToPosition(index)
                }, 300L)
            }
        }
    }

    private fun showCalendar() {
        val list: List<DayEntity>

        // The header shows the localized standalone month abbreviation, cut to three characters,
        // and the four-digit year.
        month.text = formatterMonth.format(Date(date.timeInMillis)).take(3)
        year.text = formatterYear.format(Date(date.timeInMillis))

        list = toDays()

        (7 until daysView.childCount).forEach { id ->  // the first 7 children are the weekday labels
            val v = daysView.getChildAt(id)
            // Children from index 7 onward map onto list entries in order; a child with no entry
            // left is not touched.
            val d = list.getOrNull(id - 7)
            if (v is TextView && d != null) { //days
                v.text = d.day.toString()
                // Only days of the browsed month are clickable; leading and trailing days from
                // neighbouring months are greyed out and lose their listener.
                if (d.currentMonth) {
                    v.isEnabled = true
                    v.setOnClickListener {
                        // Builds the choice from the browsed month plus the tapped day number,
                        // then redraws so the highlight moves.
                        selected.timeInMillis = date.timeInMillis
                        selected.set(Calendar.DAY_OF_MONTH, d.day)
                        showData()
                        callback?.onChanged(formatterSrc.format( Date(selected.timeInMillis)))
                    }
                    if (d.selected) {
                        v.setTextColor(ContextCompat.getColor(context, R.color.white))
                        v.setBackgroundResource(R.drawable.ic_bg_round_blue)
                    } else {
                        v.setTextColor(ContextCompat.getColor(context, R.color.content_text))
                        v.setBackgroundResource(0)
                    }
                } else {
                    v.isEnabled = false
                    v.setTextColor(ContextCompat.getColor(context, R.color.date_off))
                    v.setOnClickListener(null)
                    v.setBackgroundResource(0)
                }
            }
        }
    }

    /**
     * Returns a Calendar only for text of exactly 10 characters that parses as dd.MM.yyyy and
     * passes the limitations; any exception during parsing ends in null.
     */
    private fun String.checkDate(): Calendar? {
        if (length != 10) {
            return null

        }
        try {
            val cal = Calendar.getInstance()
            val date = formatterSrc.parse(this)
            // Parsing this pattern gives local midnight of that day; the fallback to the current
            // time only covers a null result.
            cal.timeInMillis = date?.time ?: cal.timeInMillis
            if (passLimitations(cal)) {
                return cal
            }

        } catch (e: Exception) {
        }
        return null
    }

    /**
     * The first year offered in the year list.
     */
    private fun getStartYear(): Int =
        if (limitations.contains(Limitations.PAST)) {
            Calendar.getInstance().get(Calendar.YEAR)
        } else {
            1925
        }

    /**
     * The last year offered in the year list.
     */
    private fun getEndYear(): Int =
        if (limitations.contains(Limitations.AGE)) {
            Calendar.getInstance().get(Calendar.YEAR)
        } else {
            2050
        }

    /**
     * With no limitations every date passes. AGE requires the date to be before now but less than
     * 100 years back, so adding 100 years must land after now. The calendar is shifted back
     * afterwards because checkDate returns this same object. PAST requires the date to be strictly
     * after now, and since parsed dates sit at midnight, today's date fails. When both rules are
     * present, both must hold.
     */
    private fun passLimitations(c: Calendar): Boolean{
        if (limitations.isEmpty()){
            return true
        }
        val first = c.timeInMillis
        val birthDate: Boolean = if(limitations.contains(Limitations.AGE)){
            c.add(Calendar.YEAR,100)
            val second = c.timeInMillis
            c.add(Calendar.YEAR,-100)
            first < System.currentTimeMillis() && second > System.currentTimeMillis()
        } else {
            true
        }
        val futureDate = !(limitations.contains(Limitations.PAST) && first <= System.currentTimeMillis())
        return  birthDate && futureDate
    }

    /**
     * Builds the grid list Monday first. It adds one leading cell for each weekday that the
     * month's first day falls after Monday, then every day of the month flagged currentMonth, then
     * 7 cells of the next month. A 30-day month starting on Wednesday yields 2 + 30 + 7 = 39
     * entries. Only month days can be flagged selected, matched on day, month and year.
     */
    fun toDays(): List<DayEntity> {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.timeInMillis
        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val list = mutableListOf<DayEntity>()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val start = cal.get(Calendar.DAY_OF_WEEK)
        // Steps back to the earliest leading day and walks forward, leaving cal on the last day of
        // the previous month; a Monday start adds nothing and leaves cal on day 1.
        when (start) { //add trailing days of the previous month
            Calendar.TUESDAY -> {
                cal.add(Calendar.DAY_OF_MONTH, -1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
            }
            Calendar.WEDNESDAY -> {
                cal.add(Calendar.DAY_OF_MONTH, -2)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
            }
            Calendar.THURSDAY -> {
                cal.add(Calendar.DAY_OF_MONTH, -3)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
            }
            Calendar.FRIDAY -> {
                cal.add(Calendar.DAY_OF_MONTH, -4)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
            }
            Calendar.SATURDAY -> {
                cal.add(Calendar.DAY_OF_MONTH, -5)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
            }
            Calendar.SUNDAY -> {
                cal.add(Calendar.DAY_OF_MONTH, -6)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
                cal.add(Calendar.DAY_OF_MONTH, 1)
                list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
            }
        }
        // Moves off the previous month. The loop then sets each day explicitly, so for a Monday
        // start the extra step lands on day 2 but is overwritten.
        cal.add(Calendar.DAY_OF_MONTH, 1)
        (1..lastDay).forEach {
            cal.set(Calendar.DAY_OF_MONTH, it)
            list.add(DayEntity(it, cal.timeInMillis, cal[Calendar.DAY_OF_MONTH] == selected[Calendar.DAY_OF_MONTH] && cal[Calendar.MONTH] == selected[Calendar.MONTH] && cal[Calendar.YEAR] == selected[Calendar.YEAR], true))
        }
        (0 until 7).forEach {
            cal.add(Calendar.DAY_OF_MONTH, 1)
            list.add(DayEntity(cal[Calendar.DAY_OF_MONTH], cal.timeInMillis))
        }
        return list
    }

    companion object {
        private const val MODE_CALENDAR = 0
        private const val MODE_MONTH = 1
        private const val MODE_YEAR = 2
    }
}
