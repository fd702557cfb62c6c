package ca.ct.androidphone_855crown.activity;

import android.app.Activity;
import android.view.View;

// Holds the layout size fields for the table chips, the luzi markers and the shuffle image,
// and the method that computes those sizes from the screen density.
public class BxBaccaratActivity extends Activity implements View.OnClickListener {

    private int luziXSpace, luziYSpace, luziX, luziY, picWidth, picHeight, shuffleX, shuffleY;
    private int chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker,
            chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker;
    private int chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair, chipHeight_PlayerPair,
            chipTxtX_PlayerPair, chipTxtY_PlayerPair, chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair;
    private int chipX_Big, chipY_Big, chipWidth_Big, chipHeight_Big,
            chipTxtX_Big, chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big;
    private int chipX_BankerBx, chipY_BankerBx, chipWidth_BankerBx, chipHeight_BankerBx,
    chipTxtX_BankerBx, chipTxtY_BankerBx, chipTxtWidth_BankerBx, chipTxtHeight_BankerBx;

    /**
     * Must be set before initTableChipSize runs. While it is still 0, every size computed there
     * comes out 0.
     */
    private float density;

    /**
     * Turns fixed dp values into pixels by multiplying by density and rounding each result on its
     * own. With density 1.5, 25 becomes 37.5 and rounds to 38, and 33 becomes 49.5 and rounds to
     * 50. Because each value is rounded separately, an x plus a width can differ by one pixel from
     * rounding their dp sum.
     */
    public void initTableChipSize() {
        chipX_Banker = Math.round(25 * density);
        chipY_Banker = Math.round(33 * density);
        chipWidth_Banker = Math.round(48* density);
        chipHeight_Banker = Math.round(32 * density);
        chipTxtX_Banker = Math.round(20 * density);
        chipTxtY_Banker = Math.round(63 * density);
        chipTxtWidth_Banker = Math.round(55 * density);
        chipTxtHeight_Banker = Math.round(20 * density);
        chipX_PlayerPair = Math.round(20 * density);
        chipY_PlayerPair =Math.round( 10 * density);
        chipWidth_PlayerPair = Math.round(32 * density);
        chipHeight_PlayerPair = Math.round(24 * density);
        chipTxtX_PlayerPair = Math.round(20 * density);
        chipTxtY_PlayerPair = Math.round(35 * density);
        chipTxtWidth_PlayerPair = Math.round(55 * density);
        chipTxtHeight_PlayerPair = Math.round(20 * density);

        chipX_Big = Math.round(25 * density);
        chipY_Big = Math.round(12 * density);
        chipWidth_Big = Math.round(32 * density);
        chipHeight_Big = Math.round(24 * density);
        chipTxtX_Big = Math.round(10 * density);
        chipTxtY_Big = Math.round(34 * density);
        chipTxtWidth_Big = Math.round(55 * density);
        chipTxtHeight_Big = Math.round(20 * density);

        chipX_BankerBx = Math.round(55 * density);
        chipY_BankerBx = Math.round(5 * density);
        chipWidth_BankerBx = Math.round(32 * density);
        chipHeight_BankerBx = Math.round(24 * density);
        chipTxtX_BankerBx = Math.round(53 * density);
        chipTxtY_BankerBx =Math.round( 20 * density);
        chipTxtWidth_BankerBx = Math.round(55 * density);
        chipTxtHeight_BankerBx = Math.round(20 * density);

        luziXSpace = Math.round(19 * density);
        luziYSpace = Math.round(18 * density);
        // Math.round rounds halves up, so this gives 1 at density 0.75 and 2 at density 1.5.
        luziX = Math.round(1 * density);
        luziY = Math.round(1 * density);

        picWidth =Math.round( 18 * density);
        picHeight =Math.round( 18 * density);
        shuffleX = Math.round( 59 * density);
        shuffleY =Math.round(89 * density);

    }

}
