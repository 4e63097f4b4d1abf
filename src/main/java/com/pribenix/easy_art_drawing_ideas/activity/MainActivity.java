/*
 * Drawer-based main screen that binds its views by hand, connects a NavController to the toolbar
 * and side menu, and handles the toolbar's up button. onCreate inflates activity_main and checks
 * that the app bar, its toolbar and the navigation view exist; if one is missing it throws
 * NullPointerException naming that resource, and otherwise it builds the bindings from them. It
 * then stores an AppBarConfiguration of six top-level menu destinations plus the drawer.
 * onSupportNavigateUp reads that configuration back to choose between opening the drawer,
 * rebuilding a parent or deep-link path, calling navController.n and c, or deferring to the
 * activity's default up handling.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationViewCheckedItemListener;
import androidx.navigation.ui.NavigationViewItemSelectedListener;

import common.ImageUrls;

import com.google.android.material.navigation.NavigationView;
import com.pribenix.easy_art_drawing_ideas.R;

import databinding.ActivityMainBinding;
import databinding.AppBarMainBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public class MainActivity extends AppCompatActivity {
    /**
     * Set once in onCreate, after all required views were found, and read by onSupportNavigateUp
     * for the top-level IDs and the Openable drawer.
     */
    public AppBarConfiguration appBarConfiguration;
    /**
     * Built by hand in onCreate; its drawerLayout and navView fields are read back to configure
     * the menu.
     */
    public ActivityMainBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the main layout and look up the views the binding needs
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Starts as the app bar ID and is switched to the navigation view ID only once the app bar
        // was found, so the final exception names the view that is actually missing. For example,
        // with app_bar_main present but nav_view absent, the message reports nav_view.
        int missingId = R.id.app_bar_main;
        View appBarMain = ImageUrls.findChildViewById(root, R.id.app_bar_main);
        if (appBarMain != null) {
            CoordinatorLayout appBarLayout = (CoordinatorLayout) appBarMain;
            // The toolbar is searched inside the app bar, not the root, and its absence throws at
            // once instead of reaching the shared error at the end.
            Toolbar appBarToolbar = (Toolbar) ImageUrls.findChildViewById(appBarMain, R.id.toolbar);
            if (appBarToolbar == null) {
                String resourceName = appBarMain.getResources().getResourceName(R.id.toolbar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            AppBarMainBinding appBarBinding =
                    new AppBarMainBinding(appBarLayout, appBarLayout, appBarToolbar);
            // The root is cast to DrawerLayout, so activity_main must have a DrawerLayout at its
            // top. The same object fills both the root and the drawer slot of the binding.
            DrawerLayout drawerRoot = (DrawerLayout) root;
            NavigationView navView = (NavigationView) ImageUrls.findChildViewById(root, R.id.nav_view);
            if (navView != null) {
                binding = new ActivityMainBinding(drawerRoot, appBarBinding, drawerRoot, navView);
                // setContentView must run before findViewById below, which only searches the
                // installed content.
                setContentView(drawerRoot);

                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                getDelegate().setSupportActionBar(toolbar);

                DrawerLayout drawer = (DrawerLayout) binding.drawerLayout;
                NavigationView navigationView = (NavigationView) binding.navView;

                // Set colors for NavigationView items
                int textColor = getResources().getColor(R.color.gray);
                int iconColor = getResources().getColor(R.color.gray);
                // ColorStateList.valueOf yields one colour for every state, so checked and
                // unchecked items share the same gray text and icon tint.
                navigationView.setItemTextColor(ColorStateList.valueOf(textColor));
                navigationView.setItemIconTintList(ColorStateList.valueOf(iconColor));

                // Pass the top-level destination IDs to the AppBarConfiguration
                int[] topLevelIds = {
                        R.id.nav_grid,
                        R.id.nav_rate_us,
                        R.id.nav_more_apps,
                        R.id.nav_contact_us,
                        R.id.nav_privacy_policy,
                        R.id.nav_settings
                };
                // Collected into a set, so a repeated ID counts once. Membership here makes a
                // destination top-level, where the up button opens the drawer instead of
                // navigating.
                HashSet<Integer> topLevelDestinations = new HashSet<>();
                for (int id : topLevelIds) {
                    topLevelDestinations.add(id);
                }
                // onSupportNavigateUp() reads this configuration back, so it must be assigned before the first up
                // action.
                appBarConfiguration = new AppBarConfiguration(topLevelDestinations, drawer);

                NavController navController = ImageUrls.findNavController(this);
                navController.b(new ActionBarOnDestinationChangedListener(this, appBarConfiguration));
                navigationView.setNavigationItemSelectedListener(
                        new NavigationViewItemSelectedListener(navController, navigationView));

                // The checked-item listener reaches the NavigationView only through a weak
                // reference, so it does not by itself keep the view reachable.
                WeakReference<NavigationView> weakReference = new WeakReference<>(navigationView);
                navController.b(new NavigationViewCheckedItemListener(weakReference, navController));
                return;
            }
            missingId = R.id.nav_view;
        }
        // Reached only when app_bar_main or nav_view was not found; getResourceName turns the ID
        // into its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Tries each up strategy in turn and records the outcome in handled. Any path that leaves it
     * false falls back to AppCompatActivity's own onSupportNavigateUp. The drawer check runs
     * first. Next is the branch taken when navController.h() returns 1, which may launch a rebuilt
     * path and finish this activity. Only after both comes the g_3 branch.
     */
    @Override
    public final boolean onSupportNavigateUp() {

        // Up navigation through the navigation graph, falling back to the activity
        NavController navController = ImageUrls.findNavController(this);
        boolean handled;
        // appBarConfiguration is assigned only late in onCreate, so this check fails fast if that
        // assignment never happened.
        Objects.requireNonNull(appBarConfiguration, "configuration");
        Openable openableLayout = appBarConfiguration.b;
        NavDestination currentDestination = navController.g();
        Set<Integer> topLevelDestinations = appBarConfiguration.a;

        // All three conditions must hold: a drawer exists, there is a current destination, and it
        // matches a top-level ID. Only then is the drawer opened instead of navigating.
        if (openableLayout != null && currentDestination != null && ImageUrls.matchDestinations(currentDestination, topLevelDestinations)) {
            openableLayout.open();
            handled = true;
        } else if (navController.h() == 1) {
            Activity activity = navController.b;
            // Whether the intent of the activity held by navController.b carries the deepLinkIds
            // int array decides between the parent walk below and the deep-link rebuild further
            // down.
            boolean hasDeepLink = false;
            if (activity != null) {
                Intent intent = activity.getIntent();
                Bundle extras = intent == null ? null : intent.getExtras();
                hasDeepLink = extras != null
                        && extras.getIntArray(
                        "android-support-nav:controller:deepLinkIds") != null;
            }
            if (!hasDeepLink) {
                NavDestination destination = navController.g();
                Objects.requireNonNull(destination);
                // popUpTo starts as the current destination's k and is replaced by each parent's k
                // while that parent's o_3 equals it. For example, take destination k 7 inside
                // graph k 3 with o_3 7, inside graph k 1 with o_3 5. Graph 3 matches, so popUpTo
                // becomes 3. Graph 1 does not match, so the link targets k 1.
                int popUpTo = destination.k;
                handled = false;
                for (NavGraph parent = destination.e; parent != null;
                     parent = parent.e) {
                    if (parent.o_3 != popUpTo) {
                        Bundle args = new Bundle();
                        Activity activity1 = navController.b;
                        // The launching intent is forwarded only when it has data: it is stored
                        // under deepLinkIntent, and when the graph matches it, the matched
                        // arguments are merged in.
                        if (activity1 != null && activity1.getIntent() != null
                                && activity1.getIntent().getData() != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent",
                                    activity1.getIntent());
                            NavGraph graph = navController.c_4;
                            Objects.requireNonNull(graph);
                            Activity activity2 = navController.b;
                            Objects.requireNonNull(activity2);
                            Intent intent = activity2.getIntent();
                            Objects.requireNonNull(intent, "activity!!.intent");
                            NavDestination.DeepLinkMatch
                                    matchingDeepLink = graph.n(new NavDeepLinkRequest(intent));
                            if (matchingDeepLink != null) {
                                Bundle matchingArgs = matchingDeepLink.d.i(matchingDeepLink.e);
                                args.putAll(matchingArgs);
                            }
                        }
                        NavDeepLinkBuilder b = new NavDeepLinkBuilder(navController);
                        // The builder's destination list is cleared so the mismatching parent is
                        // its only target.
                        b.d.clear();
                        b.d.add(new NavDeepLinkBuilder.DeepLinkDestination(parent.k, null));
                        if (b.c != null) {
                            b.c();
                        }
                        b.b.putExtra("android-support-nav:controller:deepLinkExtras",
                                args);
                        // After b.a().i() the launching activity is finished and handled is set,
                        // so the climb stops at the first mismatching parent.
                        b.a()
                                .i();
                        Activity activity3 = navController.b;
                        if (activity3 != null) {
                            activity3.finish();
                        }
                        handled = true;
                        break;
                    } else {
                        // No mismatch yet, so the walk moves one level up. If it reaches the top
                        // without a mismatch, handled stays false and the default up handling
                        // runs.
                        popUpTo = parent.k;
                    }
                }
            } else if (navController.f) {
                Activity launchActivity = navController.b;
                Objects.requireNonNull(launchActivity);
                // Get the Intent that started this Activity
                Intent intent = launchActivity.getIntent();
                Bundle
                        extras = intent.getExtras();
                Objects.requireNonNull(extras);
                int[] deepLinkIds =
                        extras.getIntArray("android-support-nav:controller:deepLinkIds");
                Objects.requireNonNull(deepLinkIds);
                int length = deepLinkIds.length;
                ArrayList destination =
                        new ArrayList<>(length);
                // The IDs are boxed into a list so the last one can be removed. When an argument
                // list exists, it loses its last element too, keeping both lists aligned by index.
                // An empty ID array or an empty argument list throws NoSuchElementException.
                for (int destinationId : deepLinkIds) {
                    destination.add(destinationId);
                }
                ArrayList arguments = extras.getParcelableArrayList(
                        "android-support-nav:controller:deepLinkArgs");
                // Remove the final ID from the deep link from our copy
                if (destination.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // For IDs [10, 20, 30] with arguments [A, B, C], the leaf is 30 and the remaining
                // path is [10, 20] paired with [A, B]. A single-ID link leaves an empty path, so
                // handled stays false.
                int leafDestinationId = ((Number) destination.remove(ImageUrls.lastIndex(destination))).intValue();
                if (arguments != null) {
                    if (arguments.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    arguments.remove(ImageUrls.lastIndex(arguments));
                }
                handled = false;
                if (!destination.isEmpty()) {
                    NavDestination
                            node = NavController.e(navController.i(),
                            leafDestinationId);
                    // When the leaf resolves to a graph, the ID derived from it by
                    // NavGraph.Companion.a is compared instead.
                    if (node instanceof NavGraph) {
                        leafDestinationId = NavGraph.Companion
                                .a((NavGraph) node).k;
                    }
                    NavDestination currentNode =
                            navController.g();
                    boolean leafDestinationExists = currentNode != null
                            && leafDestinationId == currentNode.k;
                    // The rebuild happens only when the current destination's k equals the
                    // resolved leaf; otherwise handled stays false.
                    if (leafDestinationExists) {
                        NavDeepLinkBuilder navBuilder = new NavDeepLinkBuilder(navController);
                        Bundle args = ImageUrls.bundleOf(
                                new android.util.Pair<>("android-support-nav:controller:deepLinkIntent", intent));
                        // Extras saved with the original deep link are merged after the launching
                        // intent entry, so on a key clash the saved value wins.
                        Bundle deepLinkBundle =
                                extras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (deepLinkBundle != null) {
                            args.putAll(deepLinkBundle);
                        }
                        navBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras",
                                args);
                        int index = 0;
                        for (Object item : destination) {
                            // index is post-incremented, so the first item uses 0; the negative
                            // check trips only if the counter wraps past Integer.MAX_VALUE.
                            int destinationId = index++;
                            if (destinationId < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            int destination1 = ((Number)
                                    item).intValue();
                            // Arguments are paired with the remaining IDs by position; with no
                            // argument list, every destination gets null.
                            Bundle arguments1 =
                                    arguments != null ? (Bundle) arguments.get(destinationId)
                                            : null;
                            navBuilder.d.add(
                                    new NavDeepLinkBuilder.DeepLinkDestination(destination1, arguments1));
                            if (navBuilder.c != null) {
                                navBuilder.c();
                            }
                        }
                        navBuilder.a().i();
                        Activity activity2 = navController.b;
                        if (activity2 != null) {
                            activity2.finish();
                        }
                        handled = true;
                    }
                }
            } else handled = false;
        }
        else if (!navController.g_3.isEmpty()) {
            // Reached only when navController.h() is not 1 and g_3 is non-empty; handled is true
            // only if both n and c return true.
            NavDestination backStackDestination =
                    navController.g();
            Objects.requireNonNull(backStackDestination);
            handled = navController.n(backStackDestination.k, true, false) && navController.c();
        } else handled = false;
        if (!handled) {
            handled = super.onSupportNavigateUp();
        }
        return handled;

    }

}
