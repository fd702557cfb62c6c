/*
 * Holds application-wide state shared by every screen: the login, HTTP client and road drawer, the
 * balance, the current and clicked table, a shared error count, sound, video and Bx settings, and
 * one TableInfo object per table id. The split methods parse the server's '^'-separated replies
 * into those shared objects. splitTableInfo and splitTimer fill all tables for the lobby, and the
 * per-game status parsers update one table from its status poll. Each parser checks a reply's
 * shape and numbers before writing, so a short or malformed reply leaves a table as it was instead
 * of half-updated. Screens and worker threads reach the same objects through getTableInfoById.
 */
package ca.ct.bean;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.graphics.Bitmap;

import ca.ct.service.DrawLuzi;
import ca.ct.tools.HttpClient;
import ca.ct.tools.WebSiteUrl;

public class AppData extends Application {

	/**
	 * Table ids as the server uses them; the constructor stamps each object with its id, and
	 * splitTableInfo sizes its length check by this count.
	 */
	private static final int[] TABLE_IDS = { 1, 2, 3, 13, 14, 11, 12, 41, 21, 22 };

	private String userName;
	private String userPassword;
	private String cookie = "";
	private HttpClient httpClient;
	private DrawLuzi drawLuzi;

	private double balance;
	private String currency = "";
	private int userType;

	private int tableIndex;
	private int clickButtonIndex;
	private int error;
	private int urlIndex;

	private int muzicIndex = 1;
	private boolean b_Mute;
	private boolean openVoice;
	private int backgroudVolume = 50;
	private int frontVolume = 50;

	private boolean videoPause;
	private boolean bInitVideo;
	private boolean releaseVideo;
	private boolean videoDelay;
	private int iCurrentBavetLine = 1;
	private String sCurrentBavetLine = "rtmp://" + WebSiteUrl.DOMAIN + "/live1";

	private boolean bChangeTable;
	private int iChangeTableIndex;
	private boolean bInitLimit;
	private boolean openLimitActivity;

	private int Bxxe;
	private float Bxpl;
	private int BxState;

	private String apkUrl;
	private boolean download;
	private String announcement;

	private float density;
	private int deviceScreenHigh;
	private double windows_scaletype;
	private List<Bitmap> saveBitmap = new ArrayList<Bitmap>();

	/**
	 * One object per id, created once and updated in place by the parsers, so a screen that holds
	 * a reference sees the new values.
	 */
	private BaccaratTableInfo baccaratTableInfo1 = new BaccaratTableInfo();
	private BaccaratTableInfo baccaratTableInfo2 = new BaccaratTableInfo();
	private BaccaratTableInfo baccaratTableInfo3 = new BaccaratTableInfo();
	private BaccaratTableInfo baccaratTableInfo11 = new BaccaratTableInfo();
	private BaccaratTableInfo baccaratTableInfo12 = new BaccaratTableInfo();
	private BaccaratTableInfo baccaratTableInfo13 = new BaccaratTableInfo();
	private BaccaratTableInfo baccaratTableInfo14 = new BaccaratTableInfo();
	private DragonTigerTableInfo dragonTigerTableInfo = new DragonTigerTableInfo();
	private RouletteTableInfo rouletteTableInfo21 = new RouletteTableInfo();
	private RouletteTableInfo rouletteTableInfo22 = new RouletteTableInfo();

	public AppData() {
		// Every id in TABLE_IDS needs a case in getTableInfoById, since a null here would throw
		// during construction.
		for (int id : TABLE_IDS) {
			getTableInfoById(id).setTableId(id);
		}
	}

	public TableInfo getTableInfoById(int tableId) {
		// Unknown ids give null, which the parsers skip.
		switch (tableId) {
		case 1:
			return baccaratTableInfo1;
		case 2:
			return baccaratTableInfo2;
		case 3:
			return baccaratTableInfo3;
		case 11:
			return baccaratTableInfo11;
		case 12:
			return baccaratTableInfo12;
		case 13:
			return baccaratTableInfo13;
		case 14:
			return baccaratTableInfo14;
		case 41:
			return dragonTigerTableInfo;
		case 21:
			return rouletteTableInfo21;
		case 22:
			return rouletteTableInfo22;
		default:
			return null;
		}
	}

