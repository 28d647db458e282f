package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * One entry of a salon's picture array (getvendor). Only the number of entries is read.
 */
public class BPDetailPicture implements Serializable {
}
