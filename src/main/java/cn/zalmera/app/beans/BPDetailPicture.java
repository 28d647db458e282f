/*
 * Read-only holder of one picture path; nothing in the class assigns picfile, so it stays null
 * unless it is filled from outside.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * One entry of a salon's picture array (getvendor): the banner loads each picfile.
 */
public class BPDetailPicture implements Serializable {
    private String picfile;

    public String getPicfile() {
        return picfile;
    }
}
