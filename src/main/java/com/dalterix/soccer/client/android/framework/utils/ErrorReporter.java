package com.dalterix.soccer.client.android.framework.utils;

import android.app.Application;

import com.dalterix.soccer.client.android.framework.model.ThemeApplication;

/**
 * Classe que ajuda no processo de relatar excessoes
 */
public class ErrorReporter {
	
	/**
	 * Notifica que houve um erro, o reportando ao framework.
	 * 
	 * @param app
	 *            A classe Application da aplicacao alvo
	 * @param t
	 *            A excessao causa do erro
	 */
	public static void report(final Application app, Throwable t) {
		// A null app always reports; otherwise app must be a ThemeApplication or the cast throws
		// ClassCastException.
		if ((app == null) || (((ThemeApplication) app).isCrashReportEnabled())) {
			com.a.a.d.a(t);
		}
	}
	
}
