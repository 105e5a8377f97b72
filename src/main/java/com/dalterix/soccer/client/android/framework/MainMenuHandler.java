/*
 * Turns main-menu message codes, read from Message.what, into navigation. Most codes swap the
 * fragment in the activity's content container, guarded by a default-coach check and sometimes an
 * online check. Other codes start the purchase flow, an add-user dialog, a test activity or a web
 * page activity. Before a replace, most cases compare the tag of the last fragment in the
 * manager's list with the target tag, so choosing the screen already on top does nothing. Codes
 * without a case are ignored.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.ui4test.TestActivity;
import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class MainMenuHandler extends Handler {

    final TFVDalteRixClientActivity activity;

    MainMenuHandler(TFVDalteRixClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message m) {
        Intent intent;
        // The fragment manager is read once and shared by every case that swaps fragments.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        switch (m.what) {
            case 110:
                if (((BaseApplication) activity.getApplication()).getUser().hasDefaultCoach()) {
                    // The replace runs when the fragment list is null, empty, ends in a null
                    // entry, or ends in a fragment whose tag is not CALENDAR. The null and size
                    // checks must come first: with size 0 the get call would use index -1 and
                    // throw. Example: if CALENDAR is already the last fragment, all four tests are
                    // false and nothing happens.
                    if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"CALENDAR".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                        // The four animations are the enter and exit pairs for forward moves and
                        // for pops. Without addToBackStack, Back does not return to the replaced
                        // fragment. The commit is scheduled, not run immediately, and the support
                        // library throws IllegalStateException if it happens after the activity
                        // saved its state.
                        fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, CalendarFragment.newInstance(), "CALENDAR").commit();
                    }
                } else {
                    // Every coach-dependent case shows this same error when the user has no
                    // default coach.
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                break;

            case 120:
                if (((BaseApplication) activity.getApplication()).getUser().hasDefaultCoach()) {
                    // Same guard pattern as the calendar case, keyed on the PLAYERS_LIST tag.
                    if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"PLAYERS_LIST".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                        fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new PlayersListFragment(), "PLAYERS_LIST").commit();
                    }
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                break;

            case 130:
                if (((BaseApplication) activity.getApplication()).getUser().hasDefaultCoach()) {
                    // Same guard pattern, keyed on the STATS tag.
                    if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"STATS".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                        fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, StatsFragment.newInstance(), "STATS").commit();
                    }
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                break;

            case 140:
                if (((BaseApplication) activity.getApplication()).getUser().hasDefaultCoach()) {
                    // The duplicate check compares tags, so the MAN_OF_THE_MATCH tag, not the
                    // fragment class, decides whether this screen counts as already shown.
                    if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"MAN_OF_THE_MATCH".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                        fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, UserWallWebFragment.newInstance(0), "MAN_OF_THE_MATCH").commit();
                    }
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                break;

            case 150:
                if (((BaseApplication) activity.getApplication()).getUser().hasDefaultCoach()) {
                    if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"IMAGES_GALLERY_GRID".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                        // Opens the ad hoc picture gallery for the user's default followed coach.
                        // The two trailing zeros are passed as they stand.
                        fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, ImageGalleryFragment.newInstance(((BaseApplication) activity.getApplication()).getUser().getDefaultFollowingCoachId(), ImageType.IMAGE_TYPE_AD_HOC_PICTURE, 0, 0), "IMAGES_GALLERY_GRID").commit();
                    }
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                break;

            case 160:
                // No coach or connectivity check here, and the activity comes from the static
                // getInstance rather than the field.
                TFVDalteRixClientActivity.getInstance().launchPurchaseFlow();
                break;

            case 170:
                // This is the usual guard, negated. It breaks out early when FOLLOWED_USERS_LIST
                // is already the last fragment, and there is no default-coach check for this case.
                if (!(fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"FOLLOWED_USERS_LIST".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag()))) {
                    break;
                }
                FollowedCoachesFragment followedCoachesFragment = new FollowedCoachesFragment();
                Bundle b = new Bundle();
                // The action string is stored in the fragment's arguments, so the fragment reads
                // it through getArguments and it survives fragment re-creation.
                b.putString("com.dalterix.soccer.client.android.extra_action", "com.dalterix.soccer.client.android.action_only_accepted");
                followedCoachesFragment.setArguments(b);
                fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, followedCoachesFragment, "FOLLOWED_USERS_LIST").commit();
                break;

            case 180:
                // With more than one add-user button, a dialog listing them opens with the
                // activity as listener. The return ends the handler just as break would. With zero
                // or one button, handleMenuClick runs directly with a null view.
                if (activity.buttonsAddUser.size() > 1) {
                    activity.buttonDialog = new CustomButtonsDialog(activity, null, null, activity.buttonsAddUser, false, activity, 0);
                    activity.buttonDialog.show();
                    return;
                }
                activity.handleMenuClick((View) null);
                break;

            case 190:
                // Starts the test activity with the slide-to-top transition instead of swapping a
                // fragment.
                intent = new Intent(activity, TestActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(AnimationRes.fragment_transition_to_top_in,
                        AnimationRes.fragment_transition_to_top_out);
                break;

            case 200:
                // Connectivity is checked before the coach. When offline, the connection error
                // appears whatever the coach state.
                if (PracticeDataHelper.isOnline(activity)) {
                    if (((BaseApplication) activity.getApplication()).getUser().hasDefaultCoach()) {
                        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"N4C_USER_WALL_MESSAGES_LIST".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                            fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new UserWallListFragment(), "N4C_USER_WALL_MESSAGES_LIST").commit();
                        }
                    } else {
                        Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_NO_DEFAULT_COACH_V3), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                    }
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }


                break;


            case 210:
                // Settings need neither a default coach nor a connection, only the usual
                // duplicate-tag guard.
                if(fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0 || fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1) == null || !"SETTINGS".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
                    fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in,AnimationRes.fragment_transition_to_right_out,AnimationRes.fragment_transition_to_left_in,AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,SettingsFragment.newInstance(),"SETTINGS").commit();
                }

                break;

            case 220:
                if (PracticeDataHelper.isOnline(activity)) {
                    // Opens the web page activity, passing the fixed address in the extra_url
                    // extra, and only while online.
                    Intent twitterIntent = new Intent(activity, TFVShowWebPageActivity.class);
                    twitterIntent.putExtra("com.dalterix.soccer.client.android.extra_url", "https://microblog.example/pitchapp");
                    activity.startActivity(twitterIntent);
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                break;

            case 240:
                // Unlike the other fragment cases, there is no duplicate-tag or coach check here.
                // The transaction goes on the back stack, so each selection pushes another season
                // list and Back returns to the previous screen. The list gets the default coach id
                // and season id, plus false.
                if (PracticeDataHelper.isOnline(activity)) {
                    SeasonListFragment seasonList = SeasonListFragment.newInstance(((BaseApplication) activity.getApplication()).getUser().getDefaultFollowingCoachId(), ((BaseApplication) activity.getApplication()).getUser().getDefaultFollowingCoachSeasonId(), false);
                    fragmentManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, seasonList, "SEASON_LIST").addToBackStack(null).commit();
                } else {
                    Notifier.showMessage(activity, activity.getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }

                break;

        }
    }
}
