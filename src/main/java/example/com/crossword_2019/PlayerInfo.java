/*
 * Holds the data for one player as a flat set of text fields plus an integer index. The only
 * constructor fills every field from its arguments, and the getters return them unchanged. There
 * are no setters, so a record keeps its constructed values for its whole life. Stats, dates and
 * draft rank are all kept as strings, so callers format or parse them themselves.
 */
package example.com.crossword_2019;

public class PlayerInfo {

	// メンバー変数
	private int index = 0;
	/**
	 * Field initializers run before the constructor body, and that body overwrites every field, so
	 * these empty-string defaults are always replaced; a null argument is stored as null.
	 */
	private String no = "";  // 背番号
	private String position = "";  // ポジション
	private String name = "";  // 氏名
	private String kana = "";   // 氏名（かな）
	private String hint = "";   // 氏名（ヒントばれカバー）
	private String record1 = "";   // 成績1（打率）
	private String record2 = "";   // 成績2（本塁打）
	private String record3 = "";  // 成績3（打点）
	private String record4 = "";  // 成績4（勝率）
	private String record5 = "";  // 成績5（自責点）
	private String in_year = "";  // 入団年
	private String rank = "";  // ドラフト順位
	private String production = "";  // 出身校（プロA）
	private String highschool = "";  // 出身校（高校）
	private String college = "";  // 出身校（大学）
	private String amateur = "";  // 出身校（社会人）
	private String trade = "";   // トレード先
	private String born_year = "";  // 生年月日
	private String birthplace = "";  // 出身地
	private String specialhint1 = "";  // 特別ヒント１
	private String specialhint2 = "";  // 特別ヒント２

	// コンストラクタ
	public PlayerInfo(int pIndex, String pNo, String pPosition, String pName, String pKana, String pHint,
						 String pRecord1, String pRecord2, String pRecord3, String pRecord4, String pRecord5,
						 String pIn_year, String pRank, String pProduction, String pHighschool, String pCollege,
						 String pAmateur, String pTrade, String pBorn_year, String pBirthplace, String pSpecialhint1, String pSepcialhint2){
		// Each parameter maps to the field of the same position. The last one, pSepcialhint2,
		// lands in specialhint2.
		index = pIndex;
		no = pNo;
		position = pPosition;
		name = pName;
		kana = pKana;
		hint = pHint;
		record1 = pRecord1;
		record2 = pRecord2;
		record3 = pRecord3;
		record4 = pRecord4;
		record5 = pRecord5;
		in_year = pIn_year;
		rank = pRank;
		production = pProduction;
		highschool = pHighschool;
		college = pCollege;
		amateur = pAmateur;
		trade = pTrade;
		born_year = pBorn_year;
		birthplace = pBirthplace;
		specialhint1 = pSpecialhint1;
		specialhint2 = pSepcialhint2;
	}

	// getメソッド
	public int getIndex(){ return index; }
	/**
	 * Getter names drop the field underscores: getInYear returns in_year, getBornYear returns
	 * born_year, and getHighSchool returns highschool.
	 */
	public String getNo(){ return no; }
	public String getPosition(){ return position; }
	public String getName(){ return name; }
	public String getKana(){ return kana; }
	public String getHint(){ return hint; }
	public String getRecord1(){ return record1; }
	public String getRecord2(){ return record2; }
	public String getRecord3(){ return record3; }
	public String getRecord4(){ return record4; }
	public String getRecord5(){ return record5; }
	public String getInYear(){ return in_year; }
	public String getRank(){ return rank; }
	public String getProduction(){ return production; }
	public String getHighSchool(){ return highschool; }
	public String getCollege(){ return college; }
	public String getAmateur(){ return amateur; }
	public String getTrade(){ return trade; }
	public String getBornYear(){ return born_year; }
	public String getBirthplace(){ return birthplace; }
	public String getSpecialHint1(){ return specialhint1; }
	public String getSpecialHint2(){ return specialhint2; }

}
