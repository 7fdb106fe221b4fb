/*
 * Drives MainScreen end to end under Robolectric. Each test seeds uctodo_table directly through
 * DatabaseAction, starts the screen through Launch.start and works its buttons and dialogs with
 * the helpers below. It then checks both the rows the list shows and the rows stored. Every helper
 * that clicks idles the main looper afterwards, so the dialogs and list refreshes a click posts
 * exist before the next lookup.
 */
package com.zenrinor.WeeklyPlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Calendar today = Calendar.getInstance();
	private final int week = today.get(Calendar.WEEK_OF_YEAR);
	/**
	 * getWeekYear, not YEAR, is the year the current week belongs to; near New Year a date such as
	 * 31 December can fall in week 1 of the next year, and theyear must match that.
	 */
	private final int year = today.getWeekYear();

	static void click(Activity screen, int button) {
		screen.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the newest dialog. */
	static void press(int which) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog tapRow(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.listview_main);
		// Builds a fresh row view from the adapter to pass as the clicked view, then returns
		// whatever dialog the click opened.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Leaves status and done_date out, so they take the table's defaults, like a newly added task.
	 */
	static void put(int weekid, int theyear, String things) {
		SQLiteDatabase db = new DatabaseAction(RuntimeEnvironment.getApplication()).openDatabase();
		db.execSQL("insert into uctodo_table (weekid,theyear,things) values (?,?,?)",
				new Object[] { weekid, theyear, things });
		db.close();
	}

	static List<String> stored() {
		SQLiteDatabase db = new DatabaseAction(RuntimeEnvironment.getApplication()).openDatabase();
		Cursor c = db.rawQuery("select weekid, theyear, things, status, done_date from uctodo_table", null);
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext())
			rows.add(c.getInt(0) + "/" + c.getInt(1) + " " + c.getString(2) + " " + c.getInt(3)
					+ " " + c.getString(4));
		c.close();
		db.close();
		return rows;
	}

	private void add(Activity screen, String text, boolean nextWeek, int button) {
		click(screen, R.id.btn_add);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.add_input)).setText(text);
		if (nextWeek)
			((RadioButton) dialog.findViewById(R.id.add_cb2)).setChecked(true);
		press(button);
	}

	@Test
	public void startShowsThisWeeksTasksUnderThisWeeksTitle() throws Exception {
		SQLiteDatabase db = new DatabaseAction(RuntimeEnvironment.getApplication()).openDatabase();
		db.execSQL("insert into uctodo_table (weekid,theyear,things,status,done_date) values (?,?,?,?,?)",
				new Object[] { week, year, "read", 1, "2026-01-02" });
		db.close();
		put(week, year - 1, "last year");

		Activity screen = Launch.start();

		assertEquals(MainScreen.class, screen.getClass());
		// The same week of the previous year is not listed, so the list filters on year as well as
		// week; the row shows number, text, done date and done icon.
		assertEquals("[1. read 2026-01-02 [done]]", Launch.rows(screen).toString());
		assertEquals(screen.getString(R.string.ui0, week,
				((MainScreen) screen).getMondayPlus()), Launch.title(screen));
	}

	@Test
	public void addFilesTheTaskUnderThisWeekAndBlankOrCancelSavesNothing() throws Exception {
		Activity screen = Launch.start();
		// Surrounding spaces are trimmed, an all-blank entry is dropped even on OK, and Cancel
		// discards its text.
		add(screen, "  buy milk ", false, AlertDialog.BUTTON_POSITIVE);
		add(screen, "   ", false, AlertDialog.BUTTON_POSITIVE);
		add(screen, "not this", false, AlertDialog.BUTTON_NEGATIVE);

		assertEquals("[1. buy milk]", Launch.rows(screen).toString());
		assertEquals("[" + week + "/" + year + " buy milk 0 null]", stored().toString());
	}

	@Test
	public void addForNextWeekFromWeek52GoesToWeekOneOfNextYear() throws Exception {
		Activity screen = Launch.start();
		// Steps forward from the current week to week 52, e.g. 42 clicks when today is in week 10.
		for (int w = week; w < 52; w++)
			click(screen, R.id.btn_next);
		add(screen, "plan", true, AlertDialog.BUTTON_POSITIVE);

		assertEquals("[]", Launch.rows(screen).toString());
		// Next week from week 52 is stored as week 1 of the following year, while week 52 stays
		// shown and empty.
		assertEquals("[1/" + (year + 1) + " plan 0 null]", stored().toString());
		click(screen, R.id.btn_next);
		assertEquals("[1. plan]", Launch.rows(screen).toString());
	}

	@Test
	public void priorNextAndTodayStepWeeksAndWrapWithTheYear() throws Exception {
		put(52, year, "week 52");
		put(1, year + 1, "week 1");
		Activity screen = Launch.start();

		for (int w = week; w < 52; w++)
			click(screen, R.id.btn_next);
		assertEquals("[1. week 52]", Launch.rows(screen).toString());
		click(screen, R.id.btn_next);
		// After wrapping, the title is built from week 1 with 0 as its second argument.
		assertEquals(screen.getString(R.string.ui0, 1, 0), Launch.title(screen));
		assertEquals("[1. week 1]", Launch.rows(screen).toString());
		click(screen, R.id.btn_prior);
		// Prior from week 1 wraps back to week 52 of the earlier year.
		assertEquals("[1. week 52]", Launch.rows(screen).toString());
		click(screen, R.id.btn_today);
		assertEquals(screen.getString(R.string.ui0, week,
				((MainScreen) screen).getMondayPlus()), Launch.title(screen));
	}

	@Test
	public void markDoneStoresThePickedDateAndUntickingClearsIt() throws Exception {
		put(week, year, "run");
		Activity screen = Launch.start();

		AlertDialog dialog = tapRow(screen, 0);
		((CheckBox) dialog.findViewById(R.id.up_check)).setChecked(true);
		((DatePicker) dialog.findViewById(R.id.timePicker)).updateDate(2026, 2, 7);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("[1. run 2026-03-07 [done]]", Launch.rows(screen).toString());

		dialog = tapRow(screen, 0);
		((CheckBox) dialog.findViewById(R.id.up_check)).setChecked(false);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("[1. run]", Launch.rows(screen).toString());
		// Unticking resets the stored status to 0 and done_date to null, not just the list.
		assertEquals("[" + week + "/" + year + " run 0 null]", stored().toString());
	}

	@Test
	public void deleteAsksFirstAndCancelKeepsTheTask() throws Exception {
		put(week, year, "old");
		Activity screen = Launch.start();

		tapRow(screen, 0);
		// The row dialog's positive button only opens a confirmation; Cancel there leaves the task
		// in both list and table.
		press(AlertDialog.BUTTON_POSITIVE);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("[1. old]", Launch.rows(screen).toString());

		tapRow(screen, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("[]", Launch.rows(screen).toString());
		assertEquals("[]", stored().toString());
	}
}
