package cn.zalmera.app.wheel.widget;

/**
 * 滚轮控件（OnWheel*Listener 回调的来源）
 */
public class WheelView {
}
