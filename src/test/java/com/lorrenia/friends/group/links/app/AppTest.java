/*
 * Robolectric tests that drive MainActivity and the screens it opens through their views, seeding
 * and reading the one "groups" collection that all tests share. Time on the paused main looper is
 * advanced by hand: idle() covers store tasks, their listeners and fragment commits, and
 * waitFourSeconds() covers the wait dialog. start, rotate, store, submit and openCategory set up
 * each scenario, and names reads what a list shows. Assertions check toasts, field errors, dialogs
 * and recorded intents.
 */
package com.lorrenia.friends.group.links.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The store lives as long as the process: each test keeps to categories of its own. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Positions in R.array.categories and in the category grid: store picks the category string by
     * index and openCategory clicks the cell at that index, so both must follow the array's order.
     */
    private static final int GAMING = 4, JOKES = 5, SHAYARI = 6, PROGRAMMER = 7, EVENTS = 8, SPORTS = 9, FOR_BOYS = 10;

    /**
     * Lets rotate() recreate whichever activity the latest start or setup built, so each test must
     * build one first.
     */
    private static ActivityController<MainActivity> controller;

    /**
     * Runs every main-looper task due within 100 ms, which completes pending store reads and
     * writes, their callbacks and committed fragment transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFourSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** MainActivity once the categories are shown, with the bottom bar's item chosen (0: none). */
    private static MainActivity start(int item) {
        // setup() takes the activity through create, start and resume, and onCreate's transaction
        // puts the categories screen in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFourSeconds();
        // 0 stays on the categories; any other value must be a bottom-bar item id, and
        // setSelectedItemId routes it through onNavigationItemSelected to swap the screen.
        if (item != 0) {
            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
            idle();
        }
        return activity;
    }

    /** The screen after a rotation: the system rebuilds its fragments with no arguments. */
    private static MainActivity rotate() {
        // Destroys and rebuilds the activity with its saved state, so MainActivity skips its
        // first-start screen and the fragment manager rebuilds the one that was shown.
        MainActivity activity = controller.recreate().get();
        idle();
        return activity;
    }

    /** A group that another user added, in the form's category at that position. */
    private static void store(String name, String link, int category) {
        FirestoreUserModel group = new FirestoreUserModel();
        group.setGroupName(name);
        group.setGroupLink(link);
        // Stores the category as the display string at that index, so a seeded group and one
        // chosen at the same spinner position land in the same category.
        group.setGroupCategory(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.categories)[category]);
        // Written straight to the collection, bypassing UserImpl, so there is no duplicate check
        // and no toast.
        FirebaseFirestore.getInstance().collection("groups").add(group);
        idle();
    }

    private static void submit(MainActivity activity, String name, String link, int category) {
        ((EditText) activity.findViewById(R.id.etGroupName)).setText(name);
        ((EditText) activity.findViewById(R.id.etGroupLink)).setText(link);
        ((Spinner) activity.findViewById(R.id.categorySpinner)).setSelection(category);
        // Lets the spinner's selection settle before the click reads the form.
        idle();
        activity.findViewById(R.id.addGroupBtn).performClick();
        // Lets the duplicate query and the write complete, so their toast is the latest one.
        idle();
    }

    private static AllGroupsActivity openCategory(int category) {
        // A fresh MainActivity on the categories screen, four-second wait included.
        MainActivity activity = start(0);
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        // Scrolling first lays out the cell; findViewHolderForAdapterPosition returns null for a
        // position with no view.
        grid.scrollToPosition(category);
        idle();
        grid.findViewHolderForAdapterPosition(category).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // AllGroupsActivity itself from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AllGroupsActivity screen = Robolectric.buildActivity(AllGroupsActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently laid out are counted, in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.groupName)).getText().toString());
        }
        return names;
    }

    @Test
    public void startShowsTheFifteenCategoriesAfterTheWait() {
        // Built without start() so the first wait dialog can be checked before four seconds pass.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Rotating during the wait closes the old dialog, and the rebuilt screen shows a new one.
        MainActivity activity = rotate();
        assertFalse(wait.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFourSeconds();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The ad load fails with "No fill", and the screen reports that in a toast with an "Error:
        // " prefix.
        assertEquals("Error: No fill", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(15, grid.getAdapter().getItemCount());

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment categories = fragments.findFragmentById(R.id.container);
        // Detaching and reattaching rebuilds the fragment's view without a new instance, so the
        // grid must fill again after another wait.
        fragments.beginTransaction().detach(categories).commitNow();
        fragments.beginTransaction().attach(categories).commitNow();
        waitFourSeconds();
        grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(15, grid.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryListsOnlyItsOwnGroups() {
        // Two categories are seeded so that filtering shows by one of them being left out.
        store("Gamers", "https://chat.whatsapp.com/gamers", GAMING);
        store("Laughs", "https://chat.whatsapp.com/laughs", JOKES);
        AllGroupsActivity gaming = openCategory(GAMING);
        assertEquals(List.of("Gamers"), names(gaming.findViewById(R.id.groups)));
        gaming.findViewById(R.id.backBtn).performClick();
        assertTrue(gaming.isFinishing());

        // No group is seeded under SHAYARI: the screen leaves the list without an adapter and
        // shows a toast whose text must match exactly.
        assertNull(openCategory(SHAYARI).<RecyclerView>findViewById(R.id.groups).getAdapter());
        assertEquals("According to this categroy groups are not added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinOpensAWhatsAppLinkInWhatsAppAndRefusesAnyOther() {
        store("Runners", "https://chat.whatsapp.com/runners", SPORTS);
        store("Cyclists", "https://example.org/cyclists", SPORTS);
        AllGroupsActivity sports = openCategory(SPORTS);
        RecyclerView list = sports.findViewById(R.id.groups);

        // Join on a chat-host link starts ACTION_VIEW on that exact URI, limited to the
        // com.whatsapp package.
        list.getChildAt(0).findViewById(R.id.button).performClick();
        Intent intent = shadowOf(sports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://chat.whatsapp.com/runners"), intent.getData());
        assertEquals("com.whatsapp", intent.getPackage());

        // With activity checking on, startActivity fails when no installed activity matches, and
        // the screen turns that failure into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(0).findViewById(R.id.button).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());

        // A link on any other host starts nothing and gets its own toast.
        list.getChildAt(1).findViewById(R.id.button).performClick();
        assertNull(shadowOf(sports).getNextStartedActivity());
        assertEquals("Invalid Link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedGroupIsStoredOnceUnderTheChosenCategory() {
        MainActivity activity = start(R.id.addGroup);
        submit(activity, "Meetups", "https://chat.whatsapp.com/meetups", EVENTS);
        assertEquals("Group added successfully", ShadowToast.getTextOfLatestToast());
        // A successful add clears both fields.
        assertEquals("", ((EditText) activity.findViewById(R.id.etGroupName)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.etGroupLink)).getText().toString());

        // Rotating before the second submit checks the duplicate rule on an add form rebuilt
        // through the empty constructor.
        activity = rotate();
        submit(activity, "Meetups again", "https://chat.whatsapp.com/meetups", EVENTS);
        assertEquals("This group is already added", ShadowToast.getTextOfLatestToast());
        // Only the first submission exists under EVENTS, since the duplicate was never written.
        assertEquals(List.of("Meetups"), names(openCategory(EVENTS).findViewById(R.id.groups)));
    }

    @Test
    public void theFormRefusesBadInputWithAnError() {
        MainActivity activity = start(R.id.addGroup);
        EditText name = activity.findViewById(R.id.etGroupName);
        EditText link = activity.findViewById(R.id.etGroupLink);
        // The toast count before and after shows that none of the four bad inputs reached the
        // store.
        int toasts = ShadowToast.shownToastCount();
        submit(activity, "", "https://chat.whatsapp.com/x", 0);
        assertEquals("Please Enter the Group Name", name.getError().toString());
        // This name is 21 characters and four words long, so the rejection comes from its
        // character count exceeding 20.
        submit(activity, "A name of twenty-ones", "https://chat.whatsapp.com/x", 0);
        assertEquals("You can enter only 20 Words", name.getError().toString());
        submit(activity, "Group", "", 0);
        assertEquals("Please Enter the Group Link", link.getError().toString());
        // A link outside the chat host is refused as a field error before any query runs.
        submit(activity, "Group", "https://example.org/x", 0);
        assertEquals("Please Enter the valid WhatsApp Group Link", link.getError().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void allGroupsTabListsTheGroupsOfEveryCategory() {
        store("Coders", "https://chat.whatsapp.com/coders", PROGRAMMER);
        store("Lads", "https://chat.whatsapp.com/lads", FOR_BOYS);
        MainActivity activity = start(R.id.allGroups);
        // Rotation rebuilds the tabbed screen and its pages, so the titles and the list must come
        // back.
        activity = rotate();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("All Groups", tabs.getTabAt(0).getText());
        assertEquals("Notification", tabs.getTabAt(1).getText());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 0's view is the pager's first child. containsAll is used rather than equals because
        // groups stored by other tests stay in the shared collection.
        List<String> names = names(pager.getChildAt(0).findViewById(R.id.groups));
        assertTrue(names.toString(), names.containsAll(List.of("Coders", "Lads")));
    }

    @Test
    public void contactShowsTheWaitDialogForFourSeconds() {
        // The contact item opens its own wait dialog; after rotation the container holds a rebuilt
        // ContactFragment whose new dialog also closes after four seconds.
        start(R.id.contact);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        MainActivity activity = rotate();
        assertFalse(wait.isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFourSeconds();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
