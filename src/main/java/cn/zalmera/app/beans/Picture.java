/*
 * Holds one picture file name; nothing in the class assigns it, so it is null unless it is filled
 * from outside.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * One picture of an appraisal, from pictures:[{filename}]; handed to PictureBrowseActivity in an
 * Intent, so it is Serializable.
 */
public class Picture implements Serializable {
	private String filename;

	public String getFilename() {
		return filename;
	}
}
