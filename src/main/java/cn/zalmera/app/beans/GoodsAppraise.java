/*
 * Holds one product review: author name, text, four separate scores, an average score, a time
 * string, a picture file and a picture list. Each field has a plain getter and setter, and
 * toString lists them all.
 */
package cn.zalmera.app.beans;

import java.util.List;

public class GoodsAppraise {
  private String membername;
  private String content;
  /**
   * The four scores and the average are ints with no range check, so any value a caller sets is
   * kept.
   */
  private int score1;
  private int score2;
  private int score3;
  private int score4;
  /**
   * The average is stored, not computed from the four scores, so it matches them only if whoever
   * fills this object sets it to.
   */
  private int avgscore;
  private String evaluationtime;
  private String picfile;
  /**
   * The setter stores the caller's list itself, so later changes to that list show through the
   * getter.
   */
  private List<Picture> pictures;

  public int getAvgscore() {
    return avgscore;
  }

  public String getContent() {
    return content;
  }

  public String getEvaluationtime() {
    return evaluationtime;
  }

  public String getMembername() {
    return membername;
  }

  public String getPicfile() {
    return picfile;
  }

  public List<Picture> getPictures() {
    return pictures;
  }

  public int getScore1() {
    return score1;
  }

  public int getScore2() {
    return score2;
  }

  public int getScore3() {
    return score3;
  }

  public int getScore4() {
    return score4;
  }

  public void setAvgscore(int avgscore) {
    this.avgscore = avgscore;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setEvaluationtime(String evaluationtime) {
    this.evaluationtime = evaluationtime;
  }

  public void setMembername(String membername) {
    this.membername = membername;
  }

  public void setPicfile(String picfile) {
    this.picfile = picfile;
  }

  public void setPictures(List<Picture> pictures) {
    this.pictures = pictures;
  }

  public void setScore1(int score1) {
    this.score1 = score1;
  }

  public void setScore2(int score2) {
    this.score2 = score2;
  }

  public void setScore3(int score3) {
    this.score3 = score3;
  }

  public void setScore4(int score4) {
    this.score4 = score4;
  }

  @Override
  public String toString() {
    return "GoodsAppraise{"
        + "membername='"
        + membername
        + '\''
        + ", content='"
        + content
        + '\''
        + ", score1="
        + score1
        + ", score2="
        + score2
        + ", score3="
        + score3
        + ", score4="
        + score4
        + ", avgscore="
        + avgscore
        + ", evaluationtime='"
        + evaluationtime
        + '\''
        + ", picfile='"
        + picfile
        + '\''
        + ", pictures="
        + pictures
        + '}';
  }
}
