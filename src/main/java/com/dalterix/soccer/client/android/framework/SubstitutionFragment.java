/*
 * Screen where the user picks one player from an in set and one from an out set of a game.
 * onSaveInstanceState saves the coach id, game and id lists given to newInstance, and onCreateView
 * restores them, splits the game's players into the two sets and builds the adapters and lists.
 * execute shows the choice dialog once both picks exist; otherwise, like the dialog's cancel, it
 * posts message 1, and the static handler then pops this fragment through the static instance.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.ChoiceDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.Task;
import com.dalterix.soccer.client.android.framework.views.ListViewWithNoScroll;

import java.util.ArrayList;
import java.util.Locale;

public class SubstitutionFragment extends BaseLoaderFragment implements Task {

    SubstitutionPlayerAdapter inAdapter;
    AltSubstitutionPlayerAdapter outAdapter;
    TFVGame game;
    String coachId;
    ChoiceDialog dialog;
    /**
     * Row ids of the chosen players; 0 means no choice yet, and execute asks for confirmation only
     * when both are above 0.
     */
    int inSelected = 0;
    int outSelected = 0;
    /**
     * Game players keyed by row id, filled by splitPlayers from inIds and outIds and given to the
     * adapters.
     */
    SparseArray<TFVPlayer> subsIn;
    SparseArray<TFVPlayer> subsOut;
    TFVVotesAndSubsOfGame votes;
    /**
     * Every player in the match keyed by row id; execute looks up both chosen first names here.
     */
    private SparseArray<TFVPlayer> playersById;
    private ListViewWithNoScroll inListView;
    private ListViewWithNoScroll outListView;
    private ArrayList<Integer> inIds;
    private ArrayList<Integer> outIds;
    /**
     * Set by splitPlayers, so a recreated view on the same instance reuses the existing split
     * instead of rebuilding it.
     */
    private boolean playersLoaded;
    /**
     * One handler shared by every instance; SubstitutionHandler handles its messages.
     */
    static Handler handler = new SubstitutionHandler();

    VotesLoaderCallbacks3 loaderCallbacks = new VotesLoaderCallbacks3(this);

    private static SubstitutionFragment instance;

    public SubstitutionFragment() {
        // Each construction, including re-creation by the framework, replaces the instance that
        // getInstance hands to the handler.
        instance = this;
    }

    public static SubstitutionFragment newInstance(String coachId, TFVGame game, ArrayList<Integer> inIds, ArrayList<Integer> outIds) {
        SubstitutionFragment f = new SubstitutionFragment();
        f.coachId = coachId;
        f.game = game;
        f.inIds = inIds;
        f.outIds = outIds;
        return f;
    }

    final void dismiss() {
        if (getActivity().getSupportFragmentManager() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    static SubstitutionFragment getInstance() {
        return instance;
    }

    /**
     * A row id in inIds goes to subsIn, otherwise one in outIds goes to subsOut, and other players
     * are dropped; an id in both lists lands only in subsIn. With no game or no player list both
     * sets stay empty, yet playersLoaded is still set.
     */
    public void splitPlayers() {
        this.subsIn = new SparseArray<TFVPlayer>();
        this.subsOut = new SparseArray<TFVPlayer>();
        if (game != null && game.getExternalPlayersInMatch() != null) {
            for (TFVPlayer p : game.getExternalPlayersInMatch()) {
                if (this.inIds.contains(p.getRowId())) {
                    subsIn.put(p.getRowId(), p);
                } else if (this.outIds.contains(p.getRowId())) {
                    subsOut.put(p.getRowId(), p);
                }
            }
        }
        this.playersLoaded = true;
    }

    @Override
    public void execute() {

        // Example: inSelected 7 and outSelected 0 skips the dialog and closes the screen. With
        // both set, the message is formatted with the two first names.
        if (inSelected > 0 && outSelected > 0) {
            dialog.setTitleText(getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_ALERT_IsThisYourVote_V7));
            dialog.setMessageText(String.format(Locale.US, getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_LABEL_XSubsY_V7), playersById.get(inSelected).getNameFirst(), playersById.get(outSelected).getNameFirst()));
            dialog.show();
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // coachId, game, inIds and outIds are restored from the saved state.
        if (savedInstanceState != null) {
            coachId = savedInstanceState.getString("mCoachId");
            game = (TFVGame) savedInstanceState.getSerializable("mGame");
            inIds = savedInstanceState.getIntegerArrayList("mInIds");
            outIds = savedInstanceState.getIntegerArrayList("mOutIds");
        }

        resumeCallback = new CustomProgressDialog(getActivity());
        rootView = inflater.inflate(LayoutIds.n4c_substitution_layout, container, false);
        applyBackground();
        TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_TABLECELL_AddYourOpinion_V6), null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);
        dialog = new ChoiceDialog(getActivity(), new DialogClickListener(this));
        // Set here and again in onStart; onStop clears it, so this fragment is the activity's
        // back-press task only while started.
        TFVDalteRixClientActivity.setBackPressHandler(this);
        playersById = new SparseArray<TFVPlayer>();
        // Rebuilt on every view creation, and requires game to be non-null at this point.
        for (TFVPlayer p : game.getExternalPlayersInMatch()) {
            playersById.put(p.getRowId(), p);
        }
        votes = ((BaseApplication)getActivity().getApplication()).getUser().getCurrentVotesAndSubs(getActivity(), true, coachId, game.getRowId());
        
        if (!this.playersLoaded) {
            splitPlayers();
        }

        inAdapter = new SubstitutionPlayerAdapter(this, getActivity());
        outAdapter = new AltSubstitutionPlayerAdapter(this, getActivity());

        inListView = (ListViewWithNoScroll) rootView.findViewById(ViewIds.listView_substitution_in_field);
        outListView = (ListViewWithNoScroll) rootView.findViewById(ViewIds.listView_substitution_out_field);
        inListView.setOnItemClickListener(new SelectedRowClickListener(this));
        outListView.setOnItemClickListener(new SecondaryRowClickListener(this));
        // Both adapters get their sets before they are attached to the list views.
        inAdapter.setPlayers(subsIn);
        outAdapter.setPlayers(subsOut);
        inListView.setAdapter(inAdapter);
        outListView.setAdapter(outAdapter);
        inAdapter.setNotifyOnChange(true);
        outAdapter.setNotifyOnChange(true);

        return rootView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("mCoachId", coachId);
        outState.putSerializable("mGame", game);
        outState.putIntegerArrayList("mInIds", inIds);
        outState.putIntegerArrayList("mOutIds", outIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        TFVDalteRixClientActivity.setBackPressHandler(this);
    }

    @Override
    public void onStop() {
        TFVDalteRixClientActivity.setBackPressHandler((Task) null);
        super.onStop();
    }
}
