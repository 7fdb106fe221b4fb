package com.zenrinor.WeeklyPlan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Calendar today = Calendar.getInstance();
	private final int week = today.get(Calendar.WEEK_OF_YEAR);
	private final int year = today.get(Calendar.YEAR);

	static List<String> rows(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.listview_main);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(Launch.row(list.getAdapter().getView(i, null, list)));
		return rows;
	}

	static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txt_main)).getText().toString();
	}

	@Test
	public void startShowsThisWeeksTasksUnderThisWeeksTitle() throws Exception {
		SQLiteDatabase db = new DatabaseAction(RuntimeEnvironment.getApplication()).openDatabase();
		db.execSQL("insert into uctodo_table (weekid,theyear,things,status,done_date) values (?,?,?,?,?)",
				new Object[] { week, year, "read", 1, "2026-01-02" });
		db.execSQL("insert into uctodo_table (weekid,theyear,things) values (?,?,?)",
				new Object[] { week, year - 1, "last year" });
		db.close();

		Activity screen = Launch.start();

		assertEquals(MainScreen.class, screen.getClass());
		assertEquals("[1. read 2026-01-02 [done]]", rows(screen).toString());
		assertEquals(screen.getString(R.string.ui0, week,
				((MainScreen) screen).getMondayPlus()), title(screen));
	}
}
