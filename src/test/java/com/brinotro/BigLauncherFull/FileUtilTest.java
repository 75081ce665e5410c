package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.uc.lib.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

	@Test
	public void deletingAnExistingPathWritesADebugLine() throws Exception {
		File file = File.createTempFile("old", ".txt");
		assertTrue(FileUtil.deleteAllFile(file.getPath()));
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FileUtil")) {
			logged |= item.type == Log.DEBUG && item.msg.contains(file.getPath());
		}
		assertTrue(logged);
	}
}
