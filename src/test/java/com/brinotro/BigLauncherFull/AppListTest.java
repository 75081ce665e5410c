package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

	private AppInfoListActivity screen;

	/** Installs an app with one launchable activity under the given label. */
	private static void install(String pkg, String label) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(pm).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(pm).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(main, filter);
	}

	@Before
	public void setUp() {
		install("org.example.clock", "Clock");
		install("org.example.contacts", "Contacts");
		install("org.example.maps", "Maps");
		screen = Robolectric.buildActivity(AppInfoListActivity.class).setup().get();
	}

	private ListView list() {
		return (ListView) screen.findViewById(R.id.lv_applist);
	}

	private List<String> labels() {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			labels.add(((TextView) list().getAdapter().getView(i, null, list()).findViewById(R.id.txt_appname)).getText().toString());
		}
		labels.sort(null);
		return labels;
	}

	@Test
	public void listsLaunchableAppsAndStartsTheTappedOne() {
		assertEquals(List.of("Clock", "Launcher", "Maps"), labels());
		((EditText) screen.findViewById(R.id.txt_searchname)).setText("cLo");
		assertEquals(List.of("Clock"), labels());
		list().performItemClick(null, 0, 0);
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals("org.example.clock", started.getComponent().getPackageName());
		((EditText) screen.findViewById(R.id.txt_searchname)).setText("");
		assertEquals(List.of("Clock", "Launcher", "Maps"), labels());
	}
}
