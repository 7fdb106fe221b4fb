/*
 * Checks that a row written through one DatabaseAction is still there when a second one opens the
 * database again.
 */
package com.zenrinor.WeeklyPlan;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseActionTest {

	@Test
	public void copiesThePackagedDatabaseOnlyWhenNoFileExists() {
		SQLiteDatabase db = new DatabaseAction(RuntimeEnvironment.getApplication()).openDatabase();
		db.execSQL("insert into uctodo_table (weekid,theyear,things) values (1,2030,'kept')");
		db.close();

		// Had this open copied the packaged database over the file again, the row would be lost
		// and the count would be 0.
		db = new DatabaseAction(RuntimeEnvironment.getApplication()).openDatabase();
		Cursor c = db.rawQuery("select things, status from uctodo_table", null);
		c.moveToFirst();
		assertEquals(1, c.getCount());
		assertEquals("kept", c.getString(0));
		// Status was left out of the insert, so this 0 comes from the column's default.
		assertEquals("0", c.getString(1));
		c.close();
		db.close();
	}
}
