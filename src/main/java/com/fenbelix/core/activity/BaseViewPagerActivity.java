/*
 * Abstract base activity that builds one shared screen: a navigation drawer, a collapsing app-bar
 * header, a tabbed view pager, floating actions, a bottom bar and snackbars. onCreate inflates the
 * layout, finds every view and gets its TabAdapter from the subclass's newAdapter(). Each tab is a
 * PagedFragment with its own back stack: replaceCurrentSubFragment pushes onto the current tab's
 * stack, and closeCurrentSubFragment and showTab pop it. setPageType drives toggleViewPager, the
 * nav icon state and app-bar expansion, while an offset listener keeps mHeaderState current for
 * setHeader. Permission results for request code 200 go through the shared PermissionHelper, which
 * getPermissionHelper binds to this activity and onDestroy releases.
 */
package com.fenbelix.core.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.fenbelix.core.adapter.TabAdapter;
import com.fenbelix.core.fragment.PagedFragment;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.proto.ProtoClickListener;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.utils.ExtendedContextCompat;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.view.DisablingAppBarLayoutBehavior;
import com.fenbelix.core.view.DisablingViewPager;
import com.fenbelix.core.view.FloatingActionButton;
import com.fenbelix.core.view.FloatingActionMenu;
import com.fenbelix.core.view.PermissionDialog;

import in.rebase.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * {@link AppCompatActivity} class contains methods and
 * logic to provide the default appearance of the app
 * <p>
 * Methods can be overriden
 * by inherting this class
 */
