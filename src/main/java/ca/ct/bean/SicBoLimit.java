/*
 * Exposes a table's minimum and maximum whole-bet values through read-only getters.
 */
package ca.ct.bean;

public class SicBoLimit {
	private int betAllMinLimit;
	private int betAllMaxLimit;

	public int getBetAllMinLimit() {
		return betAllMinLimit;
	}

	public int getBetAllMaxLimit() {
		return betAllMaxLimit;
	}

}
