/*
 * Builds a month of day cells for an Android grid and draws each day with its theme background,
 * text colour and event markers. The constructor fixes the month and year, reads the user's week
 * start day and, through printMonth, lays out once the previous month's days that come before the
 * 1st, the month itself and days of the next month. getView binds one cell at a time and looks up
 * that day's games and practices in an events map keyed by yyyy-MM-dd strings. Each day button
 * carries the same string as its tag. onClick parses that tag, updates the shared selection fields
 * and notifies the DaySelectionListener.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.CalendarTextType;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.utils.ColorUtils;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the click listener registered on every day button it binds.
 */
public class CalendarGridAdapter extends BaseAdapter implements View.OnClickListener {

    private final String[] monthNames;
    /**
     * Day counts by 0-based month. The constructor raises February to 29 when the adapter's year
     * is a leap year, so the table only suits that one year.
     */
    private final int[] daysPerMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private final List<DayCell> cells;
    /**
     * getView casts this to an Activity whose application is a ThemeApplication, so it must be
     * one.
     */
    private final Context context;
    /**
     * month is 1-based as passed in, while cells hold 0-based months the way Calendar.MONTH does.
     */
    private final int month, year;
    /**
     * Read from the user's settings; it shifts the first week in printMonth and picks the weekend
     * columns in getView.
     */
    private int firstDayOfWeek;
    /**
     * Keyed by yyyy-MM-dd. Each list holds TFVGame entries, and getView treats every other entry
     * as a TFVPratice.
     */
    private Map<String, ArrayList<Object>> events;
    /**
     * getView compares this against each cell, and onClick toggles it. The day starts as today,
     * but month and year stay -1, so no cell draws as selected until the first click sets them.
     */
    private int selectedDay = -1;
    private int selectedMonth = -1;
    private int selectedYear = -1;
    /**
     * Holds only the button of the most recently bound view; onClick uses the clicked view it is
     * given instead.
     */
    private Button dayButton;
    private DaySelectionListener listener;
    private String selectedTag = null;
    private String eventLabel;
    private int todayDayOfWeek;
    private int daysInMonth;

    public CalendarGridAdapter(Context context,
                               Map<String, ArrayList<Object>> dateTagAdapter, String eventLabel, int month,
                               int year, DaySelectionListener listener) {
        this.context = context;
        this.monthNames = new DateFormatSymbols(Locale.getDefault())
                .getMonths();
        this.cells = new ArrayList<DayCell>();
        this.month = month;
        this.year = year;
        this.events = dateTagAdapter;
        this.eventLabel = eventLabel;
        // The application must be a BaseApplication with a current user, or this cast or lookup
        // fails.
        BaseApplication application = (BaseApplication) CommonUtils.getApplication2(this.context);
        this.firstDayOfWeek = application.getUser().getWeekStartDay();
        final Calendar c = Calendar.getInstance();
        setSelectedDay(c.get(Calendar.DAY_OF_MONTH));
        setTodayDayOfWeek(c.get(Calendar.DAY_OF_WEEK));
        GregorianCalendar gCalendar = new GregorianCalendar();
        // Must run before printMonth, because getDaysInMonth reads this table.
        if (gCalendar.isLeapYear(year)) {
            this.daysPerMonth[1] = 29;
        }
        // Cells are built only here. setEvents later changes which markers show, but never the
        // layout.
        printMonth(month, year);
        this.listener = listener;
    }

