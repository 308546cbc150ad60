/*
 * Lists other apps grouped by category and opens the Play Store page of the app the user taps.
 * createActivity loads the Common application object and the message strings and sets the title.
 * createListView then builds one flat list in which each category header row is followed by the
 * apps from that category's fixed table, each labelled through getMessage. A tap maps the row's
 * app id to a store package string in clickListView and starts a view intent. A receiver finishes
 * the screen when system dialogs are closed, as on a home press.
 */
package example.com.crossword_2019;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Sub05Activity extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    private final    String          TAG                      = "【Sub05Activity】";

    private TextView                  title_textview           = null;
    private ListView                  application_listview     = null;

    private HomeButtonReceiver        homereceiver             = null;

    private Common                    common                   = null;
    /**
     * Strings from Common.GetMessage(5): index 0 is the title, and indexes 2 to 28 label apps in
     * getMessage.
     */
    private String[]                  message                  = null;

    private void initDisplayControl()
    {
        title_textview = findViewById(R.id.textview_title);
        application_listview = findViewById(R.id.listview_application);
    }

    /**
     * Only the title is styled here; the list rows are drawn by ApplicationListAdapter.
     */
    private void setControlText()
    {
        setTextView(title_textview, 0, message[0], true);
    }

    /**
     * Uses a fixed bold sans-serif face, with the size taken from Common for the given part.
     */
    private void setTextView(TextView textview, int part, String text, boolean enable)
    {
        textview.setText(text);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(part));
        textview.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        textview.setTextColor(getTextColor(part));
    }

    /**
     * Every part is white.
     */
    private int getTextColor(int part)
    {
        return Color.WHITE;
    }

    private int getTextSize(int part)
    {
        return common.GetTextSizeSub05(part);
    }

    /**
     * Each get...Table method returns the app ids for one category index in createListView, 0 to 7
     * in the order these methods appear. The order inside each list is the display order under
     * that header.
     */
    private List<Integer> getCrosswordTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_CROSSWORD_BB_2020,
                             ApplicationListAdapter.APP_CROSSWORD_BB_2019,
                             ApplicationListAdapter.APP_CROSSWORD_BB,
                             ApplicationListAdapter.APP_CROSSWORD_BB_2017,
                             ApplicationListAdapter.APP_CROSSWORD_BB_2016);
    }

    private List<Integer> getPazzleQuizTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_ADDRESSQUIZ, ApplicationListAdapter.APP_ADDRESSQUIZ2,
                             ApplicationListAdapter.APP_CROSSWORD_DRAMAQ, ApplicationListAdapter.APP_BB_QUIZ,
                             ApplicationListAdapter.APP_BB_QUIZ2, ApplicationListAdapter.APP_BB_QUIZ2_1,
                             ApplicationListAdapter.APP_MUSIC_QUIZ);
    }

    private List<Integer> getClockTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_WORLDCLOCK, ApplicationListAdapter.APP_STOPWATCH);
    }

    private List<Integer> getYouTubeTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_TIETUBE, ApplicationListAdapter.APP_NAMONAKIUTA);
    }

    private List<Integer> getCalculatorTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_AGECOMPARELIST,
                             ApplicationListAdapter.APP_SHOPPINGCALC, ApplicationListAdapter.APP_DATECALC);
    }

    private List<Integer> getCalenderTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_CALENDER, ApplicationListAdapter.APP_CALENDER2);
    }

    /**
     * Category 6 holds APP_SAMPLE alone, labelled by message[2] and opened as example.com.sample.
     */
    private List<Integer> getPedometerTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_SAMPLE);
    }

    private List<Integer> getOtherTable()
    {
        return Arrays.asList(ApplicationListAdapter.APP_ADDLESS, ApplicationListAdapter.APP_WALLET);
    }

    /**
     * Maps an app id to its label through chained conditionals. Each line replaces the result only
     * when the id matches, so an id with no match keeps the empty string. For example,
     * APP_WORLDCLOCK gives message[9]. The id constants must differ from each other, because a
     * later match would override an earlier one.
     */
    private String getMessage(int id)
    {
        String    message2 = "";
        message2 = id == ApplicationListAdapter.APP_SAMPLE?message[2]:message2;
        message2 = id == ApplicationListAdapter.APP_RENTAL?message[3]:message2;
        message2 = id == ApplicationListAdapter.APP_CALENDER?message[4]:message2;
        message2 = id == ApplicationListAdapter.APP_CALENDER2?message[5]:message2;
        message2 = id == ApplicationListAdapter.APP_DATECALC?message[6]:message2;
        message2 = id == ApplicationListAdapter.APP_WALLET?message[7]:message2;
        message2 = id == ApplicationListAdapter.APP_ADDLESS?message[8]:message2;
        message2 = id == ApplicationListAdapter.APP_WORLDCLOCK?message[9]:message2;
        message2 = id == ApplicationListAdapter.APP_ENGLISH?message[10]:message2;
        message2 = id == ApplicationListAdapter.APP_ENGLISH_H?message[11]:message2;
        message2 = id == ApplicationListAdapter.APP_STOPWATCH?message[12]:message2;
        message2 = id == ApplicationListAdapter.APP_SHOPPINGCALC?message[13]:message2;
        message2 = id == ApplicationListAdapter.APP_CROSSWORD_BB?message[14]:message2;
        message2 = id == ApplicationListAdapter.APP_CROSSWORD_BB_2017?message[15]:message2;
        message2 = id == ApplicationListAdapter.APP_CROSSWORD_BB_2016?message[16]:message2;
        message2 = id == ApplicationListAdapter.APP_CROSSWORD_DRAMAQ?message[17]:message2;
        message2 = id == ApplicationListAdapter.APP_AGECOMPARELIST?message[18]:message2;
        message2 = id == ApplicationListAdapter.APP_TIETUBE?message[19]:message2;
        message2 = id == ApplicationListAdapter.APP_CROSSWORD_BB_2019?message[20]:message2;
        message2 = id == ApplicationListAdapter.APP_BB_QUIZ?message[21]:message2;
        message2 = id == ApplicationListAdapter.APP_MUSIC_QUIZ?message[22]:message2;
        message2 = id == ApplicationListAdapter.APP_NAMONAKIUTA?message[23]:message2;
        message2 = id == ApplicationListAdapter.APP_ADDRESSQUIZ?message[24]:message2;
        message2 = id == ApplicationListAdapter.APP_CROSSWORD_BB_2020?message[25]:message2;
        message2 = id == ApplicationListAdapter.APP_ADDRESSQUIZ2?message[26]:message2;
        message2 = id == ApplicationListAdapter.APP_BB_QUIZ2?message[27]:message2;
        message2 = id == ApplicationListAdapter.APP_BB_QUIZ2_1?message[28]:message2;
        return message2;
    }

    /**
     * Builds the rows in order. Category ii first gets a header row with index ii and id -1, then
     * one row per app of its table with index -1 and the app id. For the first two categories this
     * gives a header, five crossword apps, a second header and then seven quiz apps.
     */
    private void createListView()
    {
        ArrayList<ApplicationList> application  = new ArrayList<>();
        String[]                   category     = common.GetCategoryList();
        List<Integer>              package2     = null;
        for(int ii=0; ii<category.length; ii++)
        {
            application.add(new ApplicationList(ii, -1, category[ii], null));
            package2 = ii == 0?getCrosswordTable():package2;
            package2 = ii == 1?getPazzleQuizTable():package2;
            package2 = ii == 2?getClockTable():package2;
            package2 = ii == 3?getYouTubeTable():package2;
            package2 = ii == 4?getCalculatorTable():package2;
            package2 = ii == 5?getCalenderTable():package2;
            package2 = ii == 6?getPedometerTable():package2;
            package2 = ii == 7?getOtherTable():package2;
            for(Integer key : package2)
                application.add(new ApplicationList(-1, key, getMessage(key), null));
        }
        // The adapter receives the rows in this order, so list positions match indexes into this
        // list.
        ApplicationListAdapter     adapter2      = new ApplicationListAdapter(this, application);
        application_listview.setAdapter(adapter2);
        application_listview.setOnItemClickListener(this);
    }

    /**
     * Needs setContentView first. message must be loaded before setControlText, which reads
     * message[0].
     */
    private void createActivity()
    {
        getSupportActionBar().hide();
        common = (Common)getApplication();
        message = common.GetMessage(5);
        initDisplayControl();
        setControlText();
        createListView();
    }

    /**
     * The position from the click indexes the adapter's rows, header rows included.
     */
    private void clickListView(int index)
    {
        ApplicationList            content   = (ApplicationList)(application_listview.getAdapter().getItem(index));
        int                        id        = content.getID();
        // A header row's id is -1 and opens nothing. Ids not matched below, including 1 and 2,
        // open this default page.
        if(id == -1) return;
        String                     webname   = "id=example.com.calendar";
        // Each line replaces webname only when the id matches, the same pattern as getMessage.
        webname = id == ApplicationListAdapter.APP_SAMPLE?"id=example.com.sample":webname;
        webname = id == ApplicationListAdapter.APP_CALENDER2?"id=example.com.calendar2":webname;
        webname = id == ApplicationListAdapter.APP_DATECALC?"id=example.com.datecalc":webname;
        webname = id == ApplicationListAdapter.APP_WALLET?"id=example.com.wallet":webname;
        webname = id == ApplicationListAdapter.APP_ADDLESS?"id=example.com.address":webname;
        webname = id == ApplicationListAdapter.APP_WORLDCLOCK?"id=example.com.worldclock":webname;
        webname = id == ApplicationListAdapter.APP_ENGLISH?"id=example.com.english":webname;
        webname = id == ApplicationListAdapter.APP_ENGLISH_H?"id=example.com.english_h":webname;
        webname = id == ApplicationListAdapter.APP_STOPWATCH?"id=example.com.stopwatch":webname;
        webname = id == ApplicationListAdapter.APP_SHOPPINGCALC?"id=example.com.shoppingcalc":webname;
        webname = id == ApplicationListAdapter.APP_CROSSWORD_BB?"id=example.com.crossword_bb":webname;
        webname = id == ApplicationListAdapter.APP_CROSSWORD_BB_2017?"id=example.com.crossword_2017":webname;
        webname = id == ApplicationListAdapter.APP_CROSSWORD_BB_2016?"id=example.com.crossword_2016":webname;
        webname = id == ApplicationListAdapter.APP_CROSSWORD_DRAMAQ?"id=example.com.dramaquiz":webname;
        webname = id == ApplicationListAdapter.APP_AGECOMPARELIST?"id=example.com.agecomparelist":webname;
        webname = id == ApplicationListAdapter.APP_TIETUBE?"id=example.com.tietube":webname;
        webname = id == ApplicationListAdapter.APP_CROSSWORD_BB_2019?"id=example.com.crossword_2019":webname;
        webname = id == ApplicationListAdapter.APP_BB_QUIZ?"id=com.example.who_are_you1":webname;
        webname = id == ApplicationListAdapter.APP_MUSIC_QUIZ?"id=com.example.musicquiz":webname;
        webname = id == ApplicationListAdapter.APP_NAMONAKIUTA?"id=com.example.namonakiuta":webname;
        webname = id == ApplicationListAdapter.APP_ADDRESSQUIZ?"id=com.example.addressquiz":webname;
        webname = id == ApplicationListAdapter.APP_CROSSWORD_BB_2020?"id=com.example.crossword_2020":webname;
        webname = id == ApplicationListAdapter.APP_ADDRESSQUIZ2?"id=com.example.addressquiz2":webname;
        webname = id == ApplicationListAdapter.APP_BB_QUIZ2?"id=com.example.who_are_you2":webname;
        webname = id == ApplicationListAdapter.APP_BB_QUIZ2_1?"id=com.example.two_one1":webname;
        // Adds "&hl=en" unless the default locale's country is exactly "JP". For example,
        // APP_STOPWATCH with country US gives the query id=example.com.stopwatch&hl=en, and with
        // JP just id=example.com.stopwatch.
        Uri        uri  = Uri.parse("https://play.google.com/store/apps/details?" + (Locale.getDefault().getCountry().equals("JP")?webname:webname + "&hl=en"));
        Intent     intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the view intent, startActivity throws and onItemClick only logs it.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreate");
        try
        {
            // The layout must be set before createActivity looks up views. A failure anywhere in
            // setup is logged, and the screen stays as far as it got.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub05);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            homereceiver = new HomeButtonReceiver();
            IntentFilter      filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Registered here and unregistered in onDestroy; the receiver finishes this screen
            // when system dialogs close.
            registerReceiver(homereceiver, filter);
            createActivity();
        } 
        catch(Exception e) 
        {
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        Log.i(TAG, "onBackPressed");
        try 
        {
            // Back just finishes; no result is set for the caller.
            finish();
        } 
        catch(Exception e) 
        {
            Log.e("onBackPressed", e.getMessage());
        }
    }

    @Override
    protected void onDestroy()
    {
        Log.i(TAG, "onDestroy");
        try 
        {
            // Pairs with registerReceiver in onCreate.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
        Log.i(TAG, "onItemClick");
        try 
        {
            // Passes the list position on. Any failure, such as no handler for the store link, is
            // logged and the tap is ignored.
            clickListView(position);
        } 
        catch(Exception e) 
        {
            Log.e("onItemClick", e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
          // The action bar's home item finishes this screen; createActivity hides the action bar.
          case android.R.id.home:
            finish();
            return true;
          default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes on each broadcast it gets, which the filter in onCreate limits to
     * ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    private class HomeButtonReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    }


}
