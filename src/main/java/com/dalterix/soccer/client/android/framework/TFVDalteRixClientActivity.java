/*
 * Runs the app's main screen: a DrawerLayout with left and right menu lists, a custom header bar,
 * and a content container where menu choices load fragments. onCreate restores saved flags, builds
 * the add-user option labels from the theme switches, calls setupViews to size the drawers and
 * fill the left menu through buildLeftMenu, opens the login screen if needed, and starts in-app
 * billing setup. Left-menu taps are routed by each row's sortOrder, mostly to menuHandler as
 * delayed messages, while recent-event rows open detail fragments directly. Static fields
 * (instance, running, the menu lists and adapters, recentActivities, pendingArgs) are shared with
 * other classes and hold the most recently created activity's state. Purchases tag the developer
 * payload with the device's Google account names, and matchesAccountPayload checks a returned
 * payload against the accounts present now.
 */
package com.dalterix.soccer.client.android.framework;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.Session;
import com.facebook.SessionState;
import com.dalterix.soccer.client.android.framework.control.TFVCleanAllCacheImagesService;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.ListItemType;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.BillingHelper;
import com.dalterix.soccer.client.android.framework.utils.ChoiceDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.OnPurchaseFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.OnQueryInventoryFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.PurchaseManager;
import com.dalterix.soccer.client.android.framework.utils.Task;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;

/**
 * Implements both click interfaces itself: onClick handles the header buttons and the add-user
 * dialog buttons, and onItemClick receives taps from both drawer lists but only acts on the left
 * one.
 */