    /**
     * mm is 1-based. Appends cells in display order, so it expects an empty cell list.
     */
    private void printMonth(int mm, int yy) {
        Log.d("TFVGridCellAdapter", "==> printMonth: mm: " + mm + " yy: " + yy);
        int trailingSpaces = 0;
        int daysInPrevMonth = 0;
        int prevMonth = 0;
        int prevYear = 0;
        int nextMonth = 0;
        int nextYear = 0;

        int currentMonth = mm - 1;
        String currentMonthName = getMonthName(currentMonth);
        daysInMonth = getDaysInMonth(currentMonth);
        Log.d("TFVGridCellAdapter", "Current Month:  " + currentMonthName
                + " having " + daysInMonth + " days.");

        GregorianCalendar gCalendar = new GregorianCalendar(yy, currentMonth, 1);
        Log.d("TFVGridCellAdapter", "Gregorian Calendar:= " + gCalendar.getTime().toString());

        // Only December and January cross a year boundary. December's next month is January of
        // yy+1, and January's previous month is December of yy-1. Every other month keeps yy for
        // both neighbours.
        if (currentMonth == 11) {
            prevMonth = currentMonth - 1;
            daysInPrevMonth = getDaysInMonth(prevMonth);
            nextMonth = 0;
            prevYear = yy;
            nextYear = yy + 1;
        } else if (currentMonth == 0) {
            prevMonth = 11;
            prevYear = yy - 1;
            nextYear = yy;
            daysInPrevMonth = getDaysInMonth(prevMonth);
            nextMonth = 1;
        } else {
            prevMonth = currentMonth - 1;
            nextMonth = currentMonth + 1;
            nextYear = yy;
            prevYear = yy;
            daysInPrevMonth = getDaysInMonth(prevMonth);
        }

        // Number of days from the previous month shown before the 1st, relative to the user's first day of week
        int currentWeekDay = gCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK - 1 runs from 0 for Sunday to 6 for Saturday. Example: the 1st is a
        // Wednesday (3) and firstDayOfWeek is 1, so 3 + 7 - 1 = 9, and 9 % 7 gives 2 leading
        // cells.
        trailingSpaces = currentWeekDay + 7 - this.firstDayOfWeek;
        trailingSpaces = Math.abs(trailingSpaces) % 7;

        // February gets its leap day unless the month table already has it
        if (gCalendar.isLeapYear(gCalendar.get(Calendar.YEAR)) && mm == 2 && daysInMonth == 28) {
            ++daysInMonth;
        }

        for (int i = 0; i < trailingSpaces; i++) {
            DayCell gridCell = new DayCell(this);
            // Counts up to the previous month's last day. Example: that month has 30 days and
            // trailingSpaces is 2, so the cells read 29 and 30.
            gridCell.dayOfMonth = (daysInPrevMonth - trailingSpaces + 1)
                    + i;
            gridCell.type = DayType.LEAD_TRAIL_DAYS;
            gridCell.month = prevMonth;
            gridCell.year = prevYear;
            this.cells.add(gridCell);
        }

        // Current-month cells start as NO_EVENTS. getView may retype them on every bind.
        for (int i = 1; i <= daysInMonth; i++) {
            DayCell gridCell = new DayCell(this);
            gridCell.dayOfMonth = i;
            gridCell.type = DayType.NO_EVENTS;
            gridCell.month = currentMonth;
            gridCell.year = yy;
            this.cells.add(gridCell);
        }

        // Fill up the last week with days of the next month; the bound is re-evaluated as cells are added
        for (int i = 0; i < (this.cells.size() % 7); i++) {
            DayCell gridCell = new DayCell(this);
            gridCell.dayOfMonth = i + 1;
            gridCell.type = DayType.LEAD_TRAIL_DAYS;
            gridCell.month = nextMonth;
            gridCell.year = nextYear;
            this.cells.add(gridCell);
        }

    }

    /**
     * month is 0-based, and the names follow the default locale.
     */
    private String getMonthName(int month) {
        return monthNames[month];
    }

    private int getDaysInMonth(int month) {
        return daysPerMonth[month];
    }

    private void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public int getMonth() {
        return month;
    }

    /**
     * position must lie in 0..getCount()-1, or the list throws IndexOutOfBoundsException.
     */
    public DayCell getCell(int position) {
        return this.cells.get(position);
    }

