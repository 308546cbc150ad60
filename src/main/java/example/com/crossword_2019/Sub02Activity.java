/*
 * Shows two mode toggles, twelve team buttons and an info button, and returns the user's choice to
 * the calling activity as an integer "key.event" result before finishing. createActivity loads
 * shared state from the Common application object and selects the starting mode. Each mode change
 * redraws every button from Common's menu entries and the stored completion flags. The back key is
 * ignored.
 */
package example.com.crossword_2019;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class Sub02Activity extends AppCompatActivity implements View.OnClickListener
{
    private final    String            TAG                      = "【Sub02Activity】";

    /**
     * Index 0 is togglebutton_crossword and index 1 is togglebutton_playerlist; modestate and the
     * toggle labels use the same indexes.
     */
    private List<Integer>              toggle_id_mode           = Arrays.asList(R.id.togglebutton_crossword, R.id.togglebutton_playerlist);
    /**
     * List position is the team index. It picks each button's entry from the menu-built arrays and
     * forms the result code, so this order must follow the menu's key order.
     */
    private List<Integer>              button_id_team           = Arrays.asList(R.id.button_00, R.id.button_01, R.id.button_02, R.id.button_03,
                                                                               R.id.button_04, R.id.button_05, R.id.button_06, R.id.button_07,
                                                                               R.id.button_08, R.id.button_09, R.id.button_10, R.id.button_11);
    private Button                     info_button              = null;
    private ArrayList<ToggleButton>    toggle_mode              = new ArrayList<>();
    private ArrayList<Button>          button_team              = new ArrayList<>();

    /**
     * Per-team flags split from the stored "complete" value and indexed by team ID; "1" marks a
     * completed team.
     */
    private String[]                   complete                 = null;
    /**
     * One flag per toggle, with exactly one true after clickToggleButton; it stays null until
     * createActivity picks a mode.
     */
    private Boolean[]                  modestate                = null;
    private int                        vibrateinterval          = 0;

    private HomeButtonReceiver         homereceiver             = null;

    private Common                     common                   = null;
    private String[]                   message                  = null;
    private AdView                     adview                   = null;

    /**
     * Fills the view lists in id-list order, so they share indexes with toggle_id_mode and
     * button_id_team.
     */
    private void initDisplayControl()
    {
        for(int ii=0; ii<toggle_id_mode.size(); ii++)
            toggle_mode.add(findViewById(toggle_id_mode.get(ii)));
        info_button = findViewById(R.id.button_info);
        for(int ii=0; ii<button_id_team.size(); ii++)
            button_team.add(findViewById(button_id_team.get(ii)));
        adview = findViewById(R.id.adView);
    }

    /**
     * Redraws every control for the current modestate. Each team button reads its own index from
     * four menu-built arrays, so the menu needs at least twelve entries or the loop throws.
     */
    private void setControlText()
    {
        setToggleButton(modestate);
        // While any flag is "0", the info button is disabled, with gray text and the plain
        // background. For example, complete {"1","0","1"} disables it.
        if(Arrays.asList(complete).contains("0"))
            setButton(info_button, 2, message[3], R.drawable.ic_button_enable,false, Color.BLACK);
        else
            setButton(info_button, 2, message[3]);
        // modestate[0] is true in crossword mode, where every team is drawn in its own colours and
        // enabled; in player-list mode only completed teams are.
        String[]     team_name        = getTeamName(modestate[0]);
        Integer[]    team_background  = getButtonBackground(modestate[0]);
        Boolean[]    team_enable      = getEnableState(modestate[0]);
        Integer[]    team_shadow      = getShadowColor(modestate[0]);
        for(int ii=0; ii<button_team.size(); ii++)
            setButton(button_team.get(ii), ID.SUB02_BUTTON_TITLE, team_name[ii], team_background[ii], team_enable[ii], team_shadow[ii]);
        adview.setVisibility(View.VISIBLE);
    }

    /**
     * A disabled button gets gray text, and the shadow uses the caller's colour with radius 24.
     */
    private void setButton(Button button, int part, String text, int background, boolean enable, int shadow)
    {
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(part));
        button.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        button.setTextColor(enable?getTextColor(part):Color.GRAY);
        button.setBackgroundResource(background);
        button.setEnabled(enable);
        button.setShadowLayer(24, 1, 1, shadow);
        button.setAllCaps(false);
        button.setOnClickListener(this);
    }

    /**
     * Used for the info button once no flag is "0"; it leaves the enabled state and shadow as they
     * were.
     */
    private void setButton(Button button, int part, String text)
    {
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(part));
        button.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        button.setTextColor(Color.BLACK);
        button.setBackgroundResource(R.drawable.design_button_selector);
        button.setOnClickListener(this);
    }

    /**
     * Labels the toggles from message[1] and message[2] and checks each one from state.
     */
    private void setToggleButton(Boolean[] state)
    {
        String[]    text  = new String[]{message[1], message[2]};
        for(int ii=0; ii<toggle_id_mode.size(); ii++)
            setToggleButton(toggle_mode.get(ii), ID.SUB02_TOGGLE_TITLE, text[ii], state[ii]);
    }

    private void setToggleButton(ToggleButton button, int part, String text, boolean state)
    {
        // The text is the same for on and off, so only the checked state shows the active mode.
        button.setTextOn(text);
        button.setTextOff(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(part));
        button.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        button.setTextColor(getTextColor(part));
        button.setChecked(state);
        button.setOnClickListener(this);
    }

    /**
     * Returns one name per menu entry in ascending key order, the same in both modes. On an
     * exception it appends one empty name per entry.
     */
    private String[] getTeamName(boolean mode)
    {
        List<String>    team_name  = new ArrayList<>();
        TreeMap<Integer, MenuInfo>    menu  = common.GetMenuInfo();
        try
        {
            for(Integer key : menu.keySet())
            {
                MenuInfo    info = menu.get(key);
                team_name.add(info.getTeamName1());
            }
        }
        catch(Exception e)
        {
            Log.e("getTeamName", e.getMessage());
            for(int ii=0; ii<menu.size(); ii++)
                team_name.add("");
        }
        return team_name.toArray(new String[team_name.size()]);
    }

    /**
     * Player-list mode shows a team's background only when complete[teamID] is "1", and
     * R.drawable.ic_button_enable otherwise. A team ID past the end of complete throws, and the
     * catch then appends the plain background for each entry.
     */
    private Integer[] getButtonBackground(boolean mode)
    {
        List<Integer>    team_background  = new ArrayList<>();
        TreeMap<Integer, MenuInfo>    menu  = common.GetMenuInfo();
        try
        {
            for(Integer key : menu.keySet())
            {
                MenuInfo    info = menu.get(key);
                if(mode)
                    team_background.add(info.getTeamBackground());
                else
                    team_background.add(complete[info.getTeamID()].equals("1")?info.getTeamBackground():R.drawable.ic_button_enable);
            }
        }
        catch(Exception e)
        {
            Log.e("getButtonBackground", e.getMessage());
            for(int ii=0; ii<menu.size(); ii++)
                team_background.add(R.drawable.ic_button_enable);
        }
        return team_background.toArray(new Integer[team_background.size()]);
    }

    /**
     * Player-list mode enables a team only when complete[teamID] is "1". With complete {"1","0"},
     * team IDs 0 and 1 give true and false.
     */
    private Boolean[] getEnableState(boolean mode)
    {
        List<Boolean>    team_enable  = new ArrayList<>();
        TreeMap<Integer, MenuInfo>    menu  = common.GetMenuInfo();
        try
        {
            for(Integer key : menu.keySet())
            {
                MenuInfo    info = menu.get(key);
                if(mode)
                    team_enable.add(true);
                else
                    team_enable.add(complete[info.getTeamID()].equals("1"));
            }
        }
        catch(Exception e)
        {
            Log.e("getEnableState", e.getMessage());
            for(int ii=0; ii<menu.size(); ii++)
                team_enable.add(false);
        }
        return team_enable.toArray(new Boolean[team_enable.size()]);
    }

    /**
     * Follows the same rule as the backgrounds, with Color.BLACK for an unfinished team or after
     * an exception.
     */
    private Integer[] getShadowColor(boolean mode)
    {
        List<Integer>    team_shadow  = new ArrayList<>();
        TreeMap<Integer, MenuInfo>    menu  = common.GetMenuInfo();
        try
        {
            for(Integer key : menu.keySet())
            {
                MenuInfo    info = menu.get(key);
                if(mode)
                    team_shadow.add(info.getTeamShadow());
                else
                    team_shadow.add(complete[info.getTeamID()].equals("1")?info.getTeamShadow():Color.BLACK);
            }
        }
        catch(Exception e)
        {
            Log.e("getShadowColor", e.getMessage());
            for(int ii=0; ii<menu.size(); ii++)
                team_shadow.add(Color.BLACK);
        }
        return team_shadow.toArray(new Integer[team_shadow.size()]);
    }

    private int getTextColor(int part)
    {
        return part == ID.SUB02_BUTTON_TITLE?Color.WHITE:Color.BLACK;
    }

    private int getTextSize(int part)
    {
        return common.GetTextSizeSub02(part);
    }

    private void createActivity()
    {
        getSupportActionBar().hide();
        common = (Common)getApplication();
        message = common.GetMessage(2);
        common.GetFont();
        // split with limit 0 drops trailing empty strings, so trailing commas yield fewer flags.
        complete = common.LoadStoreData("complete").split(",", 0);
        vibrateinterval = 10;
        initDisplayControl();
        Intent    intent  = getIntent();
        // An "activity" extra of 3 starts on the player-list toggle. Any other value, or no extra
        // (default 0), starts on the crossword toggle.
        int       mode    = intent.getIntExtra("activity", 0);
        clickToggleButton(toggle_mode.get(mode==3?1:0));
    }

    private void clickToggleButton(ToggleButton view)
    {
        // Only the clicked index is set, so exactly one mode is selected. Tapping the
        // already-checked toggle unchecks it, but the redraw checks it again.
        modestate = new Boolean[]{false, false};
        int    ii = toggle_id_mode.indexOf(view.getId());
        modestate[ii] = true;
        setControlText();
    }

    private void clickButton(int id)
    {
        int     ii     = button_id_team.indexOf(id);
        common.SetVibrate(vibrateinterval);
        Bundle  extras = new Bundle();
        // 0x10 is added in player-list mode, so button_05 gives 5 in crossword mode and 0x15 (21)
        // in player-list mode. Team codes stay within 0x00 to 0x1B.
        extras.putInt("key.event", (modestate[1] ? 0x10 : 0x00) + ii);
        setResult(RESULT_OK, new Intent().putExtras(extras));
        finish();
    }

    private void clickButton()
    {
        Bundle    extras  = new Bundle();
        // 0x100 marks the info button and lies apart from every team code.
        extras.putInt("key.event", 0x100);
        setResult(RESULT_OK, new Intent().putExtras(extras));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreate");
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub02);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            homereceiver = new HomeButtonReceiver();
            IntentFilter      filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // The system sends ACTION_CLOSE_SYSTEM_DIALOGS, for example on a home press, and the
            // receiver then finishes this screen.
            registerReceiver(homereceiver, filter);
            // Needs the layout set above; any exception during setup is only logged.
            createActivity();
            common.ShowInterstitial(5);
            setBanner(1);
        }
        catch(Exception e)
        {
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        // Without a call to super, the back key does nothing.
        Log.i(TAG, "onBackPressed");
    }

    @Override
    protected void onDestroy()
    {
        Log.i(TAG, "onDestroy");
        try
        {
            unregisterReceiver(homereceiver);
            finish();
            super.onDestroy();
        }
        catch(Exception e)
        {
            Log.e("onDestroy", e.getMessage());
        }
    }

    @Override
    public void onClick(View view)
    {
        Log.i(TAG, "onClick");
        try
        {
            int    id = view.getId();
            switch(id)
            {
              case R.id.button_info:
              case R.id.button_00:
              case R.id.button_01:
              case R.id.button_02:
              case R.id.button_03:
              case R.id.button_04:
              case R.id.button_05:
              case R.id.button_06:
              case R.id.button_07:
              case R.id.button_08:
              case R.id.button_09:
              case R.id.button_10:
              case R.id.button_11:
                // Team and info clicks set a result and finish; toggle ids are handled after the
                // switch.
                if(id == R.id.button_info)
                    clickButton();
                else
                    clickButton(id);
                break;
              default:
                break;
            }
            if(toggle_id_mode.contains(id))
                clickToggleButton(toggle_mode.get(toggle_id_mode.indexOf(id)));
            // Shows the banner again after each click, since closing an ad hides it.
            adview.setVisibility(View.VISIBLE);
        }
        catch(Exception e)
        {
            Log.e("onClick", e.getMessage());
        }
    }

    /**
     * Only onAdClosed does more than call super: it hides the banner, which the next click shows
     * again.
     */
    private void setBanner(int mode)
    {
        adview = findViewById(R.id.adView);
        adview.setVisibility(AdView.VISIBLE);
        adview.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                adview.setVisibility(AdView.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression()
            {
                super.onAdImpression();
            }
        });
        adview.loadAd(common.GetAdmobRequest());
    }

    /**
     * Finishes on each broadcast it gets; the filter in onCreate admits only
     * ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    private class HomeButtonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
