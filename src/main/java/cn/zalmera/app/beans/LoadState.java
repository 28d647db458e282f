/*
 * Four distinct int codes, 1 to 4, which callers compare a load state against.
 */
package cn.zalmera.app.beans;

/** 加载的状态 */
public class LoadState {
  public static final int STATE_EMPTY = 1;
  public static final int STATE_LOADING = 2;
  public static final int STATE_SUCCESS = 3;
  public static final int STATE_ERROR = 4;
}
