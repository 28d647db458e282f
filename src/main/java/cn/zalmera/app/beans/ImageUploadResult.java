/*
 * Carries two strings from an image upload, path and absPath, each set on its own; being
 * Serializable, the object can be passed as a whole.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class ImageUploadResult implements Serializable {
  private String path;
  private String absPath;

  public String getAbsPath() {
    return absPath;
  }

  public String getPath() {
    return path;
  }

  public void setAbsPath(String absPath) {
    this.absPath = absPath;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