public abstract class BaseViewPagerActivity extends AppCompatActivity implements
        IMainActivity,
        ISubFragmentManager,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener {


    /**
     * Header states written into mHeaderState by the app-bar offset listener; expanded means a
     * vertical offset of exactly 0.
     */
    public static final short HEADER_EXPANDED = 0;

    /**
     * Set when the magnitude of the offset has reached the app bar's total scroll range.
     */
    public static final short HEADER_COLLAPSED = 1;

    /**
     * Set for any offset strictly between fully expanded and fully collapsed.
     */
    public static final short HEADER_IDLE = 2;

    /**
     * Its enabled flag also records the current pager mode, which toggleViewPager compares against
     * before resizing the header.
     */
    public DisablingViewPager mViewPager;

    /**
     * Found in the coordinator layout during onCreate and left public for subclasses.
     */
    public LinearLayout mSecureLayout;

    public NavigationView mNavigationView;

    public BottomNavigationView mBottomNavigationView;

    /**
     * Shortcut icons whose visibility is switched by the matching show*Icon methods.
     */
    private ImageView chatIcon;
    private ImageView helpIcon;
    private ImageView appIcon;

    /**
     * Notification shortcut, held as a whole container and toggled by showNotificationIcon.
     */
    private LinearLayout notificationIcon;


    /**
     * RETURNS CURRENT COLLAPSIBLE CONTENT STATE
     * <p>
     * RANGE from 0 to 2
     */
    private short mHeaderState = HEADER_EXPANDED;

    /**
     * LOGGER TAG
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Back press and the home button close or open it, and toggleDrawer locks or unlocks it.
     */
    public DrawerLayout mDrawerLayout;

    /**
     * Created lazily by getDialogManager unless setDialogManager supplied one first.
     */
    public IDialogManager mDialogManager;

    /**
     * Holds navIconState, which onOptionsItemSelected reads: 0 opens the drawer, 1 acts as back,
     * and any other value does nothing.
     */
    public NavIconHandler mNavIconHandler;

    /**
     * Its offset feeds mHeaderState; hideTab changes its height, and setPageType expands it or
     * collapses it and toggles dragging.
     */
    public AppBarLayout mAppBarLayout;

    /**
     * Overlay that disable() reveals and enable() hides; touching it collapses the floating action
     * menu.
     */
    private View mShadowView;

    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Single floating button, shown when setFloatingActions receives exactly one button.
     */
    private FloatingActionButton mFloatingActionButton;

    /**
     * Floating menu, shown when setFloatingActions receives more than one button; buttonList
     * tracks what was added so a later call can remove it.
     */
    private FloatingActionMenu mFloatingActionMenu;

    /**
     * Text action button; disabled on every sub-fragment change until setTextFloatingAction
     * enables it again.
     */
    private ProtoButton mFloatingActionTextButton;

    public LinearLayout mTnCLayout;

    public TextView mTnCText;

    private Toolbar mToolbar;

    /**
     * Header container; its first child is the current header view, and toggleViewPager swaps its
     * height between the normal and full-screen values.
     */
    private ViewGroup mHeaderCollapsibleContent;

    /**
     * Header root whose visibility, alpha and background are changed by hideScroll, setTitle and
     * the setHeaderBackground methods.
     */
    private ViewGroup mHeaderRoot;

    /**
     * Current page type; setPageType returns early when it is unchanged, and onBackPressed uses
     * isBlocking() to skip sub-fragment popping.
     */
    private PageType mCurrentPageType = PageType.NORMAL;

    /**
     * Adapter returned by the subclass; the length of its tabIds decides whether the tab strip is
     * shown.
     */
    private TabAdapter mTabAdapter;

    private CoordinatorLayout mCoordinatorLayout;

    private TabLayout mTabLayout;

    /**
     * No-op given to a snackbar action that has no listener, because Snackbar hides the action
     * button when its listener is null.
     */
    private View.OnClickListener emptyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // empty listener
        }
    };

    /**
     * Title text inside the header, set by setTitle.
     */
    private TextView mAppTitleView;

    /**
     * Two-step exit flag: the first finish() only shows a toast and sets it, and any fragment
     * attach clears it again.
     */
    private boolean exitOnBackPress = false;

    /**
     * The header's original background, captured on the first setHeaderBackgroundColor call so
     * that -1 can restore it.
     */
    private Drawable mDefaultHeaderDrawable = null;

    /**
     * One ColorDrawable reused for every solid header colour instead of allocating a new one per
     * call.
     */
    private ColorDrawable mTmpColorDrawable = null;

    /**
     * Stays -1 until toggleViewPager first runs, then holds the tab strip height plus the normal
     * header height.
     */
    private int mFullScreenHeaderHeight = -1;

    /**
     * Header height from the layout, restored when the pager is enabled again.
     */
    private int mNormalHeaderHeight = -1;

    /**
     * Set through setLocationRequired; the permission dialog path clears it.
     */
    private boolean locationRequired;

    /**
     * Cached reference to the shared PermissionHelper; onDestroy sets it back to null.
     */
    private PermissionHelper permissionHelper;

    /**
     * Only checked for null in showSnackBar, where any non-null value switches the snackbar to the
     * inverse text colours.
     */
    private StyleManager styleManager;

    /**
     * Built in onCreate from getSharedPreferences() and this activity.
     */
    private ILocaleManager mLocaleManager;

    /**
     * Posted to the UI thread so callers on any thread can disable the text button; the null check
     * covers calls made before onCreate has found it.
     */
    private void disableTextFloatingAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getTextFloatingAction() != null) {
                    getTextFloatingAction().setEnabled(false);
                }
            }
        });
    }


    /**
     * Called only from the app-bar offset listener.
     */
    private void setHeaderState(short state) {
        mHeaderState = state;
    }

    /**
     * A non-null textFab enables the shared button and copies its contents, sliding it in only
     * when it was GONE and hide is false. A null textFab hides it. hide=true always ends GONE,
     * even after copying, so a call with a button and hide=true updates the button but leaves it
     * invisible.
     */
    private void setTextFloatingAction(ProtoButton textFab, boolean hide) {
        if (null != textFab) {
            mFloatingActionTextButton.setEnabled(true);
            mFloatingActionTextButton.copyFrom(textFab);
            if (mFloatingActionTextButton.getVisibility() == View.GONE && !hide) {
                AnimationUtility.setVisibilityWithAnimation(mFloatingActionTextButton,
                        View.VISIBLE, R.anim.slide_in_bottom);

            }
        } else {
            mFloatingActionTextButton.setVisibility(View.GONE);
        }
        if (hide)
            mFloatingActionTextButton.setVisibility(View.GONE);
    }


    /**
     * Showing changes nothing unless the bar is GONE, so an INVISIBLE bar stays INVISIBLE.
     */
    private void setVisibilityOfBottomNav(boolean show) {

        if (show) {
            if (mBottomNavigationView.getVisibility() == View.GONE) {
                mBottomNavigationView.setVisibility(View.VISIBLE);
            }
        } else {
            mBottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles state of view pager as well as collapsible
     * content of the view to fullscreen
     *
     * @param enabled flag to enable disable view pager
     */
    private void toggleViewPager(boolean enabled) {
        // Heights are read from the layout params on the first call only, while the sum is still
        // not positive. For example, a 120 px header and a 48 px tab strip give a full-screen
        // height of 168.
        if (mFullScreenHeaderHeight <= 0) {
            // TAKE THE VALUE OF FULLY COLLAPSIBLE
            ViewGroup.LayoutParams collapsibleParams = mHeaderCollapsibleContent.getLayoutParams();

            mNormalHeaderHeight = collapsibleParams.height;
            int tabs = mTabLayout.getLayoutParams().height;

            mFullScreenHeaderHeight = tabs + mNormalHeaderHeight;
        }


        // Nothing happens when the pager is already in the requested mode, so repeated calls never
        // stack height changes.
        if (mViewPager.isEnabled() != enabled) {
            if (!enabled) {
                // Disabling hides the tabs and grows the header by the tab strip's height, so the
                // header takes over the tabs' space.
                mTabLayout.setVisibility(View.GONE);
                // set full screen title
                ViewGroup.LayoutParams collapsibleParams = mHeaderCollapsibleContent.getLayoutParams();

                collapsibleParams.height = mFullScreenHeaderHeight;
                mHeaderCollapsibleContent.setLayoutParams(collapsibleParams);
            } else {
                // Re-enabling restores the tab strip unless the adapter has a single tab, matching
                // the rule used in onCreate.
                mTabLayout.setVisibility((mTabAdapter.tabIds.length == 1) ? View.GONE : View.VISIBLE);
                // need to change the height of the header
                ViewGroup.LayoutParams collapsibleParams = mHeaderCollapsibleContent.getLayoutParams();

                collapsibleParams.height = mNormalHeaderHeight;
                mHeaderCollapsibleContent.setLayoutParams(collapsibleParams);
            }
            // Set last, because this flag is what the next call compares against.
            mViewPager.setEnabled(enabled);
        }
    }

    /**
     * Removes the left margin and centres the header content; the casts require LinearLayout
     * params and a RelativeLayout container. removeCollapsableContentModification reverses it.
     */
    public void addCollapsableContentModification() {
        if (mHeaderCollapsibleContent != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderCollapsibleContent.getLayoutParams();
            if (params != null) {
                params.leftMargin = 0;
                mHeaderCollapsibleContent.setLayoutParams(params);
                ((RelativeLayout) mHeaderCollapsibleContent).setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
    }

    @Override
    public boolean closeCurrentSubFragment() {
        // The header and text button are cleared before the stack check, so they are gone even
        // when nothing is popped and false is returned.
        removeHeaderView();

        disableTextFloatingAction();

        PagedFragment fragment = mTabAdapter.getCurrentFragment();
        int stackSize = fragment.backStack.size();

        // The bottom entry is the tab's root page and is never popped; returning true tells
        // onBackPressed that the back press was handled.
        if (stackSize > 1) {
            fragment.backStack.pop();
            fragment.showFragment(fragment.backStack.peek(), true);
            return true;
        }

        return false;
    }

    @Override
    public SubFragment createSubFragment(int resId, Bundle bundle) {
        // Only builds the fragment; it is not attached until a PagedFragment shows it.
        SubFragment fragment = new SubFragment();
        fragment.setArguments(bundle);
        fragment.setLayoutResId(resId);
        return fragment;
    }

    /**
     * Shows the overlay and, on Lollipop and above, reveals it with a circle growing from its
     * centre. The final radius is half the larger side, so a 1080x1920 view grows to radius 960.
     */
    public void disable() {

        View myView = mShadowView;

        myView.setVisibility(View.VISIBLE);

        // Check if the runtime version is at or above Lollipop
        if (!ExtendedContextCompat.isBelowSdk(Build.VERSION_CODES.LOLLIPOP)) {
            int cx = (myView.getMeasuredWidth() / 2);
            int cy = (myView.getMeasuredHeight() / 2);

            int finalRadius = Math.max(myView.getWidth(), myView.getHeight()) / 2;

            Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
            myView.setVisibility(View.VISIBLE);
            anim.start();

        }


    }

    /**
     * Sets nav icon state 2 and a blocking page type without calling setPageType, so the pager and
     * header keep their current state while back presses go straight to the framework.
     */
    public void disableNavIcon() {
        mNavIconHandler.setNavIconState(2);
        mCurrentPageType = PageType.HEADER_COLLAPSED_BLOCKING;
    }

    public void enable() {
        mShadowView.setVisibility(View.GONE);
    }

    /**
     * Every finish() call is intercepted: the first only arms the flag and shows the exit toast,
     * and the next one actually finishes unless a fragment attached in between.
     */
    @Override
    public void finish() {
        if (exitOnBackPress) {
            super.finish();
        } else {
            exitOnBackPress = true;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseViewPagerActivity.this, R.string.exit_msg, Toast.LENGTH_SHORT)
                            .show();

                }
            });

        }
    }

    @Override
    public SubFragment getCurrentSubFragment() {
        return mTabAdapter.getCurrentFragment()
                .currentFragment;
    }

    @Override
    public IDialogManager getDialogManager() {
        // Lazily creates the default manager, so a manager set by setDialogManager before this
        // point is kept.
        if (null == mDialogManager) {
            mDialogManager = new BaseDialogManager(this);
        }
        return mDialogManager;
    }

    public FloatingActionMenu getFloatingActionMenu() {
        return mFloatingActionMenu;
    }

    public FloatingActionButton getIconFloatingAction() {
        return mFloatingActionButton;
    }

    public ILocaleManager getLocaleManager() {
        return mLocaleManager;
    }

    /**
     * The helper is a shared singleton. Each activity binds it to itself on its first call, and
     * again once a destroyed activity has let it go, replacing the activity and context set by any
     * earlier one.
     */
    @Override
    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null || permissionHelper.activity == null) {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            permissionHelper = helper;
            helper.activity = this;
            helper.context = this;
        }
        return permissionHelper;
    }

    /**
     * Subclasses override this to supply the preferences passed to the locale manager in onCreate;
     * this base version returns null.
     */
    public SharedPreferences getSharedPreferences() {
        return null;
    }

    @Override
    public ISubFragmentManager getSubFragmentManager() {
        // The activity itself implements the sub-fragment interface.
        return this;
    }

    @Override
    public TabAdapter getTabAdapter() {
        return mTabAdapter;
    }

    @Override
    public ProtoButton getTextFloatingAction() {
        return mFloatingActionTextButton;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * true shows the header root and false sets it to GONE, so it stops taking layout space.
     */
    @Override
    public void hideScroll(boolean showScroll) {
        int scrollValueVisibility = showScroll ? View.VISIBLE : View.GONE;

        mHeaderRoot.setVisibility(scrollValueVisibility);


    }

    @Override
    public void hideTab(boolean hide) {
        // A height of 0 hides the whole app bar, including header and tabs, and WRAP_CONTENT
        // restores it; this needs CoordinatorLayout params.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        if (hide) {
            layoutParams.height = 0;

        } else {
            layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        }
        mAppBarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Initialize your dependencies here.
     */
    public void inject() {
        // overriden by child methods
    }

    public boolean isLocationRequired() {
        return locationRequired;
    }

    /**
     * Check all active logins of the user
     */
    public abstract void checkingUserLogin();

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        exitOnBackPress = false;
    }

    @Override
    public void onBackPressed() {
        // Back handling order: close an open drawer; else collapse an expanded floating menu and
        // hide its overlay; else on a blocking page defer to the framework; else pop a
        // sub-fragment, deferring only when the stack is already at its root.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {

            if (mFloatingActionMenu.isExpanded()) {
                mFloatingActionMenu.collapse();
                enable();

            } else if (mCurrentPageType.isBlocking()) {
                super.onBackPressed();

            } else if (!closeCurrentSubFragment()) {
                // The framework's default back handling ends in finish(), which goes through the
                // two-step exit above.
                super.onBackPressed();

                return;
            }
        }


    }

    @Override
    public void onButtonClick(Fragment fragment, String buttonText, String metadata) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize dependencies here
        inject();

        // inject() runs first, so anything a subclass sets up there exists before
        // getSharedPreferences() is called here.
        mLocaleManager = new BaseLocaleManager(getSharedPreferences(), this);

        // set contentview
        setContentView(R.layout.activity_main);

        // find drawerlayout for us
        mDrawerLayout = findViewById(R.id.drawer_layout);


        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        // A null tint list keeps each bottom-bar icon in its own colours.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);


        chatIcon = findViewById(R.id.chat_shortcut);
        helpIcon = findViewById(R.id.help_shortcut);
        notificationIcon = findViewById(R.id.notification_layout);
        appIcon = findViewById(R.id.app_icon);

        mShadowView = mDrawerLayout.findViewById(R.id.shadow_view);

        // Returning true consumes every touch, so content under the overlay receives none; any
        // touch collapses the menu and hides the overlay.
        mShadowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mFloatingActionMenu.collapse();
                enable();
                return true;
            }
        });

        mAppBarLayout = findViewById(R.id.appbar);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a total scroll range of 300, an offset of 0 gives expanded, -300 gives
                // collapsed and -150 gives idle.
                if (verticalOffset == 0) {
                    setHeaderState(HEADER_EXPANDED);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    setHeaderState(HEADER_COLLAPSED);
                } else {
                    setHeaderState(HEADER_IDLE);
                }
            }
        });

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mHeaderCollapsibleContent = (ViewGroup) findViewById(R.id.header_collapsible_content);
        mHeaderRoot = (ViewGroup) findViewById(R.id.header_content);


        mTabLayout = findViewById(R.id.tablayout);
        mAppTitleView = findViewById(R.id.cl_title);

        mCoordinatorLayout = findViewById(R.id.coordinator_layout);

        mFloatingActionButton = mCoordinatorLayout.findViewById(R.id.primary_action);

        mFloatingActionMenu = mCoordinatorLayout.findViewById(R.id.primary_action_menu);

        mFloatingActionMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
            }

            @Override
            public void onMenuCollapsed() {
            }
        });

        mFloatingActionTextButton = mCoordinatorLayout.findViewById(R.id.primary_action_text);

        mTnCLayout = mCoordinatorLayout.findViewById(R.id.floating_text_layout);
        mTnCText = mCoordinatorLayout.findViewById(R.id.floating_text);

        mSecureLayout = mCoordinatorLayout.findViewById(R.id.view_above_protobutton);



        mViewPager = findViewById(R.id.viewpager);

        mNavigationView = findViewById(R.id.navigation_view);

        /**
         * Set support actionbar to the toolbar
         */


        setSupportActionBar(mToolbar);
        // Built after setSupportActionBar, so the handler works with a toolbar that is already the
        // action bar.
        mNavIconHandler = new NavIconHandler(this, mToolbar, mDrawerLayout);

        // The drawer toggle calls this listener when its drawer indicator is disabled, so the
        // toolbar's up arrow follows the same path as the system back button.
        mNavIconHandler.drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The subclass's adapter must exist before it is set on the pager and before tabIds is
        // read below.
        mTabAdapter = newAdapter();


        /**
         * Sets adapter to viewpager on below line
         *
         * The newAdapter() should be defined in the
         * subclass
         */

        mViewPager.setAdapter(mTabAdapter);

        // With one tab the strip is hidden and the adapter is never registered as a page-change
        // listener.
        if (mTabAdapter.tabIds.length == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(mTabAdapter);
        }

        // refreshNavMenu repeats these two inflations after clearing the old content.
        mNavigationView.inflateMenu(R.menu.nav_drawer);
        mNavigationView.inflateHeaderView(R.layout.nav_drawer_header);
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the singleton only if it is still bound to this activity, so a newer activity's
        // binding is kept; clearing the cached field makes getPermissionHelper bind again if it is
        // called later.
        PermissionHelper helper = PermissionHelper.INSTANCE;
        if (helper.activity == this) {
            helper.activity = null;
            helper.context = null;
        }
        permissionHelper = null;
        super.onDestroy();
    }

    public abstract void getBottomNavData();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.default_menu, menu);
        return true;
    }

    /**
     * @param item menu item in navigation drawer
     * @return true or false
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // The condensed title carries the jump target. Targets starting with "blb" or "json" go to
        // clickNavItem without closing the drawer; all others go through a ProtoClickListener and
        // then close it.
        String title = item.getTitle().toString();

        String jump = item.getTitleCondensed().toString();

        // check clickNavItem for specific activity key checkings

        if (jump.startsWith("blb")) {
            return clickNavItem(title, jump);
        }

        if (jump.startsWith("json")) {
            return clickNavItem(title, jump);
        }


        new ProtoClickListener(this, jump, false).onClick(mNavigationView);

        mDrawerLayout.closeDrawers();

        return true;
    }

    /**
     * Returns the click of nav item
     *
     * @param title        string title of nav item
     * @param jump string to use
     * @return true or false
     */
    public boolean clickNavItem(String title, String jump) {
        // The base version ignores the item and reports it handled; the drawer stays open unless
        // an override closes it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // State 0 opens the drawer, 1 acts as back, and state 2 swallows the click; the home item
        // is always reported as handled.
        if (id == android.R.id.home) {
            switch (mNavIconHandler.navIconState) {
                case 0:
                    mDrawerLayout.openDrawer(Gravity.START);
                    break;

                case 1:
                    onBackPressed();
                    break;
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int permReqCode,
                                           @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // Binds the shared helper to this activity if needed, so pH.activity and pH.context are
        // usable below.
        PermissionHelper pH = getPermissionHelper();
        String message = "requestCode => " + permReqCode + "  " + permissions;

        // Only request code 200 is handled; results for any other code are ignored here.
        if (permReqCode == 200) {
            if (grantResults.length > 0) {
                boolean allGrant = true;
                int index = 0;

                // A denied notification permission is ignored, and a denied location permission
                // still counts when hasLocationPermission passes for the activity. The first
                // denial that passes neither check stops the loop. For example, [CAMERA,
                // POST_NOTIFICATIONS] with results [GRANTED, DENIED] leaves allGrant true.
                for (int grants : grantResults) {
                    if ((grants == PackageManager.PERMISSION_DENIED) && !(Arrays.asList("android.permission.POST_NOTIFICATIONS").contains(permissions[index]))) {
                        allGrant = PermissionHelper.isLocationPermission(permissions[index]) ? PermissionHelper.hasLocationPermission(pH.activity) : false;
                        if (!allGrant) {
                            break;
                        }
                    }
                    ++index;
                }

                // Full success notifies the listener and returns, so no dialog or snackbar
                // follows.
                if (allGrant) {
                    if (pH.listener != null) {
                        pH.listener.onPermissionGranted(permissions);
                    }
                    return;
                }
            }
            // An empty results array, or any denial that counts, falls through to this reporting.
            boolean b = false;

            // b becomes true when any requested permission either still has a rationale to show or
            // is not granted; each case is logged under its own tag.
            for (String perm : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(pH.activity, perm)) {
                    Log.e("denied", perm);
                    b = true;
                } else {
                    int grantResult = ContextCompat.checkSelfPermission(pH.activity, perm);

                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", perm);
                    } else {
                        b = true;
                        Log.e("set to never ask aga in", perm);
                    }
                }
            }
            // Builds a bulleted list in pH.spannableBuilder from fixed checks (coarse location,
            // then SMS when neither read nor receive is granted), whatever permissions were
            // actually requested.
            if (b) {
                Context context = pH.context;

                boolean coarse =
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (!coarse) {
                    SpannableString spannableString = new SpannableString("Location" + "\n\n");

                    int buildVersion = Build.VERSION.SDK_INT;
                    // The coloured bullet with radius 10 uses the BulletSpan constructor added in
                    // Pie; older versions get only the 40 px gap.
                    if (buildVersion >= Build.VERSION_CODES.P) {
                        BulletSpan bulletSpan = new BulletSpan(40, context.getResources().getColor(R.color.dialog_bullets), 10);

                        spannableString.setSpan(bulletSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        BulletSpan bulletSpan = new BulletSpan(40);
                        spannableString.setSpan(bulletSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    pH.spannableBuilder.append(spannableString);
                }

                boolean locationNotAssigned = !coarse;

                boolean readSMS = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
                boolean receiveSMS = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
                if (!(readSMS || receiveSMS)) {
                    SpannableString spannableString = new SpannableString("SMS" + " ");

                    int buildVersion = Build.VERSION.SDK_INT;
                    if (buildVersion >= Build.VERSION_CODES.P) {
                        BulletSpan bulletSpan = new BulletSpan(40, context.getResources().getColor(R.color.dialog_bullets), 10);
                        spannableString.setSpan(bulletSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        BulletSpan bulletSpan = new BulletSpan(40);
                        spannableString.setSpan(bulletSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    pH.spannableBuilder.append(spannableString);
                }
                boolean smsNotAssigned = !(readSMS || receiveSMS);


                // The dialog is only shown when at least one of those groups is missing; the
                // builder is cleared after showing so the next denial starts a fresh list.
                if (smsNotAssigned || locationNotAssigned) {

                    final PermissionDialog dialog = new PermissionDialog(pH.context, -1);
                    dialog.setCancelable(false);

                    TextView title = (TextView) dialog.findViewById(R.id.permissions);
                    title.setText(pH.spannableBuilder);
                    dialog.setOnClickListener(R.id.positive_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Clears the location-required flag on the activity bound to the helper.
                    pH.activity.setLocationRequired(false);
                    dialog.show();

                    pH.spannableBuilder.clear();
                }
            }

            // Every denial path for request code 200 ends with this snackbar, including when the
            // dialog was shown. A file field's wait, shown before it asked for the camera, ends here.
            if (pH.listener instanceof BlbFileInputField) {
                ((BlbFileInputField) pH.listener).dismissDialog();
            }
            pH.activity.showSnackBar(R.string.permission_denied_msg);
        }


    }

    public void openDialog(View view) {
        String layout = (String) view.getTag();

        if (layout != null) {
            // getIdentifier returns 0 when the tag names no layout; the cast requires the dialog
            // manager to be a BaseDialogManager.
            int resId = getResources().getIdentifier(layout, "layout", getPackageName());
            ((BaseDialogManager) getDialogManager()).showDialogSubFragment(resId, null);
        }
    }

    public void openPage(View view) {
        // The view's tag holds a layout name, which is resolved and pushed onto the current tab as
        // a new sub-fragment.
        String layout = (String) view.getTag();
        if (layout != null) {
            int resId = getResources().getIdentifier(layout, "layout", getPackageName());
            replaceCurrentSubFragment(resId, null);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void refreshNavMenu() {
        // Headers are removed one at a time and menu items one group at a time, using the group of
        // the first remaining item, until both are empty; then the menu and header are inflated
        // again.
        if (this.mNavigationView != null) {
            while (mNavigationView.getHeaderCount() > 0) {
                mNavigationView.removeHeaderView(this.mNavigationView.getHeaderView(0));
            }
            while (mNavigationView.getMenu().size() > 0) {
                mNavigationView.getMenu().removeGroup(this.mNavigationView.getMenu().getItem(0).getGroupId());
            }
            this.mNavigationView.inflateMenu(R.menu.nav_drawer);
            this.mNavigationView.inflateHeaderView(R.layout.nav_drawer_header);
        }
    }

    /**
     * Undoes addCollapsableContentModification: restores the spacing_xlarge_2 left margin and left
     * gravity, with the same casts.
     */
    public void removeCollapsableContentModification() {
        if (mHeaderCollapsibleContent != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderCollapsibleContent.getLayoutParams();
            if (params != null) {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.spacing_xlarge_2);

                mHeaderCollapsibleContent.setLayoutParams(params);
                ((RelativeLayout) mHeaderCollapsibleContent).setGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * Removes header view from header container
     */
    public void removeHeaderView() {
        // Only the first child is removed. The transition is detached around the removal so the
        // old header disappears at once, then put back for later changes.
        LayoutTransition transition = mHeaderCollapsibleContent.getLayoutTransition();
        View child = mHeaderCollapsibleContent.getChildAt(0);

        if (null != child) {
            mHeaderCollapsibleContent.setLayoutTransition(null);

            mHeaderCollapsibleContent.removeView(child);
        }

        mHeaderCollapsibleContent.setLayoutTransition(transition);

    }

    @Override
    public SubFragment replaceCurrentSubFragment(int resId, Bundle bundle) {
        // Clears the header, collapses the floating menu and disables the text button before
        // pushing, so the new page starts without the old page's actions.
        removeHeaderView();

        if (mFloatingActionMenu.isExpanded()) {
            mFloatingActionMenu.collapse();
        }

        // disable the text fab
        disableTextFloatingAction();
        PagedFragment fragment = mTabAdapter.getCurrentFragment();
        fragment.pushFragment(resId, bundle);
        // After the push the new page is the tab's top sub-fragment, which is what the caller
        // receives.
        return fragment.currentFragment;
    }

    public void setDialogManager(IDialogManager dialogManager) {
        this.mDialogManager = dialogManager;
    }

    /**
     * bool records whether both floating views were hidden, so the slide-in animation runs only
     * when actions appear from nothing. Both are then hidden and the right one is shown: more than
     * one button fills the menu, exactly one configures the single button, and null or empty
     * leaves both hidden.
     */
    @Override
    public void setFloatingActions(ProtoButton textFab, List<FloatingActionButton> fabList, boolean hide) {
        setTextFloatingAction(textFab, hide);
        boolean bool = false;
        if (mFloatingActionButton.getVisibility() == View.GONE && mFloatingActionMenu.getVisibility() == View.GONE) {
            bool = true;
        }
        mFloatingActionButton.setVisibility(View.GONE);
        mFloatingActionMenu.setVisibility(View.GONE);
        if (fabList != null) {

            if (fabList.size() > 1) {
                if (bool) {

                    AnimationUtility.setVisibilityWithAnimation(mFloatingActionMenu,
                            View.VISIBLE, R.anim.slide_in_bottom);
                } else
                    mFloatingActionMenu.setVisibility(View.VISIBLE);

                // remove the buttons of the previous page
                for (FloatingActionButton button : mFloatingActionMenu.buttonList) {
                    mFloatingActionMenu.removeButton(button);
                }
                mFloatingActionMenu.buttonList.clear();

                for (FloatingActionButton button : fabList) {
                    mFloatingActionMenu.addButton(button);
                    mFloatingActionMenu.buttonList.add(button);
                }
            } else if (fabList.size() > 0) {
                if (bool) {
                    AnimationUtility.setVisibilityWithAnimation(mFloatingActionButton,
                            View.VISIBLE, R.anim.slide_in_bottom);
                } else
                    mFloatingActionButton.setVisibility(View.VISIBLE);

                // copy id, icon and click listener of the given button
                FloatingActionButton source = fabList.get(0);
                // The shared button takes the source's id, so lookups by that id now find it.
                mFloatingActionButton.setId(source.getId());
                // The source background must be a LayerDrawable; its top layer is taken as the
                // icon.
                LayerDrawable background = (LayerDrawable) source.getBackground();
                mFloatingActionButton.setIconDrawable(background.getDrawable(background.getNumberOfLayers() - 1));
                mFloatingActionButton.setOnClickListener(source.clickListener);

            }
        }


    }

    @Override
    public void setHeader(View headerView) {
        // Setting the header that is already shown does nothing, so its transition never replays.
        if (mHeaderCollapsibleContent.getChildAt(0) == headerView) {
            return;
        }
        LayoutTransition transition = mHeaderCollapsibleContent.getLayoutTransition();

        // While the header is not fully expanded, the layout transition is detached for the whole
        // swap so it happens without animation; when expanded, only the removal skips animation
        // and the new header animates in.
        if (mHeaderState != HEADER_EXPANDED) {
            mHeaderCollapsibleContent.setLayoutTransition(null);
        }

        removeHeaderView();

        // A null header view just clears the container.
        if (headerView != null) {
            mHeaderCollapsibleContent.addView(headerView);
        }

        if (mHeaderState != HEADER_EXPANDED) {
            mHeaderCollapsibleContent.setLayoutTransition(transition);
        }
    }

    @Override
    public void setHeaderBackgroundColor(int color) {
        // Captured once, on the first call, so later calls cannot overwrite the original
        // background.
        if (mDefaultHeaderDrawable == null) {
            mDefaultHeaderDrawable = mHeaderRoot.getBackground();
        }

        // -1 restores the original background; since opaque white is also -1 as an int, passing
        // white restores the default.
        if (color == -1) {
            mHeaderRoot.setBackground(mDefaultHeaderDrawable);
        } else {
            if (mTmpColorDrawable == null) {
                mTmpColorDrawable = new ColorDrawable(color);
            } else {
                mTmpColorDrawable.setColor(color);
            }

            mHeaderRoot.setBackground(mTmpColorDrawable);
        }
    }

    @Override
    public void setHeaderBackgroundColorGradient(String color1, String color2, GradientDrawable.Orientation orientation) {
        // Both colours are needed; Color.parseColor throws IllegalArgumentException for strings it
        // cannot parse. The gradient does not update mDefaultHeaderDrawable, so if this runs
        // before any setHeaderBackgroundColor call, that later capture stores the gradient as the
        // default.
        if (color1 != null && color2 != null) {
            int[] colors = new int[]{Color.parseColor(color1), Color.parseColor(color2)};
            GradientDrawable gd = new GradientDrawable(orientation, colors);

            gd.setCornerRadius(0f);
            mHeaderRoot.setBackground(gd);
        }
    }

    public void setLocationRequired(boolean locationRequired) {
        this.locationRequired = locationRequired;
    }

    @Override
    public void setPageType(PageType pageType, boolean largeCollapsible) {
        // The early return means a page type set directly, as disableNavIcon does, cannot be
        // re-applied by calling this with the same type.
        if (mCurrentPageType == pageType) {
            return;
        }

        mCurrentPageType = pageType;

        // switch on the page type, NORMAL falling to the default branch
        switch (pageType) {
            // Every non-NORMAL type disables the pager; the cases differ only in nav icon state (1
            // back arrow, 2 blocked, 0 drawer).
            case FULLSCREEN:
            case HEADER_COLLAPSED:
                toggleViewPager(false);
                mNavIconHandler.setNavIconState(1);
                break;

            case HEADER_COLLAPSED_BLOCKING:
                toggleViewPager(false);
                mNavIconHandler.setNavIconState(2);
                break;

            case HEADER_COLLAPSED_NAV:
                toggleViewPager(false);
                mNavIconHandler.setNavIconState(0);
                break;

            case FULLSCREEN_BLOCKING:
                toggleViewPager(false);
                mNavIconHandler.setNavIconState(2);
                break;

            case HEADER_COLLAPSED_NAV_BLOCKING:
                toggleViewPager(false);
                mNavIconHandler.setNavIconState(0);
                break;

            default:
                toggleViewPager(true);
                mNavIconHandler.setNavIconState(0);
                break;
        }

        // Only the four header-collapsed types collapse the app bar and stop dragging; full-screen
        // types keep it expanded even with the pager disabled.
        boolean scroll = !(mCurrentPageType == PageType.HEADER_COLLAPSED ||
                mCurrentPageType == PageType.HEADER_COLLAPSED_BLOCKING ||
                mCurrentPageType == PageType.HEADER_COLLAPSED_NAV ||
                mCurrentPageType == PageType.HEADER_COLLAPSED_NAV_BLOCKING);

        // The second argument makes the expand or collapse animated; the cast requires the app
        // bar's behavior to be DisablingAppBarLayoutBehavior.
        mAppBarLayout.setExpanded(scroll,
                largeCollapsible);
        ((DisablingAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).dragEnabled = scroll;
    }

    public void setStyleManager(StyleManager styleManager) {
        this.styleManager = styleManager;
    }

    @Override
    public void setTitle(String title) {
        // A null title makes the header root fully transparent but keeps its space in the layout.
        super.setTitle(title);
        mAppTitleView.setText(title);

        if (title == null) {
            mHeaderRoot.setAlpha(0f);
        } else {
            mHeaderRoot.setAlpha(1f);
        }
    }

    @Override
    public void showAppIcon(boolean value) {
        // Each show*Icon method maps true to VISIBLE and false to GONE for its view.
        int valueId = value ? View.VISIBLE : View.GONE;
        appIcon.setVisibility(valueId);
    }


    @Override
    public void showBottomNavigation(Boolean valueOf) {
        // The Boolean is unboxed here, so a null value throws NullPointerException.
        setVisibilityOfBottomNav(valueOf);
    }

    @Override
    public void showChatIcon(boolean value) {
        int valueId = value ? View.VISIBLE : View.GONE;
        chatIcon.setVisibility(valueId);
    }

    @Override
    public void showHelpIcon(boolean value) {
        int valueId = value ? View.VISIBLE : View.GONE;
        helpIcon.setVisibility(valueId);
    }

    @Override
    public void showNotificationIcon(boolean value) {
        int valueId = value ? View.VISIBLE : View.GONE;
        notificationIcon.setVisibility(valueId);
    }


    /**
     * Display a simple snackbar without action
     *
     * @param resId - the ID of the string resource
     */
    public void showSnackBar(int resId) {
        String message = getResources().getString(resId);
        // A null action means the snackbar shows no action button.
        showSnackBar(message, null, null);
    }

    @Override
    public void showTab(int tabResId) {
        /**
         * Disable any background layer
         * Go to specific tab
         */
        enable();
        // Clears the overlay, the floating menu and the drawer immediately before switching tabs.
        mFloatingActionMenu.collapseImmediately();
        mDrawerLayout.closeDrawers();

        // remove all fragments and show the derived one
        int size = mTabAdapter.tabIds.length;

        // Every tab's stack is reset to its root page, not only the target tab's.
        for (int i = 0; i < size; i++) {
            PagedFragment fragment = (PagedFragment) mTabAdapter.getItem(i);

            int stackSize = fragment.backStack.size();

            if (stackSize > 1) {
                while (fragment.backStack.size() > 1) {
                    fragment.backStack.pop();
                }
                fragment.showFragment(fragment.backStack.peek(), true);
            }
        }

        // find the position of the tab with the given id
        int index = -1;
        int[] tabIds = mTabAdapter.tabIds;
        // For tabIds {a, b, c}, showTab(b) selects index 1; an unknown id leaves the current page
        // selected, although the stacks have still been reset.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == tabResId) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void toggleDrawer(boolean enable) {
        // Disabling locks the drawer closed; enabling unlocks it.
        mDrawerLayout
                .setDrawerLockMode(!enable ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void showSnackBar(int resId, int action, View.OnClickListener listener) {
        // Both ids are string resources; the action text is resolved here the same way as the
        // message.
        showSnackBar(getResources().getString(resId), getResources().getString(action), listener);
    }

    @Override
    public void showSnackBar(String message, String action, View.OnClickListener listener) {

        // material components
        Snackbar snackbar =
                Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);

        if (action != null) {
            // The action is attached only when action text is given, with the no-op listener
            // standing in for a null one.
            snackbar.setAction(action,
                    (null == listener) ? emptyListener : listener);
        }

        // change style here
        if (styleManager != null) {
            // These casts rely on Snackbar's own view holding a SnackbarContentLayout as its first
            // child.
            ViewGroup view = (ViewGroup) snackbar.getView();

            int textColor = ContextCompat.getColor(this,
                    R.color.secondary_text_inverse);

            ((SnackbarContentLayout) view.getChildAt(0)).getActionView()
                    .setTextColor(textColor);

            ((TextView) view.findViewById(R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(this,
                            R.color.primary_text_inverse));
        }

        snackbar.show();
    }

    @Override
    public SubFragment replaceCurrentSubFragment(int resId, Class<? extends SubFragment> type, Bundle bundle) {
        // A non-null type is recorded by class name under "FRAGMENT_NAME", creating a bundle if
        // needed; a null type passes the bundle through unchanged.
        if (type != null) {

            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("FRAGMENT_NAME", type.getName());
        }

        return replaceCurrentSubFragment(resId, bundle);
    }


    /**
     * Create a new adapter for viewpager
     * <p>
     * Method is abstract, child class implements accordingly
     *
     * @return {@link TabAdapter} of viewpager
     */
    public abstract TabAdapter newAdapter();

    /**
     * Has no methods; only whether an instance is set matters, in showSnackBar.
     */
    public interface StyleManager {
    }
}