public class TFVDalteRixClientActivity extends SherlockFragmentActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * The drawer lists and adapters are static, so code outside the instance reaches the same
     * views; setupViews reassigns all four on every call.
     */
    private static ListView leftMenuList;
    private static ListView rightMenuList;
    private static MainMenuAdapter leftMenuAdapter;
    private static MainMenuAdapter rightMenuAdapter;
    /**
     * Set to true in onCreate; nothing in this class sets it back to false.
     */
    public static boolean created;
    /**
     * When non-null, onBackPressed runs this task instead of closing the drawer or leaving the
     * screen; it stays installed until setBackPressHandler(null) is called.
     */
    protected static Task backPressHandler;
    /**
     * Set in onCreate and again in onResume if it was cleared; onDestroy clears it only when it
     * still refers to the activity being destroyed, so an older activity's teardown does not wipe
     * a newer one.
     */
    static TFVDalteRixClientActivity instance;
    /**
     * True from onCreate or onResume until onStop; read through isRunning().
     */
    private static boolean running;
    /**
     * One-shot hand-off slot: setPendingArgs stores an array and takePendingArgs returns it and
     * resets the slot, so a second take returns null.
     */
    private static Object[] pendingArgs;
    private static ArrayList<MenuItem> leftMenuItems;
    private static ArrayList<MenuItem> rightMenuItems;
    /**
     * Holds TFVGame and TFVPratice objects; onItemClick picks the detail screen by their runtime
     * type, and buildLeftMenu shows one row per element plus a count in the section title.
     */
    static List<Object> recentActivities;
    static List<TFVN4CServerUserReq> userRequests;
    private DrawerLayout drawerLayout;
    DrawerCallbacks leftSlidingMenuHelper;
    android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    private boolean extraLeftVisible;
    private boolean extraCenterVisible;
    private boolean extraRightVisible;
    /**
     * Besides locking the drawer, this decides what the header's left button does: toggle the
     * drawer when true, offer the follow-coach dialog when false.
     */
    private boolean leftMenuOpenAllowed;
    private TextView titleView;
    private TextView extraLeftView;
    private TextView extraCenterView;
    private TextView extraRightView;
    private TextView extraOptionView;
    private View.OnClickListener extraClickListener;
    private ImageView extraButtonView;
    private ImageView leftMenuButton;
    private ImageView rightMenuButton;
    private RelativeLayout headerLayout;
    ChoiceDialog confirmDialog;
    CustomButtonsDialog buttonDialog;
    /**
     * Labels of the enabled add-user options in a fixed order; the three index fields point into
     * it, and a clicked view is matched to an option when its id equals that label's hashCode.
     */
    ArrayList<String> buttonsAddUser;
    private int retries;
    CustomProgressDialog sessionTracker;
    /**
     * Kept from onCreate so onResume can restore the social Session from the same bundle.
     */
    private Bundle savedState;
    private com.google.android.a.a.h licenseChecker;
    BillingHelper billingHelper;
    PurchaseManager purchaseManager;
    boolean setupFinished;
    private Session.StatusCallback sessionCallback;
    /**
     * Positions in buttonsAddUser, or -1 when the option is disabled; onCreate numbers the enabled
     * ones 0, 1, 2 in the order alias, certified, featured, so with alias off and both lists on,
     * certified is 0 and featured is 1.
     */
    private int sendFollowingAliasIndex;
    private int certifiedUsersIndex;
    private int featuredUsersIndex;
    UpdateUserLoaderCallbacks leftMenuListener;
    VerifyRecipeLoaderCallbacks rightMenuListener;
    private RecentActivityLoaderCallbacks userLoaderCallbacks;
    DeviceTokenLoaderCallbacks menuAdapterListener;
    private boolean rightMenuOpenAllowed;
    OnPurchaseFinishedListener purchaseListener;
    OnQueryInventoryFinishedListener inventoryListener;
    /**
     * Receives delayed messages whose what code equals the tapped left-menu row's sortOrder.
     */
    private MainMenuHandler menuHandler;

    /**
     * Each listener and callback is created once per activity and is given this activity; the
     * three index fields start at -1 until onCreate decides which add-user options exist.
     */
    public TFVDalteRixClientActivity()
    {
        setupFinished = false;
        sessionCallback = new SessionStatusCallback(this);
        sendFollowingAliasIndex = -1;
        certifiedUsersIndex = -1;
        featuredUsersIndex = -1;
        leftMenuListener = new UpdateUserLoaderCallbacks(this);
        rightMenuListener = new VerifyRecipeLoaderCallbacks(this);
        userLoaderCallbacks = new RecentActivityLoaderCallbacks(this);
        menuAdapterListener = new DeviceTokenLoaderCallbacks(this);
        rightMenuOpenAllowed = false;
        purchaseListener = new PurchaseFinishedListener(this);
        inventoryListener = new InventoryListener(this);
        menuHandler = new MainMenuHandler(this);
    }

    /**
     * Full content is used when billing is disabled or the user is premium; otherwise the free
     * variant is built.
     */
    private void refreshRightMenu()
    {
        if (!((ThemeApplication)getApplication()).isInAppBillingEnabled() || ((BaseApplication)getApplication()).isFanPremium()) {
            recreateRightMenu(true);
        } else {
            recreateRightMenu(false);
        }
    }

    /**
     * Static, so any screen can install or clear the back handler without a reference to the
     * activity.
     */
    public static void setBackPressHandler(Task task) {
        backPressHandler = task;
    }

    /**
     * requireNonNull throws NullPointerException when no activity exists, before any task is
     * created, so the error is not reported in that case.
     */
    public static void reportErrorAsync(String s1, Exception exception, NotifierMessageType notifiermessagetype) {
        new ErrorNotifyTask(Objects.requireNonNull(instance)).execute(s1, exception, notifiermessagetype);
    }

    /**
     * Keeps a reference to the caller's array, not a copy.
     */
    public static void setPendingArgs(Object aobj[]) {
        pendingArgs = aobj;
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Static bridge so classes that only hold the activity can run the private account check.
     */
    static boolean accountPayloadMatches(TFVDalteRixClientActivity activity, AuthPayload authpayload) {
        return activity.matchesAccountPayload(authpayload);
    }

    // The payload is a Base64 list of Google account names separated by ';'
    private boolean matchesAccountPayload(AuthPayload authpayload) {
        // Returns true as soon as any Google account on the device appears among the decoded
        // names; returns false when none match or when the device has no Google accounts at all.
        boolean flag;
        String s1 = authpayload.getDeveloperPayload();
        Account aaccount[] = AccountManager.get(this).getAccountsByType("com.google");
        if (aaccount != null && aaccount.length > 0) {
            String s2 = "";
            try {
                // If UTF-8 decoding throws, s2 keeps its initial value and the matching below runs
                // on that.
                s2 = new String(Base64.decode(s1, 0), "UTF-8");
            } catch (UnsupportedEncodingException unsupportedencodingexception) { }
            // Splitting drops trailing empty strings, so the trailing ';' written by
            // launchPurchaseFlow adds no empty entry: a payload of "a@x;b@y;" yields [a@x, b@y].
            String as[] = s2.split(";");
            if (as != null && as.length > 0) {
                List<String> arraylist = new ArrayList<String>(Arrays.asList(as));
                for (Account account : aaccount) {
                    // Exact, case-sensitive comparison of whole account names.
                    if (arraylist.contains(account.name))
                        return true;
                }
                return false;
            }
            flag = true;
        } else {
            Log.d("TFVNotes4CoachClientActivity", (new StringBuilder("1 - False - Payload: ")).append(s1).append(" Accounts: ").toString());
            flag = false;
        }
        return flag;
    }

    public static Object[] takePendingArgs() {
        Object aobj[] = pendingArgs;
        pendingArgs = null;
        return aobj;
    }

    /**
     * Rebuilds leftMenuItems from scratch in display order; flag true means full access (billing
     * off or premium), and when false Players and Stats get a premium subtitle and a Go Premium
     * row is appended near the end. onItemClick switches on sortOrder, so a new tappable row needs
     * its own code here and a matching case there.
     */
    private void buildLeftMenu(boolean flag)
    {
        leftMenuItems = new ArrayList<MenuItem>();
        MenuItem menuitem = new MenuItem(this);
        menuitem.sortOrder = 240;
        menuitem.leftAligned = true;
        BaseApplication baseapplication = (BaseApplication)getApplication();
        // Every link of the user → request holder → coach id → request chain is checked for null
        // before the coach's name is read; if any link is missing the row keeps an empty title and
        // no image or subtitle.
        if (baseapplication.getUser() != null && baseapplication.getUser().getAssocToUserRequest() != null && baseapplication.getUser().getDefaultFollowingCoachId() != null && baseapplication.getUser().getAssocToUserRequest().getServerUserRequest(baseapplication.getUser().getDefaultFollowingCoachId()) != null) {
            menuitem.imageUrl = baseapplication.getUser().getDefaultFollowingCoachId();
            menuitem.title = baseapplication.getUser().getAssocToUserRequest().getServerUserRequest(baseapplication.getUser().getDefaultFollowingCoachId()).getFollowedName();
            menuitem.subtitle = getString(StringResourceIds.TFVLeftSlidingTVC_TITLE_TapToChangeCoach_V7);
        } else {
            menuitem.title = "";
        }
        menuitem.type = ListItemType.OPTION_DEFAULT_COACH;
        leftMenuItems.add(menuitem);
        MenuItem menuitem1 = new MenuItem(this);
        menuitem1.leftAligned = true;
        menuitem1.type = ListItemType.DIVIDER_ENTIRE;
        leftMenuItems.add(menuitem1);
        MenuItem menuitem2 = new MenuItem(this);
        menuitem2.sortOrder = 110;
        menuitem2.leftAligned = true;
        menuitem2.title = getResources().getString(StringResourceIds.MISC_Calendar);
        menuitem2.imageResId = DrawableResourceIds.menu_calendar;
        menuitem2.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem2);
        MenuItem menuitem3 = new MenuItem(this);
        menuitem3.leftAligned = true;
        menuitem3.type = ListItemType.DIVIDER_PARCIAL;
        leftMenuItems.add(menuitem3);
        MenuItem menuitem4 = new MenuItem(this);
        menuitem4.sortOrder = 120;
        menuitem4.leftAligned = true;
        menuitem4.title = getResources().getString(StringResourceIds.MISC_Players);
        if (!flag)
            menuitem4.subtitle = "premium";
        menuitem4.imageResId = DrawableResourceIds.menu_players;
        menuitem4.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem4);
        MenuItem menuitem5 = new MenuItem(this);
        menuitem5.leftAligned = true;
        menuitem5.type = ListItemType.DIVIDER_PARCIAL;
        leftMenuItems.add(menuitem5);
        MenuItem menuitem6 = new MenuItem(this);
        menuitem6.sortOrder = 130;
        menuitem6.leftAligned = true;
        menuitem6.title = getResources().getString(StringResourceIds.MISC_Stats);
        if (!flag)
            menuitem6.subtitle = "premium";
        menuitem6.imageResId = DrawableResourceIds.menu_stats;
        menuitem6.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem6);
        MenuItem menuitem7 = new MenuItem(this);
        menuitem7.leftAligned = true;
        menuitem7.type = ListItemType.DIVIDER_PARCIAL;
        leftMenuItems.add(menuitem7);
        MenuItem menuitem8 = new MenuItem(this);
        menuitem8.sortOrder = 150;
        menuitem8.leftAligned = true;
        menuitem8.title = getResources().getString(StringResourceIds.MISC_Gallery);
        menuitem8.imageResId = DrawableResourceIds.menu_gallery;
        menuitem8.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem8);
        MenuItem menuitem9 = new MenuItem(this);
        menuitem9.leftAligned = true;
        menuitem9.type = ListItemType.DIVIDER_PARCIAL;
        leftMenuItems.add(menuitem9);
        MenuItem menuitem10 = new MenuItem(this);
        menuitem10.sortOrder = 200;
        menuitem10.leftAligned = true;
        menuitem10.title = getResources().getString(StringResourceIds.MISC_Wall_V5);
        menuitem10.imageResId = DrawableResourceIds.mural;
        menuitem10.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem10);
        MenuItem menuitem11 = new MenuItem(this);
        menuitem11.leftAligned = true;
        menuitem11.type = ListItemType.DIVIDER_PARCIAL;
        leftMenuItems.add(menuitem11);
        MenuItem menuitem12 = new MenuItem(this);
        menuitem12.sortOrder = 140;
        menuitem12.leftAligned = true;
        menuitem12.title = getResources().getString(StringResourceIds.TFVGameDetailsVC_LBL_ManOfTheMatch_V6);
        menuitem12.imageResId = DrawableResourceIds.diversas_man_of_the_match;
        menuitem12.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem12);
        MenuItem menuitem13 = new MenuItem(this);
        menuitem13.leftAligned = true;
        menuitem13.type = ListItemType.DIVIDER_ENTIRE;
        leftMenuItems.add(menuitem13);
        MenuItem menuitem14 = new MenuItem(this);
        menuitem14.leftAligned = true;
        // Locale.US keeps the count in ASCII digits regardless of device language; with three
        // recent activities the title reads "<label> (3)", and with none (or a null list) "<label>
        // (0)".
        menuitem14.title = String.format(Locale.US, "%s (%d)",
                getResources().getString(StringResourceIds.TFVLeftSlidingTVC_TITLE_RecentActivity_V7),
                Integer.valueOf(recentActivities != null ? recentActivities.size() : 0));
        menuitem14.type = ListItemType.TITLE_CENTERED;
        leftMenuItems.add(menuitem14);
        // The divider and event rows are added only for a non-empty list, so an empty or null list
        // shows just the titled count.
        if (recentActivities != null && recentActivities.size() > 0) {
            MenuItem menuitem15 = new MenuItem(this);
            menuitem15.leftAligned = true;
            menuitem15.type = ListItemType.DIVIDER_ENTIRE;
            leftMenuItems.add(menuitem15);
            for (int j = 0; j < recentActivities.size(); j++) {
                MenuItem menuitem16 = new MenuItem(this);
                // Rows store an index into recentActivities, not the object, so the list must keep
                // its order and length between building the menu and tapping a row.
                menuitem16.dataIndex = j;
                menuitem16.leftAligned = true;
                menuitem16.type = ListItemType.OPTION_RECENT_EVENT;
                leftMenuItems.add(menuitem16);
            }
        }
        MenuItem menuitem17 = new MenuItem(this);
        menuitem17.leftAligned = true;
        menuitem17.type = ListItemType.DIVIDER_ENTIRE;
        leftMenuItems.add(menuitem17);
        MenuItem menuitem18 = new MenuItem(this);
        menuitem18.sortOrder = 170;
        menuitem18.leftAligned = true;
        menuitem18.title = getResources().getString(StringResourceIds.TFVLeftSlidingTVC_TITLE_ManageCoachs_V6);
        menuitem18.imageResId = DrawableResourceIds.menu_manage_followers;
        menuitem18.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem18);
        MenuItem menuitem19 = new MenuItem(this);
        menuitem19.leftAligned = true;
        menuitem19.type = ListItemType.DIVIDER_ENTIRE;
        leftMenuItems.add(menuitem19);
        MenuItem menuitem20 = new MenuItem(this);
        menuitem20.leftAligned = true;
        menuitem20.title = getResources().getString(StringResourceIds.TFVLeftSlidingTVC_TITLE_Others_V6);
        menuitem20.type = ListItemType.TITLE_CENTERED;
        leftMenuItems.add(menuitem20);
        MenuItem menuitem21 = new MenuItem(this);
        menuitem21.leftAligned = true;
        menuitem21.type = ListItemType.DIVIDER_ENTIRE;
        leftMenuItems.add(menuitem21);
        MenuItem menuitem22 = new MenuItem(this);
        menuitem22.sortOrder = 210;
        menuitem22.leftAligned = true;
        menuitem22.title = getResources().getString(StringResourceIds.MISC_Settings);
        menuitem22.imageResId = DrawableResourceIds.gear_2x;
        menuitem22.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem22);
        MenuItem menuitem23 = new MenuItem(this);
        menuitem23.leftAligned = true;
        menuitem23.type = ListItemType.DIVIDER_PARCIAL;
        leftMenuItems.add(menuitem23);
        MenuItem menuitem24 = new MenuItem(this);
        menuitem24.sortOrder = 220;
        menuitem24.leftAligned = true;
        menuitem24.title = getResources().getString(StringResourceIds.TFVHomeScreenVC_LBL_News_V2);
        menuitem24.imageResId = DrawableResourceIds.menu_news;
        menuitem24.type = ListItemType.OPTION_WITH_IMAGE;
        leftMenuItems.add(menuitem24);
        // Go Premium is offered only to users without full access, with a partial divider before
        // it.
        if (!flag) {
            MenuItem menuitem25 = new MenuItem(this);
            menuitem25.leftAligned = true;
            menuitem25.type = ListItemType.DIVIDER_PARCIAL;
            leftMenuItems.add(menuitem25);
            MenuItem menuitem26 = new MenuItem(this);
            menuitem26.sortOrder = 160;
            menuitem26.leftAligned = true;
            menuitem26.title = getResources().getString(StringResourceIds.TFVLeftSlidingTVC_TITLE_GoPremium_V7);
            menuitem26.imageResId = DrawableResourceIds.sharing_centrol_logo_client;
            menuitem26.type = ListItemType.OPTION_WITH_IMAGE;
            leftMenuItems.add(menuitem26);
        }
        MenuItem menuitem27 = new MenuItem(this);
        menuitem27.leftAligned = true;
        menuitem27.type = ListItemType.DIVIDER_ENTIRE;
        leftMenuItems.add(menuitem27);
    }

    public static boolean isInstanceCreated() {
        return instance != null;
    }

    public static TFVDalteRixClientActivity getInstance() {
        return instance;
    }

    /**
     * Resets rightMenuItems to a new empty list, which setupViews and refreshRightMenu then rely
     * on.
     */
    private void recreateRightMenu(boolean flag)
    {
        rightMenuItems = new ArrayList<MenuItem>();
        Log.d("TFVNotes4CoachClientActivity", "recreateRightMenuItens");
    }

    /**
     * Static and built on getInstance(), so it throws NullPointerException when no activity
     * exists; each call replaces the activity's confirmDialog reference with a new dialog.
     */
    public static void showUpgradeDialog() {
        getInstance().confirmDialog = new ChoiceDialog(getInstance(), new ChoiceDialogListener());
        getInstance().confirmDialog.setMessageText(getInstance().getResources().getString(StringResourceIds.TFVWallTVC_ALERT_DoYouWantToUpgradeNotes4Fans_V7));
        getInstance().confirmDialog.show();
    }

    /**
     * Creates a new helper each call and starts setup asynchronously; completion is reported to
     * SetupFinishedListener, so code that needs a ready helper must wait for that callback.
     */
    private void startBillingSetup()
    {
        billingHelper = new BillingHelper(this, Constants.getEncodedKeyString());
        billingHelper.enableDebugLogging(true);
        Log.d("TFVNotes4CoachClientActivity", "Starting setup.");
        billingHelper.startSetup(new SetupFinishedListener(this));
    }

    private void restartUserRequestLoader() {
        // getUser() must be non-null here; a null or empty default coach id skips the restart
        // entirely.
        if (((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachId() != null && !((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachId().equals("")) {
            // Loader id 92 is restarted rather than initialised, so any earlier result is
            // discarded and loading runs again with userLoaderCallbacks.
            getSupportLoaderManager().restartLoader(92, null, userLoaderCallbacks);
        }
    }

    private DrawerCallbacks createMenuHelper() {
        return new DrawerCallbacks(this);
    }

    /**
     * Must run after setContentView, since every view looked up here comes from that layout, and
     * before anything that uses drawerLayout or the adapters.
     */
    @SuppressLint("NewApi")
    private void setupViews()
    {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // Display.getSize exists only from API 13, so older devices fall back to the deprecated
        // width and height getters.
        if (Build.VERSION.SDK_INT < 13)
            point.set(display.getWidth(), display.getHeight());
        else
            getWindowManager().getDefaultDisplay().getSize(point);
        int l = point.x;
        leftMenuList = (ListView)findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu);
        ViewGroup.LayoutParams layoutparams = leftMenuList.getLayoutParams();
        // Each drawer takes 85% of the screen width, truncated: a 1080 px wide screen gives
        // (int)(1080 * 0.85) = 918 px.
        layoutparams.width = (int)(l * 0.85);
        leftMenuList.setBackgroundResource(((ThemeApplication)getApplication()).getResourceId(ThemeResource.LEFT_MENU_BACKGROUND));
        rightMenuList = (ListView)findViewById(ViewIds.tfv_nd_n4c_sm_custom_right_menu);
        ViewGroup.LayoutParams layoutparams1 = rightMenuList.getLayoutParams();
        layoutparams1.width = (int)(l * 0.85);
        rightMenuList.setBackgroundResource(((ThemeApplication)getApplication()).getResourceId(ThemeResource.RIGHT_MENU_BACKGROUND));
        // List dividers are turned off because the menu supplies its own divider rows.
        leftMenuList.setDivider(null);
        leftMenuList.setOnItemClickListener(this);
        rightMenuList.setDivider(null);
        rightMenuList.setOnItemClickListener(this);
        leftMenuAdapter = new MainMenuAdapter(this, this);
        rightMenuAdapter = new MainMenuAdapter(this, this);
        leftMenuList.setAdapter(leftMenuAdapter);
        rightMenuList.setAdapter(rightMenuAdapter);
        boolean flag;
        boolean flag1;
        if (!((ThemeApplication)getApplication()).isInAppBillingEnabled() || ((BaseApplication)getApplication()).isFanPremium())
            flag = true;
        else
            flag = false;
        buildLeftMenu(flag);
        restartUserRequestLoader();
        flag1 = true;
        // Double negation of the test above, so flag1 always equals flag: false only when billing
        // is enabled and the user is not premium.
        if (!(!((ThemeApplication)getApplication()).isInAppBillingEnabled() || ((BaseApplication)getApplication()).isFanPremium()))
            flag1 = false;
        recreateRightMenu(flag1);
        // Adapters receive the lists only after both are built, so the first draw already shows
        // full content.
        leftMenuAdapter.setItems(leftMenuItems);
        rightMenuAdapter.setItems(rightMenuItems);
        drawerLayout = (DrawerLayout)findViewById(ViewIds.tfv_nd_n4c_sm_drawer_layout);
        drawerLayout.setDrawerListener(new DrawerEventListener(this));
        drawerLayout.setDrawerShadow(DrawableResourceIds.drawer_shadow, 8388611);
        // The helper is created after drawerLayout is assigned and reset before the toggle is
        // synced.
        leftSlidingMenuHelper = createMenuHelper();
        leftSlidingMenuHelper.reset();
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(this, drawerLayout, DrawableResourceIds.ic_drawer_light, StringResourceIds.drawer_open, StringResourceIds.drawer_close);
        drawerToggle.syncState();
        headerLayout = (RelativeLayout)findViewById(ViewIds.tfv_nd_n4c_sm_header);
        leftMenuButton = (ImageView)findViewById(ViewIds.tfv_nd_n4c_sm_left_menu_View_Button);
        titleView = (TextView)findViewById(ViewIds.tfv_nd_n4c_sm_menu_app_title);
        extraLeftView = (TextView)findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_left);
        extraCenterView = (TextView)findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_center);
        extraRightView = (TextView)findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_right);
        extraOptionView = (TextView)findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option);
        extraButtonView = (ImageView)findViewById(ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button);
        // Only the left header button is wired to this activity here; the right button is looked
        // up but gets no listener in this method.
        leftMenuButton.setOnClickListener(this);
        rightMenuButton = (ImageView)findViewById(ViewIds.tfv_nd_n4c_sm_right_menu_View_Button);
    }

    /**
     * Package-visible so listeners can refresh the menu; it requires setupViews to have created
     * leftMenuAdapter first.
     */
    final void refreshLeftMenu() {
        buildLeftMenu(!((ThemeApplication)getApplication()).isInAppBillingEnabled() || ((BaseApplication)getApplication()).isFanPremium());
        leftMenuAdapter.setItems(leftMenuItems);
    }

    /**
     * Picks one of three destinations, tested in the order alias, certified, featured. A branch
     * fires when it is the only option (one label and that feature enabled) or when the view's id
     * equals its label's hashCode; with a single option the view may be null, since only the size
     * test is needed.
     */
    void handleMenuClick(View view) {
        if (buttonsAddUser.size() == 1 && ((ThemeApplication)getApplication()).isFollowingAliasEnabled()
                || view != null && sendFollowingAliasIndex >= 0 && view.getId() == buttonsAddUser.get(sendFollowingAliasIndex).hashCode()) {
            // Any open option dialog and the drawer are closed before navigating, even when the
            // device turns out to be offline.
            if (buttonDialog != null)
                buttonDialog.dismiss();
            closeLeftMenu();
            if (PracticeDataHelper.isOnline(this)) {
                // Replaces the content container and adds the step to the back stack so Back
                // returns to the prior screen; enter and exit animations are 0, so only popping
                // animates, with the to-left pair.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new FollowingAliasFragment(), "SEND_FOLLOWING_ALIAS").addToBackStack(null).commit();
            } else {
                Notifier.showMessage(this, getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
            }
        } else if (buttonsAddUser.size() == 1 && ((ThemeApplication)getApplication()).isCertifiedListEnabled()
                || view != null && certifiedUsersIndex >= 0 && view.getId() == buttonsAddUser.get(certifiedUsersIndex).hashCode()) {
            if (buttonDialog != null)
                buttonDialog.dismiss();
            closeLeftMenu();
            if (PracticeDataHelper.isOnline(this)) {
                FollowCoachListFragment followcoachlistfragment = new FollowCoachListFragment();
                Bundle bundle = new Bundle();
                // The extra_action string tells FollowCoachListFragment which list to load; the
                // certified and featured screens share the tag N4C_USERS_LIST and differ only in
                // this argument.
                bundle.putString("com.dalterix.soccer.client.android.extra_action", "com.dalterix.soccer.client.android.action_user_list_certified");
                followcoachlistfragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, followcoachlistfragment, "N4C_USERS_LIST").addToBackStack(null).commit();
            } else {
                Notifier.showMessage(this, getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
            }
        } else if (buttonsAddUser.size() == 1 && ((ThemeApplication)getApplication()).isFeaturedListEnabled()
                || view != null && featuredUsersIndex >= 0 && view.getId() == buttonsAddUser.get(featuredUsersIndex).hashCode()) {
            if (buttonDialog != null)
                buttonDialog.dismiss();
            closeLeftMenu();
            if (PracticeDataHelper.isOnline(this)) {
                FollowCoachListFragment followcoachlistfragment1 = new FollowCoachListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("com.dalterix.soccer.client.android.extra_action", "com.dalterix.soccer.client.android.action_user_list_featured");
                followcoachlistfragment1.setArguments(bundle1);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, followcoachlistfragment1, "N4C_USERS_LIST").addToBackStack(null).commit();
            } else {
                Notifier.showMessage(this, getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
            }
        }
    }

    public void setAppTitle(String s1) {
        titleView.setText(s1);
    }

    /**
     * Lock mode 0 unlocks the left drawer and 1 locks it closed so a swipe can't open it; the
     * stored flag also changes the header button's behaviour in onClick.
     */
    public void setLeftMenuEnabled(boolean flag) {
        leftMenuOpenAllowed = flag;
        if (flag)
            drawerLayout.setDrawerLockMode(0, leftMenuList);
        else
            drawerLayout.setDrawerLockMode(1, leftMenuList);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE; the listener attached is whatever extraClickListener
     * holds at call time, which is why setHeader assigns it before calling this.
     */
    public void setHeaderButtonIcon(boolean flag, int j) {
        if (flag) {
            extraButtonView.setImageResource(j);
            extraButtonView.setVisibility(0);
            extraButtonView.setOnClickListener(extraClickListener);
        } else {
            extraButtonView.setVisibility(8);
            extraButtonView.setOnClickListener(null);
        }
    }

    /**
     * By position: flag shows the left menu button and unlocks the left drawer; flag2 with s1
     * shows the title; onclicklistener serves all extra views; flag3/s2/flag4, flag5/s3/flag6 and
     * flag7/s4/flag8 are visible, text and selected for the left, center and right options; flag10
     * with s5 and j shows the extra option text and the icon resource j.
     */
    public void setHeader(boolean flag, boolean flag1, boolean flag2, String s1, View.OnClickListener onclicklistener, boolean flag3, String s2, boolean flag4, boolean flag5,
            String s3, boolean flag6, boolean flag7, String s4, boolean flag8, boolean flag9, String s5, boolean flag10, int j, View view)
    {
        extraLeftVisible = flag3;
        extraCenterVisible = flag5;
        extraRightVisible = flag7;
        extraClickListener = onclicklistener;
        if (flag) {
            leftMenuButton.setVisibility(0);
            setLeftMenuEnabled(true);
        } else {
            leftMenuButton.setVisibility(8);
            setLeftMenuEnabled(false);
        }
        // The right button and drawer are always hidden and locked here, whatever the arguments
        // say.
        rightMenuButton.setVisibility(8);
        setRightMenuEnabled(false);
        if (flag2) {
            titleView.setVisibility(0);
            titleView.setText(s1);
        } else {
            titleView.setVisibility(8);
        }
        if (extraLeftVisible) {
            extraLeftView.setVisibility(0);
            extraLeftView.setText(s2);
            extraLeftView.setOnClickListener(extraClickListener);
            // A selected option gets the select background and loses its click listener, so
            // tapping the option already shown does nothing.
            if (flag4) {
                extraLeftView.setBackgroundResource(DrawableResourceIds.extra_option_left_select_background);
                extraLeftView.setOnClickListener(null);
            } else {
                extraLeftView.setBackgroundResource(DrawableResourceIds.extra_option_left_default_background);
            }
        } else {
            extraLeftView.setVisibility(8);
            extraLeftView.setOnClickListener(null);
        }
        if (extraCenterVisible) {
            extraCenterView.setVisibility(0);
            extraCenterView.setText(s3);
            extraCenterView.setOnClickListener(extraClickListener);
            if (flag6) {
                extraCenterView.setBackgroundResource(DrawableResourceIds.extra_option_center_select_background);
                extraCenterView.setOnClickListener(null);
            } else {
                extraCenterView.setBackgroundResource(DrawableResourceIds.extra_option_center_default_background);
            }
        } else {
            extraCenterView.setVisibility(8);
            extraCenterView.setOnClickListener(null);
        }
        if (extraRightVisible) {
            extraRightView.setVisibility(0);
            extraRightView.setText(s4);
            extraRightView.setOnClickListener(extraClickListener);
            if (flag8) {
                extraRightView.setBackgroundResource(DrawableResourceIds.extra_option_right_select_background);
                extraRightView.setOnClickListener(null);
            } else {
                extraRightView.setBackgroundResource(DrawableResourceIds.extra_option_right_default_background);
            }
        } else {
            extraRightView.setVisibility(8);
            extraRightView.setOnClickListener(null);
        }
        // flag10 drives both the extra option text and the icon button through setHeaderButtonIcon
        // below.
        if (flag10) {
            extraOptionView.setVisibility(0);
            extraOptionView.setText(s5);
        } else {
            extraOptionView.setVisibility(8);
            extraOptionView.setOnClickListener(null);
        }
        setHeaderButtonIcon(flag10, j);
    }

    /**
     * Same lock modes as setLeftMenuEnabled, applied to the right drawer; the flag gates the right
     * button in onClick.
     */
    public void setRightMenuEnabled(boolean flag) {
        rightMenuOpenAllowed = flag;
        if (flag)
            drawerLayout.setDrawerLockMode(0, rightMenuList);
        else
            drawerLayout.setDrawerLockMode(1, rightMenuList);
    }

    // The developer payload carries the device's Google account names, Base64-encoded
    public void launchPurchaseFlow() {
        // Builds "name;" for every Google account, so accounts a@x and b@y give "a@x;b@y;", then
        // Base64-encodes the UTF-8 bytes; the same flag 0 is used for decoding in
        // matchesAccountPayload, keeping the round trip symmetric.
        Account aaccount[] = AccountManager.get(this).getAccountsByType("com.google");
        StringBuilder stringbuilder = new StringBuilder();
        if (aaccount != null && aaccount.length > 0) {
            int i1 = aaccount.length;
            for (int j = 0; j < i1; j++) {
                Account account = aaccount[j];
                stringbuilder.append(account.name);
                stringbuilder.append(";");
            }
        }
        String s1 = "";
        try {
            s1 = Base64.encodeToString(stringbuilder.toString().getBytes("UTF-8"), 0);
        } catch (UnsupportedEncodingException unsupportedencodingexception) {}
        // 789 is the request code that onActivityResult hands back to billingHelper; billingHelper
        // must already exist from startBillingSetup or this throws NullPointerException.
        billingHelper.launchPurchaseFlow(this, Constants.getPremiumSku(), 789, purchaseListener, s1);
    }

    /**
     * Any exception, including one from a null billingHelper, is dropped, so callers then receive
     * no inventory callback at all.
     */
    public void queryInventory()
    {
        try
        {
            billingHelper.queryInventoryAsync(inventoryListener);
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Public entry point for other screens; does the same as refreshAll.
     */
    public void reloadMenus()
    {
        refreshAll();
    }

    public boolean isHeaderVisible()
    {
        return headerLayout.getVisibility() == View.VISIBLE;
    }

    public void showHeader()
    {
        headerLayout.setVisibility(View.VISIBLE);
    }

    public void hideHeader()
    {
        headerLayout.setVisibility(View.GONE);
    }

    public boolean isLeftMenuOpen()
    {
        return drawerLayout.isDrawerOpen(leftMenuList);
    }

    public void openRightMenu()
    {
    }

    public void toggleLeftMenu()
    {
        // Opens or closes whichever way is opposite to the current state; onBackPressed and the
        // header button both go through here.
        if(isLeftMenuOpen())
            drawerLayout.closeDrawer(leftMenuList);
        else
            drawerLayout.openDrawer(leftMenuList);
    }

    /**
     * Does nothing when the drawer is already closed, so callers can use it unconditionally before
     * navigating.
     */
    public void closeLeftMenu()
    {
        if(isLeftMenuOpen())
            drawerLayout.closeDrawer(leftMenuList);
    }

    /**
     * Request 123 is the login screen started from onCreate: any result other than RESULT_OK (-1)
     * finishes this activity. 1234 is passed to the active social Session if there is one, and 789
     * goes to billingHelper first.
     */
    @Override
    public void onActivityResult(int j, int i1, Intent intent)
    {
        super.onActivityResult(j, i1, intent);
        if(j == 123)
        {
            if(i1 != -1)
                finish();
        } else
        if(j == 1234)
        {
            Session session = Session.getActiveSession();
            if(session != null)
                session.onActivityResult(this, j, i1, intent);
        } else
        if(j == 789 && billingHelper != null)
            if(!billingHelper.handleActivityResult(j, i1, intent))
                super.onActivityResult(j, i1, intent);
            else
                Log.d("TFVNotes4CoachClientActivity", "onActivityResult handled by IABUtil.");
    }

    /**
     * Priority order: an installed back handler, then closing an open left drawer, and only then
     * the default behaviour.
     */
    @Override
    public void onBackPressed()
    {
        if(backPressHandler != null)
            backPressHandler.execute();
        else
        if(isLeftMenuOpen())
            toggleLeftMenu();
        else
            super.onBackPressed();
    }

    /**
     * view.getId() is compared against layout ids first, then against the add-user label hashes;
     * the latter path needs buttonsAddUser from onCreate.
     */
    @Override
    public void onClick(View view)
    {
        if(view.getId() == ViewIds.tfv_nd_n4c_sm_left_menu_View_Button)
        {
            // With the drawer locked (no default coach), the menu button offers to start following
            // a coach instead.
            if(leftMenuOpenAllowed)
                toggleLeftMenu();
            else
                showFollowCoachDialog();
        } else
        if(view.getId() == ViewIds.tfv_nd_n4c_sm_right_menu_View_Button)
        {
            if(rightMenuOpenAllowed)
                openRightMenu();
        } else
        if(sendFollowingAliasIndex >= 0 && view.getId() == buttonsAddUser.get(sendFollowingAliasIndex).hashCode() || certifiedUsersIndex >= 0 && view.getId() == buttonsAddUser.get(certifiedUsersIndex).hashCode() || featuredUsersIndex >= 0 && view.getId() == buttonsAddUser.get(featuredUsersIndex).hashCode())
            handleMenuClick(view);
    }

    /**
     * The order matters: requestWindowFeature before setContentView, setContentView before
     * setupViews, and setupViews before the header and lock-mode calls that use the views it
     * finds.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if (((ThemeApplication)getApplication()).isCrashReportEnabled())
        {
            com.a.a.d.a(this);
            logAppInfo();
        }
        // Window features must be requested before content is set, or the framework throws.
        requestWindowFeature(1L);
        // The static state is published before any view setup, so other classes can reach the
        // activity during the rest of onCreate.
        instance = this;
        running = true;
        created = true;
        savedState = bundle;
        setContentView(LayoutIds.navigation_drawer_menu_layout);

        // The whole drawer layout plays the slow fade-out animation once as the screen appears.
        Animation animation = AnimationUtils.loadAnimation(this, AnimationRes.fade_out_slow);
        animation.reset();
        DrawerLayout drawerlayout = (DrawerLayout)findViewById(ViewIds.tfv_nd_n4c_sm_drawer_layout);
        drawerlayout.clearAnimation();
        drawerlayout.startAnimation(animation);

        // Created here because onResume dismisses its dialogs on every resume, including the
        // first.
        sessionTracker = new CustomProgressDialog(this);
        // buttonsAddUser restored in this block is replaced below, and the indices are reassigned
        // for every option that is currently enabled.
        if(savedState != null)
        {
            setupFinished = savedState.getBoolean("mIsSetupFinished");
            buttonsAddUser = savedState.getStringArrayList("buttons_add_user");
            sendFollowingAliasIndex = savedState.getInt("indexSendFollowingAliasRequest");
            certifiedUsersIndex = savedState.getInt("indexCertifiedUsers");
            featuredUsersIndex = savedState.getInt("indexFeaturedUsers");
            retries = savedState.getInt("mRetries");
            extraLeftVisible = savedState.getBoolean("isExtraLeftButtonVisible");
            extraCenterVisible = savedState.getBoolean("isExtraLeftButtonVisible");
            extraRightVisible = savedState.getBoolean("isExtraRightButtonVisible");
            leftMenuOpenAllowed = savedState.getBoolean("openLeftMenuAllowed");
            rightMenuOpenAllowed = savedState.getBoolean("openRightMenuAllowed");
        }

        ((ImageView)findViewById(ViewIds.tfv_nd_n4c_sm_header_background)).setImageResource(((ThemeApplication)getApplication()).getResourceId(ThemeResource.MENU_BAR_BACKGROUND));
        // Labels are added in the fixed order alias, certified, featured, and k tracks the next
        // free position; with all three enabled the indices are 0, 1 and 2.
        buttonsAddUser = new ArrayList<String>();
        int k = 0;
        if(((ThemeApplication)getApplication()).isFollowingAliasEnabled())
        {
            sendFollowingAliasIndex = 0;
            buttonsAddUser.add(getString(StringResourceIds.TFVSharingTVC_ALERT_MakeNewRequestUsingTheCoachAlias_V3));
            k = 1;
        }
        if(((ThemeApplication)getApplication()).isCertifiedListEnabled())
        {
            certifiedUsersIndex = k;
            k++;
            buttonsAddUser.add(getString(StringResourceIds.TFVSharingTVC_ALERT_MakeNewRequestUsingCertifiedList_V3));
        }
        if(((ThemeApplication)getApplication()).isFeaturedListEnabled())
        {
            featuredUsersIndex = k;
            k++;
            buttonsAddUser.add(getString(StringResourceIds.TFVSharingTVC_ALERT_TheFeaturedList_V5));
        }

        setupViews();
        // getUser() must be non-null; without a default coach the drawer stays locked and the menu
        // button shows the follow-coach prompt.
        if(((BaseApplication)getApplication()).getUser().hasDefaultCoach())
            setLeftMenuEnabled(true);
        else
            setLeftMenuEnabled(false);
        ((BaseApplication)getApplication()).attachActivity(this);
        // Request code 123 ties the login result to onActivityResult, which finishes this activity
        // if login is not completed.
        if(!((BaseApplication)getApplication()).isLoggedIn())
            startActivityForResult(new Intent(this, TFVLoginActivity.class), 123);
        setRightMenuEnabled(false);
        // The wall list is the first content and is not added to the back stack, so Back from it
        // leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new UserWallListFragment(), "N4C_USER_WALL_MESSAGES_LIST").commit();

        // The starting header shows only the title, set to the themed app name; every extra option
        // and the icon are hidden.
        setHeader(false, false, true, getString(((ThemeApplication)getApplication()).getResourceId(ThemeResource.APP_NAME)), null, false, null, false, false, null, false, false, null, false,
                false, null, false, 0, null);
        // Billing setup runs only when enabled, and any exception it throws is dropped, so the
        // screen still opens without billing.
        if(((ThemeApplication)getApplication()).isInAppBillingEnabled()){
            try {
                startBillingSetup();
            } catch (Exception e) {
            }
        }
    }

    /**
     * billingHelper is disposed and cleared so a late onActivityResult skips the billing branch.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(instance == this)
            instance = null;
        if(billingHelper != null)
        {
            billingHelper.dispose();
            billingHelper = null;
        }
        if(licenseChecker != null)
            licenseChecker.a();
    }

    /**
     * Only left-list taps are handled. Most codes close the drawer and post a message with what
     * equal to the sortOrder, delayed 300 ms; Players (120) and Stats (130) show the upgrade
     * dialog instead when billing is on and the user isn't premium.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int j, long l)
    {
        if(adapterview == leftMenuList)
        {
            switch(leftMenuItems.get(j).sortOrder)
            {
                case 100:
                    closeLeftMenu();
                    break;
                case 110:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(110, 300L);
                    break;
                case 120:
                    if(((ThemeApplication)getApplication()).isInAppBillingEnabled() && !((BaseApplication)getApplication()).isFanPremium())
                    {
                        showUpgradeDialog();
                        break;
                    }
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(120, 300L);
                    break;
                case 130:
                    if(((ThemeApplication)getApplication()).isInAppBillingEnabled() && !((BaseApplication)getApplication()).isFanPremium())
                    {
                        showUpgradeDialog();
                        break;
                    }
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(130, 300L);
                    break;
                case 140:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(140, 300L);
                    break;
                case 150:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(150, 300L);
                    break;
                case 160:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(160, 300L);
                    break;
                case 170:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(170, 300L);
                    break;
                case 180:
                    // Unlike the other codes, 180 leaves the drawer as it is.
                    menuHandler.sendEmptyMessageDelayed(180, 300L);
                    break;
                case 190:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(190, 300L);
                    break;
                case 200:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(200, 300L);
                    break;
                case 210:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(210, 300L);
                    break;
                case 220:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(220, 300L);
                    break;
                case 240:
                    closeLeftMenu();
                    menuHandler.sendEmptyMessageDelayed(240, 300L);
                    break;
                default:
                    // Rows with other codes reach here; only recent-event rows do anything, using
                    // dataIndex to fetch their object from recentActivities.
                    MenuItem menuitem = leftMenuItems.get(j);
                    if(menuitem.type == ListItemType.OPTION_RECENT_EVENT)
                    {
                        // Games open without a premium check; practices below need full access
                        // when billing is enabled.
                        if(recentActivities.get(menuitem.dataIndex) instanceof TFVGame)
                        {
                            closeLeftMenu();
                            // The game detail is built from the default coach id and the tapped
                            // game, added to the back stack with the to-right pop animations.
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, GameDetailsFragment.newInstance(((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachId(), (TFVGame)recentActivities.get(menuitem.dataIndex)), "GAME_DETAIL").addToBackStack(null).commit();
                            break;
                        }
                        if(recentActivities.get(menuitem.dataIndex) instanceof TFVPratice)
                        {
                            if(((ThemeApplication)getApplication()).isInAppBillingEnabled() && !((BaseApplication)getApplication()).isFanPremium())
                            {
                                showUpgradeDialog();
                                break;
                            }
                            closeLeftMenu();
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, PracticeDetailFragment2.newInstance(((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachId(), (TFVPratice)recentActivities.get(menuitem.dataIndex)), "PRACTICE_DETAIL").addToBackStack(null).commit();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Re-publishes the static state cleared by onStop or onDestroy, then makes sure an active
     * social Session exists.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (instance == null)
            instance = this;
        // Back in front after onStop cleared it, so the cache cleanup leaves the shown images alone
        running = true;
        // Clears any progress dialogs left showing from before the pause.
        sessionTracker.dismissAll();
        Session session = Session.getActiveSession();
        // Only when there is no active session: it is restored from the saved bundle if possible,
        // otherwise created new, and opened for reading when it already holds a cached token
        // (CREATED_TOKEN_LOADED).
        if(session == null)
        {
            if(savedState != null)
                session = Session.restoreSession(this, null, sessionCallback, savedState);
            if(session == null)
                session = new Session(this);
            Session.setActiveSession(session);
            if(session.getState().equals(SessionState.CREATED_TOKEN_LOADED))
            {
                Session.OpenRequest openrequest = (new Session.OpenRequest(this)).setCallback(sessionCallback);
                session.openForRead(openrequest);
            }
            Session.setActiveSession(session);
            if(session.getState().equals(SessionState.CREATED_TOKEN_LOADED))
            {
                Session.OpenRequest openrequest1 = (new Session.OpenRequest(this)).setCallback(sessionCallback);
                session.openForRead(openrequest1);
            }
        }
        Session.setActiveSession(session);
    }

    /**
     * Keys written here are the ones onCreate reads back after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("mIsSetupFinished", setupFinished);
        bundle.putSerializable("mButtonDialog", buttonDialog);
        bundle.putStringArrayList("buttons_add_user", buttonsAddUser);
        bundle.putInt("indexSendFollowingAliasRequest", sendFollowingAliasIndex);
        bundle.putInt("indexCertifiedUsers", certifiedUsersIndex);
        bundle.putInt("indexFeaturedUsers", featuredUsersIndex);
        bundle.putInt("mRetries", retries);
        bundle.putBoolean("isExtraLeftButtonVisible", extraLeftVisible);
        bundle.putBoolean("isExtraLeftButtonVisible", extraCenterVisible);
        bundle.putBoolean("isExtraRightButtonVisible", extraRightVisible);
        bundle.putBoolean("openLeftMenuAllowed", leftMenuOpenAllowed);
        bundle.putBoolean("openRightMenuAllowed", rightMenuOpenAllowed);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // The same request code and intent are used on every stop, so scheduling with an equal
        // PendingIntent replaces the earlier alarm instead of adding another.
        PendingIntent pendingintent = PendingIntent.getService(this, 456, new Intent(this, TFVCleanAllCacheImagesService.class), 0x8000000);
        // Schedule the cache cleanup 12 hours from now
        ((AlarmManager)getSystemService("alarm")).set(0, System.currentTimeMillis() + 43200000L, pendingintent);
        running = false;
    }

    /**
     * recentActivities is cleared before the left menu is rebuilt, so the recent section shows a
     * count of 0 until the list is filled again; the loader restart itself completes
     * asynchronously.
     */
    public void refreshAll()
    {
        logAppInfo();
        recentActivities = null;
        restartUserRequestLoader();
        refreshLeftMenu();
        refreshRightMenu();
    }

    /**
     * Each call replaces confirmDialog with a new dialog whose answer is handled by
     * MakeRequestDialogListener.
     */
    public void showFollowCoachDialog()
    {
        confirmDialog = new ChoiceDialog(this, new MakeRequestDialogListener(this));
        confirmDialog.setMessageText(getResources().getString(StringResourceIds.TFVSharingTVC_ALERT_YouArentFollowingAnyCoachDoYouWantSendRequestToStartFollowingCoach_V6));
        confirmDialog.show();
    }

    /**
     * Does nothing unless isCrashReportEnabled() is true; getUser() must be non-null.
     */
    public void logAppInfo()
    {
        String s1 = null;
        if(!((ThemeApplication)getApplication()).isCrashReportEnabled())
            return;
        try
        {
            // If building the registration JSON throws, the trace is printed and s1 stays null,
            // which is still passed on below.
            s1 = PracticeDataHelper.buildRegistrationJson(this, false).toString();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        // Each value about login, premium, default coach and license is passed under its own
        // string key.
        com.a.a.d.a("AplicationSignture", s1);
        com.a.a.d.a("isPaidApp", ((BaseApplication)getApplication()).isLoggedIn());
        com.a.a.d.a("isFanPremium", ((BaseApplication)getApplication()).isFanPremium());
        com.a.a.d.a("DefaultFollowingCoachId", ((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachId());
        com.a.a.d.a("DefaultFollowingCoachName", ((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachName());
        com.a.a.d.a("DefaultFollowingCoachId", ((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachId());
        com.a.a.d.a("DefaultFollowingCoachSeasonId", ((BaseApplication)getApplication()).getUser().getDefaultFollowingCoachSeasonId());
        com.a.a.d.a("hasDefaultCoach", ((BaseApplication)getApplication()).getUser().hasDefaultCoach());
        com.a.a.d.a("isFollowingCoachs", ((BaseApplication)getApplication()).getUser().hasDefaultCoach());
        com.a.a.d.a("isLicenseValid", ((BaseApplication)getApplication()).getUser().isLicenseValid());
        com.a.a.d.a("isProductionVersion", ((ThemeApplication)getApplication()).isProductionVersion());
    }
}
