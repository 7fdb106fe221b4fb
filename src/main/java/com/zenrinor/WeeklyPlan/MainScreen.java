package com.zenrinor.WeeklyPlan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdManager;

public class MainScreen extends Activity {

	// The objects of al to be displayed and stored
	private ListView todoListView;
	private TextView txtTitle;
	/**
	 * One map per database row, with keys DBID, NAME, STATUS and DATE. showWeekTask replaces the
	 * list rather than clearing it, and the adapter reads this field on every call, so it always
	 * sees the latest list.
	 */
	private List<Map<String, String>> todothings = new ArrayList<Map<String, String>>();

	// Today information
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Week number being shown, paired with mYear. The prior and next buttons wrap it between 1 and
	 * 52.
	 */
	private int weekID = 0;

	// The menu ID set
	private static final int MENU_ABOUT = Menu.FIRST;
	private static final int MENU_BACKUP = Menu.FIRST + 1;
	private static final int MENU_SHORTCUT = Menu.FIRST + 2;
	private static final int MENU_QUIT = Menu.FIRST + 3;

	static {
	   /** 初始化运行有米广告环境 */
        AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false, "1.8CN");
    }


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// bind the click event of main list view
		todoListView = (ListView) findViewById(R.id.listview_main);
		todoListView.setOnItemClickListener(taskItemListener);

		// include the date and week number
		initNumbers();

		// bind the buttons
		bindButtonsEvents();

		// show the tasks of the current week
		showWeekTask(weekID, mYear);
	}

	/**
	 * Reads the clicked row's database id and opens a dialog. The positive button asks for
	 * confirmation and then deletes the item. The neutral button saves the done state and date.
	 * The negative button does nothing.
	 */
	AdapterView.OnItemClickListener taskItemListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long id) {

			// The id is taken from the row's hidden text view, filled in by getView, because the
			// adapter's getItem and getItemId return only null and 0.
			TextView txtDBid = (TextView) itemView.findViewById(R.id.item_db_id);
			final String dbid = txtDBid.getText().toString().trim();

			AlertDialog.Builder updateTaskDialog = new AlertDialog.Builder(MainScreen.this);
			LayoutInflater factory = getLayoutInflater();
			View view = factory.inflate(R.layout.update_task, null);
			final CheckBox doneCheck = (CheckBox) view.findViewById(R.id.up_check);
			final DatePicker dPicker = (DatePicker) view.findViewById(R.id.timePicker);
			// The picker starts at today's date, its month and day captured by initNumbers, not at
			// the task's stored done date; mYear is the shown week's year, not today's.
			dPicker.updateDate(Calendar.getInstance().get(Calendar.YEAR), mMonth, mDay);

			updateTaskDialog.setView(view);
			updateTaskDialog.setPositiveButton(R.string.ui11,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							new AlertDialog.Builder(MainScreen.this)
									.setTitle(R.string.app_name)
									.setIcon(R.drawable.icon)
									.setMessage(R.string.ui12)
									.setPositiveButton(R.string.btn_ok,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													// Deletes by primary key, then reloads the week that
													// is still shown.
													String sqlString = "delete from uctodo_table where _id=?";
													SQLiteDatabase db = new DatabaseAction(
															MainScreen.this)
															.openDatabase();
													db.execSQL(sqlString,
															new Object[] { dbid });
													db.close();
													showWeekTask(weekID, mYear);
												}
											})
									.setNegativeButton(R.string.btn_cancel,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											}).show();
						}
					});
			updateTaskDialog.setNeutralButton(R.string.btn_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Builds a yyyy-MM-dd string. getMonth is zero-based, hence the +1:
							// month index 2 and day 5 give the parts 03 and 05 through pad.
							String doneDate = new StringBuilder()
									.append(dPicker.getYear())
									.append("-")
									.append(pad(dPicker.getMonth() + 1))
									.append("-")
									.append(pad(dPicker.getDayOfMonth()))
									.toString();

							int status;
							if (doneCheck.isChecked())
								status = 1;
							else
								status = 0;
							// An unchecked box stores a null done_date, so getView hides the date
							// for that row.
							if (status != 1)
								doneDate = null;
							String sqlString = "update uctodo_table set status=?,done_date=? where _id=?";
							SQLiteDatabase db = new DatabaseAction(
									MainScreen.this).openDatabase();
							db.execSQL(sqlString, new Object[] { status,
									doneDate, dbid });
							db.close();
							showWeekTask(weekID, mYear);
						}
					});
			updateTaskDialog.setNegativeButton(R.string.btn_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});

			updateTaskDialog.show();
		}
    };

	View.OnClickListener buttonsClickEvents = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_add:
				addNewTask();
				break;
			case R.id.btn_today:
				weekID = getTodayWeekID();
				mYear = getTodayWeekYear();
				showWeekTask(weekID, mYear);
				break;
			case R.id.btn_prior:
				// Going back from week 1 of year Y lands on week 52 of Y-1.
				if (weekID == 1) {
					weekID = 52;
					mYear = mYear - 1;
				} else {
					weekID = weekID - 1;
				}
				showWeekTask(weekID, mYear);
				break;
			case R.id.btn_next:
				// Going forward from week 52 of year Y lands on week 1 of Y+1.
				if (weekID == 52) {
					weekID = 1;
					mYear = mYear + 1;
				} else {
					weekID = weekID + 1;
				}
				showWeekTask(weekID, mYear);
				break;
			default:
				break;
			}
		}
	};
	
	//增加新计划
	protected void addNewTask() {
		AlertDialog.Builder addTaskDialog = new AlertDialog.Builder(this);
		LayoutInflater factory = getLayoutInflater();
		View view = factory.inflate(R.layout.add_task, null);
		final EditText taskInput = (EditText) view.findViewById(R.id.add_input);
		final RadioButton radio2 = (RadioButton) view.findViewById(R.id.add_cb2);

		addTaskDialog.setView(view);
		addTaskDialog.setPositiveButton(R.string.btn_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						String strTask = taskInput.getText()
								.toString().trim();
						if (!strTask.equals("")) {
							// The new item goes into the shown week by default. If radio2 is
							// checked, it goes into the following week, with the same 52-to-1 wrap
							// into the next year. Empty trimmed input inserts nothing. The reload
							// shows the current week, so an item added for next week appears only
							// after moving there.
							int weekFlag = weekID;
							int newYear = mYear;
							if (radio2.isChecked()) {
								if (weekID == 52) {
									weekFlag = 1;
									newYear = mYear + 1;
								} else {
									weekFlag = weekID+1;
									newYear = mYear;
								}
							}

							String sqlString = "insert into uctodo_table (weekid,theyear,things) values (?,?,?)";
							SQLiteDatabase db = new DatabaseAction(MainScreen.this).openDatabase();
							db.execSQL(sqlString, new Object[] { weekFlag, newYear, strTask });
							db.close();
							showWeekTask(weekID, mYear);
						}
					}
				});
		
		addTaskDialog.setNegativeButton(R.string.btn_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {

					}
				});

		addTaskDialog.show();
	}

	/**
	 * mYear is the year that today's week belongs to, not always the calendar year. mMonth
	 * (zero-based) and mDay are plain calendar fields, used later to preset the DatePicker.
	 */
	protected void initNumbers() {
		Calendar c = Calendar.getInstance();
		mYear = getTodayWeekYear();
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		weekID = getTodayWeekID();
	}

	/**
	 * For today's week number, the second format argument is getMondayPlus, from 1 to 7. For any
	 * other week it is 0.
	 */
	protected void updateTitle() {
		if (weekID == getTodayWeekID())
			txtTitle.setText(getString(R.string.ui0, weekID, getMondayPlus()));
		else
			txtTitle.setText(getString(R.string.ui0, weekID, 0));
	}

	protected void bindButtonsEvents() {
		// the main screen title
		txtTitle = (TextView) findViewById(R.id.txt_main);

		Button btnAdd, btnToday, btnPrior, btnNext;
		btnAdd = (Button) findViewById(R.id.btn_add);
		btnToday = (Button) findViewById(R.id.btn_today);
		btnPrior = (Button) findViewById(R.id.btn_prior);
		btnNext = (Button) findViewById(R.id.btn_next);

		// inject the events
		btnAdd.setOnClickListener(buttonsClickEvents);
		btnPrior.setOnClickListener(buttonsClickEvents);
		btnNext.setOnClickListener(buttonsClickEvents);
		btnToday.setOnClickListener(buttonsClickEvents);
	}

	/**
	 * Binds both numbers as strings for the query. A week with no rows leaves an empty list and an
	 * empty view. getColumnIndexOrThrow throws if any of the four columns is missing. Closing the
	 * cursor and the database before building the adapter is possible because the adapter reads
	 * only the copied maps.
	 */
	protected void showWeekTask(int weekNum, int yearNum) {
		todothings = new ArrayList<Map<String, String>>();

		SQLiteDatabase db = new DatabaseAction(this).openDatabase();
		String sqlString = "select * from uctodo_table where weekid=? and theyear=?";
		Cursor cursor = db.rawQuery(sqlString, new String[] { "" + weekNum, "" + yearNum });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					String dbid = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
					String things = cursor.getString(cursor.getColumnIndexOrThrow("things"));
					String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
					String date = cursor.getString(cursor.getColumnIndexOrThrow("done_date"));

					Map<String, String> curChildMap = new HashMap<String, String>();
					todothings.add(curChildMap);
					curChildMap.put("DBID", dbid);
					curChildMap.put("NAME", things);
					curChildMap.put("STATUS", status);
					curChildMap.put("DATE", date);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		db.close();

		MyMapAdapter adp = new MyMapAdapter(this);
		todoListView.setAdapter(adp);

		updateTitle();
	}

	/**
	 * Back finishes the activity. False is returned for every key, so no key event is reported as
	 * handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;
	}

	protected String getTodayString() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		return date.format(new Date());
	}

	/**
	 * Uses the default calendar's WEEK_OF_YEAR, so the week numbering follows the device locale.
	 */
	protected int getTodayWeekID() {
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		calendar.setTime(date);
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * The year that today's week belongs to: late December can already be week 1 of the next
	 * year, and early January still the last week of the previous one.
	 */
	protected int getTodayWeekYear() {
		Calendar calendar = Calendar.getInstance();
		int week = calendar.get(Calendar.WEEK_OF_YEAR);
		int year = calendar.get(Calendar.YEAR);
		// For example, with year Y, WEEK_OF_YEAR 1 in December returns Y+1, and week 51, 52 or 53
		// in January returns Y-1.
		if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER)
			return year + 1;
		if (week > 50 && calendar.get(Calendar.MONTH) == Calendar.JANUARY)
			return year - 1;
		return year;
	}

	/**
	 * Adds weeks*7 + getMondayPlus() + 6 days to today and formats the result with the default
	 * date format. On a Wednesday with weeks 0, that is 4 + 6 = 10 days ahead.
	 */
	protected String getThisSaturday(int weeks) {
		int mondayPlus = this.getMondayPlus();
		GregorianCalendar currentDate = new GregorianCalendar();
		currentDate.add(GregorianCalendar.DATE, weeks * 7 + mondayPlus + 6);
		Date saturday = currentDate.getTime();
		DateFormat df = DateFormat.getDateInstance();
		return df.format(saturday);
	}

	/**
	 * Returns the days from today to the next Sunday, from 1 to 7. Wednesday has DAY_OF_WEEK 4, so
	 * 1 - 4 + 7 = 4. Saturday gives 1, and Sunday gives 0 + 7 = 7.
	 */
	protected int getMondayPlus() {
		Calendar cd = Calendar.getInstance();
		// 获得今天是一周的第几天，星期日是第一天，星期一是第2天......
		int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
		int num;
		if (dayOfWeek == Calendar.SUNDAY)
			num = 0;
		else
			num = 1 - dayOfWeek;

		return num + 7;
	}

	// The default menu settings
	public boolean onCreateOptionsMenu(Menu menu) {
		// The four items share no group and are ordered 0 to 3. Their ids are matched in
		// onOptionsItemSelected.
		int rtMenuGroup = Menu.NONE;
		int orderMenuItem1 = Menu.NONE;
		int orderMenuItem2 = Menu.NONE + 1;
		int orderMenuItem3 = Menu.NONE + 2;
		int orderMenuItem4 = Menu.NONE + 3;

		// Add the menu item.
		menu.add(rtMenuGroup, MENU_ABOUT, orderMenuItem1,
				R.string.txt_about).setIcon(R.drawable.menu_about);
		menu.add(rtMenuGroup, MENU_BACKUP, orderMenuItem2,
                R.string.txt_back).setIcon(R.drawable.menu_email);
        menu.add(rtMenuGroup, MENU_SHORTCUT, orderMenuItem3, 
                R.string.txt_short).setIcon(R.drawable.menu_short);
		menu.add(rtMenuGroup, MENU_QUIT, orderMenuItem4, R.string.txt_exit)
				.setIcon(R.drawable.menu_quit);

		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// After the chosen action runs, the superclass result is still returned.
		case MENU_ABOUT:
			startActivity(new Intent(this, AboutScreen.class));
			break;
		case MENU_QUIT:
			finish();
			break;
        case MENU_BACKUP:
            xmSentEmailAttachment();
            break;
        case MENU_SHORTCUT:
            createShortcut();
            break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}
	
    protected void createShortcut() {
        // Asks the launcher, through this broadcast, to add an icon with the app name that starts
        // MainScreen through an explicit intent. Whether an icon appears depends on a launcher
        // handling that action.
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT"); // 添加
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        Intent intent1 = new Intent();
        intent1.setComponent(new ComponentName(this, MainScreen.class));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent1);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.icon));
        sendBroadcast(shortcutIntent);
    }

    protected void xmSentEmailAttachment() {
        // Only the path is taken from DatabaseAction; no database is opened. The subject ends with
        // today's yyyy-MM-dd, and the chooser lets the user pick the sending app.
        String fileName = "file://" + new DatabaseAction(this).getDbFileName();
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("application/octet-stream");
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.str7) + getTodayString());
        mailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ui16));
        mailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(fileName));
        startActivity(Intent.createChooser(mailIntent, getString(R.string.ui15)));
    }
	
	protected void ShowToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	protected void ShowLog(String message) {
	}


	/**
	 * Left-pads single digits to two characters: 5 gives "05", 12 stays "12".
	 */
	protected static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}


	/**
	 * Cached in each row view's tag, so recycled rows skip the findViewById lookups.
	 */
	private final class ViewHolder {
		public TextView dbid;
		public TextView number;
		public TextView title;
		public TextView thedate;
		public ImageView thumbView;
	}

	private class MyMapAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		
		public MyMapAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return todothings.size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		/**
		 * Inflates a row and its holder only when there is no view to reuse. Every field,
		 * visibility and background is set on each call, because a recycled row still carries the
		 * previous item's state.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// when first create
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.main_list_ind, null);
				holder.dbid = (TextView) convertView.findViewById(R.id.item_db_id);
				holder.number = (TextView) convertView.findViewById(R.id.item_num);
				holder.title = (TextView) convertView.findViewById(R.id.item_todo);
				holder.thedate = (TextView) convertView.findViewById(R.id.item_date);
				holder.thumbView = (ImageView) convertView.findViewById(R.id.item_status_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.dbid.setText(todothings.get(position).get("DBID"));
			// Numbers rows from one: position 0 shows "1.".
			holder.number.setText(String.valueOf(position + 1) + ".");
			holder.title.setText(todothings.get(position).get("NAME"));

			String strDate = todothings.get(position).get("DATE");
			// A null or empty done date removes the date view from the layout with GONE.
			if (strDate != null && !strDate.equals("")) {
				holder.thedate.setText(strDate);
				holder.thedate.setVisibility(View.VISIBLE);
			} else {
				holder.thedate.setVisibility(View.GONE);
			}

			String status = todothings.get(position).get("STATUS");
			if (status.equals("1")) {
				holder.thumbView.setBackgroundResource(R.drawable.icon_done);
			} else {
				// Resource 0 clears the done icon left by a recycled row.
				holder.thumbView.setBackgroundResource(0);
			}

			return convertView;
		}
	}
}
