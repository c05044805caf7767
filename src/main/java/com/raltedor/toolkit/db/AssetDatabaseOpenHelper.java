package com.raltedor.toolkit.db;

import android.database.sqlite.SQLiteDatabase;

import com.raltedor.toolkit.ToolkitManager;
import com.raltedor.toolkit.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a database shipped in the assets folder, copying it into the app's database path the first
 * time it is needed.
 */
public class AssetDatabaseOpenHelper {

  /** Asset database name */
  private final String databaseName;

  /**
   * @param databaseName name of the database file in the assets folder
   */
  public AssetDatabaseOpenHelper(String databaseName) {
    super();
    this.databaseName = databaseName;
  }

  /**
   * Copies your database from your local assets-folder to the given file in the system folder.
   *
   * @param file target database file
   */
  private void copyDatabase(File file) throws IOException {
    InputStream inputStream = ToolkitManager.getApp().getAssets().open(databaseName);
    FileUtils.writeFile(file, inputStream);
    inputStream.close();
  }

  /** @return the databaseName */
  public String getDatabaseName() {
    return databaseName;
  }

  /**
   * Copies the asset database into the system database folder if it is not there yet and opens it.
   */
  public synchronized SQLiteDatabase getReadableDatabase() {
    File file = ToolkitManager.getApp().getDatabasePath(this.databaseName);
    if (file == null) {
      return null;
    }
    // The copy runs only when no file exists yet, so changes made through getWritableDatabase are
    // kept, and a newer asset never replaces an existing file.
    if (!file.exists()) {
      try {
        copyDatabase(file);
      } catch (IOException e) {
        // Copy failures surface as unchecked exceptions rather than a null return.
        throw new RuntimeException("Error creating source database", e);
      }
    }
    return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
  }

  /**
   * Same copy-on-first-use as getReadableDatabase but opened read-write; synchronized so two
   * callers cannot copy at once.
   */
  public synchronized SQLiteDatabase getWritableDatabase() {
    File file = ToolkitManager.getApp().getDatabasePath(this.databaseName);
    if (file == null) {
      return null;
    }
    if (!file.exists()) {
      try {
        copyDatabase(file);
      } catch (IOException e) {
        throw new RuntimeException("Error creating source database", e);
      }
    }
    return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
  }
}
