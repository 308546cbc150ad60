/*
 * Shows the title screen: a title image, a blinking start label, an app label and a banner ad.
 * onCreate keeps the screen on and registers a receiver that finishes the screen on
 * CLOSE_SYSTEM_DIALOGS. It then calls createActivity, which loads messages and font from Common
 * and styles the views, and finally setBanner loads the ad. A shared Handler drives the blink
 * loop, and onDestroy unregisters the receiver and clears that Handler. Tapping start vibrates and
 * returns RESULT_OK to the caller; tapping the app label opens Sub05Activity. The back key does
 * nothing.
 */
package example.com.crossword_2019;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Sub01Activity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "【Sub01Activity】";
    private TextView start_textview = null;
    private TextView app_textview = null;
    private ImageView title_imageview = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity. It
     * carries both the first blink delay and every repeat.
     */
    private final Handler handler = new Handler();
    /**
     * Set to 10 in createActivity and passed to SetVibrate on a start tap.
     */
    private int vibrateinterval = 0;
    private AdView adview;

    // ホームボタンイベント取得
    private HomeButtonReceiver homereceiver = null;
    private Common common = null;
    private String[] message = null;

    /**
     * Must run after setContentView, or each lookup returns null.
     */
    private void initDisplayControl() {
        title_imageview = findViewById(R.id.imageview_title);
        start_textview = findViewById(R.id.textview_start);
        app_textview = findViewById(R.id.textview_app);
        adview = findViewById(R.id.adView);
    }

    // TextView設定処理
    private void setControlText() {

        // ImageView
        setImageView(title_imageview);

        // TextView
        setTextView(start_textview, ID.SUB01_TEXT_START, message[0], true);
        setTextView(app_textview, ID.SUB01_TEXT_APP, message[1], true);

        // TextViewアニメーション処理（0.5秒後に「タッチ」表示を点灯⇒消灯の繰り返しを行う )
        start_textview.getPaint().setShader(new LinearGradient(0, 0, 0, start_textview.getTextSize(), Color.parseColor("#BAD3FF"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP));
        // The Runnable hands itself to setTextViewAnimation, which reposts it. The first blink
        // starts after 500 ms and each later one 2000 ms after the last.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTextViewAnimation(this);
            }
        }, 500L);

        // admob広告表示
        adview.setVisibility(View.VISIBLE);
    }

    // TextViewアニメーション処理（指定時間後に表示を点灯⇒消灯の繰り返しを行う )
    private void setTextViewAnimation(final Runnable presources) {
        AnimatorSet animatorset = new AnimatorSet();
        List<Animator> animatorlist = new ArrayList<>();

        // Fade-in takes 1000 ms and fade-out 600 ms, 1600 ms in total. That leaves the label
        // invisible for about 400 ms of each 2000 ms cycle.
        ObjectAnimator animatoralpha1 = ObjectAnimator.ofFloat(start_textview, "alpha", 0.0F, 1.0F);
        animatoralpha1.setDuration(1000L);

        ObjectAnimator animatoralpha2 = ObjectAnimator.ofFloat(start_textview, "alpha", 1.0F, 0.0F);
        animatoralpha2.setDuration(600L);

        animatorlist.add(animatoralpha1);
        animatorlist.add(animatoralpha2);
        animatorset.playSequentially(animatorlist);
        animatorset.start();
        // Reposting the same Runnable makes the loop endless until removeCallbacksAndMessages
        // clears it.
        handler.postDelayed(presources,2000L); //ループの間隔を設定
    }

    // TextViewレイアウト設定処理 （引数の情報をもとに指定箇所へ表示）
    private void setTextView(TextView pobject, int ptype, String pText, boolean pistouch) {
        pobject.setText(pText);
        pobject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(ptype));
        pobject.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        pobject.setTextColor(getTextColor(ptype));
        // Only touchable text gets the listener; onClick acts on textview_start and textview_app.
        if (pistouch == true) {
            pobject.setOnClickListener(this);
        }
    }

    // イメージビューレイアウト設定処理 （引数の情報をもとに指定箇所へ表示）
    private void setImageView(ImageView pobject) {
        pobject.setImageBitmap(common.CreateBitmap(getWindowManager().getDefaultDisplay(), R.drawable.ic_main_title));
    }

    // テキスト色を設定
    private int getTextColor(int ptype) {
        // The app label is yellow and the start label is black.
        return (ptype==ID.SUB01_TEXT_APP) ? Color.YELLOW : Color.BLACK;
    }

    // テキストサイズの設定
    private int getTextSize(int ptype) {
        return common.GetTextSizeSub01(ptype); /*テキストサイズ指定 */
    }

    private void createActivity() {
        getSupportActionBar().hide();
        // Common must be set first, because the message, font and every setTextView call read from
        // it.
        common = (Common)getApplication();

        // 画面のメッセージを取得
        message = common.GetMessage(1);

        // 使用するフォントを設定
        common.GetFont();

        // バイブレーションの間隔を設定（0.01秒）
        vibrateinterval = 10;

        // コントロール初期化
        initDisplayControl();
        setControlText();
    }

    private void clickButton() {
        common.SetVibrate(vibrateinterval);
        Intent intent = new Intent();
        // The caller receives RESULT_OK with an empty intent.
        setResult(RESULT_OK, intent);
        finish();   // インテントを終了する
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick");
        try {
            // Taps are told apart by view id; clicks on any other view are ignored.
            if (v.getId() == R.id.textview_start) {
                clickButton();
            } else if (v.getId() == R.id.textview_app) {
                startActivity(new Intent(this, Sub05Activity.class));
            }
        } catch (Exception e) {
            Log.e("onClick", e.getMessage());
        }
    }

    private void setBanner(int pisVisible) {
        adview = findViewById(R.id.adView);
        adview.setVisibility(View.VISIBLE);
        // Only onAdClosed changes anything: it hides the banner. The other callbacks only call
        // super.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        // 広告を読み込む
        adview.loadAd(common.GetAdmobRequest());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub01);
            // Keeps the display on while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // スクリーンをOFFにしない設定

            // ホームボタン押下時の処理
            homereceiver = new HomeButtonReceiver();
            IntentFilter intentfilter = new IntentFilter();
            // The system sends this broadcast when system dialogs close, as on a home press. The
            // receiver is unregistered in onDestroy.
            intentfilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            this.registerReceiver(homereceiver, intentfilter);

            // 画面初期起動処理
            createActivity();

            // admob広告を取得
            setBanner(1);

        } catch (Exception e) {
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // 戻るキーでのアプリ終了処理は回避
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        try {
            this.unregisterReceiver(homereceiver); // ホームボタンイベントの受信を解除する
            handler.removeCallbacksAndMessages(null); // the blink stops with the screen
            finish();  // 画面終了
            super.onDestroy();
        } catch (Exception e) {
            Log.e("onDestroy", e.getMessage());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // フォーカスがきた時
        if (common.getDeviceSize() == null) {
            // Windowの大きさを取得する
            Display disp = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            disp.getSize(size);
            int[] x = new int[2];
            x[0] = size.x;
            x[1] = size.y;
            common.setDeviceSize(x);
        }
    }

    private class HomeButtonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // setResult is never called on this path, so the caller gets the default
            // RESULT_CANCELED.
            finish();
        }
    }

}
