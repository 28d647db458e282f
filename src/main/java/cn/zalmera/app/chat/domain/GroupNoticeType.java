package cn.zalmera.app.chat.domain;

/**
 * 好友/群组通知的状态
 */
public enum GroupNoticeType {
    /** 对方同意了我的好友请求 */
    BEAGREED,
    /** 对方请求加我为好友 */
    BEINVITEED,
    /** 对方申请加入我管理的群 */
    BEAPPLYED
}