	/**
	 * select_tb_info.jsp: "Results=ok^balance^currency^userType", then per table
	 * "^tableId^tableStatus^gameStatus^tableLimit^fmsUrl_dir^limits^road",
	 * limits: 4 limits joined by '~', each comma-separated ints.
	 */
	public void splitTableInfo(String strRes) {
		// Any reply that is not ok, including null or "netError", changes nothing.
		if (strRes == null || !strRes.startsWith("Results=ok")) {
			return;
		}
		// The limit of -1 keeps trailing empty fields, so an empty last road still counts toward
		// the length.
		String[] s = strRes.split("\\^", -1);
		// Needs 4 header fields plus 7 per table, which for 10 tables is at least 74 fields.
		if (s.length < 4 + 7 * TABLE_IDS.length) {
			return;
		}
		try {
			// Both numbers are parsed before any is stored, so a bad header changes nothing and no
			// table is read.
			double balance = Double.parseDouble(s[1]);
			int userType = Integer.parseInt(s[3]);
			this.balance = balance;
			this.currency = s[2];
			this.userType = userType;
		} catch (NumberFormatException e) {
			return;
		}
		// Walks groups of 7 fields from index 4, and i+6 < length drops a trailing partial group;
		// with 74 fields i runs 4, 11, ..., 67.
		for (int i = 4; i + 6 < s.length; i += 7) {
			try {
				TableInfo info = getTableInfoById(Integer.parseInt(s[i]));
				if (info == null) {
					continue;
				}
				// All numbers, limits included, are parsed before any setter runs, so a bad field
				// skips the table without partial writes.
				int tableStatus = Integer.parseInt(s[i + 1]);
				int gameStatus = Integer.parseInt(s[i + 2]);
				int tableLimit = Integer.parseInt(s[i + 3]);
				// For example, "10,500~20,1000" gives the rows [10,500] and [20,1000].
				String[] limits = s[i + 5].split("~");
				int[][] values = new int[limits.length][];
				for (int n = 0; n < limits.length; n++) {
					values[n] = toInts(limits[n]);
				}
				info.setTableStatus(tableStatus);
				info.setGameStatus(gameStatus);
				info.setTableLimit(tableLimit);
				info.setFmsUrl_dir(s[i + 4]);
				info.setLuzi(s[i + 6]);
				// Keeps at most four limits; a shorter list leaves the remaining limits as they
				// were.
				for (int n = 0; n < values.length && n < 4; n++) {
					setLimit(info, n + 1, values[n]);
				}
			} catch (NumberFormatException e) {
				// a malformed table leaves that table as it was
			}
		}
	}

