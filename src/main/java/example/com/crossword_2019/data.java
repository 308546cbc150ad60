package example.com.crossword_2019;

public class data {
    public static String getHint(PlayerInfo player){
        return String.format("%s %s %s", player.getNo(), player.getPosition(), player.getHint());
    }
//--------------------------------------------------------------------------------------------------------
//Getting Cell Data from PlayerInfo object
    public static String getData(PlayerInfo player) {
        String data = "";
        // 成績が"_"で区切られている場合は、前半が投手成績（勝ち・負け・セーブ・防御率・試合）、後半が打者成績
        if(player.getRecord5().contains("_")){

            // Every record must hold both halves around "_", or the [1] lookups below throw; only
            // record5 is checked.
            String[] data1 = player.getRecord1().split("_");
            String[] data2 = player.getRecord2().split("_");
            String[] data3 = player.getRecord3().split("_");
            String[] data4 = player.getRecord4().split("_");
            String[] data5 = player.getRecord5().split("_");

            data = String.format("%s勝　%s負　%sS　%s　%s試合",data1[0],data2[0],data3[0],
                    String.format("%.2f",Double.valueOf(data4[0])),data5[0]) +"／"+
                    String.format(".%s　%s本　%s点　%s盗　%s試合", String.format("%03d",Integer.valueOf(data1[1])),data2[1],data3[1],data4[1],data5[1]);
                                        }
        else{
            // 成績に「／」がある場合は新入団
            if(player.getRecord5().contains("／")){
                data = "新入団";
                // A rank of "／" means no rank, so it is left out.
                if (!player.getRank().equals("／")) {

                    data = String.format("%s(%s %s)", data , player.getInYear(), player.getRank());
                }
            }
            else{
                if(player.getRecord5().equals("0")){
                    data = "出場なし";
                }
                else{
                    // Only the position "投手" gets the pitching layout; every other position uses
                    // the batting layout.
                    data = player.getPosition().equals("投手") ?
                            String.format("%s勝　%s負　%sS　%s　%s試合", player.getRecord1(),
                                    player.getRecord2(), player.getRecord3(),
                                    String.format("%.2f", Double.valueOf(player.getRecord4())), player.getRecord5()):
                            String.format(".%s　%s本　%s点　%s盗　%s試合",
                                    String.format("%03d",Integer.valueOf(player.getRecord1())),
                                    player.getRecord2(), player.getRecord3(),
                                    player.getRecord4(), player.getRecord5());
                }
            }
        }
                return data;
    }


    public static String getData2(PlayerInfo player) {
        // 年齢は2019年時点で計算
        String inYear =  String.format("入: %s年 %s %s年目 %s才 出:%s"
                , player.getInYear(), player.getRank().equals("／") ? "" : player.getRank(), player.getProduction(),
                2019 - Integer.valueOf(player.getBornYear()), player.getBirthplace());

        return inYear;
    }
    public static String getSpecial1(PlayerInfo player){
        return String.format("%s %s %s", player.getNo(), player.getPosition(), player.getHint());
    }

}
