package com.dalterix.soccer.client.android.framework.utils;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class WeekdayNames {

	/**
	 * Retorna o nome do dia da semana, de acordo com o indice: 0 para domingo e 6 para sabado, de
	 * acordo com o Locale padrao do aparelho
	 */
	public static String getWeekdayName(int index) {

		DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
		// getWeekdays() is 1-based, with Calendar.SUNDAY = 1, so index 0 maps to element 1. The
		// valid index range is 0 to 6.
		return dfs.getWeekdays()[index + 1];
	}

	/**
	 * Retorna os nomes dos dias da semana (de domingo a sabado) da acordo com o Locale padrao do
	 * aparelho
	 */
	public static String[] getWeekdays2() {

		DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
		// Drops the empty element 0, leaving 7 names from Sunday to Saturday.
		String[] out = new String[dfs.getWeekdays().length - 1];
		System.arraycopy(dfs.getWeekdays(), 1, out, 0, dfs.getWeekdays().length - 1);
		return out;
	}

	/**
	 * Retorna os nomes curtos (abreviados) dos dias da semana (de domingo a sabado) da acordo com
	 * o Locale padrao do aparelho
	 */
	public static String[] getShortWeekdays2() {

		DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
		// The same shift applies to the short names.
		String[] out = new String[dfs.getShortWeekdays().length - 1];
		System.arraycopy(dfs.getShortWeekdays(), 1, out, 0, dfs.getShortWeekdays().length - 1);
		return out;
	}

}
