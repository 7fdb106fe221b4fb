/*
 * Checks the options menu MainScreen builds. Each test starts the screen through Launch.start,
 * fires an item by its title, and inspects what the shadows recorded: the next started activity,
 * the broadcasts sent, or whether the screen is finishing.
 */
package com.zenrinor.WeeklyPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** Picks the item with this title from the options menu that MainScreen made. */
	static void select(Activity screen, int title) {
		// Titles are compared as text with the string resource, so a title not in the menu fires
		// nothing and every item sharing the title fires.
		Menu menu = shadowOf(screen).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(screen.getString(title)))
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
	}

	@Test
	public void aboutOpensAndALongPressOnEitherLayoutClosesIt() throws Exception {
		Activity screen = Launch.start();
		select(screen, R.string.txt_about);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(AboutScreen.class.getName(), opened.getComponent().getClassName());

		for (int layout : new int[] { R.id.about_lay, R.id.about_lay_in }) {
			// A new AboutScreen is built from the same intent for each layout, since a long press
			// finishes the screen it is made on.
			Activity about = Robolectric.buildActivity(AboutScreen.class, opened).setup().get();
			about.findViewById(layout).performLongClick();
			assertTrue(about.isFinishing());
		}
	}

	@Test
	public void backupSendsTheDatabaseThroughAChooser() throws Exception {
		Activity screen = Launch.start();
		select(screen, R.string.txt_back);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(screen.getString(R.string.ui15), chooser.getStringExtra(Intent.EXTRA_TITLE));

		// The chooser wraps the actual send intent, carried in EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("application/octet-stream", mail.getType());
		// The subject is the str7 text followed by today's date as yyyy-MM-dd.
		assertEquals(screen.getString(R.string.str7) + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(screen.getString(R.string.ui16), mail.getStringExtra(Intent.EXTRA_TEXT));
		Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("file", attached.getScheme());
		// The attachment is a file URI pointing straight at the database file DatabaseAction
		// names, and that file must exist.
		assertEquals(new DatabaseAction(screen).getDbFileName(), attached.getPath());
		assertTrue(new File(attached.getPath()).isFile());
	}

	@Test
	public void shortcutIntentOpensMainScreen() throws Exception {
		Activity screen = Launch.start();
		select(screen, R.string.txt_short);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The shortcut request is taken as the last broadcast sent, so any earlier broadcasts are
		// skipped.
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		assertEquals(screen.getString(R.string.app_name),
				install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(screen.getResources().getResourceName(R.drawable.icon), icon.resourceName);

		Intent open = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// Resolving the shortcut's intent through the package manager checks where it actually
		// lands, not just what it names.
		assertEquals(MainScreen.class.getName(),
				screen.getPackageManager().resolveActivity(open, 0).activityInfo.name);
	}

	@Test
	public void quitAndTheBackKeyCloseMainScreen() throws Exception {
		Activity screen = Launch.start();
		select(screen, R.string.txt_exit);
		assertTrue(screen.isFinishing());

		screen = Launch.start();
		// Only a key-down is dispatched; that alone must finish the screen.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}
}
