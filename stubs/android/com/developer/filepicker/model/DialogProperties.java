// Stand-in for com.developer.filepicker (not served): what the picker lists and lets choose.
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {
  public int selection_mode = DialogConfigs.SINGLE_MODE;
  public int selection_type = DialogConfigs.FILE_SELECT;
  public File root = new File(DialogConfigs.DEFAULT_DIR);
  public File error_dir = new File(DialogConfigs.DEFAULT_DIR);
  public File offset = new File(DialogConfigs.DEFAULT_DIR);
  public String[] extensions = null;
  public boolean show_hidden_files = false;
}
