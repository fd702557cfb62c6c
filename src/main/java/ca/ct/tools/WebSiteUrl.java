/*
 * Holds the app's server endpoints as constants built once when the class loads. The base address
 * comes from the ct.server system property when it is set, otherwise from a fixed host over HTTPS;
 * every page URL is that base plus the project folder and a page name. It also holds a log tag and
 * two static activity references shared across the process.
 */
package ca.ct.tools;

import ca.ct.androidphone_855crown.activity.BxBaccaratActivity;
import ca.ct.androidphone_855crown.activity.BxBetActivity;

public class WebSiteUrl {

	//测试版本
		public static final String HEADER_TEST = "http://203.0.113.20:8092/cbv855/";

	// 正式更新环境
	// The system property "ct.server" (e.g. http://127.0.0.1:8092) points the app at another game server.
	public static final String SERVER = System.getProperty("ct.server");
	/**
	 * URI.create throws on a malformed property value, which surfaces as a failure to initialise
	 * this class; a value without a scheme, such as host:8092, parses with no host and leaves
	 * DOMAIN null.
	 */
	public static final String DOMAIN = SERVER == null ? "203.0.113.10" : java.net.URI.create(SERVER).getHost();
	/**
	 * The property is used as given plus a slash, so it must carry its own scheme and port and no
	 * trailing slash; a value shaped like the example above becomes that value plus a slash, and
	 * LOGIN_URL then ends in cbv855/ipad/ipadVerify.jsp.
	 */
	public static final String HEADER = SERVER == null ? "https://" + DOMAIN + "/" : SERVER + "/";
	public static final String PROJECT = "cbv855/";
	public static final String MOBILE = "ipad/";
	/**
	 * Every URL here is fixed when the class loads, so setting the property afterwards changes
	 * nothing; the derived URLs are built from HEADER, never from HEADER_TEST.
	 */
	public static final String INDEX = HEADER + PROJECT + "index.jsp";
	public static final String LOGIN_URL = HEADER + PROJECT + MOBILE
			+ "ipadVerify.jsp";
	public static final String LOGOUT_URL = HEADER + PROJECT + "Header.jsp";
	public static final String TABLEINFO_URL = HEADER + PROJECT
			+ "select_tb_info.jsp";
	public static final String BJL_LUZI_URL = HEADER + PROJECT
			+ "luzi.jsp";
	public static final String BJL_BX_LUZI_URL = HEADER + PROJECT
			+ "luzi_bx.jsp";
	public static final String BJL_BET_URL = HEADER + PROJECT
			+ "bjl_bet.jsp";
	public static final String BJL_BX_BET_URL = HEADER + PROJECT
			+ "bjl_bet_bx.jsp";
	public static final String BJL_BET_MONEY_URL = HEADER + PROJECT
			+ "bjl_bet_money.jsp";
	public static final String BJL_BX_BET_MONEY_URL = HEADER + PROJECT
			+ "bjl_bxbet_money.jsp";
	public static final String BJL_TABLE_STATUS_URL = HEADER + PROJECT
			+ "bjl_state.jsp";
	public static final String BJL_BX_TABLE_STATUS_URL = HEADER + PROJECT
			+ "bx_bjl_state.jsp";
	public static final String REPORT_URL = HEADER + PROJECT
			+ "report.jsp";
	
	public static final String COUNTDOWN_URL = HEADER + PROJECT
			+ "select_Timer.jsp";
	public static final String ANNOUNCEMENT_URL = HEADER + PROJECT
			+ "gameGG.jsp";
	public static final String	BJL_WON_MONEY_URL	= HEADER + PROJECT
			+ "bjl_won_money.jsp";

	public static final String	LH_WON_MONEY_URL	= HEADER + PROJECT
			+ "lh_won_money.jsp";

	public static final String	LP_WON_MONEY_URL	= HEADER + PROJECT
			+ "lp_won_money.jsp";
			
	public static final String LH_LUZI_URL = HEADER + PROJECT
			+ "lh_luzi.jsp";
	public static final String LP_LUZI_URL = HEADER + PROJECT
			+ "lp_luzi.jsp";
	public static final String LH_BET_URL = HEADER + PROJECT
			+ "lh_bet.jsp";
	public static final String LH_BET_MONEY_URL = HEADER + PROJECT
			+ "lh_bet_money.jsp";
	public static final String LH_TABLE_STATUS_URL = HEADER + PROJECT
			+ "lh_state.jsp";
	public static final String LP_TABLE_STATUS_URL = HEADER + PROJECT
			+ "lp_state.jsp";
	public static final String LP_BET_MONEY_URL = HEADER + PROJECT
			+ "lp_bet_money.jsp";
	public static final String LP_BET_URL = HEADER + PROJECT
			+ "lp_bet.jsp";

	public static final String BJL_BX_BET_URL2 = HEADER + PROJECT
			+ "bjl_bxbet.jsp";
	/**
	 * Unlike the page URLs, this skips PROJECT and, without the property, points at a separate
	 * fixed host rather than DOMAIN.
	 */
	public static final String CHECK_VERSION = SERVER == null ? "https://www.gamesite.example/ipad/getMobileVersion.jsp"
			: SERVER + "/ipad/getMobileVersion.jsp";
	public static final String play855 = "http://www.gamesite.example/";

	
			
			
	/**
	 * The ABOUT and CONTACT pairs hold identical text for both variants; only the rules pair
	 * differs, by its name parameter.
	 */
	public static final String	ABOUT_URL	= HEADER + PROJECT + "English/rules.html?name=AboutUs"; 
	public static final String	ABOUT_URL_CREDIT	= HEADER + PROJECT + "English/rules.html?name=AboutUs"; 
				
	public static final String	CONTACT_URL	= HEADER + PROJECT + "English/rules.html?name=contactsus"; 
	public static final String	CONTACT_URL_CREDIT	= HEADER + PROJECT + "English/rules.html?name=contactsus"; 
	
	public static final String RULES_URL	= HEADER + PROJECT + "English/rules.html?name=baccaratn";
	public static final String LANGUAGE_URL	= HEADER + PROJECT + "updateOnlineUser.jsp";
	public static final String RULES_URL_CREDIT	= HEADER + PROJECT + "English/rules.html?name=baccarat";
	
	
	public static  final  String Tag = "AndroidPhone_855crown";
	/**
	 * Both start null and are plain mutable statics, so any reader must check for null.
	 */
	public static BxBaccaratActivity IBacccarat = null;
	public static BxBetActivity BxBetClass =null;

}
