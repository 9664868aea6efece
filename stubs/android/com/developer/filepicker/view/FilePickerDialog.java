// Stand-in for com.developer.filepicker (not served): a dialog that lists the folders and files
// under the properties' root, walks into folders, and hands the chosen paths to the listener.
package com.developer.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FilePickerDialog extends Dialog {
  private final DialogProperties properties;
  private final List<File> entries = new ArrayList<>();
  private final Set<String> chosen = new LinkedHashSet<>();
  private final ArrayAdapter<String> adapter;
  public final ListView listView;
  public final Button selectButton;
  private DialogSelectionListener listener;
  private File current;

  public FilePickerDialog(Context context, DialogProperties properties) {
    super(context);
    this.properties = properties;
    adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
    listView = new ListView(context);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent, view, position, id) -> entryClicked(entries.get(position)));
    selectButton = new Button(context);
    selectButton.setText(android.R.string.ok);
    selectButton.setOnClickListener(v -> deliver(chosen.toArray(new String[0])));
    // The stub's dialog holds only the list and one OK button, and exposes both as public fields;
    // the library's dialog keeps its views private and also has a title and a cancel button, set
    // through setTitle and setNegativeBtnName.
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    layout.addView(selectButton);
    setContentView(layout);
    File start = properties.offset != null && properties.offset.isDirectory() ? properties.offset : properties.root;
    open(start != null && start.isDirectory() ? start : properties.error_dir);
  }

  public void setDialogSelectionListener(DialogSelectionListener listener) {
    this.listener = listener;
  }

  /** The folder shown now. */
  public File getCurrentDir() {
    return current;
  }

  private void open(File dir) {
    current = dir;
    entries.clear();
    if (dir != null && properties.root != null && !dir.equals(properties.root) && dir.getParentFile() != null) {
      entries.add(dir.getParentFile());
    }
    File[] files = dir == null ? null : dir.listFiles();
    if (files != null) {
      Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
      for (File file : files) {
        if (!properties.show_hidden_files && file.isHidden()) continue;
        if (file.isFile() && !accepted(file)) continue;
        entries.add(file);
      }
    }
    adapter.clear();
    for (int i = 0; i < entries.size(); i++) {
      File file = entries.get(i);
      boolean up = i == 0 && dir != null && file.equals(dir.getParentFile());
      adapter.add(up ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
    }
    adapter.notifyDataSetChanged();
  }

  private boolean accepted(File file) {
    if (properties.extensions == null || properties.extensions.length == 0) return true;
    String name = file.getName().toLowerCase(Locale.ROOT);
    for (String extension : properties.extensions) {
      if (name.endsWith("." + extension.toLowerCase(Locale.ROOT).replace(".", ""))) return true;
    }
    return false;
  }

  private void entryClicked(File file) {
    boolean selectable = file.isDirectory() ? properties.selection_type != DialogConfigs.FILE_SELECT
        : properties.selection_type != DialogConfigs.DIR_SELECT;
    if (file.isDirectory() && (!selectable || properties.selection_mode == DialogConfigs.SINGLE_MODE)) {
      open(file);
      return;
    }
    if (!selectable) return;
    if (properties.selection_mode == DialogConfigs.SINGLE_MODE) {
      deliver(new String[] {file.getAbsolutePath()});
    } else if (!chosen.remove(file.getAbsolutePath())) {
      chosen.add(file.getAbsolutePath());
    }
  }

  private void deliver(String[] paths) {
    if (listener != null) listener.onSelectedFilePaths(paths);
    dismiss();
  }
}
