/*
 * Fetches statistics from the server for the owning chart fragment, parses the JSON reply into
 * four lists kept on that fragment, and then builds the chart that matches the requested stats
 * type. onCreateLoader reads the stats type from the argument bundle and keeps it in a field. It
 * then creates a ServerDataLoader from the fragment's season, coach, date range and player ids.
 * When loading ends, onLoadFinished hands the raw result to parseStats, which reads that stored
 * stats type. onCreateLoader must therefore run before a result arrives.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.StatsType;
import com.dalterix.soccer.client.android.framework.model.TFVCategory;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.model.TFVStatsEntityEvent;
import com.dalterix.soccer.client.android.framework.model.TFVSubCategory;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class StatsLoaderCallback extends FragmentLoaderCallbacks {
	/**
	 * Set by onCreateLoader from the bundle and read by parseStats to choose the chart, so it
	 * always reflects the most recently created loader.
	 */
	private StatsType statsType;

	/**
	 * Fragment whose lists are replaced and whose chart builders and activity are used here.
	 */
	final StatsChartFragment owner;

	StatsLoaderCallback(StatsChartFragment owner) {
		super(owner);
		this.owner = owner;
	}

	/**
	 * Parseia o objeto recebido do servidor e atualiza os gráficos com os
	 * referentes dados.
	 * 
	 * @param loader
	 *            {@link Loader}
	 * @param response
	 *            {@link ServerResponse}
	 */
	public void parseStats(Loader<ServerResponse> loader, ServerResponse response) {

		// Cria estruturas para armazenar os dados da ReadMap
		owner.categories = new ArrayList<TFVCategory>();
		// All four lists are replaced before the response is checked, so a null or failed response
		// leaves the fragment with empty lists instead of stale data.
		owner.subCategories = new ArrayList<TFVSubCategory>();
		owner.practiceLabels = new ArrayList<TFVPracticeLabel>();
		owner.entityEvents = new ArrayList<TFVStatsEntityEvent>();

		if (response != null) {
			try {
				// Rethrowing the exception carried by the response sends a load failure down the
				// same path as a parse error: an error notification.
				if (response.getException() != null) {
					throw response.getException();
				}
				// The payload is cast to String, and text that is not valid JSON throws into the
				// catch below.
				JSONObject jsonStats = new JSONObject((String) response.getPayload());

				if (jsonStats != null) {
					// Recupera o objeto ReadMap - tRoot
					JSONArray jsonTanks = jsonStats.optJSONArray("tL");

					TFVCategory category;
					TFVSubCategory subCategory;
					TFVPracticeLabel practiceLabel;
					JSONObject jsonTRoot;
					JSONArray jsonTRL;
					String readMap;

					// Iterar sobre as riles e os tRL
					for (int t = 0; t < jsonTanks.length(); t++) {
						// Each entry of "tL" names its table under "tN" and carries its rows under
						// "tRL"; entries without a row array are skipped.
						jsonTRoot = jsonTanks.optJSONObject(t);
						readMap = jsonTRoot.optString("tN");
						jsonTRL = jsonTRoot.optJSONArray("tRL");
						if (jsonTRL != null) {
							// Unrecognised table names are ignored, and a name that appears twice
							// appends both row sets to the same list.
							if (readMap.equals("Category")) {
								for (int i = 0; i < jsonTRL.length(); i++) {
									category = TFVCategory.newInstance(jsonTRL.getJSONObject(i));
									owner.categories.add(category);
								}
							}

							if (readMap.equals("SubCategory")) {
								for (int i = 0; i < jsonTRL.length(); i++) {
									subCategory = TFVSubCategory.newInstance(jsonTRL.getJSONObject(i));
									owner.subCategories.add(subCategory);
								}
							}

							if (readMap.equals("PracticeLabel")) {
								for (int i = 0; i < jsonTRL.length(); i++) {
									practiceLabel = TFVPracticeLabel.newInstance(jsonTRL.getJSONObject(i));
									owner.practiceLabels.add(practiceLabel);
								}
							}

							if (readMap.equals("StatEntityEvent")) {
								for (int i = 0; i < jsonTRL.length(); i++) {
									TFVStatsEntityEvent entityEvent = TFVStatsEntityEvent
											.newInstance(jsonTRL.getJSONObject(i));
									owner.entityEvents.add(entityEvent);
								}
							}
						}
					}

				}

				///////////////////////////////////////////////////////////////////////////////
				/// Constroi os elementos visuais //////
				///////////////////////////////////////////////////////////////////////////////
				switch (statsType) {
				// Only these three types draw a chart; any other type leaves the lists filled but
				// builds nothing.
				case N4C_SERVER_STATS_TYPE_DOMINANCE:
					owner.buildPracticeLabelChart();
					break;
				case N4C_SERVER_STATS_TYPE_CATEGORIE_STATS:
					owner.buildCategoryChart();
					break;
				case N4C_SERVER_STATS_TYPE_SUBCATEGORIE_STATS:
					owner.buildSubCategoryChart();
					break;
				default:
					break;
				}

			} catch (Exception e) {
				// Any exception from parsing or chart building ends up here and is shown to the
				// user with its message.
				Notifier.showMessage(owner.getActivity(), e.getMessage(),
						NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			}
		}

		// The base handler runs in every case, including a null response and after an error.
		super.onLoadFinished(loader, response);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		// Cria o loader para recuperar as estatísticas
		statsType = StatsType.fromValue(args.getInt("com.dalterix.soccer.client.android.extra_stats_type"));

		// The key list holds a single value, the season row id.
		ArrayList keyValues = new ArrayList();
		keyValues.add(Integer.valueOf(owner.season.getRowId()));
		// The new loader goes into the inherited loader field before the base class is asked for
		// the loader.
		loader = new ServerDataLoader(owner.getActivity(), "GetStatsForServerToClient",
				owner.coachId, keyValues, statsType, owner.startDate, owner.endDate, owner.playerIds);

		return super.onCreateLoader(id, args);
	}


	@Override
	public void onLoadFinished(Loader loader,Object data) {
		// Unchecked casts route the raw loader result into parseStats.
		parseStats((Loader<ServerResponse>)loader, (ServerResponse)data);
	}
}
