package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.utils.ColorUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.views.VerticalButton;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Grid adapter with one item per day of the owner's month, holding day numbers 1 to n.
 */
class CalendarDayAdapter extends ArrayAdapter<Integer> implements View.OnClickListener {
	// Dias no mês
	private final int daysInMonth[] = { 31, 28, 31, 30, 31, 30, 31,
			31, 30, 31, 30, 31 };
	private final LayoutInflater inflater;
	final StatsChartFragment owner;

	public CalendarDayAdapter(StatsChartFragment owner,Context context) {
		super(context, android.R.layout.simple_list_item_2);
		this.owner = owner;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Retorna o número de dias no mês.
	 * 
	 * @param year
	 *            ano
	 * @param month
	 *            mês
	 * @return total de dias no mês
	 */
	public int getDaysInMonth(int year, int month) {
		// The month is 1-based here (1 = January). February becomes 29 in leap years, for example
		// 2024 gives 29 and 2023 gives 28.
		return month == 2
				&& new GregorianCalendar().isLeapYear(year) ? 29
				: daysInMonth[month - 1];
	}

	/**
	 * Lista os dias do mês.
	 */
	@SuppressLint("NewApi")
	public void populateDays() {
		// Remove todos os dias
		clear();
		// owner.month must be 1 to 12, or the array lookup in getDaysInMonth goes out of range.
		final int daysInMonth = getDaysInMonth(owner.year, owner.month);

		// Popula a grid com os dias atuais
		for (int i = 1; i <= daysInMonth; i++) {
			add(i);
		}
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {

		// Cria a view
		if (convertView == null) {
			convertView = this.inflater.inflate(
					LayoutIds.n4c_chart_calendar_day_gridcell, parent, false);
		}

		// Obtém as views da célula
		final VerticalButton btnChartCalendar = (VerticalButton) convertView
				.findViewById(ViewIds.btn_chart_calendar_day_gridcell);
		final ImageView ivChartCalendarSpot = (ImageView) convertView
				.findViewById(ViewIds.iv_chart_calendar_day_gridcell_spot);
		final View ivChartCalendarBar = convertView
				.findViewById(ViewIds.iv_chart_calendar_day_gridcell_bar);
		ivChartCalendarSpot.setBackgroundColor(Color.TRANSPARENT);
		ivChartCalendarBar.setBackgroundColor(Color.TRANSPARENT);

		// Atribui o plano de fundo para o botão do mês atual
		final Calendar cal = Calendar.getInstance();
		final int currentDay = cal.get(Calendar.DAY_OF_MONTH);
		final int currentMonth = cal.get(Calendar.MONTH);
		final int currentYear = cal.get(Calendar.YEAR);

		// owner.day is 1-based and 0 means no day is selected, so position 0 matches day 1.
		if (owner.day > 0 && owner.day == (position + 1)) {
			btnChartCalendar
					.setBackgroundResource(((ThemeApplication) owner.getActivity().getApplication()).getResourceId(
							ThemeResource.CHART_CALENDAR_SELECTED_BACKGROUND));
		} else if (owner.year <= currentYear && (owner.year != currentYear || owner.month <= (currentMonth + 1))
				&& (owner.year != currentYear || owner.month != (currentMonth + 1) || currentDay >= (position + 1))) {
			btnChartCalendar
					.setBackgroundResource(((ThemeApplication) owner.getActivity().getApplication()).getResourceId(
							ThemeResource.CHART_CALENDAR_DEFAULT_BACKGROUND));
		} else {
			btnChartCalendar
					.setBackgroundResource(((ThemeApplication) owner.getActivity().getApplication()).getResourceId(
							ThemeResource.CHART_CALENDAR_DEFAULT_BACKGROUND_FUTURE));
		}

		// Atribui a data e as práticas para cada dia, e muda a cor
		// do círculo médio de acordo com a sua pratica
		if (owner.playerStats != null) {

			// playerStats is looked up by the day number, not by the grid position.
			GameDay gameDayAdapter = owner.playerStats.get((int) getItem(position));

			if (gameDayAdapter != null && gameDayAdapter.getPractice() != null) {
				try {
					String[] colour = gameDayAdapter.getPractice().getExternalPracticeLabel().getColour()
							.replaceAll("\\s+", "").split(",");
					if (colour.length >= 3) {
						ivChartCalendarSpot.setBackgroundColor(ColorUtils.rgb(Integer.parseInt(colour[0]),
								Integer.parseInt(colour[1]), Integer.parseInt(colour[2])));
					}
				} catch (Exception e) {
				}
			}

			// Muda a cor da barra de acordo com o placar do jogo
			// Só muda a cor da barra se a data do jogo for anterior à atual
			if (gameDayAdapter != null && gameDayAdapter.getGame() != null) {
				try {
					if (DateUtils.parseDate(gameDayAdapter.getGame().getDate())
							.before(new Date(System.currentTimeMillis()))) {

						// Bar colours: green for a win, red for a loss, yellow for a draw, shown
						// only for games dated before now.
						if (gameDayAdapter.getGame().getScoreMyTeam() > gameDayAdapter.getGame()
								.getScoreOppositeTeam()) {
							ivChartCalendarBar.setBackgroundColor(Color.GREEN);
						} else if (gameDayAdapter.getGame().getScoreMyTeam() < gameDayAdapter.getGame()
								.getScoreOppositeTeam()) {
							ivChartCalendarBar.setBackgroundColor(Color.RED);
						} else {
							ivChartCalendarBar.setBackgroundColor(Color.YELLOW);
						}
					} else {
						ivChartCalendarBar.setBackgroundColor(Color.TRANSPARENT);
					}
				} catch (Exception e) {
					// A date that cannot be parsed hides the bar, just like a future game.
					ivChartCalendarBar.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}

		btnChartCalendar.setOnClickListener(this);
		btnChartCalendar.setText(String.valueOf(getItem(position)));
		// The position is stored as the tag so onClick can recover the day as position + 1.
		btnChartCalendar.setTag(position);

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Seleciona o dia, inicializando com o valor 1, com teacho para devolver o dia correto
		int day = (Integer) view.getTag() + 1;

		// Verifica se o botao ja esta marcado, e desm,arca
		if (owner.day == day) {
			// Clicking the selected day again clears the selection.
			owner.day = 0;
		} else {
			owner.day = day;
		}

		// Data is reset before reloading so the chart and header reflect only the new selection.
		owner.resetData();
		
		owner.loadChartData();
		owner.updateHeader();
		owner.calendarAdapter.notifyDataSetChanged();
	}
}