	private int[] toInts(String text) {
		String[] parts = text.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			// An empty or non-numeric part throws, and that skips the whole table.
			values[i] = Integer.parseInt(parts[i]);
		}
		return values;
	}

	private void setLimit(TableInfo info, int index, int[] v) {
		if (info instanceof BaccaratTableInfo) {
			// Baccarat needs at least 12 numbers, dragon-tiger 6 and the rest 2; a shorter list
			// leaves that limit unchanged.
			if (v.length < 12) {
				return;
			}
			BaccaratTableInfo baccarat = (BaccaratTableInfo) info;
			BaccaratLimit limit = new BaccaratLimit(index, v);
			switch (index) {
			case 1:
				baccarat.setBaccaratLimit1(limit);
				break;
			case 2:
				baccarat.setBaccaratLimit2(limit);
				break;
			case 3:
				baccarat.setBaccaratLimit3(limit);
				break;
			case 4:
				baccarat.setBaccaratLimit4(limit);
				break;
			}
		} else if (info instanceof DragonTigerTableInfo) {
			if (v.length < 6) {
				return;
			}
			DragonTigerTableInfo dragonTiger = (DragonTigerTableInfo) info;
			DragonTigerLimit limit = new DragonTigerLimit(index, v);
			switch (index) {
			case 1:
				dragonTiger.setDragonTigerLimit1(limit);
				break;
			case 2:
				dragonTiger.setDragonTigerLimit2(limit);
				break;
			case 3:
				dragonTiger.setDragonTigerLimit3(limit);
				break;
			case 4:
				dragonTiger.setDragonTigerLimit4(limit);
				break;
			}
		} else {
			if (v.length < 2) {
				return;
			}
			// Roulette limits become text: [10, 500] gives "10 - 500", the text LimitActivity
			// shows on its buttons.
			String limit = v[0] + " - " + v[1];
			switch (index) {
			case 1:
				info.setLimitIndex1(limit);
				break;
			case 2:
				info.setLimitIndex2(limit);
				break;
			case 3:
				info.setLimitIndex3(limit);
				break;
			case 4:
				info.setLimitIndex4(limit);
				break;
			}
		}
	}

	/**
	 * select_Timer.jsp: "Results=ok", then per table "^tableId,timer,gameStatus".
	 */
	public void splitTimer(String strRes) {
		if (strRes == null || !strRes.startsWith("Results=ok")) {
			return;
		}
		// Entries with fewer than 3 comma fields are skipped below.
		String[] s = strRes.split("\\^");
		// Starts at 1 to skip the "Results=ok" field.
		for (int i = 1; i < s.length; i++) {
			String[] t = s[i].split(",");
			if (t.length < 3) {
				continue;
			}
			try {
				TableInfo info = getTableInfoById(Integer.parseInt(t[0]));
				int timer = Integer.parseInt(t[1]);
				int gameStatus = Integer.parseInt(t[2]);
				if (info != null) {
					info.setTimer(timer);
					info.setGameStatus(gameStatus);
				}
			} catch (NumberFormatException e) {
				// a malformed entry leaves that table as it was
			}
		}
	}

	/**
	 * The '^'-separated fields of a table status reply, or null when the reply
	 * is not "Results=ok" or has fewer than size fields.
	 */
	private String[] splitStatus(String strRes, int size) {
		if (strRes == null || !strRes.startsWith("Results=ok")) {
			return null;
		}
		String[] s = strRes.split("\\^", -1);
		// For example, roulette asks for 9, so indices 0..8 are safe to read.
		return s.length < size ? null : s;
	}

	/**
	 * Fields 2..7: gameStatus, tableStatus, timer, shoeId, playId, serverTime;
	 * false (nothing set) when a number is malformed.
	 */
	private boolean setStatus(TableInfo info, String[] s) {
		if (info == null) {
			return false;
		}
		try {
			int gameStatus = Integer.parseInt(s[2]);
			int tableStatus = Integer.parseInt(s[3]);
			int timer = Integer.parseInt(s[4]);
			long shoeId = Long.parseLong(s[5]);
			long playId = Long.parseLong(s[6]);
			info.setGameStatus(gameStatus);
			info.setTableStatus(tableStatus);
			info.setTimer(timer);
			info.setShoeId(shoeId);
			info.setPlayId(playId);
			// serverTime is kept as text with no check.
			info.setServerTime(s[7]);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private boolean setBaccaratStatus(String[] s, BaccaratTableInfo info) {
		if (!setStatus(info, s)) {
			return false;
		}
		// Fields 8..21 are copied as text; this returns false only when the common fields failed.
		info.setPlayer1(s[8]);
		info.setPlayer2(s[9]);
		info.setPlayer3(s[10]);
		info.setBanker1(s[11]);
		info.setBanker2(s[12]);
		info.setBanker3(s[13]);
		info.setResult(s[14]);
		info.setPool_Banker(s[15]);
		info.setPool_Player(s[16]);
		info.setPool_Tie(s[17]);
		info.setPool_BankerPair(s[18]);
		info.setPool_PlayerPair(s[19]);
		info.setPool_Big(s[20]);
		info.setPool_Small(s[21]);
		return true;
	}

	/** bjl_state.jsp: 22 fields. */
	public void splitBaccaratStatus(String strRes, BaccaratTableInfo info) {
		String[] s = splitStatus(strRes, 22);
		if (s != null) {
			setBaccaratStatus(s, info);
		}
	}

	/** bx_bjl_state.jsp: the 22 baccarat fields, then bxTimer, bxStartBet, bxState, bxPayNum. */
	public void splitIBaccaratStatus(String strRes, BaccaratTableInfo info) {
		String[] s = splitStatus(strRes, 26);
		if (s == null) {
			return;
		}
		try {
			// These values are parsed only as a check: a bad bxTimer, bxState or bxPayNum drops
			// the whole reply before anything is written, and s[23] needs no check because it is
			// only compared.
			Integer.parseInt(s[22]);
			Integer.parseInt(s[24]);
			Float.parseFloat(s[25]);
		} catch (NumberFormatException e) {
			return;
		}
		if (setBaccaratStatus(s, info)) {
			info.setBxTimer(s[22]);
			// Only "1" counts as open; any other text is false.
			info.setBxStartBet("1".equals(s[23]));
			info.setBxState(s[24]);
			info.setBxPayNum(s[25]);
		}
	}

	/** lh_state.jsp: ...^pkDragon^pkTiger^result^poolDragon^poolTiger^poolTie */
	public void splitDragonTigerStatus(String strRes, DragonTigerTableInfo info) {
		String[] s = splitStatus(strRes, 14);
		// Needs 14 fields: the common 0..7 plus the six dragon-tiger fields 8..13.
		if (s != null && setStatus(info, s)) {
			info.setPkDragon(s[8]);
			info.setPkTiger(s[9]);
			info.setResult(s[10]);
			info.setPool_dragon(s[11]);
			info.setPool_tiger(s[12]);
			info.setPool_tie(s[13]);
		}
	}

	/** lp_state.jsp: ...^result */
	public void splitRouletteStatus(String strRes, RouletteTableInfo info) {
		String[] s = splitStatus(strRes, 9);
		if (s != null && setStatus(info, s)) {
			// The result is kept as text; RouletteActivity treats "-1" as no result.
			info.setResult(s[8]);
		}
	}

	public void selectVideoLineBavet(int line) {
		iCurrentBavetLine = line;
		// Line n gives a URL that ends in "/live" followed by n.
		sCurrentBavetLine = "rtmp://" + WebSiteUrl.DOMAIN + "/live" + line;
	}

	public int getiCurrentBavetLine() {
		return iCurrentBavetLine;
	}

	public String getsCurrentBavetLine() {
		return sCurrentBavetLine;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	public DrawLuzi getDrawLuzi() {
		return drawLuzi;
	}

	public void setDrawLuzi(DrawLuzi drawLuzi) {
		this.drawLuzi = drawLuzi;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getCurrency() {
		return currency;
	}

	public int getUserType() {
		return userType;
	}

	public int getTableIndex() {
		return tableIndex;
	}

	public void setTableIndex(int tableIndex) {
		this.tableIndex = tableIndex;
	}

	public int getClickButtonIndex() {
		return clickButtonIndex;
	}

	public void setClickButtonIndex(int clickButtonIndex) {
		this.clickButtonIndex = clickButtonIndex;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public int getUrlIndex() {
		return urlIndex;
	}

	public void setUrlIndex(int urlIndex) {
		this.urlIndex = urlIndex;
	}

	public int getMuzicIndex() {
		return muzicIndex;
	}

	public boolean isB_Mute() {
		return b_Mute;
	}

	public void setB_Mute(boolean b_Mute) {
		this.b_Mute = b_Mute;
	}

	public void setOpenVoice(boolean openVoice) {
		this.openVoice = openVoice;
	}

	public int getBackgroudVolume() {
		return backgroudVolume;
	}

	public void setBackgroudVolume(int backgroudVolume) {
		this.backgroudVolume = backgroudVolume;
	}

	public int getFrontVolume() {
		return frontVolume;
	}

	public void setFrontVolume(int frontVolume) {
		this.frontVolume = frontVolume;
	}

	public boolean isVideoPause() {
		return videoPause;
	}

	public void setVideoPause(boolean videoPause) {
		this.videoPause = videoPause;
	}

	public boolean isbInitVideo() {
		return bInitVideo;
	}

	public void setbInitVideo(boolean bInitVideo) {
		this.bInitVideo = bInitVideo;
	}

	public boolean isReleaseVideo() {
		return releaseVideo;
	}

	public void setReleaseVideo(boolean releaseVideo) {
		this.releaseVideo = releaseVideo;
	}

	public void setVideoDelay(boolean videoDelay) {
		this.videoDelay = videoDelay;
	}

	public boolean isbChangeTable() {
		return bChangeTable;
	}

	public void setbChangeTable(boolean bChangeTable) {
		this.bChangeTable = bChangeTable;
	}

	public int getiChangeTableIndex() {
		return iChangeTableIndex;
	}

	public void setiChangeTableIndex(int iChangeTableIndex) {
		this.iChangeTableIndex = iChangeTableIndex;
	}

	public void setbInitLimit(boolean bInitLimit) {
		this.bInitLimit = bInitLimit;
	}

	public boolean isOpenLimitActivity() {
		return openLimitActivity;
	}

	public void setOpenLimitActivity(boolean openLimitActivity) {
		this.openLimitActivity = openLimitActivity;
	}

	/**
	 * BxBetActivity reads Bxxe, Bxpl and BxState to build its amounts and choose its side.
	 */
	public int getBxxe() {
		return Bxxe;
	}

	public void setBxxe(int Bxxe) {
		this.Bxxe = Bxxe;
	}

	public float getBxpl() {
		return Bxpl;
	}

	public void setBxpl(float Bxpl) {
		this.Bxpl = Bxpl;
	}

	public int getBxState() {
		return BxState;
	}

	public void setBxState(int BxState) {
		this.BxState = BxState;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void setDownload(boolean download) {
		this.download = download;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public void setDeviceScreenHigh(int deviceScreenHigh) {
		this.deviceScreenHigh = deviceScreenHigh;
	}

	public double getWindows_scaletype() {
		return windows_scaletype;
	}

	public void setWindows_scaletype(double windows_scaletype) {
		this.windows_scaletype = windows_scaletype;
	}

	public List<Bitmap> getSaveBitmap() {
		return saveBitmap;
	}

	public BaccaratTableInfo getBaccaratTableInfo1() {
		return baccaratTableInfo1;
	}

	public BaccaratTableInfo getBaccaratTableInfo2() {
		return baccaratTableInfo2;
	}

	public BaccaratTableInfo getBaccaratTableInfo3() {
		return baccaratTableInfo3;
	}

	public BaccaratTableInfo getBaccaratTableInfo11() {
		return baccaratTableInfo11;
	}

	public BaccaratTableInfo getBaccaratTableInfo12() {
		return baccaratTableInfo12;
	}

	public BaccaratTableInfo getBaccaratTableInfo13() {
		return baccaratTableInfo13;
	}

	public BaccaratTableInfo getBaccaratTableInfo14() {
		return baccaratTableInfo14;
	}

	public DragonTigerTableInfo getDragonTigerTableInfo() {
		return dragonTigerTableInfo;
	}

	public RouletteTableInfo getRouletteTableInfo21() {
		return rouletteTableInfo21;
	}

	public RouletteTableInfo getRouletteTableInfo22() {
		return rouletteTableInfo22;
	}

}
