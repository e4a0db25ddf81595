/*
 * Robolectric tests that drive the app from launch through the category, special, favourite and
 * pager screens, checking shown text and counts against fixed content and the SAVE_SMS
 * preferences. The helpers chain: page switches the main pager and finds that page's fragment,
 * item and text read one card, follow builds the activity most recently started, and openCategory
 * clicks a category card and returns the list it opens. Tests that use Start.launch rely on the
 * splash screen's work to fill those preferences and the Cat_Data extra.
 */
package com.lornerex.appps.facepost;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerex.appps.facepost.DB.SQLiteAdapter;
import com.lornerex.appps.facepost.coreData.category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Eight digits, year then month then day, in the form the tests compare SpiSms_Date against.
     */
    static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

    /**
     * The preferences file where the app stores its drawn special IDs and the day they were drawn.
     */
    static SharedPreferences save() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
    }

    /**
     * Idling the main looper lets the pager create the page's fragment, which FragmentPagerAdapter
     * tags android:switcher:<pager id>:<position>. That fragment's root view is the RecyclerView.
     */
    static RecyclerView page(MainActivity main, int position) {
        main.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * The holder exists only for a laid-out position, so an off-screen position makes this throw.
     */
    static View item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Takes the intent that from started most recently, checks that it targets cls, and builds
     * that activity through its whole start-up lifecycle with that same intent.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * After CategorySmsList replaces the container's content, the message list's RecyclerView is
     * the container's first child.
     */
    static RecyclerView openCategory(MainActivity main, int position) {
        item(page(main, 0), position).findViewById(R.id.category_component).performClick();
        CategorySmsList list = follow(main, CategorySmsList.class);
        return (RecyclerView) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void launchOpensCategoriesWithCounts() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        ArrayList<category> cats = main.getIntent().getParcelableArrayListExtra("Cat_Data");
        // The splash screen must pass on four categories.
        assertEquals(4, cats.size());
        View card = item(page(main, 0), 1);
        assertEquals("رسائل حب", text(card, R.id.categoryName_txt));
        assertEquals("4", text(card, R.id.sms_count));

        assertEquals(TODAY, save().getString("SpiSms_Date", ""));
        // SpiIDs holds comma-separated IDs, and between 30 and 59 must have been drawn. A missing
        // value gives one piece from split, so it fails the check.
        int drawn = save().getString("SpiIDs", "").split(",").length;
        assertTrue(drawn >= 30 && drawn < 60);
    }

    @Test
    public void eachCategoryListsAsManyMessagesAsItsCount() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        // For each of the four categories, the card's count label must equal the size of the list
        // it opens, and that list's first message must show the category's name.
        for (int i = 0; i < 4; i++) {
            String count = text(item(page(main, 0), i), R.id.sms_count);
            RecyclerView messages = openCategory(main, i);
            assertEquals(count, "" + messages.getAdapter().getItemCount());
            assertEquals(text(item(page(main, 0), i), R.id.categoryName_txt),
                    text(item(messages, 0), R.id.smsCategory));
        }
    }

    @Test
    public void specialIdsSavedTodayAreKeptAndListed() throws Exception {
        // IDs saved with today's date must be reused unchanged. Only two messages are listed, 3
        // first and 10 second, so 99999 matches none of them.
        save().edit().putString("SpiIDs", "[3,99999,10]").putString("SpiSms_Date", TODAY).commit();
        RecyclerView special = page((MainActivity) Start.launch(), 1);
        assertEquals("[3,99999,10]", save().getString("SpiIDs", ""));
        assertEquals(2, special.getAdapter().getItemCount());
        assertEquals("أسعد الله صباحك بكل خير", text(item(special, 0), R.id.smsTxt));
        assertEquals("من جد وجد ومن زرع حصد", text(item(special, 1), R.id.smsTxt));
    }

    @Test
    public void specialIdsAreDrawnAgainOnAnotherDay() throws Exception {
        // An old date makes the launch draw a fresh set of at least 30 IDs and store today's date.
        save().edit().putString("SpiIDs", "[3]").putString("SpiSms_Date", "20000101").commit();
        Start.launch();
        assertEquals(TODAY, save().getString("SpiSms_Date", ""));
        assertTrue(save().getString("SpiIDs", "").split(",").length >= 30);
    }

    @Test
    public void noSpecialIdsSavedGivesAnEmptyList() {
        // Builds MainActivity directly with an empty category list, skipping the splash screen, so
        // no special IDs are saved and the special page is empty.
        Intent intent = new Intent().putParcelableArrayListExtra("Cat_Data", new ArrayList<category>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(0, page(main, 1).getAdapter().getItemCount());
    }

    @Test
    public void heartMarksAndUnmarksAFavourite() throws Exception {
        // The first two messages of category 2 are marked, and the first favourite read back from
        // the database has ID 8.
        RecyclerView eid = openCategory((MainActivity) Start.launch(), 2);
        item(eid, 0).findViewById(R.id.btn_fav).performClick();
        item(eid, 1).findViewById(R.id.btn_fav).performClick();
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        assertEquals(8, db.get_Fav_Msg().get(0).getSmsID());

        // A second launch builds the favourites page from the database, so both marks show there.
        RecyclerView favourites = page((MainActivity) Start.launch(), 2);
        View card = item(favourites, 0);
        assertEquals("عيد سعيد وكل عام وأنتم بخير", text(card, R.id.smsTxt));
        // Unmarking must hide the card at once and delete its row, leaving one favourite.
        card.findViewById(R.id.btn_fav).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(1, db.get_Fav_Msg().size());

        // the unmarked message leaves the list, and the one left is shown
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(favourites, 0).getVisibility());
        assertEquals("تقبل الله منا ومنكم صالح الأعمال", text(item(favourites, 0), R.id.smsTxt));
    }

    @Test
    public void copyPutsTheMessageOnTheClipboard() throws Exception {
        // Copying the second message of category 3 must put its text on the clipboard and show a
        // confirmation toast.
        item(openCategory((MainActivity) Start.launch(), 3), 1).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("العلم نور والجهل ظلام", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ النص بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsToWhatsAppOrTheChooser() throws Exception {
        RecyclerView messages = openCategory((MainActivity) Start.launch(), 1);
        // The share buttons start activities from the list activity, so the intents are read from
        // that activity's shadow.
        Activity list = (Activity) messages.getContext();
        item(messages, 0).findViewById(R.id.btn_whats).performClick();
        // The direct button must send the text to one named app package, while the general share
        // button must wrap a send intent in a chooser.
        Intent whats = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whats.getAction());
        assertEquals("com.whatsapp", whats.getPackage());
        assertEquals("أحبك أكثر مما تقول الكلمات", whats.getStringExtra(Intent.EXTRA_TEXT));

        item(messages, 0).findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("أحبك أكثر مما تقول الكلمات", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void messageCardOpensThePagerAtIt() throws Exception {
        RecyclerView messages = openCategory((MainActivity) Start.launch(), 1);
        // Clicking the third card must open SMS_Pager at index 2 and show that message's text and
        // category.
        item(messages, 2).findViewById(R.id.sms_component).performClick();
        SMS_Pager pager = follow((Activity) messages.getContext(), SMS_Pager.class);
        assertEquals(2, pager.pager.getCurrentItem());
        View shown = null;
        // Only the current page has its user-visible hint set, so the loop ends holding the shown
        // fragment's view.
        for (android.support.v4.app.Fragment page : pager.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                shown = page.getView();
            }
        }
        assertEquals("لولاك ما عرفت معنى الحب", text(shown, R.id.msg_text));
        assertEquals("رسائل حب", text(shown, R.id.msg_cat));
    }
}
