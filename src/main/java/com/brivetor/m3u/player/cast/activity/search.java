/*
 * Search screen that lists every channel from PlayerState.channels as a PlaylistItem through
 * PlaylistAdapter. Each text change passes the search box contents to the adapter's filter to
 * narrow the list. A back button finishes the activity.
 */
package com.brivetor.m3u.player.cast.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.model.PlaylistItem;
import com.brivetor.m3u.player.cast.model.Channel;
import com.brivetor.m3u.player.cast.model.PlayerState;
import com.brivetor.m3u.player.cast.adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

public class search extends AppCompatActivity {
    EditText searchBox;
    ListView resultList;
    String [] playerNames ={"Juan Mata","Ander Herera","Wayne Rooney",
            "Eden Hazard","Michael Carrick","Diego Costa", "Jose Mourinho"};

    int [] playerIcons ={R.drawable.ic_launcher_background,R.drawable.ic_launcher_background,R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background,R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background,R.drawable.ic_launcher_background};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        resultList = findViewById(R.id.listView1);
        searchBox = findViewById(R.id.searchView1);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is built once from buildItems, so the filter always works on the channel
        // list as it stood when the screen opened.
        final PlaylistAdapter adapter = new PlaylistAdapter(this,buildItems());
        resultList.setAdapter(adapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, so the list follows the current box
                // contents.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns one PlaylistItem per channel, in channel order, pairing each title with its
     * thumbnail. An empty channel list gives an empty result.
     */
    private ArrayList<PlaylistItem> buildItems(){
        ArrayList<PlaylistItem> items = new ArrayList<>();
        List <Channel> chan = PlayerState.channels;
        List <String> names = new ArrayList<>();
        List <String> thumbnails = new ArrayList<>();

        for(int i = 0; i < chan.size(); i++){

            String title = chan.get(i).getTitle();
            Log.e("ss", "" + chan.get(i).getTitle());

            String thumb = chan.get(i).getImageUrl();
            thumbnails.add(thumb);
            names.add(title);

        }
        // Both lists get one entry per channel, so the arrays have equal length and
        // thumbnailArray[i] is the thumbnail for titleArray[i].
        String[] titleArray = names.toArray(new String[0]);
        String[] thumbnailArray = thumbnails.toArray(new String[0]);
        // The length check keeps the log line from reading past the end when there are five or
        // fewer titles.
        if (titleArray.length > 5) Log.e("sss", ""+titleArray[5]);





        for (int i =0; i<titleArray.length;i++){
            items.add(new PlaylistItem(titleArray[i],thumbnailArray[i]));
            Log.e("sss",""+items.get(i).getTitle());


        }
        return items;
    }
}
