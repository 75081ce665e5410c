package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.uc.database.MessageDao;
import com.uc.database.MessageDao.MsgBox;
import com.uc.database.samsung.DataCopy;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

	private Context ctx;

	@Before
	public void setUp() {
		Phone.install();
		ctx = RuntimeEnvironment.getApplication();
		PRJFUNC.PHONE_MODEL = 0;
	}

	private static long id(Uri uri) {
		return Long.parseLong(uri.getLastPathSegment());
	}

	private static byte[] png() {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFFF0000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static List<String> addresses(List<STMSGLIST> list) {
		List<String> addresses = new ArrayList<String>();
		for (STMSGLIST m : list) addresses.add(m.address);
		return addresses;
	}

	private static List<String> bodies(List<STSMSMMS> list) {
		List<String> bodies = new ArrayList<String>();
		for (STSMSMMS m : list) bodies.add(m.body);
		return bodies;
	}

	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	private ArrayList<STMSGLIST> all(MessageDao dao) {
		ArrayList<STMSGLIST> list = new ArrayList<STMSGLIST>();
		dao.getMessageList_All(ctx, list, -1, -1);
		return list;
	}

	private List<String> addressesBetween(MessageDao dao, long from, long to) {
		ArrayList<STMSGLIST> list = new ArrayList<STMSGLIST>();
		dao.getMessageList_All(ctx, list, from, to);
		return sorted(addresses(list));
	}

	/** Deleting by an empty id array or an empty address list deletes nothing. */
	private void emptyDeletesKeepEverything(MessageDao dao) {
		int count = all(dao).size();
		assertEquals(0, dao.deleteMsgContentFromIDs(ctx, new long[0]));
		assertEquals(0, dao.deleteMessageFromAddrs(ctx, new ArrayList<String>()));
		assertEquals(count, all(dao).size());
	}

	private ArrayList<STMSGLIST> drafts(MessageDao dao) {
		ArrayList<STMSGLIST> list = new ArrayList<STMSGLIST>();
		dao.getMessageList_Draft(ctx, list);
		return list;
	}

	private ArrayList<STSMSMMS> contents(MessageDao dao, long from, long to, String... addresses) {
		ArrayList<STSMSMMS> list = new ArrayList<STSMSMMS>();
		dao.getMsgContentList(ctx, list, addresses, from, to);
		return list;
	}

	private static int unread(String address) {
		android.database.Cursor c = Phone.cr().query(Uri.parse("content://sms/"), null, "address = ? AND read = 0",
				new String[] {address}, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	/** Two messages with 5550001, one from 5550002 and a draft to 5550003; returns what each insert returned. */
	private Uri[] smsOfThreeAddresses(MessageDao dao) {
		return new Uri[] {
				dao.insertMessage_SMS(ctx, "5550001", "hello", 1000L, MsgBox.INBOX, 0),
				dao.insertMessage_SMS(ctx, "5550001", "again", 3000L, MsgBox.SENT, 1),
				dao.insertMessage_SMS(ctx, "5550002", "hi", 2000L, MsgBox.INBOX, 0),
				dao.insertDraftMessage_SMS(ctx, "5550003", "draft", 4000L, 1)};
	}

	@Test
	public void phoneProviderStoreKeepsListsMarksAndDeletesMessages() throws Exception {
		MessageDao dao = new MessageDao();
		Uri[] sms = smsOfThreeAddresses(dao);
		long hello = id(sms[0]), hi = id(sms[2]);
		String mms = dao.insertMessage_Mms(ctx, "1", "5550004", "mms text", 5000L, null, MsgBox.INBOX, 0);
		long image = id(dao.insertMessage_MmsAttach(ctx, mms, "image/png", png(), null));
		// A zero-byte attachment is stored, not copied forever.
		Thread empty = new Thread(() -> dao.insertMessage_MmsAttach(ctx, mms, "image/png", new byte[0], null));
		empty.setDaemon(true);
		empty.start();
		empty.join(10000);
		assertFalse(empty.isAlive());

		ArrayList<STMSGLIST> all = all(dao);
		assertEquals(List.of("5550001", "5550002", "5550003", "5550004"), sorted(addresses(all)));
		assertEquals("5550004", all.get(0).address);
		assertEquals("mms text", all.get(0).body);
		assertEquals("again", entry(all, "5550001").body);
		assertEquals(1, all.get(0).is_mms);
		assertEquals(List.of("5550003"), addresses(drafts(dao)));
		assertEquals(List.of("5550001", "5550002"), addressesBetween(dao, 1500L, 3000L));
		assertEquals(List.of("5550003", "5550004"), addressesBetween(dao, 4000L, 0));
		assertEquals(List.of("hello", "again"), bodies(contents(dao, 0, 0, "5550001")));
		assertEquals(List.of("mms text"), bodies(contents(dao, 0, 0, "5550004")));
		assertNotNull(dao.getMmsImage(ctx, String.valueOf(image)));
		assertArrayEquals(png(), dao.getMmsData(ctx, String.valueOf(image)));

		assertEquals(2, dao.setMsgReadState(ctx, new ArrayList<String>(List.of("5550001", "5550002"))));
		assertEquals(0, unread("5550001"));
		assertEquals(1, dao.setMsgReadState(ctx, 5000L));

		emptyDeletesKeepEverything(dao);
		assertEquals(2, dao.deleteMsgContentFromIDs(ctx, new long[] {hello, hi}));
		assertEquals(1, dao.deleteMsgContentFromDate(ctx, 5000L));
		assertEquals(1, dao.deleteMessageFromAddr(ctx, "5550001"));
		assertEquals(List.of("5550003"), addresses(all(dao)));
		assertEquals(1, dao.deleteDraftMessageAll(ctx));
		dao.insertMessage_SMS(ctx, "5550005", "last", 6000L, MsgBox.INBOX, 1);
		assertEquals(1, dao.deleteMessageAll(ctx));
		assertTrue(all(dao).isEmpty());
	}

	@Test
	public void spamListKeepsAddressesNewestFirst() {
		MessageDao dao = new MessageDao();
		assertTrue(dao.addAddress2SpamDB(ctx, "5550666", 1000L, "ads") > 0);
		assertTrue(dao.addAddress2SpamDB(ctx, "5550777", 2000L, null) > 0);
		assertTrue(dao.isAddressInSpamDB(ctx, "5550666"));
		assertFalse(dao.isAddressInSpamDB(ctx, "5550001"));
		ArrayList<STSPAMLIST> spam = new ArrayList<STSPAMLIST>();
		dao.getSpamList(ctx, spam);
		assertEquals("5550777", spam.get(0).address);
		assertEquals("5550666", spam.get(1).address);
		assertEquals(1, dao.deleteAddressInSpamDB(ctx, "5550666"));
		assertFalse(dao.isAddressInSpamDB(ctx, "5550666"));
		assertEquals(1, dao.deleteSpamDBAll(ctx));
	}

	@Test
	public void ownDatabaseStoreKeepsListsMarksAndDeletesMessages() {
		MessageDao dao = new MessageDao();
		dao.setDBType(dao.DB_MY);
		smsOfThreeAddresses(dao);
		String mms = dao.insertMessage_Mms(ctx, "1", "5550004", "title", 5000L, "mms body", MsgBox.INBOX, 0);
		assertNotNull(mms);
		dao.insertMessage_MmsAttach(ctx, mms, "image/png", png(), null);

		ArrayList<STMSGLIST> all = all(dao);
		assertEquals(List.of("5550001", "5550002", "5550003", "5550004"), sorted(addresses(all)));
		assertEquals("5550004", all.get(0).address);
		assertEquals(1, all.get(0).has_mms);
		assertEquals("again", entry(all, "5550001").body);
		assertEquals(List.of("5550003"), addresses(drafts(dao)));
		assertEquals(List.of("again", "hello"), bodies(contents(dao, 0, 0, "5550001")));

		assertEquals(2, dao.setMsgReadState(ctx, new ArrayList<String>(List.of("5550001", "5550002"))));
		assertEquals(1, dao.setMsgReadState(ctx, 5000L));
		assertEquals(0, dao.setMsgReadState(ctx, 5000L));

		emptyDeletesKeepEverything(dao);
		assertEquals(1, dao.deleteMsgContentFromDate(ctx, 5000L));
		assertEquals(1, dao.deleteMsgContentFromID(ctx, contents(dao, 1, 9999, "5550002").get(0)._id));
		assertEquals(List.of("5550001", "5550003"), sorted(addresses(all(dao))));
		assertEquals(2, dao.deleteMessageFromAddr(ctx, "5550001"));
		assertEquals(1, dao.deleteDraftMessageAll(ctx));
		dao.insertMessage_SMS(ctx, "5550005", "last", 6000L, MsgBox.INBOX, 1);
		assertEquals(1, dao.deleteMessageAll(ctx));
		assertTrue(all(dao).isEmpty());
	}

	@Test
	public void samsungStoreKeepsListsAndDeletesMessages() throws Exception {
		PRJFUNC.PHONE_MODEL = 2;
		MessageDao dao = new MessageDao();
		assertEquals(dao.DB_SHW_M110S, dao.mDbType);
		long hello = id(smsOfThreeAddresses(dao)[0]);
		assertNotNull(dao.insertMessage_Mms(ctx, "1", "5550004", "mms title", 5000L, null, MsgBox.INBOX, 0));

		ArrayList<STMSGLIST> all = all(dao);
		assertEquals(List.of("5550001", "5550002", "5550003", "5550004"), sorted(addresses(all)));
		assertEquals("5550004", all.get(0).address);
		assertEquals(1, all.get(0).is_mms);
		assertEquals(List.of("5550003"), addresses(drafts(dao)));
		assertEquals(List.of("hello", "again"), bodies(contents(dao, 0, 0, "5550001")));
		assertEquals(List.of("5550001", "5550002"), addressesBetween(dao, 1500L, 3000L));

		emptyDeletesKeepEverything(dao);
		assertEquals(1, dao.deleteMsgContentFromID(ctx, hello));
		assertEquals(1, dao.deleteMsgContentFromDate(ctx, 5000L));
		assertEquals(1, dao.deleteMessageFromAddr(ctx, "5550001"));
		assertEquals(1, dao.deleteDraftMessageAll(ctx));
		assertEquals(1, dao.deleteMessageAll(ctx));

		assertTrue(dao.addAddress2SpamDB(ctx, "5550666", 0, null) > 0);
		assertTrue(dao.isAddressInSpamDB(ctx, "5550666"));
		ArrayList<STSPAMLIST> spam = new ArrayList<STSPAMLIST>();
		dao.getSpamList(ctx, spam);
		assertEquals("5550666", spam.get(0).address);
		assertEquals(1, dao.deleteAddressInSpamDB(ctx, "5550666"));

		// An MMS picture: its content row names the file, which the phone keeps in DataCopy.FILE_PATH.
		File folder = Files.createTempDirectory("loaddata").toFile();
		Files.write(new File(folder, "img7.png").toPath(), png());
		DataCopy.FILE_PATH = folder.getPath() + "/";
		ContentValues content = new ContentValues();
		content.put("ContentID", "7");
		content.put("FilePath", "/mnt/sdcard/loaddata/file/img7.png");
		Phone.cr().insert(Uri.parse("content://com.sec.mms.provider/mms_contents/"), content);
		assertArrayEquals(png(), dao.getMmsData(ctx, "7"));
		assertNotNull(dao.getMmsImage(ctx, "7"));
		assertNull(dao.getMmsData(ctx, "8"));
	}

	private static STMSGLIST entry(List<STMSGLIST> list, String address) {
		for (STMSGLIST m : list) if (m.address.equals(address)) return m;
		throw new AssertionError("no entry for " + address);
	}

	@Test
	public void listMergesEqualDatesAndKeepsTheNewestPerAddress() {
		MessageDao dao = new MessageDao();
		// One message sent to two people at once.
		dao.insertMessage_SMS(ctx, "5550001", "to both", 7000L, MsgBox.SENT, 1);
		dao.insertMessage_SMS(ctx, "5550002", "to both", 7000L, MsgBox.SENT, 1);
		dao.insertMessage_SMS(ctx, "5550006", "text", 1000L, MsgBox.INBOX, 1);
		dao.insertMessage_Mms(ctx, "1", "5550006", "photo", 2000L, null, MsgBox.INBOX, 1);
		dao.insertMessage_Mms(ctx, "1", "5550004", "photo", 500L, null, MsgBox.INBOX, 1);
		dao.insertMessage_SMS(ctx, "5550004", "newer text", 3000L, MsgBox.INBOX, 1);
		// Sorted by address, this SMS-only conversation stands just before 5550006's pair.
		dao.insertMessage_SMS(ctx, "5550007", "plain", 100L, MsgBox.INBOX, 1);

		ArrayList<STMSGLIST> all = all(dao);
		assertEquals(4, all.size());
		assertEquals(7000L, all.get(0).date);
		assertEquals(List.of("5550001", "5550002"), sorted(new ArrayList<String>(List.of(all.get(0).address.split(",")))));
		assertEquals(2000L, entry(all, "5550006").date);
		assertEquals(1, entry(all, "5550006").has_mms);
		assertEquals("newer text", entry(all, "5550004").body);
		assertEquals(1, entry(all, "5550004").has_mms);
		assertEquals(0, entry(all, "5550007").has_mms);
	}

	@Test
	public void phoneModelPicksTheBackendAndItsBoxCodes() {
		PRJFUNC.PHONE_MODEL = 2;
		MessageDao dao = new MessageDao();
		assertEquals(dao.DB_SHW_M110S, dao.mDbType);
		assertEquals(List.of(100, 0, 1, 2, 1, 3, 4), List.of(MsgBox.ALL, MsgBox.INBOX, MsgBox.SENT, MsgBox.DRAFT,
				MsgBox.OUTBOX, MsgBox.QUEUED, MsgBox.SPAM));
		dao.setDBType(dao.DB_MY);
		assertEquals(List.of(0, 1, 2, 3, 4, 7), List.of(MsgBox.ALL, MsgBox.INBOX, MsgBox.SENT, MsgBox.DRAFT,
				MsgBox.OUTBOX, MsgBox.SPAM));
		dao.setDBType(dao.DB_LG_SU660);
		assertEquals(100, MsgBox.SPAM);
		dao.insertMessage_SMS(ctx, "5550001", "on the phone's provider", 1000L, MsgBox.INBOX, 1);
		assertEquals(1, contents(dao, 0, 0, "5550001").size());

		// Model 3 keeps SMS dates in seconds.
		PRJFUNC.PHONE_MODEL = 3;
		dao = new MessageDao();
		assertEquals(dao.DB_DEFAULT, dao.mDbType);
		dao.insertMessage_SMS(ctx, "5550002", "seconds", 1700000000123L, MsgBox.INBOX, 1);
		assertEquals(1700000000L, contents(dao, 0, 0, "5550002").get(0).date);
	}

	@Test
	public void contentsSelectionQuotesAddressesAndBoundsDatesAndBoxes() {
		MessageDao dao = new MessageDao();
		dao.insertMessage_SMS(ctx, "O'Neil", "quoted", 1000L, MsgBox.INBOX, 0);
		assertEquals(List.of("quoted"), bodies(contents(dao, 0, 0, "O'Neil")));
		assertEquals(1, dao.setMsgReadState(ctx, new ArrayList<String>(List.of("O'Neil"))));
		assertEquals(1, dao.deleteMessageFromAddr(ctx, "O'Neil"));

		for (long date : new long[] {1000L, 2000L, 3000L}) {
			dao.insertMessage_SMS(ctx, "5550001", "sms " + date, date, MsgBox.INBOX, 1);
			dao.insertMessage_Mms(ctx, "1", "5550001", "mms " + date, date, null, MsgBox.INBOX, 1);
		}
		dao.insertDraftMessage_SMS(ctx, "5550001", "draft", 2500L, 1);
		dao.insertMessage_SMS(ctx, "5550001", "queued", 2600L, MsgBox.QUEUED, 1);
		// SMS and MMS bounds are inclusive; drafts and queued messages stay out.
		assertEquals(List.of("sms 1000", "mms 1000", "sms 2000", "mms 2000", "sms 3000", "mms 3000"), bodies(contents(dao, 1000L, 3000L, "5550001")));
		ArrayList<STSMSMMS> drafts = new ArrayList<STSMSMMS>();
		dao.getDraftMsgContentList(ctx, drafts, new String[] {"5550001"});
		assertEquals(List.of("draft"), bodies(drafts));
	}
}
