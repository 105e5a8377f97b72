/*
 * Sends one substitution choice to the server and stores the result. onCreateLoader shows progress
 * message 1 and builds a ServerDataLoader with the coach ID, game row ID, outSelected and
 * inSelected. When it finishes, onLoadFinished hands off to handleVotesLoaded. That method clears
 * message 1, saves the returned votes on owner and through the user, and raises the stored submit
 * count by one. Success or failure, it then posts message 1 to SubstitutionFragment.handler and
 * calls the base onLoadFinished.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;

import java.util.ArrayList;

class VotesLoaderCallbacks3 extends FragmentLoaderCallbacks {
	final SubstitutionFragment	owner;

	VotesLoaderCallbacks3(SubstitutionFragment owner) {
		super(owner);
		this.owner = owner;
	}

	public void handleVotesLoaded(Loader<ServerResponse> loader, ServerResponse data) {
		// The removal is guarded by isShowing, so a notifier that was closed meanwhile is left
		// alone.
		if (owner.resumeCallback.isShowing()) {
			owner.resumeCallback.removeMessage(1);
		}
		try {
			// A null data throws NullPointerException here, which the catch below turns into a
			// generic error message.
			if (data.getException() == null) {

				// A payload of any other type throws ClassCastException, caught below, and the
				// count is then left unchanged.
				owner.votes = (TFVVotesAndSubsOfGame) data.getPayload();

				// The count is read before storeVotesAndSubs and written back as count plus one
				// afterwards. For example, a stored 2 becomes 3.
				int voteCount = ((BaseApplication) owner.getActivity().getApplication()).getUser().getNumPlayersSubsSubmitted(owner.getActivity(), owner.coachId,
						owner.game.getRowId());
				((BaseApplication) owner.getActivity().getApplication()).getUser()
						.storeVotesAndSubs(owner.getActivity(), owner.votes, owner.coachId, owner.game.getRowId());
				((BaseApplication) owner.getActivity().getApplication()).getUser().saveNumPlayersSubsSubmitted(owner.getActivity(), owner.coachId,
						owner.game.getRowId(), voteCount + 1);

			} else {
				// A server-side exception gets the unreachable-server text; nothing is stored and
				// the count stays the same.
				Notifier.showMessage(owner.getActivity(),
						owner.getString(StringResourceIds.BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, data.getException());
			}
		} catch (Exception exception) {
			Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, exception);
		}

		// This and the super call sit outside the try, so they run on success, server error and
		// thrown exception alike.
		SubstitutionFragment.handler.sendEmptyMessage(1);

		super.onLoadFinished(loader, data);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int arg0, Bundle arg1) {
		owner.resumeCallback.addMessage(1,
				owner.getString(StringResourceIds.TFVGameDetailsVC_JSNOTIFIER_UpdatingGamesVotes_V7));
		try {

			// Each list holds a single ID: outSelected goes in the position list and inSelected in
			// the substitutions list, read at the moment the loader is created.
			ArrayList<Integer> position = new ArrayList<Integer>();
			position.add(owner.outSelected);
			ArrayList<Integer> substitutions = new ArrayList<Integer>();
			substitutions.add(owner.inSelected);

			// The inherited loader field is set before super.onCreateLoader runs, so the base
			// class receives this instance.
			loader = new ServerDataLoader(owner.getActivity(), "MakeVoteForEntetieAndGetVotesForSameEntetie", owner.coachId, owner.game.getRowId(), null,
					position, substitutions);
		} catch (Exception exception) {
			// If building the loader throws, the field is set to null rather than left holding an
			// earlier loader.
			loader = null;
		}

		return super.onCreateLoader(arg0, arg1);
	}

	@Override
	public void onLoadFinished(Loader arg0, Object arg1) {
		// Unchecked casts from the raw signature; a loader of any other type fails here with
		// ClassCastException.
		Loader<ServerResponse> loader = (Loader<ServerResponse>) arg0;
		ServerResponse data = (ServerResponse) arg1;
		handleVotesLoaded(loader, data);
	};

}
