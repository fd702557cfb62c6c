/*
 * Holds one baccarat bet-limit set, fixed at construction: a slot index, then min and max stakes
 * for banker/player, pair, tie, small, big and the whole bet. BaccaratTableInfo stores up to four
 * of these and turns the whole-bet min and max into its display text.
 */
package ca.ct.bean;

public class BaccaratLimit {
	private int index;
	private int bankerPlayerMinLimit;
	private int bankerPlayerMaxLimit;
	private int pairMinLimit;
	private int pairMaxLimit;
	private int tieMinLimit;
	private int tieMaxLimit;
	private int smallMinLimit;
	private int smallMaxLimit;
	private int bigMinLimit;
	private int bigMaxLimit;
	private int betAllMinLimit;
	private int betAllMaxLimit;

	/**
	 * limit: bpMin,bpMax,pairMin,pairMax,tieMin,tieMax,smallMin,smallMax,bigMin,bigMax,allMin,allMax
	 */
	public BaccaratLimit(int index, int[] limit) {
		// The array needs at least 12 entries in the documented order, or this throws
		// ArrayIndexOutOfBoundsException; entries past index 11 are ignored. Only the int values
		// are copied, so later changes to the array do not reach this object.
		this.index = index;
		bankerPlayerMinLimit = limit[0];
		bankerPlayerMaxLimit = limit[1];
		pairMinLimit = limit[2];
		pairMaxLimit = limit[3];
		tieMinLimit = limit[4];
		tieMaxLimit = limit[5];
		smallMinLimit = limit[6];
		smallMaxLimit = limit[7];
		bigMinLimit = limit[8];
		bigMaxLimit = limit[9];
		betAllMinLimit = limit[10];
		betAllMaxLimit = limit[11];
	}

	public int getIndex() {
		return index;
	}

	public int getBankerPlayerMinLimit() {
		return bankerPlayerMinLimit;
	}

	public int getBankerPlayerMaxLimit() {
		return bankerPlayerMaxLimit;
	}

	public int getPairMinLimit() {
		return pairMinLimit;
	}

	public int getPairMaxLimit() {
		return pairMaxLimit;
	}

	public int getTieMinLimit() {
		return tieMinLimit;
	}

	public int getTieMaxLimit() {
		return tieMaxLimit;
	}

	public int getSmallMinLimit() {
		return smallMinLimit;
	}

	public int getSmallMaxLimit() {
		return smallMaxLimit;
	}

	public int getBigMinLimit() {
		return bigMinLimit;
	}

	public int getBigMaxLimit() {
		return bigMaxLimit;
	}

	public int getBetAllMinLimit() {
		return betAllMinLimit;
	}

	public int getBetAllMaxLimit() {
		return betAllMaxLimit;
	}

}
