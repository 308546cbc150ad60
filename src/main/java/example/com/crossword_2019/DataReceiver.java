/*
 * Receives a broadcast and stores its "key" extra string in the Common application object, where
 * CustomDialogFragment reads it through GetRecieveData; any failure, such as missing extras, is
 * only printed.
 */
package example.com.crossword_2019;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * データ受信用のレシーバー
 */
public class DataReceiver extends BroadcastReceiver {

    private final String TAG = "【DataReceiver】";

    @Override
    public void onReceive(Context context, Intent intent){
        // データ受信時の処理
        Common common = (Common) context.getApplicationContext();
        try{
            common.SetRecieveData(intent.getExtras().getString("key"));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
