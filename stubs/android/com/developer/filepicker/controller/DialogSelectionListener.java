// Stand-in for com.developer.filepicker (not served): receives the chosen paths.
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
  void onSelectedFilePaths(String[] files);
}
