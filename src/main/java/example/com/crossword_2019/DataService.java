/*
 * Runs as an IntentService that reads a comma-separated "key" extra for each request. When the
 * extra has exactly two parts, it prepares data through the Common application object and
 * broadcasts the result to another app. On Android O and later it first registers a
 * minimal-importance notification channel and moves itself to the foreground. Any failure is
 * logged and "ERROR" is stored as the received data, which the comparison dialog treats as no
 * data.
 */
package example.com.crossword_2019;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class DataService extends IntentService {

    private final String TAG = "【DataService】";

    public DataService() {
        super("DataService");
    }

    public DataService(String name) {
        super(name);
    }

    private void controlBackground() {
        String appName = getString(R.string.app_name);
        // 通知の登録
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("service", appName, NotificationManager.IMPORTANCE_MIN);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(getApplicationContext(), "service")
                        .setContentTitle(appName)
                        .setContentText("service start")
                        .build();

                // Reached only when a NotificationManager is available; below Android O nothing is
                // posted and the service is not made foreground.
                startForeground(1, notification);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 準備
        Common common = (Common) getApplication();
        try {

            controlBackground();
            String gameDataFromActivity = intent.getExtras().getString("key");
            String[] gameData = gameDataFromActivity.split(",");
            // Only a two-part payload such as "a,b" is forwarded; any other part count is ignored
            // without logging.
            if (gameData.length == 2) {
                // 別のアプリに対して明示的に行う
                Intent sendIntent = new Intent("crossword_baseball");
                // setPackage restricts the broadcast to a single receiving package. CreateMenuInfo
                // and GetCsvFileData are called before GetSendData on every forwarded request.
                sendIntent.setPackage("com.example.crossword_2020");
                common.CreateMenuInfo();
                common.GetCsvFileData();
                sendIntent.putExtra("key", common.GetSendData(gameData));
                sendBroadcast(sendIntent);
            }

        } catch (Exception e) {
            Log.e("onHandleIntent", e.getMessage());
            common.SetRecieveData("ERROR");
        }
    }
}
