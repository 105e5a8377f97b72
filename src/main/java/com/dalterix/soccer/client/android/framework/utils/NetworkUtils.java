package com.dalterix.soccer.client.android.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
	/**
	 * Verifica se possui uma conexao de rede ativa
	 */
	public static boolean isNetworkConnected(Context context) {
		// Both a missing connectivity service and no active network count as disconnected.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isConnected();
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
