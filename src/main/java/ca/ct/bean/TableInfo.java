/*
 * Holds the state every game table shares: ids, status codes, the timer, the road string, the
 * server time and four limit display strings. The game subclasses fill limitIndex1..4 through
 * their own limit setters as "min - max" text. limitIndex is a separate int that starts at 1.
 * Every member is a plain getter or setter with no checks, so callers keep values consistent
 * themselves.
 */
package ca.ct.bean;

public class TableInfo {
	private int tableId;
	private int tableStatus;
	private int gameStatus;
	private int timer;
	private int tableLimit;
	private String fmsUrl_dir;
	/**
	 * The road and server time start as empty strings, not null; fmsUrl_dir starts null.
	 */
	private String luzi = "";
	private long shoeId;
	private long playId;
	private String serverTime = "";

	/**
	 * Starts at 1; its setter takes any int without a range check.
	 */
	private int limitIndex = 1;
	/**
	 * Written by the subclasses' limit setters as "min - max"; each stays null until one of those
	 * setters runs.
	 */
	private String limitIndex1;
	private String limitIndex2;
	private String limitIndex3;
	private String limitIndex4;

	public int getTableId() {
		return tableId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public int getTableStatus() {
		return tableStatus;
	}

	public void setTableStatus(int tableStatus) {
		this.tableStatus = tableStatus;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public int getTableLimit() {
		return tableLimit;
	}

	public void setTableLimit(int tableLimit) {
		this.tableLimit = tableLimit;
	}

	public String getFmsUrl_dir() {
		return fmsUrl_dir;
	}

	public void setFmsUrl_dir(String fmsUrl_dir) {
		this.fmsUrl_dir = fmsUrl_dir;
	}

	public String getLuzi() {
		return luzi;
	}

	public void setLuzi(String luzi) {
		this.luzi = luzi;
	}

	public long getShoeId() {
		return shoeId;
	}

	public void setShoeId(long shoeId) {
		this.shoeId = shoeId;
	}

	public long getPlayId() {
		return playId;
	}

	public void setPlayId(long playId) {
		this.playId = playId;
	}

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public int getLimitIndex() {
		return limitIndex;
	}

	public void setLimitIndex(int limitIndex) {
		this.limitIndex = limitIndex;
	}

	public String getLimitIndex1() {
		return limitIndex1;
	}

	public void setLimitIndex1(String limitIndex1) {
		this.limitIndex1 = limitIndex1;
	}

	public String getLimitIndex2() {
		return limitIndex2;
	}

	public void setLimitIndex2(String limitIndex2) {
		this.limitIndex2 = limitIndex2;
	}

	public String getLimitIndex3() {
		return limitIndex3;
	}

	public void setLimitIndex3(String limitIndex3) {
		this.limitIndex3 = limitIndex3;
	}

	public String getLimitIndex4() {
		return limitIndex4;
	}

	public void setLimitIndex4(String limitIndex4) {
		this.limitIndex4 = limitIndex4;
	}

}
