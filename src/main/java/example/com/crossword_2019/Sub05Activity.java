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

/**
 * Lists category headers, each followed by its entries. Tapping a row opens a store page chosen by
 * that row's id.
 */
public class Sub05Activity extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    private final    String          TAG                      = "【Sub05Activity】";

    private TextView                  title_textview           = null;
    private ListView                  application_listview     = null;

    private HomeButtonReceiver        homereceiver             = null;

    private Common                    common                   = null;
    private String[]                  message                  = null;

    private void initDisplayControl()
    {
        title_textview = findViewById(R.id.textview_title);
        application_listview = findViewById(R.id.listview_application);
    }

    private void setControlText()
    {
        setTextView(title_textview, 0, message[0], true);
    }

    private void setTextView(TextView textview, int part, String text, boolean enable)
    {
        textview.setText(text);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(part));
        // The title always uses bold sans-serif in white, and only its size comes from common.
        textview.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        textview.setTextColor(getTextColor(part));
    }

    private int getTextColor(int part)
    {
        return Color.WHITE;
    }

    private int getTextSize(int part)
    {
        return common.GetTextSizeSub05(part);
    }

    /**
     * Table keys serve both as getMessage ids and as clickListView ids, so each key needs an entry
     * in both mappings.
     */
    private List<Integer> getCrosswordTable()
    {
        return Arrays.asList(23,18,12,13,14);
    }

    private List<Integer> getPazzleQuizTable()
    {
        return Arrays.asList(22,24,15,19,25,26,20);
    }

    private List<Integer> getClockTable()
    {
        return Arrays.asList(7,10);
    }

    private List<Integer> getYouTubeTable()
    {
        return Arrays.asList(17,21);
    }

    private List<Integer> getCalculatorTable()
    {
        return Arrays.asList(16,11,4);
    }

    private List<Integer> getCalenderTable()
    {
        return Arrays.asList(2,3);
    }

    private List<Integer> getPedometerTable()
    {
        return Arrays.asList(0);
    }

    private List<Integer> getOtherTable()
    {
        return Arrays.asList(6,5);
    }

    /**
     * An id from 0 to 26 maps to message[id + 2]; for example, 23 gives message[25]. Any other id
     * yields "", so message needs at least 29 entries.
     */
    private String getMessage(int id)
    {
        String    message2 = "";
        message2 = id == 0?message[2]:message2;
        message2 = id == 1?message[3]:message2;
        message2 = id == 2?message[4]:message2;
        message2 = id == 3?message[5]:message2;
        message2 = id == 4?message[6]:message2;
        message2 = id == 5?message[7]:message2;
        message2 = id == 6?message[8]:message2;
        message2 = id == 7?message[9]:message2;
        message2 = id == 8?message[10]:message2;
        message2 = id == 9?message[11]:message2;
        message2 = id == 10?message[12]:message2;
        message2 = id == 11?message[13]:message2;
        message2 = id == 12?message[14]:message2;
        message2 = id == 13?message[15]:message2;
        message2 = id == 14?message[16]:message2;
        message2 = id == 15?message[17]:message2;
        message2 = id == 16?message[18]:message2;
        message2 = id == 17?message[19]:message2;
        message2 = id == 18?message[20]:message2;
        message2 = id == 19?message[21]:message2;
        message2 = id == 20?message[22]:message2;
        message2 = id == 21?message[23]:message2;
        message2 = id == 22?message[24]:message2;
        message2 = id == 23?message[25]:message2;
        message2 = id == 24?message[26]:message2;
        message2 = id == 25?message[27]:message2;
        message2 = id == 26?message[28]:message2;
        return message2;
    }

    private void createListView()
    {
        ArrayList<ApplicationList> application  = new ArrayList<>();
        String[]                   category     = common.GetCategoryList();
        List<Integer>              package2     = null;
        for(int ii=0; ii<category.length; ii++)
        {
            // A header row carries the category index and -1. An entry row carries -1 and its
            // table key.
            application.add(new ApplicationList(ii, -1, category[ii], null));
            // package2 is never reset, so any category past index 7 repeats the table of category
            // 7.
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
        ApplicationListAdapter     adapter2      = new ApplicationListAdapter(this, application);
        application_listview.setAdapter(adapter2);
        application_listview.setOnItemClickListener(this);
    }

    private void createActivity()
    {
        getSupportActionBar().hide();
        common = (Common)getApplication();
        message = common.GetMessage(5);
        initDisplayControl();
        setControlText();
        createListView();
    }

    private void clickListView(int index)
    {
        ApplicationList            content   = (ApplicationList)(application_listview.getAdapter().getItem(index));
        int                        id        = Integer.valueOf(content.getID());
        // A header row's id is -1 and opens nothing. Ids not matched below, including 1 and 2,
        // open this default page.
        if(id == -1) return;
        String                     webname   = "id=example.com.calendar";
        webname = id == 0?"id=example.com.sample":webname;
        webname = id == 3?"id=example.com.calendar2":webname;
        webname = id == 4?"id=example.com.datecalc":webname;
        webname = id == 5?"id=example.com.wallet":webname;
        webname = id == 6?"id=example.com.address":webname;
        webname = id == 7?"id=example.com.worldclock":webname;
        webname = id == 8?"id=example.com.english":webname;
        webname = id == 9?"id=example.com.english_h":webname;
        webname = id == 10?"id=example.com.stopwatch":webname;
        webname = id == 11?"id=example.com.shoppingcalc":webname;
        webname = id == 12?"id=example.com.crossword_bb":webname;
        webname = id == 13?"id=example.com.crossword_2017":webname;
        webname = id == 14?"id=example.com.crossword_2016":webname;
        webname = id == 15?"id=example.com.dramaquiz":webname;
        webname = id == 16?"id=example.com.agecomparelist":webname;
        webname = id == 17?"id=example.com.tietube":webname;
        webname = id == 18?"id=example.com.crossword_2019":webname;
        webname = id == 19?"id=com.example.who_are_you1":webname;
        webname = id == 20?"id=com.example.musicquiz":webname;
        webname = id == 21?"id=com.example.namonakiuta":webname;
        webname = id == 22?"id=com.example.addressquiz":webname;
        webname = id == 23?"id=com.example.crossword_2020":webname;
        webname = id == 24?"id=com.example.addressquiz2":webname;
        webname = id == 25?"id=com.example.who_are_you2":webname;
        webname = id == 26?"id=com.example.two_one1":webname;
        // The country is compared, not the language. Outside JP, "&hl=en" is appended; for
        // example, "details?id=example.com.stopwatch&hl=en".
        Uri        uri  = Uri.parse("https://play.google.com/store/apps/details?" + (Locale.getDefault().getCountry().equals("JP")?webname:webname + "&hl=en"));
        Intent     intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreate");
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub05);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            homereceiver = new HomeButtonReceiver();
            IntentFilter      filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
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
            // Unlike other screens, back closes this one.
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
            // This pairs with the registerReceiver call in onCreate.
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
          case android.R.id.home:
            finish();
            return true;
          default:
            return super.onOptionsItemSelected(item);
        }
    }

    private class HomeButtonReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    }


}
