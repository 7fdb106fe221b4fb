package com.zenrinor.WeeklyPlan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the launcher activity that the manifest names, as a launcher would, and prints
 * what it shows. Run it with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the manifest's MAIN/LAUNCHER activity of this package. */
	static Activity start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name)
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, launcher).setup().get();
	}

	@Test
	public void show() throws Exception {
		Activity screen = start();
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		System.out.println(title(screen));
		ViewGroup buttons = (ViewGroup) screen.findViewById(R.id.btn_add).getParent();
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < buttons.getChildCount(); i++)
			labels.append("[").append(((Button) buttons.getChildAt(i)).getText()).append("] ");
		System.out.println(labels);
		List<String> rows = rows(screen);
		for (String row : rows)
			System.out.println(row);
		System.out.println("(" + rows.size() + " tasks)");
	}

	static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txt_main)).getText().toString();
	}

	/** The rows that MainScreen's list shows, each as {@link #row} gives it. */
	static List<String> rows(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.listview_main);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(row(list.getAdapter().getView(i, null, list)));
		return rows;
	}

	/** One row of the list as text: number, task, done date, and [done] for the done icon. */
	static String row(View row) {
		TextView date = (TextView) row.findViewById(R.id.item_date);
		return ((TextView) row.findViewById(R.id.item_num)).getText() + " "
				+ ((TextView) row.findViewById(R.id.item_todo)).getText()
				+ (date.getVisibility() == View.VISIBLE ? " " + date.getText() : "")
				+ (row.findViewById(R.id.item_status_img).getBackground() != null ? " [done]" : "");
	}
}