    public void setSelectionListener(DaySelectionListener listener) {
        this.listener = listener;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    /**
     * Replaces the map that getView reads. Nothing here notifies the grid, so the new events show
     * only when views are bound again.
     */
    public void setEvents(Map<String, ArrayList<Object>> events) {
        this.events = events;
    }

    public int getYear() {
        return year;
    }

    public void setTodayDayOfWeek(int todayDayOfWeek) {
        this.todayDayOfWeek = todayDayOfWeek;
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    @Override
    public int getCount() {
        return this.cells.size();
    }

    @Override
    public Object getItem(int position) {
        return getCell(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, since the cell list is not changed after construction.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. A recycled view keeps the previous day's
        // background, images and visibilities, which is why each of them is set again below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.n4c_calendar_day_gridcell, parent, false);
        }

        // The selected day overrides weekend shading and event types, because game and practice
        // types are only assigned while the type is still NO_EVENTS.
        if (cells.get(position).year == selectedYear && cells.get(position).month == selectedMonth
                && cells.get(position).dayOfMonth == selectedDay) {
            cells.get(position).type = DayType.SELECTED_DAY;
            convertView.setBackgroundResource(((ThemeApplication) ((Activity) context).getApplication()).getResourceId(ThemeResource.CALENDAR_BACKGROUND_SELECTED));
        } else {
            // Resetting on each bind recomputes a day's type from its current events and
            // selection. Lead and trail cells keep their type.
            if (cells.get(position).type != DayType.LEAD_TRAIL_DAYS) {
                cells.get(position).type = DayType.NO_EVENTS;
            }
            // The column is (firstDayOfWeek + position) % 7, and values 0 and 6 get the weekend
            // background. Example: firstDayOfWeek 1 with position 5 gives 6.
            if (((firstDayOfWeek + position) % 7) == 0 || ((firstDayOfWeek + position) % 7) == 6) {
                convertView.setBackgroundResource(((ThemeApplication) ((Activity) context).getApplication()).getResourceId(ThemeResource.CALENDAR_BACKGROUND_WEEKEND));
            } else {
                convertView.setBackgroundResource(((ThemeApplication) ((Activity) context).getApplication()).getResourceId(ThemeResource.CALENDAR_BACKGROUND));
            }
        }

        dayButton = (Button) convertView.findViewById(ViewIds.btn_calendar_day_gridcell);
        dayButton.setOnClickListener(this);

        ImageView ivDayGridCellBall = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_ball);
        ImageView ivDayGridCellSpot0 = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_spot0);
        ImageView ivDayGridCellSpot1 = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_spot1);
        ImageView ivDayGridCellSpot2 = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_spot2);
        ImageView ivDayGridCellSpot3 = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_spot3);
        ImageView ivDayGridCellSpot4 = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_spot4);
        ImageView ivDayGridCellBar = (ImageView) convertView.findViewById(ViewIds.iv_calendar_day_gridcell_bar);

        Calendar calendar = Calendar.getInstance();
        // Builds the events key for this cell. The cell's 0-based month matches what Calendar.set
        // expects.
        calendar.set(cells.get(position).year, cells.get(position).month, cells.get(position).dayOfMonth, 0, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The flags collect what to show across all of the day's events and are applied together
        // after the loop.
        boolean isSpot0 = false, isSpot1 = false, isSpot2 = false, isSpot3 = false, isSpot4 = false, isBar = false, isBall = false;
        ArrayList<Object> eventsList = events.get(sdf.format(calendar.getTime()));
        if (eventsList != null && eventsList.size() > 0) {
            int spotCounter = 0;
            for (Object event : eventsList) {
                if (event instanceof TFVGame) {
                    // Only the first event that categorises the day sets its type, so a game
                    // listed after a practice leaves the practice type in place.
                    if (getCell(position).type == DayType.NO_EVENTS) {
                        getCell(position).type = DayType.GAME_EVENT;
                    }
                    TFVGame tfvGame = (TFVGame) event;
                    isBar = true;
                    isBall = true;
                    try {
                        // The result bar shows only for games dated before now, picked as victory,
                        // defeat or draw by comparing the two scores. A date that fails to parse
                        // hides both ball and bar, unless a later game on the same day sets them
                        // again.
                        if (DateUtils.parseDate(tfvGame.getDate()).before(new Date(System.currentTimeMillis()))) {
                            if (tfvGame.getScoreMyTeam() > tfvGame.getScoreOppositeTeam())
                                ivDayGridCellBar.setImageResource(((ThemeApplication) ((Activity) context).getApplication()).getResourceId(ThemeResource.CALENDAR_MARK_VICTORY));
                            else if (tfvGame.getScoreMyTeam() < tfvGame.getScoreOppositeTeam())
                                ivDayGridCellBar.setImageResource(((ThemeApplication) ((Activity) context).getApplication()).getResourceId(ThemeResource.CALENDAR_MARK_DEFEAT));
                            else
                                ivDayGridCellBar.setImageResource(((ThemeApplication) ((Activity) context).getApplication()).getResourceId(ThemeResource.CALENDAR_MARK_DRAW));
                        } else
                            isBar = false;
                    } catch (Exception ex) {
                        isBar = false;
                        isBall = false;
                    }
                } else {
                    // Every entry that is not a TFVGame is cast as a practice here, outside the
                    // try.
                    TFVPratice pratice = (TFVPratice) event;
                    if (getCell(position).type == DayType.NO_EVENTS) {
                        if (pratice.getCompleted() == 1)
                            getCell(position).type = DayType.PRACTICE_COMPLETED_EVENT;
                        else
                            getCell(position).type = DayType.PRACTICE_UNCOMPLETED_EVENT;
                    }
                    try {
                        // The colour is a comma list such as "255, 0, 128". With whitespace
                        // removed it splits into 255, 0 and 128. Fewer than three parts draws no
                        // spot, and a parse failure skips this practice.
                        String[] rgb = pratice.getExternalPracticeLabel().getColour().replaceAll("\\s+", "").split(",");
                        if (rgb.length >= 3) {
                            int r = Integer.parseInt(rgb[0]);
                            int g = Integer.parseInt(rgb[1]);
                            int b = Integer.parseInt(rgb[2]);
                            // Spots fill in order, one per practice whose colour can be read.
                            // After five, spotCounter is 5, and later practices get no spot.
                            if (spotCounter == 0) {
                                ivDayGridCellSpot0.setBackgroundColor(ColorUtils.rgb(r, g, b));
                                isSpot0 = true;
                                spotCounter++;
                            } else if (spotCounter == 1) {
                                ivDayGridCellSpot1.setBackgroundColor(ColorUtils.rgb(r, g, b));
                                isSpot1 = true;
                                spotCounter++;
                            } else if (spotCounter == 2) {
                                ivDayGridCellSpot2.setBackgroundColor(ColorUtils.rgb(r, g, b));
                                isSpot2 = true;
                                spotCounter++;
                            } else if (spotCounter == 3) {
                                ivDayGridCellSpot3.setBackgroundColor(ColorUtils.rgb(r, g, b));
                                isSpot3 = true;
                                spotCounter++;
                            } else if (spotCounter == 4) {
                                ivDayGridCellSpot4.setBackgroundColor(ColorUtils.rgb(r, g, b));
                                isSpot4 = true;
                                spotCounter++;
                            }
                        }
                    } catch (Exception ex) {
                        continue;
                    }
                }
            }
        }

        // Each indicator is set both ways because a recycled view keeps its last state.
        if (isSpot0 == false) {
            ivDayGridCellSpot0.setVisibility(View.GONE);
        } else {
            ivDayGridCellSpot0.setVisibility(View.VISIBLE);
        }
        if (isSpot1 == false) {
            ivDayGridCellSpot1.setVisibility(View.GONE);
        } else {
            ivDayGridCellSpot1.setVisibility(View.VISIBLE);
        }
        if (isSpot2 == false) {
            ivDayGridCellSpot2.setVisibility(View.GONE);
        } else {
            ivDayGridCellSpot2.setVisibility(View.VISIBLE);
        }
        if (isSpot3 == false) {
            ivDayGridCellSpot3.setVisibility(View.GONE);
        } else {
            ivDayGridCellSpot3.setVisibility(View.VISIBLE);
        }
        if (isSpot4 == false) {
            ivDayGridCellSpot4.setVisibility(View.GONE);
        } else {
            ivDayGridCellSpot4.setVisibility(View.VISIBLE);
        }
        if (isBar == false) {
            ivDayGridCellBar.setVisibility(View.GONE);
        } else {
            ivDayGridCellBar.setVisibility(View.VISIBLE);
        }
        if (isBall == false) {
            ivDayGridCellBall.setVisibility(View.GONE);
        } else {
            ivDayGridCellBall.setVisibility(View.VISIBLE);
        }

        // The tag is the same yyyy-MM-dd string used as the events key, and onClick parses it
        // back.
        dayButton.setText(String.valueOf(cells.get(position).dayOfMonth));
        dayButton.setTag(sdf.format(calendar.getTime()));
        // Colours come from the theme for each DayType, and only SELECTED_DAY is drawn bold.
        if (cells.get(position).type == DayType.LEAD_TRAIL_DAYS) {
            dayButton.setTextColor(((ThemeApplication) ((Activity) context).getApplication()).getColor(
                    context, CalendarTextType.CALENDAR_BUTTON_TEXT_LEAD_TRAIL_DAYS));
            dayButton.setTypeface(null, Typeface.NORMAL);
        } else if (cells.get(position).type == DayType.NO_EVENTS) {
            dayButton.setTextColor(((ThemeApplication) ((Activity) context).getApplication()).getColor(
                    context, CalendarTextType.CALENDAR_BUTTON_TEXT_NO_EVENTS));
            dayButton.setTypeface(null, Typeface.NORMAL);
        } else if (cells.get(position).type == DayType.SELECTED_DAY) {
            dayButton.setTextColor(((ThemeApplication) ((Activity) context).getApplication()).getColor(
                    context, CalendarTextType.CALENDAR_BUTTON_TEXT_SELECTED_DAY));
            dayButton.setTypeface(null, Typeface.BOLD);
        } else if (cells.get(position).type == DayType.GAME_EVENT) {
            dayButton.setTextColor(((ThemeApplication) ((Activity) context).getApplication()).getColor(
                    context, CalendarTextType.CALENDAR_BUTTON_TEXT_GAME_EVENT));
            dayButton.setTypeface(null, Typeface.NORMAL);
        } else if (cells.get(position).type == DayType.PRACTICE_COMPLETED_EVENT) {
            dayButton.setTextColor(((ThemeApplication) ((Activity) context).getApplication()).getColor(
                    context, CalendarTextType.CALENDAR_BUTTON_TEXT_PRACTICE_COMPLETED_EVENT));
            dayButton.setTypeface(null, Typeface.NORMAL);
        } else if (cells.get(position).type == DayType.PRACTICE_UNCOMPLETED_EVENT) {
            dayButton.setTextColor(((ThemeApplication) ((Activity) context).getApplication()).getColor(
                    context, CalendarTextType.CALENDAR_BUTTON_TEXT_PRACTICE_UNCOMPLETED_EVENT));
            dayButton.setTypeface(null, Typeface.NORMAL);
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The yyyy-MM-dd tag set on the button in getView.
        String date_month_year = (String) view.getTag();
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parsedDate = sdf.parse(date_month_year);
            cal.setTime(parsedDate);
            // Clicking the already selected date sets selectedDay to 0, which clears the
            // selection. Day, month and year are all compared.
            if (selectedDay == cal.get(Calendar.DAY_OF_MONTH) && selectedMonth == cal.get(Calendar.MONTH)
                    && selectedYear == cal.get(Calendar.YEAR)) {
                selectedDay = 0;
            } else {
                selectedDay = cal.get(Calendar.DAY_OF_MONTH);
            }
            // The month is 0-based from Calendar.MONTH and is passed that way to the listener.
            selectedMonth = cal.get(Calendar.MONTH);
            selectedYear = cal.get(Calendar.YEAR);
            selectedTag = date_month_year;
            // The listener gets selectedDay 0 when this click cleared the selection. This method
            // does not redraw the grid itself.
            listener.onDaySelected(selectedYear, selectedMonth, selectedDay, parsedDate, date_month_year);

        } catch (ParseException e) {
            // A tag that fails to parse leaves the selection unchanged, and the listener is not
            // called.
            e.printStackTrace();
        }
    }
}
