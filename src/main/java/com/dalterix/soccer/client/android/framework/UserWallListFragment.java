/*
 * Shows wall messages in a pull-to-refresh list that can also load more at its end. It runs in a
 * followed-users mode or, when the arguments ask for news, a news mode. onCreateView picks the
 * mode, sets the header, clears the back stack and builds the list, menu items, adapter and an
 * empty messageGroups, which onActivityCreated then wires together. Data comes through
 * LoaderManager: loader 3 serves refresh and load-more, and loaders 6 and 4 run on resume while
 * the activity's created flag is set. Header extra-option clicks replace this fragment with a new
 * instance in the other mode.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.AsyncTaskLoader;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dalterix.soccer.client.android.framework.control.WallMessageAdapter;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CUserWallMessage;
import com.dalterix.soccer.client.android.framework.utils.Action;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.Callback;
import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.views.PullAndLoadListView;

import java.util.ArrayList;

public class UserWallListFragment extends BaseLoaderFragment implements
        OnClickListener, OnItemClickListener, Callback, Action {

    /**
     * Static, so it is shared by all instances; each onCreate overwrites it with the newest
     * fragment.
     */
    private static UserWallListFragment instance;
    ArrayList<AsyncTaskLoader> loaders = new ArrayList<AsyncTaskLoader>();
    PullAndLoadListView listView;
    ArrayList<String> menuItems;
    WallMessageAdapter adapter;
    /**
     * Created empty in onCreateView; the two helpers below throw NullPointerException if called
     * before that.
     */
    ArrayList<ArrayList<TFVN4CUserWallMessage>> messageGroups;
    CustomButtonsDialog optionsDialog;
    boolean resumed = true;
    /**
     * False only when the arguments carry the news action; it decides which header extra option
     * onClick reacts to.
     */
    boolean showingFollowedUsers = true;
    /**
     * Every restart of loader id 3 here uses refreshCallbacks, and restartLoader drops any
     * unfinished load for that id.
     */
    WallMessagesCallbacks refreshCallbacks = new WallMessagesCallbacks(this);
    WallMessageActionCallbacks loadMoreCallbacks = new WallMessageActionCallbacks(this);
    private UserInfoCallbacks newsCallbacks = new UserInfoCallbacks(
            this);
    DeviceTokenCallbacks followCallbacks = new DeviceTokenCallbacks(this);
    RequestsAssocToUserCallbacks messageCallbacks = new RequestsAssocToUserCallbacks(this);
    UpdateN4CUserCallbacks unfollowCallbacks = new UpdateN4CUserCallbacks(this);
    DefaultCoachCallbacks likeCallbacks = new DefaultCoachCallbacks(this);
    private ConfigLoaderCallbacks coachCallbacks = new ConfigLoaderCallbacks(
            this);
    AllCoachesCallbacks rowCallbacks = new AllCoachesCallbacks(this);

    // Returns 0 when no group holds a message with the given row id.
    final int findGroupByRowId(long rowId) {
        // Scans the groups in order and returns the first group holding the row id. With groups
        // [[5], [7]], row 7 gives 1, while row 5 and an absent row 9 both give 0, so 0 alone does
        // not prove a match.
        for (int i = 0; i < messageGroups.size(); i++)
            for (TFVN4CUserWallMessage c : messageGroups.get(i))
                if (c.getRowId() == rowId)
                    return i;
        return 0;
    }

    /**
     * Flattens the groups into a new list in group order; an empty messageGroups gives an empty
     * list.
     */
    final ArrayList<TFVN4CUserWallMessage> allMessages() {
        ArrayList<TFVN4CUserWallMessage> allMessages = new ArrayList<TFVN4CUserWallMessage>();
        for (ArrayList<TFVN4CUserWallMessage> messages : messageGroups)
            for (TFVN4CUserWallMessage message : messages)
                allMessages.add(message);
        return allMessages;
    }

    @Override
    public void onRefresh() {
        Bundle bundle = new Bundle();
        // Refresh and load-more send the same page value of -1 and differ only in this flag.
        bundle.putBoolean(
                "com.dalterix.soccer.client.android.extra_is_refresh", true);
        bundle.putInt(
                "com.dalterix.soccer.client.android.extra_page_to_refresh",
                -1);
        getLoaderManager().restartLoader(
                3, bundle, refreshCallbacks);
    }

    @Override
    public void onLoadMore() {
        Bundle bundle = new Bundle();
        bundle
                .putBoolean(
                        "com.dalterix.soccer.client.android.extra_is_refresh",
                        false);
        bundle.putInt(
                "com.dalterix.soccer.client.android.extra_page_to_refresh",
                -1);
        getLoaderManager().restartLoader(
                3, bundle, refreshCallbacks);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // listView and adapter are set in onCreateView, which the fragment lifecycle runs before
        // this method.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View view) {
        // In followed-users mode only the right extra option acts, opening a news-mode instance;
        // in news mode only the left one acts. Other clicks do nothing. Neither replace is added
        // to the back stack.
        if (showingFollowedUsers
                && view.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_right) {
            UserWallListFragment listFragment = new UserWallListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(
                    "com.dalterix.soccer.client.android.extra_action",
                    "com.dalterix.soccer.client.android.action_news");
            listFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, listFragment, "N4C_USER_WALL_MESSAGES_LIST").commit();
            return;
        }
        if (!showingFollowedUsers
                && view.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_left) {
            UserWallListFragment listFragment = new UserWallListFragment();
            getFragmentManager()
                    .beginTransaction()
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
                            listFragment, "N4C_USER_WALL_MESSAGES_LIST").commit();
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String action = null;
        if (getArguments() != null)
            action = getArguments().getString(
                    "com.dalterix.soccer.client.android.extra_action");
        // Any other action, or no arguments at all, leaves the fragment in followed-users mode.
        if (action != null
                && action.equals("com.dalterix.soccer.client.android.action_news"))
            showingFollowedUsers = false;
        else
            showingFollowedUsers = true;
        resumeCallback = new CustomProgressDialog(getActivity());
        rootView = inflater.inflate(
                LayoutIds.n4c_list_with_pull_to_refresh_layout,
                container, false);
        applyBackground();
        // The flags after the Coaches and News labels are showingFollowedUsers and its negation,
        // so exactly one of them is true.
        TFVDalteRixClientActivity.getInstance().setHeader(
                true,
                false,
                false,
                null,
                this,
                true,
                getActivity().getResources().getString(
                        StringResourceIds.MISC_Coaches_V7),
                showingFollowedUsers,
                false,
                null,
                false,
                true,
                getActivity().getResources().getString(
                        StringResourceIds.MISC_News), !showingFollowedUsers,
                false, null, false, 0, rootView);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // popBackStack only queues a pop, so the count stays fixed during the loop and one pop is
        // queued per entry; three entries give three pops, emptying the stack.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++)
            fragmentManager.popBackStack();
        listView = (PullAndLoadListView) rootView
                .findViewById(android.R.id.list);
        // Their order fixes the option positions in the dialog opened by onItemClick: Like first,
        // Unlike second.
        menuItems = new ArrayList<String>();
        menuItems.add(getString(StringResourceIds.MISC_Like_V3));
        menuItems.add(getString(StringResourceIds.MISC_Unlike_V3));
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Display.getSize exists only from HONEYCOMB_MR2 on, so older devices use the deprecated
        // width and height getters instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            display = getActivity().getWindowManager().getDefaultDisplay();
            size.set(display.getWidth(), display.getHeight());
        } else {
            display = getActivity().getWindowManager().getDefaultDisplay();
            display.getSize(size);
        }
        int x = size.x;
        int y = size.y;
        adapter = new WallMessageAdapter(getActivity(), x, y);
        messageGroups = new ArrayList<ArrayList<TFVN4CUserWallMessage>>();
        ((BaseApplication) getActivity().getApplication())
                .attachActivity(getActivity());
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions count header rows, so the header count is subtracted to get the message
        // index. With one header, position 3 gives 2, and a tap on the header itself gives -1.
        int index = position - this.listView.getHeaderViewsCount();
        this.optionsDialog = new CustomButtonsDialog(getActivity(), null, null,
                menuItems, false, new WallMessageActionListener(this, index), 0);
        this.optionsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        ((BaseApplication) getActivity().getApplication())
                .attachActivity(getActivity());
        // Loaders 6 and 4 start only while the static created flag is set and a valid user exists.
        // Clearing the flag makes later resumes skip them, while a resume without a valid user
        // leaves it set.
        if(TFVDalteRixClientActivity.created && ((BaseApplication)getActivity().getApplication()).hasValidUser())
        {
            getLoaderManager().restartLoader(
                    6,
                    null,
                    coachCallbacks);
            getLoaderManager().restartLoader(4, null, messageCallbacks);

            TFVDalteRixClientActivity.created = false;
        }
        if(((BaseApplication) getActivity().getApplication()).getUser().needsWallRefresh()) {
            // Unlike onRefresh, this refresh bundle carries no page value.
            Bundle bundle = new Bundle();
            bundle.putBoolean(
                    "com.dalterix.soccer.client.android.extra_is_refresh",
                    true);
            getLoaderManager().restartLoader(
                    3, bundle, refreshCallbacks);
        }
    }
}
