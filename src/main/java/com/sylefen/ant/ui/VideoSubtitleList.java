/*
 * Shows a plain list of subtitle demo screens. Each row is a map whose "title" entry feeds the
 * row's single text view and whose "intent" entry is started when the row is tapped.
 */
package com.sylefen.ant.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import io.vov.vitamio.Vitamio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSubtitleList extends ListActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Vitamio.isInitialized(getApplicationContext());
    // Only the "title" key is bound, to text1 of the built-in one-line layout. The "intent" entry
    // stays in the row map, where the click handler reads it.
    setListAdapter(new SimpleAdapter(this, buildItems(), android.R.layout.simple_list_item_1, new String[] { "title" },
        new int[] { android.R.id.text1 }));
  }

  @Override
  protected void onListItemClick(ListView listView, View view, int pos, long id) {
    // getItemAtPosition returns the same map that addItem built, so every row added must carry an
    // "intent" entry.
    Intent intent = (Intent) ((Map<?, ?>) listView.getItemAtPosition(pos)).get("intent");
    startActivity(intent);
  }

  protected List<Map<String, Object>> buildItems() {
    List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

    addItem(items, "MediaPlayerSubtitle", new Intent(this, MediaPlayerSubtitle.class));
    addItem(items, "VideoViewSubtitle", new Intent(this, VideoViewSubtitle.class));

    return items;
  }

  protected void addItem(List<Map<String, Object>> items, String title, Intent intent) {
    Map<String, Object> item = new HashMap<String, Object>();
    item.put("title", title);
    item.put("intent", intent);
    items.add(item);
  }
}
