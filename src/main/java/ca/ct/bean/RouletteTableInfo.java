/*
 * Adds a roulette result string, starting at "-1", to the shared table state.
 */
package ca.ct.bean;

public class RouletteTableInfo extends TableInfo {
	private String result = "-1";

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
